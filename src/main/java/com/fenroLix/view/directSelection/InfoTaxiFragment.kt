/*
 * Shows the details of the taxi held in the activity-scoped MainModelView and lets the user either
 * confirm it or dismiss it. onAttach requires the host to implement OnTaxiInfoListener, and
 * onCreate fetches the view model shared with the host activity. onViewCreated fills the views
 * once from the taxi's current value and wires the two buttons. Each button reports its choice to
 * the listener and updates the model's selection.
 */
package com.fenroLix.view.directSelection

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.view.main.MainModelView
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_info_taxi.*

class InfoTaxiFragment : Fragment() {

    // Set in onAttach and cleared in onDetach, so the safe calls make clicks after detach skip the
    // callback.
    private var listener: OnTaxiInfoListener? = null
    lateinit var modelView: MainModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so other fragments of the same activity get this same
            // instance and see the same selected taxi.
            modelView = ViewModelProviders.of(it).get(MainModelView::class.java)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_info_taxi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFont()

        initInformation()
        // Dismissing notifies the host with false first, then clears the model's selected taxi.
        buttonCloseTaxi.setOnClickListener{
            listener?.onTaxiSelected(false)
            modelView.setTaxiSelected(null)
        }
        // Confirming updates the model before notifying the host with true, so the host sees the
        // confirmed state.
        buttonSelecTaxi.setOnClickListener{
            modelView.confirmTaxi()
            listener?.onTaxiSelected(true)
        }
    }

    private fun initInformation() {
        // Reads the taxi's value once without observing it, so later changes are not shown.
        // TextUtils.isEmpty treats null and "" alike, and a field failing the check keeps the
        // layout's text.
        modelView.getTaxi()?.value?.let {
            if (!TextUtils.isEmpty(it.name)){
                taxiNameTextV2.text = it.name
            }

            if (!TextUtils.isEmpty(it.model)) {
                taxiCarTextV2.text = it.model
            }

            if (!TextUtils.isEmpty(it.license))  {
                taxiLicenseTextV2.text = it.license
            }

            if (!TextUtils.isEmpty(it.plate)) {
                taxiCarRegistrationTextV2.text = it.plate
            }

            if (!TextUtils.isEmpty(it.avatar)) {
                // Picasso loads asynchronously and shows the placeholder profile drawable if the
                // load fails.
                Picasso.get().load(it.avatar).error(R.drawable.ic_placeholder_profile).into(imageAvatarDriver2)
            }

            if (!TextUtils.isEmpty(it.extraOptionsDescription)) {
                textExtraOptions.visibility = View.VISIBLE
                textExtraOptions.text = it.extraOptionsDescription
            } else {
                // GONE removes the extra-options text from the layout, whereas the rating below
                // uses INVISIBLE and keeps its space.
                textExtraOptions.visibility = View.GONE
            }


            if (it.rating != null) {
                ratingStar2.visibility = View.VISIBLE
                taxiRatingTExtV2.visibility = View.VISIBLE
                // A rating such as 4.5 is displayed as "4.5".
                taxiRatingTExtV2.text = it.rating.toString()
            } else {
                ratingStar2.visibility = View.INVISIBLE
                taxiRatingTExtV2.visibility = View.INVISIBLE
            }
        }

    }

    private fun setupFont() {
    }

    interface OnTaxiInfoListener {
        fun onTaxiSelected(confirm: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTaxiInfoListener) {
            listener = context
        } else {
            // Throws, so the fragment cannot be attached to a host that lacks the listener.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
