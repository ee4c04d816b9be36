/*
 * Shows the driver and car of the service held in the activity-scoped MainModelView, and lets the
 * rider cancel, share, chat with or call the driver. onCreate fetches the shared view model.
 * onViewCreated wires the buttons, applies the current raw status through updateUI and fills in
 * the taxi details; the host may call updateUI again later. A cancel slide goes through an
 * optional penalty dialog into showFragmentReasons, which either cancels at once with a fixed
 * reason or opens the reasons dialog. The host context must implement OnViewHasChanged and is told
 * about layout passes and resumes.
 */
package com.fenroLix.view.taxiAcceptedService

import android.content.Context
import com.fenroLix.utils.UtilsFunction.Companion.convertDate
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.databinding.ViewShowQrSharedServiceBinding
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.Taxi
import com.fenroLix.datamodel.TravelerIdWaypoint
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.setVisible
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.getTitleStatusService
import com.fenroLix.utils.UtilsFunction.Companion.isAvailableEndpoint
import com.fenroLix.utils.UtilsFunction.Companion.showDialogAlert
import com.fenroLix.utils.UtilsFunction.Companion.startAlphaAnimation
import com.fenroLix.utils.UtilsFunction.Companion.startSoundAlert
import com.fenroLix.view.chat.ChatListActivity
import com.fenroLix.view.main.MainModelView
import com.fenroLix.view.main.OnViewHasChanged
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment.ListenerCancelationReason
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ncorti.slidetoact.SlideToActView
import com.ncorti.slidetoact.SlideToActView.OnSlideCompleteListener
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_taxi_coming.view.*
import java.io.Serializable

