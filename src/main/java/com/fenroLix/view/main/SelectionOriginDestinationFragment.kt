/*
 * Runs the trip panel where a user picks origin and destination addresses, keeping both text
 * fields in step with address LiveData from a MainModelView shared with the host activity and
 * deciding which confirm controls show. onCreate must fetch the activity-scoped view model before
 * onViewCreated registers observers and click handlers and finally calls updateUi. Taps on the
 * fields or search icons set search mode 12 or 13 on the view model and then ask the host, through
 * OnSelectionDirectionFragment, to start a search; the host calls back with updateUiFromSearch and
 * enableConfirmation. The confirm button, the slide control and the agrupation dialog all end in
 * confirmAddress, which either opens the agrupation list or hands off to the host with
 * onConfirmAddress. Which buttons appear depends on what UtilsFunction.isAvailableEndpoint reports
 * for the "/services", "/shared_service/{id}/request" and "/favorites" POST endpoints.
 */
package com.fenroLix.view.main

import android.content.Context
import com.fenroLix.utils.UtilsFunction.Companion.fontAlsaRegular
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.ViewUtils
import com.fenroLix.utils.setVisible
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.ncorti.slidetoact.SlideToActView
import kotlinx.android.synthetic.main.fragment_direction_origin_destination.*
import kotlinx.android.synthetic.main.fragment_direction_origin_destination.view.*

