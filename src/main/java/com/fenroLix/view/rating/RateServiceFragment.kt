/*
 * Inflates its binding in onCreateView and shares MainModelView with the host activity. It takes
 * the host listener from onAttach. The driver is read once from the service in process when the
 * view is created. The send button is enabled only for a rating of 1 or more and stays disabled
 * while a request runs. Success or skipping both end with the host callback.
 */
package com.fenroLix.view.rating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.databinding.FragmentRateServiceBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.setImageUrl
import com.fenroLix.view.main.MainModelView

/**
 * Rates the finished service's driver from 1 to 5 stars; sending or skipping hands back to the
 * host. A failed send is told and the rating can be sent again.
 */
class RateServiceFragment : Fragment() {
    private var mListener: OnServiceRated? = null
    private lateinit var modelView: MainModelView
    private lateinit var binding: FragmentRateServiceBinding

    interface OnServiceRated {
        fun onServiceFinisgRating()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(requireActivity()).get(MainModelView::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any missing link in the chain gives a null taxi. The name then falls back to the
        // not-available text and no image is loaded.
        val taxi = modelView.serviceInProcess?.value?.data?.taxi
        binding.taxiDriverName.text = taxi?.name ?: getString(R.string.not_abailable_info)
        // An empty avatar string is skipped, leaving the layout's own image.
        taxi?.avatar?.takeIf { it.isNotEmpty() }?.let { binding.imageDriver.setImageUrl(it, placeholder = R.drawable.ic_placeholder_profile) }
        // Before any choice, the title shows the text for 0 stars.
        binding.textTitleRate.text = UtilsFunction.getRateTitle(context, 0, false)
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.textTitleRate.text = UtilsFunction.getRateTitle(context, rating.toInt(), false)
            // Fractional ratings count by their whole part, so a rating of 0.5 keeps sending
            // disabled.
            binding.buttonSendRate.isEnabled = rating >= 1
        }
        // Starts disabled until a rating of 1 or more is chosen.
        binding.buttonSendRate.isEnabled = false
        binding.buttonSendRate.setOnClickListener { sendRating() }
        // Skipping calls the host without sending anything.
        binding.buttonContinueRate.setOnClickListener { mListener?.onServiceFinisgRating() }
    }

    private fun sendRating() {
        // Disabled during the request so it is not sent twice. It is enabled again only on
        // failure.
        binding.buttonSendRate.isEnabled = false
        binding.progress.visibility = View.VISIBLE
        // The rating is truncated, so 3.5 would be sent as 3.
        modelView.sendRating(binding.ratingBar.rating.toInt()).observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            if (it.status == Resource.Status.SUCCESS) {
                mListener?.onServiceFinisgRating()
            } else {
                binding.buttonSendRate.isEnabled = true
                requireContext().longToast(it.error?.message ?: getString(R.string.failed_conexion))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnServiceRated, sending and skipping end without telling
        // anyone.
        if (context is OnServiceRated) mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}