class TaxiComingFragment : Fragment(), OnSlideCompleteListener {
    private var mListener: OnViewHasChanged? = null
    /**
     * Kept as one instance so the same object can be handed to a later removal call; it forwards
     * every global layout pass to the host.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { mListener?.viewHasChange() }
    private var mCancelListener: ListenerCancelationReason? = null
    /**
     * Assigned in onCreate only when an activity is present; any use before that assignment
     * throws.
     */
    private lateinit var modelView: MainModelView
    /**
     * Cached QR image, built once by setUpQrService and reused after that; the QR button does
     * nothing while it is null.
     */
    private var bitmapQr: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null)
            // Scoping to the activity gives this fragment the same MainModelView instance as the
            // host, so serviceInProcess and tempPending are shared with it.
            modelView = ViewModelProvider(activity!!).get(MainModelView::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_taxi_coming, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        // Status is null until service data has loaded; updateUI is then skipped, so the cancel
        // and QR buttons keep their layout defaults.
        val status = modelView.serviceInProcess?.value?.data?.rawStatus
        if (status != null)
            updateUI(status)
        initTaxiInfo(modelView.serviceInProcess?.value?.data?.taxi)
        requireView().frameLayoutTaxiComing.viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * Does nothing for a null taxi. Each text falls back to the not-available string when its
     * value is null or empty, because TextUtils.isEmpty treats null as empty. The avatar is only
     * requested when non-empty, and Picasso shows the placeholder if loading fails. A missing
     * rating uses INVISIBLE, so the row keeps its space.
     */
    private fun initTaxiInfo(taxi: Taxi?) {
        taxi?.let {
            if (!TextUtils.isEmpty(it.name))
                requireView().taxiNameTextV.text = it.name
            else
                requireView().taxiNameTextV.text = getString(R.string.not_abailable_info)
            if (!TextUtils.isEmpty(it.model))
                requireView().taxiCarTextV.text = it.model
            else
                requireView().taxiCarTextV.text = getString(R.string.not_abailable_info)
            if (!TextUtils.isEmpty(it.plate))
                requireView().taxiCarRegistrationTextV.text = it.plate
            else
                requireView().taxiCarRegistrationTextV.text = getString(R.string.not_abailable_info)
            if (!TextUtils.isEmpty(it.avatar))
                Picasso.get()
                    .load(it.avatar)
                    .error(R.drawable.ic_placeholder_profile)
                    .into(requireView().imageAvatarDriver)
            if (it.rating != null) {
                requireView().ratingStar.visibility = View.VISIBLE
                requireView().taxiRatingTExtV.visibility = View.VISIBLE
                requireView().taxiRatingTExtV.text = it.rating.toString()
            } else {
                requireView().ratingStar.visibility = View.INVISIBLE
                requireView().taxiRatingTExtV.visibility = View.INVISIBLE
            }
        }
    }

    private fun shareService() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        val url = modelView.serviceInProcess?.value?.data?.share?.url
        // Without a share URL no chooser is opened and the click has no effect.
        if (url != null) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, getString(R.string.taxicoming_share)))
        }
    }

    override fun onSlideComplete(view: SlideToActView) {
        // The penalty dialog appears only when has_penalty is true and the amount parses to a
        // float above zero. For example, "2.50" opens the dialog, while "0", "" or "abc" go
        // straight to the reasons flow.
        if (modelView.serviceInProcess?.value?.data?.has_penalty == true &&
            !modelView.serviceInProcess?.value?.data?.penalty?.amount.isNullOrEmpty() &&
            modelView.serviceInProcess?.value?.data?.penalty?.amount?.toFloatOrNull() != null &&
            java.lang.Float.parseFloat(modelView.serviceInProcess?.value?.data?.penalty?.amount!!) > 0
        ) {
            showCancelationPenalty(modelView.serviceInProcess?.value?.data?.penalty?.amount!!, modelView.serviceInProcess?.value?.data?.penalty?.currency!!)
        } else {
            showFragmentReasons()
        }
    }

    private fun showCancelationPenalty(penalty: String, currency: String) {
        // The message is part1, a space, the amount, a space, the currency, then part2 with no
        // space before it. The first lambda runs on cancel and resets the slider so the user can
        // slide again. The trailing lambda continues to the reasons flow.
        UtilsFunction.showDialogAlert(
            context,
            "",
            "${getString(R.string.taxi_comming_penalty_alert_part1)} $penalty $currency${getString(
                R.string.taxi_comming_penalty_alert_part2)
            }",
            true,
            requireContext().getString(R.string.dialog_button_cancel),
            requireContext().getString(R.string.alert_dialog_accept_button),
            { requireView().buttonCancelServiceTaxiState.resetSlider() }) {
            showFragmentReasons()
        }
    }

    private fun initButtons() {
        requireView().buttonCancelServiceTaxiState.onSlideCompleteListener = this
        requireView().buttonShare.setOnClickListener { shareService() }
        // Both chat and contact buttons run the same action and reset tempPending to 0. The next
        // updateButtonChat therefore plays the sound for any pending count above zero.
        requireView().buttonChat.setOnClickListener {
            starChatActivity()
            modelView.tempPending = 0
        }
        updateButtonChat()
        requireView().buttonContact.setOnClickListener {
            starChatActivity()
            modelView.tempPending = 0
        }
        requireView().buttonShowQrService.setOnClickListener {
            if (bitmapQr != null) openShowQr()
        }
    }

    /**
     * Inflates the QR view with no parent, binds the cached bitmap and shows it in a dialog that
     * the accept button dismisses.
     */
    private fun openShowQr() {
        val binding = context?.let {
            DataBindingUtil.inflate<ViewShowQrSharedServiceBinding>(LayoutInflater.from(it),
                R.layout.view_show_qr_shared_service,
                null,
                false)
        }
        binding?.imageQr = bitmapQr
        val dialog = showDialogAlert(requireActivity(), binding?.root, false)
        binding?.btnAccept?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun starChatActivity() {
        val service = modelView.serviceInProcess?.value?.data
        val fistOrigin = service?.originWaypoints?.getOrNull(0)
        val fistDest = service?.destinationWaypoints?.getOrNull(0)
        // Each flag is taken from the first origin waypoint, else the first destination waypoint,
        // else the service. The elvis chain only falls through on null, so a false on the origin
        // wins over a true on the service.
        val showChat = fistOrigin?.showChat ?: fistDest?.showChat ?: service?.showChat
        val isIvrToCallTaxi =
            fistOrigin?.isIvrToCallTaxi ?: fistDest?.isIvrToCallTaxi
            ?: service?.isIvrToCallTaxi
        // Chat takes priority when enabled and a chat URL exists. Otherwise the IVR call is
        // offered only when its flag is true and the call_driver POST endpoint is available, and
        // it asks for confirmation first.
        if (showChat == true && !service?.chat?.url.isNullOrEmpty()) {
            val intent = Intent(activity, ChatListActivity::class.java)
            // The casts pick the Parcelable and Serializable overloads of putExtra for the service
            // and the nullable Boolean.
            intent.putExtra("service_application",
                modelView.serviceInProcess?.value?.data as Parcelable?)
            intent.putExtra("show_ivr", isIvrToCallTaxi as Serializable?)
            startActivity(intent)
            // Clears the local unread count and hides the badge so it does not reappear until new
            // messages arrive.
            modelView.serviceInProcess?.value?.data?.chat?.pending_messages = 0
            requireView().buttonChat.visibility = View.GONE
        } else if (isIvrToCallTaxi == true &&
            UtilsFunction.isAvailableEndpoint("/service/{id}/call_driver",
                Method.POST)
        ) {
            showDialogAlert(requireContext(),
                "",
                getString(R.string.taxicoming_ask_contact_driver),
                true) {
                callUsingIVR()
            }
        }
    }

    private fun callUsingIVR() {
        // A null LiveData means nothing happens. Each emission shows a dialog, and any status
        // other than SUCCESS selects the error message.
        val liveData = modelView.callTaxiUsingIVR()
        liveData?.observe(viewLifecycleOwner, Observer<Resource<*>> { resource ->
            var message: String = getString(R.string.taxicoming_contact_taxi)
            if (resource?.status != Resource.Status.SUCCESS) {
                message = getString(R.string.taxicomong_contact_error)
            }
            showDialogAlert(requireContext(), "", message)
        })
    }

    private fun showFragmentReasons() {
        // Returns early when the activity is finishing or the fragment is not resumed or is being
        // removed. The penalty dialog callback can arrive after the fragment has left the
        // foreground.
        if (activity?.isFinishing == true || !isResumed || isRemoving) return
        // Resets the slider before branching, so it is back in place whether the service is
        // cancelled at once or the reasons dialog opens.
        requireView().buttonCancelServiceTaxiState.resetSlider()
        val agrupation = modelView.serviceInProcess?.value?.data?.agrupation
        // A null agrupation does not cancel here and falls through to the configuration check.
        if (agrupation != null && !agrupation.cancellationReasonRequired)
            cancelServiceWithoutMotive()
        else {
            // The value is true only when the configured reasons list exists and is empty, which
            // leads to a direct cancel. A null configuration or list yields null, and the reasons
            // dialog is shown.
            val hasReasons = FenrolixApplication.configurationApp?.cancellationReasons?.isEmpty()
            if (hasReasons == true)
                cancelServiceWithoutMotive()
            else if (fragmentManager != null) {
                val transaction = fragmentManager!!.beginTransaction()
                val listBottomHomeLines = CancelationReasonDialogFragment()
                listBottomHomeLines.show(transaction, "dialogCancelation")
            }
        }
    }

    private fun cancelServiceWithoutMotive() {
        // Uses the fixed reason "other_causes". The host listener is told before the cancel
        // request is made.
        val reason = Extra("other_causes")
        this.mCancelListener?.onCancelationClicked(reason)
        val liveData = modelView.cancelService(reason)
        // The empty observer keeps the returned LiveData active for the view's lifetime; its
        // results are not used here.
        liveData.observe(viewLifecycleOwner, Observer {})
    }

    /**
     * The QR button is hidden first and shown again only by setUpQrService for statuses 10 and 11.
     * Statuses 6, 10 and 11 show the cancel slider only when cancellable is true, and 7 and 12
     * always hide it. Any other value leaves the title and cancel slider unchanged. Status 11
     * plays the alert sound on every call.
     */
    fun updateUI(status: Int) {
        val service = modelView.serviceInProcess?.value?.data
        requireView().buttonShowQrService.setVisible(false)
        when (status) {
            6 -> {
                requireView().titleTaxiState?.text = getTitleStatusService(status, context)
                if (service?.cancellable == true)
                    requireView().buttonCancelServiceTaxiState.visibility = View.VISIBLE
                else
                    requireView().buttonCancelServiceTaxiState.visibility = View.GONE
            }
            10 -> {
                requireView().titleTaxiState?.text = getTitleStatusService(status, context)
                if (service?.cancellable == true)
                    requireView().buttonCancelServiceTaxiState.visibility = View.VISIBLE
                else
                    requireView().buttonCancelServiceTaxiState.visibility = View.GONE
                setUpQrService(service)
            }
            7, 12 -> {
                requireView().titleTaxiState?.text = getTitleStatusService(status, context)
                requireView().buttonCancelServiceTaxiState.visibility = View.GONE
            }

            11 -> {
                context?.let { it1 -> it1.startSoundAlert() }
                requireView().titleTaxiState?.text = getTitleStatusService(status, context)
                if (service?.cancellable == true)
                    requireView().buttonCancelServiceTaxiState.visibility = View.VISIBLE
                else
                    requireView().buttonCancelServiceTaxiState.visibility = View.GONE
                setUpQrService(service)
            }
        }
        updateButtonChat()
        // For statuses other than 7, the departure line is shown only when departureAt is set; a
        // null value leaves the view as it was. Status 7 always hides it. The text is formatted by
        // convertDate with the patterns "hh:mm a" and "yyyy-MM-dd'T'HH:mm:ssXXX".
        if (status != 7) {
            if (service != null)
                if (service.departureAt != null) {
                    requireView().dateDepartureService.show()
                    requireView().dateDepartureService.text =
                        getString(R.string.message_departure_shared_service) + " " +
                                service.departureAt!!.convertDate(
                                    "hh:mm a",
                                    "yyyy-MM-dd'T'HH:mm:ssXXX")
                }
        } else requireView().dateDepartureService.hide()
    }

    /**
     * Uses the first origin waypoint, else the first destination. The QR content is the traveler
     * id and type serialized to JSON through Gson, encoded as a 650-pixel text QR. It is built
     * only once, so later calls reuse the cached bitmap.
     */
    private fun setUpQrService(service: Service?) {
        val fistOrigin = service?.originWaypoints?.getOrNull(0) ?: service?.destinationWaypoints?.getOrNull(0)
        if(fistOrigin != null) {
            requireView().buttonShowQrService?.setVisible(true)
            if (bitmapQr == null) {
                val travelerId = TravelerIdWaypoint(fistOrigin.travelerId, fistOrigin.travelerType)
                val gson = Gson()
                val type = object : TypeToken<TravelerIdWaypoint>() {}.type
                val jsonCartList = gson.toJson(travelerId, type)
                val qrgEncoder = QRGEncoder(
                    jsonCartList, QRGContents.Type.TEXT, 650)
                bitmapQr = qrgEncoder.bitmap
            }
        }
    }

    /**
     * In the condition, && binds tighter than ||. Contact shows when chat is enabled with a URL,
     * or when IVR is allowed and the endpoint is available. The chat badge pulses while messages
     * are pending. The sound plays only when the count exceeds tempPending: with tempPending 2, a
     * count of 3 plays it and stores 3, and a later call with 3 stays silent.
     */
    private fun updateButtonChat() {
        val service = modelView.serviceInProcess?.value?.data
        val fistOrigin = service?.originWaypoints?.getOrNull(0)
        val fistDest = service?.destinationWaypoints?.getOrNull(0)
        val showChat = fistOrigin?.showChat ?: fistDest?.showChat ?: service?.showChat
        // The IVR contact is only offered here for services without waypoints
        val isIvrToCallTaxi =
            if (fistOrigin ?: fistDest != null) false
            else service?.isIvrToCallTaxi
        if (showChat == true && !service?.chat?.url.isNullOrEmpty() ||
            isIvrToCallTaxi == true &&
            isAvailableEndpoint("/service/{id}/call_driver",
                Method.POST)
        ) {
            requireView().buttonContact.show()
            val pendingMessages = service?.chat?.pending_messages
            if (pendingMessages != null && pendingMessages > 0) {
                requireView().buttonChat.visibility = View.VISIBLE
                requireView().buttonChat.startAlphaAnimation()
                if (pendingMessages > modelView.tempPending)
                    context?.let { it.startSoundAlert() }
                modelView.tempPending = pendingMessages
            } else {
                requireView().buttonChat.clearAnimation()
                requireView().buttonChat.visibility = View.GONE
            }
        } else {
            requireView().buttonContact.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tells the host on every resume, as the layout listener does on layout passes.
        mListener?.viewHasChange()
    }

    override fun onPause() {
        super.onPause()
        // The chat badge is hidden while paused and comes back on the next updateButtonChat with
        // pending messages.
        requireView().buttonChat.visibility = View.GONE
    }

    /**
     * The cancellation listener is optional. A host that does not implement OnViewHasChanged makes
     * attach throw a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ListenerCancelationReason) {
            this.mCancelListener = context
        }
        if (context is OnViewHasChanged) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnSearchingTaxiListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping both host references stops the detached fragment from calling back into the
        // activity.
        mListener = null
        mCancelListener = null
    }
}