class SelectionOriginDestinationFragment : Fragment(),
    AgrupationListDialogFragment.OnAgrupationSelectedListener {

    // The agrupation dialog calls back here, and the full confirmAddress checks run again rather
    // than going straight to the host, so destination and origin are still validated after the
    // dialog.
    override fun onAgrupationClicked() {
        confirmAddress()
    }

    // The host activity must implement this; onAttach throws otherwise. onViewHeigthChanged lets
    // the host react whenever the panel may have changed size.
    interface OnSelectionDirectionFragment {
        fun onDirectionClick(typeDirecctionSelected: Int)
        fun onUpdateMarkers(address: Address)
        fun onConfirmAddress()
        fun onViewHeigthChanged()
    }

    // Set in onAttach and cleared in onDetach; every call site checks for null, so callbacks made
    // while detached are dropped.
    private var mListener: OnSelectionDirectionFragment? = null

    // Goes false once confirmation is handed to the host and back to true in enableConfirmation.
    // It only drives confirmDirectionButtom; the slide control and the mandatory button are not
    // disabled.
    private var isClickEnable: Boolean = true

    // This fires on every layout pass, so the host hears of each height change of this panel.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (mListener != null) {
            mListener!!.onViewHeigthChanged()
        }
    }

    // Scoped to the activity, so the host and this fragment read the same addresses and selection
    // mode. If the activity is null in onCreate it stays unset, and any later access throws.
    lateinit var modelView: MainModelView

    // Copied once in onCreate; later changes to the view model's flag are not seen by updateUi or
    // updateUiFromSearch.
    private var mandatoryDestination = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity?.let {
            modelView = ViewModelProviders.of(it).get(MainModelView::class.java)
            mandatoryDestination = modelView.mandatoryDestination
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater!!.inflate(R.layout.fragment_direction_origin_destination, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fonts are applied to the synthetic view references, which only resolve after
        // onCreateView has returned the view.
        setupFont()

        // Observers are registered before updateUi so the address text is in place before
        // visibility is worked out. A LiveData that already holds a value delivers it as soon as
        // the view lifecycle starts.
        updateOriginDirection()
        updateDestinationDirection()

        initSearchDirecctionButtons()

        initConfirmationButtons()
        initFavoriteButtons()


        // Runs after all listeners are set, so the first visibility pass and height callback
        // reflect the full setup.
        updateUi()

        // The listener is removed in onDestroyView.
        requireView().linearLayout2.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun setupFont() {
        originDirecctionTextView.fontAlsaRegular(22f)
        destinationDirecctionTextView.fontAlsaRegular(22f)
        confirmDestinationMandatory.fontAlsaRegular(22f)
        confirmDirectionButtom.fontAlsaRegular(22f)
    }

    // Wires the three confirm controls. Which of them is visible is decided separately by updateUi
    // and updateViewCreateSharedService.
    private fun initConfirmationButtons() {
        requireView().confirmDestinationMandatory.setOnClickListener { view ->

            if (modelView!!.addresDestinationDecode.value?.data != null) {
                // Only runs when a decoded destination exists. updateUi is called while the mode
                // is still 13, so it re-checks the mandatory-destination branch against the newly
                // confirmed destination. Only after that does setModeSelection(12) switch the
                // panel to origin selection.
                modelView!!.confirmDestination()
                updateUi()
                modelView!!.setModeSelection(12)
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.destination_selection_mandatorydestination),
                    Toast.LENGTH_LONG
                ).show()
            }

        }


        // Confirmation through this button needs POST /services; without it the user gets the
        // coming-soon alert and nothing is confirmed.
        requireView().confirmDirectionButtom.setOnClickListener { view ->
            if (UtilsFunction.isAvailableEndpoint("/services", Method.POST)) {
                confirmAddress()
            } else {
                UtilsFunction.showDialogAlert(
                    requireContext(),
                    "",
                    getString(R.string.message_coming_soon), false
                ) {}
            }
        }


        this.requireView()
            .buttonRequestService
            .onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {

                    // The slider is reset before the checks, so it always returns to its start and
                    // can be slid again, whatever the outcome.
                    this@SelectionOriginDestinationFragment.requireView().buttonRequestService.resetSlider()

                    // The slide path depends on the shared-service request endpoint, not on
                    // /services as the button does.
                    if (UtilsFunction.isAvailableEndpoint(
                            "/shared_service/{id}/request",
                            Method.POST
                        )
                    ) {
                        confirmAddress()
                    } else {
                        UtilsFunction.showDialogAlert(
                            requireContext(),
                            "",
                            getString(R.string.message_coming_soon), false
                        ) {}
                    }
                }
            }
    }

    // Shared end point of every confirm path. It first promotes a decoded destination to confirmed
    // and then checks in order: no confirmed destination, origin missing while its row is visible,
    // agrupation needed, else hand off to the host. For example, with both addresses decoded, no
    // selectedAgrupation and no shared-service endpoint, the agrupation list opens; picking there
    // comes back through onAgrupationClicked.
    private fun confirmAddress() {


        if (modelView!!.addresDestinationDecode?.value?.data != null) {
            modelView!!.confirmDestination()
        }

        if (modelView!!.addresDestinationConfirmed == null) {
            Toast.makeText(
                context,
                getString(R.string.destination_selection_mandatorydestination),
                Toast.LENGTH_LONG
            ).show()
        } else if ((modelView!!.addresOriginDecode?.value?.data == null) && (layoutOrigin.visibility == View.VISIBLE)) {
            Toast.makeText(
                context,
                getString(R.string.destination_selection_mandatory_origin),
                Toast.LENGTH_LONG
            ).show()
            // The error mark stays on the field until the origin observer clears it on its next
            // emission.
            originDirecctionTextView.error =
                getString(R.string.destination_selection_mandatory_origin)
        } else {
            // The agrupation list is only demanded when none has been chosen and the
            // shared-service request endpoint is unavailable; with that endpoint present the host
            // is told directly.
            if (modelView!!.selectedAgrupation == null && !UtilsFunction.isAvailableEndpoint(
                    "/shared_service/{id}/request",
                    Method.POST
                )
            ) {
                initRecyclerAgrupations()
            } else {
                // Disables the button before notifying the host so a second tap cannot send
                // onConfirmAddress again; onResume or the host re-enables it through
                // enableConfirmation.
                isClickEnable = false
                requireView().confirmDirectionButtom.isEnabled = isClickEnable
                if (mListener != null) {
                    mListener!!.onConfirmAddress()
                }
            }
        }
    }


    // Selection modes: 12 = origin, 13 = destination
    private fun initSearchDirecctionButtons() {


        // A long press on a non-empty field opens the free-text editor. Returning true consumes
        // the event, so the normal click handler that starts a search does not also fire.
        originDirecctionTextView.setOnLongClickListener {

            if (!TextUtils.isEmpty(originDirecctionTextView.getText().toString())) {
                showCustomAddressDialog(
                    12,
                    originDirecctionTextView.getText().toString()
                )
            }

            true
        }

        destinationDirecctionTextView.setOnLongClickListener {

            if (!TextUtils.isEmpty(destinationDirecctionTextView.getText().toString())) {
                showCustomAddressDialog(
                    13,
                    destinationDirecctionTextView.getText().toString()
                )
            }

            true
        }


        // All four search triggers set the mode on the view model before calling the host, so the
        // host reads the new mode when it opens the search.
        originDirecctionTextView.setOnClickListener {

            modelView!!.setModeSelectionSearch(12)

            if (mListener != null) {
                mListener!!.onDirectionClick(12)
            }
        }

        destinationDirecctionTextView.setOnClickListener {

            modelView!!.setModeSelectionSearch(13)

            if (mListener != null) {
                mListener!!.onDirectionClick(13)
            }
        }

        imgSearchOrigin.setOnClickListener{

            modelView!!.setModeSelectionSearch(12)

            if (mListener != null) {
                mListener!!.onDirectionClick(12)
            }
        }

        imgSearchDestination.setOnClickListener{

            modelView!!.setModeSelectionSearch(13)

            if (mListener != null) {
                mListener!!.onDirectionClick(13)
            }
        }

    }

    // Prefills the dialog with the field's current text. On submit, the edited text goes to the
    // view model and is written into the matching field directly, without waiting for an observer.
    // Any mode other than 12 or 13 updates the view model only.
    private fun showCustomAddressDialog(selecionmode: Int, textToEdit: String) {
        MaterialDialog.Builder(this@SelectionOriginDestinationFragment.requireActivity())
            .title(getString(R.string.destination_selection_text_address_modification))
            .inputType(InputType.TYPE_CLASS_TEXT)
            .negativeText(getString(R.string.dialog_button_cancel))
            .negativeColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorButton
                )
            )
            .onNegative { dialog, _ -> dialog.dismiss() }
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.colorButton))
            .input(
                getString(R.string.destination_selection_text_address_modification_hint),
                textToEdit
            ) { dialog, input ->

                modelView.setEditedAddress(selecionmode, input.toString())


                when (selecionmode) {
                    12 -> {
                        originDirecctionTextView.text = input.toString()
                    }
                    13 -> {
                        destinationDirecctionTextView.text = input.toString()
                    }
                }
            }
            .show()
    }

    // The destination star appears whenever POST /favorites is available. The origin star also
    // needs the shared-service request endpoint to be unavailable. Taps on either do nothing while
    // the matching field is empty.
    private fun initFavoriteButtons() {

        favoriteDestinationButton.setOnClickListener { view ->

            if (!TextUtils.isEmpty(destinationDirecctionTextView.getText())) {
                showFavoriteDialog(13)
            }
        }

        favoriteDestinationButton.setVisible(
            UtilsFunction.isAvailableEndpoint(
                "/favorites",
                Method.POST
            )
        )

        this.requireView().favoriteOriginnButton.setOnClickListener { v ->

            if (!TextUtils.isEmpty(originDirecctionTextView.getText())) {
                showFavoriteDialog(12)
            }
        }

        favoriteOriginnButton.setVisible(
            !UtilsFunction.isAvailableEndpoint(
                "/shared_service/{id}/request",
                Method.POST
            )
                    && UtilsFunction.isAvailableEndpoint("/favorites", Method.POST)
        )
    }


    // The alias must be 2 to 20 characters, enforced by the dialog's input range. An empty
    // submission is ignored. Otherwise a favorite request is started and its result observed on
    // the view lifecycle; the dialog is only dismissed in code on SUCCESS.
    private fun showFavoriteDialog(selectedMode: Int) {
        MaterialDialog.Builder(this@SelectionOriginDestinationFragment.requireActivity())
            .title(getString(R.string.save_favorite_title))
            .inputType(InputType.TYPE_CLASS_TEXT)
            .inputRangeRes(2, 20, R.color.colorSecondary)
            .negativeText(getString(R.string.save_favorite_cancel_button))
            .onNegative { dialog, _ -> dialog.dismiss() }
            .input(getString(R.string.save_favorite_alias), "") { dialog, input ->
                if (!TextUtils.isEmpty(input)) {
                    modelView!!.addNewFavorite(selectedMode, input.toString())
                        .observe(viewLifecycleOwner, Observer { favoriteResponse ->
                            if (favoriteResponse?.status === Resource.Status.SUCCESS) {
                                dialog.dismiss()

                                // Mode 12 tints the origin star; any other mode tints the
                                // destination star.
                                if (selectedMode == 12) {
                                    ColorUtil.tintImageButton(
                                        requireContext(),
                                        R.color.rojo_fenrolix,
                                        favoriteOriginnButton
                                    )
                                } else {
                                    ColorUtil.tintImageButton(
                                        requireContext(),
                                        R.color.rojo_fenrolix,
                                        favoriteDestinationButton
                                    )
                                }
                            } else {
                                // Falls back to the literal "Error" when the response or its error
                                // message is null.
                                val message =
                                    favoriteResponse?.error?.message ?: "Error"
                                context?.let { it.longToast(message) }
                            }
                        })
                }
            }
            .show()
    }


    // A new dialog is created on each call and shown through the child fragment manager, so its
    // lifecycle is bound to this fragment. Setting mListener to this routes the selection back to
    // onAgrupationClicked.
    fun initRecyclerAgrupations() {
        val ft = childFragmentManager.beginTransaction()

        val agrupationsListDialogFragment = AgrupationListDialogFragment()
        // Set through the class rather than the new instance, so the value applies to every
        // AgrupationListDialogFragment.
        AgrupationListDialogFragment.back = false
        agrupationsListDialogFragment.mListener = this
        agrupationsListDialogFragment.show(ft, "dialog_o")
    }

    // Takes one of two layouts. In the mandatory-destination phase (flag set, mode 13, nothing
    // confirmed yet) the origin row and agrupation list are hidden and both confirm buttons shown.
    // In every other case the origin row is shown and the mandatory button hidden. The host is
    // then told the height may have changed.
    private fun updateUi() {
        if (mandatoryDestination && modelView!!.selectionMode.value == 13) {
            if (modelView!!.addresDestinationConfirmed == null) {
                ViewUtils.setvisibility(requireContext(), requireView().layoutOrigin, View.GONE)
                ViewUtils.setvisibility(
                    requireContext(),
                    requireView().confirmDestinationMandatory,
                    View.VISIBLE
                )
                ViewUtils.setvisibility(
                    requireContext(),
                    requireView().confirmDirectionButtom,
                    View.VISIBLE
                )
                ViewUtils.setvisibility(
                    requireContext(),
                    requireView().relatedAgrupationRecycler,
                    View.GONE
                )
                ViewUtils.setvisibility(
                    requireContext(),
                    requireView().textview_title_agrupations,
                    View.GONE
                )
                // This can undo part of the branch above: when it applies, it shows the slide
                // control and the origin row again and hides both confirm buttons.
                updateViewCreateSharedService()
            } else {
                ViewUtils.setvisibility(requireContext(), requireView().layoutOrigin, View.VISIBLE)
                ViewUtils.setvisibility(
                    requireContext(),
                    requireView().confirmDestinationMandatory,
                    View.GONE
                )
                setAgrupationsVisiblility()
            }
        } else {
            ViewUtils.setvisibility(requireContext(), requireView().layoutOrigin, View.VISIBLE)
            ViewUtils.setvisibility(
                requireContext(),
                requireView().confirmDestinationMandatory,
                View.GONE
            )
            setAgrupationsVisiblility()
        }

        if (mListener != null) {
            mListener!!.onViewHeigthChanged()
        }
    }

    // Swaps in the slide control when the shared-service request endpoint is available or
    // /services is not. For example, with /services available and no shared-service endpoint,
    // nothing here changes and the buttons stay as the caller left them.
    private fun updateViewCreateSharedService() {
        if (UtilsFunction.isAvailableEndpoint("/shared_service/{id}/request", Method.POST) || !UtilsFunction.isAvailableEndpoint(
                "/services", Method.POST)) {
            this.requireView().buttonRequestService.show()
            requireView().confirmDirectionButtom.hide()
            requireView().confirmDestinationMandatory.hide()
            requireView().layoutOrigin.show()
        }
    }


    // Called by the host after a search. It returns without touching anything unless the
    // destination is already confirmed under the mandatory flag, or the mode is 12.
    public fun updateUiFromSearch() {

        // A detached fragment has no activity, and the requireActivity calls below would throw.
        if(activity == null){
            return
        }

        if ((mandatoryDestination && modelView!!.addresDestinationConfirmed != null) || (modelView!!.selectionMode.value == 12)) {
            ViewUtils.setvisibility(requireActivity(), requireView().layoutOrigin, View.VISIBLE)
            ViewUtils.setvisibility(
                requireActivity(),
                requireView().confirmDestinationMandatory,
                View.GONE
            )
            setAgrupationsVisiblility()
        } else {
            return
        }

        // Both fields are filled from the search options model, preferring name over street; when
        // both are empty the field keeps its current text.
        if (!TextUtils.isEmpty(modelView!!.getSearchOptionsModel().addressOrigin?.name)) {
            originDirecctionTextView.setText(modelView!!.getSearchOptionsModel().addressOrigin?.name)
        } else if (!TextUtils.isEmpty(modelView!!.getSearchOptionsModel().addressOrigin?.street)) {
            originDirecctionTextView.setText(modelView!!.getSearchOptionsModel().addressOrigin?.street)
        }

        if (!TextUtils.isEmpty(modelView!!.getSearchOptionsModel().addresDestination?.name)) {
            destinationDirecctionTextView.setText(modelView!!.getSearchOptionsModel().addresDestination?.name)
        } else if (!TextUtils.isEmpty(modelView!!.getSearchOptionsModel().addresDestination?.street)) {
            destinationDirecctionTextView.setText(modelView!!.getSearchOptionsModel().addresDestination?.street)
        }
    }

    // Despite the name, the agrupation recycler and its title are always hidden here and the
    // confirm button shown, before updateViewCreateSharedService may swap in the slide control.
    private fun setAgrupationsVisiblility() {
        ViewUtils.setvisibility(requireContext(), requireView().confirmDirectionButtom, View.VISIBLE)

        ViewUtils.setvisibility(requireContext(), requireView().relatedAgrupationRecycler, View.GONE)
        ViewUtils.setvisibility(
            requireContext(),
            requireView().textview_title_agrupations,
            View.GONE
        )

        updateViewCreateSharedService()

        if (mListener != null) {
            mListener!!.onViewHeigthChanged()
        }

    }


    // Each emission first clears any origin error. A SUCCESS with data shows the name, or else the
    // street, and re-tints the star by favorite state. Any other status, or missing data, empties
    // the field.
    private fun updateOriginDirection() {
        modelView!!.getAddressOrigin().observe(
            viewLifecycleOwner,
            Observer<Resource<Address>> { addressResource ->
                originDirecctionTextView.error = null
                val address = if (addressResource != null) addressResource.data else null
                if (addressResource?.status === Resource.Status.SUCCESS && address != null) {
                    if (!TextUtils.isEmpty(address.name)) {
                        originDirecctionTextView.setText(address.name)
                    } else if (!TextUtils.isEmpty(address.street)) {
                        originDirecctionTextView.setText(address.street)
                    }

                    // Markers are only pushed for the field currently being chosen, so an origin
                    // update while mode is 13 leaves the markers alone.
                    if (modelView!!.selectionMode.value == 12) {
                        if (mListener != null) {
                            mListener!!.onUpdateMarkers(address)
                        }
                    }

                    if (modelView!!.isFavorite(address)) {
                        ColorUtil.tintImageButton(
                            requireContext(),
                            R.color.rojo_fenrolix,
                            favoriteOriginnButton
                        )
                    } else {
                        ColorUtil.tintImageButton(
                            requireContext(),
                            R.color.light_grey,
                            favoriteOriginnButton
                        )
                    }
                } else {
                    originDirecctionTextView.setText("")
                }
            })
    }

    // Mirrors updateOriginDirection for the destination, keyed on mode 13, but it does not clear a
    // field error.
    private fun updateDestinationDirection() {
        modelView!!.getAddressDestination()
            .observe(viewLifecycleOwner,
                Observer<Resource<Address>> { addressResource ->
                    val address = if (addressResource != null) addressResource.data else null
                    if (addressResource?.status === Resource.Status.SUCCESS && address != null) {
                        if (!TextUtils.isEmpty(address.name)) {
                            destinationDirecctionTextView.setText(address.name)
                        } else if (!TextUtils.isEmpty(address.street)) {
                            destinationDirecctionTextView.setText(address.street)
                        }

                        if (modelView!!.selectionMode.value == 13) {
                            if (mListener != null) {
                                mListener!!.onUpdateMarkers(address)
                            }
                        }

                        if (modelView!!.isFavorite(address)) {
                            ColorUtil.tintImageButton(
                                requireContext(),
                                R.color.rojo_fenrolix,
                                favoriteDestinationButton
                            )
                        } else {
                            ColorUtil.tintImageButton(
                                requireContext(),
                                R.color.light_grey,
                                favoriteDestinationButton
                            )
                        }
                    } else {
                        destinationDirecctionTextView.setText("")
                    }
                })
    }


    // Dropping the reference means the fragment no longer holds the host activity once detached.
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    // Public so the host can re-enable confirmation after handling onConfirmAddress. requireView
    // throws if the view has not been created.
    fun enableConfirmation() {
        isClickEnable = true
        if(requireView().confirmDirectionButtom != null) {
            requireView().confirmDirectionButtom.isEnabled = isClickEnable
        }
    }

    // Ties the fragment to hosts that implement OnSelectionDirectionFragment; attaching to any
    // other context throws a RuntimeException.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSelectionDirectionFragment) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnOrderNowFragmentListener")
        }
    }

    // Cleans up what is registered beyond the view's own lifecycle: the global-layout listener and
    // the observers owned by the fragment itself on the decoded-address LiveData.
    override fun onDestroyView() {
        super.onDestroyView()

        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)

        modelView!!.addresDestinationDecode!!.removeObservers(this@SelectionOriginDestinationFragment)
        modelView!!.addresOriginDecode!!.removeObservers(this@SelectionOriginDestinationFragment)
        modelView!!.addresOriginDecode!!.removeObservers(this@SelectionOriginDestinationFragment)

    }

    // Re-enables the confirm button each time the fragment resumes, so a user coming back from the
    // host's next step can confirm again.
    override fun onResume() {
        super.onResume()
        enableConfirmation()
    }

    // Back events routed to this fragment change no state.
    override fun onBack() {

    }

}
