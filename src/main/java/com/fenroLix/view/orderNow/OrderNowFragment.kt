/*
 * Shows the fare and trip options for the agrupation selected in the activity-scoped
 * MainModelView, then either orders now through the slide control or runs a scheduling flow.
 * Scheduling goes from scheduledService (an optional scheduled-fare notice) to
 * checkScheduledAsArrivalTime (a date picker plus a now/arrival choice), then setScheduledService
 * rejects past times and getSearchAgrupation asks for the agrupations available at that time.
 * validateFare then confirms any price change before it selects the agrupation, schedules and
 * tells the host. Most failures reopen the scheduling dialog. The host must implement
 * OnOrderNowFragmentListener, and modelView must be set in onCreate before the view callbacks read
 * it.
 */
package com.fenroLix.view.orderNow

import android.content.Context
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.databinding.DialogSelectNumberPassengersBinding
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.FareResponse
import com.fenroLix.datamodel.Info
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Taxi
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.DisclaimerActivity
import com.fenroLix.view.TipView
import com.fenroLix.view.main.MainModelView
import com.fenroLix.view.orderNow.schedule.DatePickerDialog
import com.fenroLix.view.orderNow.schedule.ListenerSchedule
import com.fenroLix.view.orderNow.schedule.MyTimePickerDialog
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.ncorti.slidetoact.SlideToActView
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Activities that contain this fragment must implement the
 * [OrderNowFragment.OnOrderNowFragmentListener] interface
 * to handle interaction events.
 */
class OrderNowFragment : Fragment(), ListenerSchedule, SlideToActView.OnSlideCompleteListener {

    /**
     * Set in onCreate from the activity's ViewModelProvider, so it is the same instance the host
     * and sibling fragments see; reading it before onCreate throws because it is lateinit.
     */
    private lateinit var modelView: MainModelView
    /**
     * Assigned in onAttach and cleared in onDetach; every call goes through ?. so it does nothing
     * while detached.
     */
    private var mListenerOrderNow: OnOrderNowFragmentListener? = null
    /**
     * Last fare that had a non-null fare, kept so a tip change can redraw the text without asking
     * the model again.
     */
    private var fareResponse: FareResponse? = null
    /**
     * Only one handle is kept, so a second showProgress before dismissProgress replaces the
     * reference and leaves the earlier dialog open.
     */
    private var progress: MaterialDialog? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created to show the
     * scheduling hint bubble.
     */
    var showTapTarget = false
    /**
     * Choice from the now/arrival radio buttons; it persists between openings of the scheduling
     * dialog and is passed to scheduleSerice.
     */
    private var scheduledAsArrivalTime: Boolean = false
    /**
     * Held so onResume can detach the observers of the previous payments LiveData before it
     * subscribes to a new one; otherwise each resume would stack another observer.
     */
    private var paymentsLiveData: LiveData<*>? = null

    private fun showProgress(text: Int) {
        progress = UtilsFunction.showProgressDialog(context, getString(text))
    }

    /**
     * Does nothing when no dialog was created or it is already closed.
     */
    private fun dismissProgress() {
        if (progress?.isShowing == true)
            progress?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { modelView = ViewModelProvider(it).get(MainModelView::class.java) }

    }

    override
    fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_now, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An observer, even an empty one, keeps this LiveData active for the view's lifetime;
        // onSlideComplete later reads its current value.
        modelView.messageToDriver.observe(viewLifecycleOwner, Observer { })
        // Draws the fare with no tip first; a later TipView change redraws it through setFareText
        // with the chosen tip.
        setFareText(modelView.getFare(), 0F)
        initButtons()


        if (modelView.selectedAgrupation?.tipIncentive == true) {
            requireView().findViewById<LinearLayout>(R.id.incentivatorLayout).visibility = View.VISIBLE
            // Restores a previously chosen tip only when it is positive; a zero tip leaves TipView
            // at its default.
            if (modelView.serviceApplication.tip > 0.0f) {
                requireView().findViewById<TipView>(R.id.incentivatorView).initTip(modelView.serviceApplication.tip, true)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.incentivatorLayout).visibility = View.GONE
        }

        // The bubble targets whichever schedule button initButtons left visible: the full-width
        // one for schedule-only agrupations, the icon otherwise.
        if (showTapTarget) {
            val builder = BubbleShowCaseBuilder(requireActivity())   //Activity instance
                    .title(getString(R.string.message_tap_target_scheduled))
                    .backgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .textColor(ContextCompat.getColor(requireContext(), R.color.white))
                    .titleTextSize(20)
                    .listener(bubbleListener)
            if (modelView.selectedAgrupation?.onlyScheduledServices == true) {
                builder.targetView(requireView().findViewById<Button>(R.id.buttonScheduleOnly))
            } else {
                builder.targetView(requireView().findViewById<ImageButton>(R.id.buttonSchedule))
            }
            builder.show()

        }

        // A passenger count of zero opens the count dialog with openFirst set, so accepting there
        // only closes it instead of placing the order.
        if (FenrolixApplication.configurationApp?.validatePassengersCount == true) {
            if (modelView.serviceApplication.passenger == 0) {
                showDialogValidatePassengersCount(true)
            }
        }
    }

    /**
     * A null response or null fare shows placeholders and hides the info strip without touching
     * the stored fareResponse. Otherwise the response is stored and the price is formatted with
     * the tip. Distance and time are joined as " kms  - time", so "4 km" and "12 min" give " 4 km
     * - 12 min", and either one empty shows the placeholder.
     */
    private fun setFareText(fareResponse: FareResponse?, tip: Float) {
        val fare = fareResponse?.fare
        if (fareResponse == null || fare == null) {
            requireView().findViewById<TextView>(R.id.textAbailableFare).text = getString(R.string.not_abailable_info)
            requireView().findViewById<TextView>(R.id.texTime).text = getString(R.string.not_abailable_info)
            requireView().findViewById<LinearLayout>(R.id.linearInfo).visibility = View.GONE
            return
        }

        this.fareResponse = fareResponse
        requireView().findViewById<TextView>(R.id.textAbailableFare).text = (UtilsFunction.getStringFare(context, fare, tip))
        val time: String? = fareResponse.time
        val kms: String? = fareResponse.distance
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(kms)) {
            requireView().findViewById<TextView>(R.id.texTime).text = getString(R.string.not_abailable_info)
        } else {
            requireView().findViewById<TextView>(R.id.texTime).text = " $kms  - $time"
        }

        // The info list is copied into a fresh ArrayList before it is handed to addInfo.
        if (fare.info != null) {
            requireView().findViewById<LinearLayout>(R.id.linearInfo).visibility = View.VISIBLE
            val info: ArrayList<Info> = ArrayList()
            info.addAll(fare.info ?: ArrayList())
            addInfo(info)
        } else {
            requireView().findViewById<LinearLayout>(R.id.linearInfo).visibility = View.GONE
        }
        // Runs after the fields are filled, so hideDetails hides the price and the info strip even
        // when data exists.
        if (fare.hideDetails == true) {
            requireView().findViewById<TextView>(R.id.textAbailableFare).hide()
            requireView().findViewById<LinearLayout>(R.id.linearInfo).hide()
        }
    }


    /**
     * Clears the container first, so repeated calls, one per tip change, do not duplicate rows.
     * Each Info becomes one row whose type picks a background color. Unknown types keep the
     * layout's default look, "primary" also switches to white text, and an empty list hides the
     * container.
     */
    private fun addInfo(listInfo: ArrayList<Info>) {
        requireView().findViewById<LinearLayout>(R.id.linearInfo).removeAllViews()
        if (listInfo.isNotEmpty()) {
            for (info in listInfo) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_info, null, false)
                view.findViewById<TextView>(R.id.item_text_info).apply {
                    this.text = info.value
                    when (info.type) {
                        "success" -> {
                            this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.type_success))
                        }
                        "danger" -> {
                            this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.type_danger))
                        }
                        "primary" -> {
                            this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.type_primary))
                            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                        "info" -> {
                            this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.type_info))
                        }
                        "warning" -> {
                            this.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.type_warning))
                        }
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.linearInfo).addView(view)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.linearInfo).visibility = View.GONE
        }
    }

    private fun initButtons() {
        requireView().findViewById<ImageButton>(R.id.buttonMessageDriver).setOnClickListener {
            showMessageFragmentDialog()
        }

        // Subscribes the extras button to the taxi LiveData; see disableButtonExtras.
        disableButtonExtras()

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the row does not
        // shift.
        if (modelView.getExtrasToShow().isEmpty()) {
            requireView().findViewById<ImageButton>(R.id.buttonOptionsExtras).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageButton>(R.id.buttonOptionsExtras).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.buttonOptionsExtras).setOnClickListener {
                val fm = childFragmentManager
                val extraOptionsListDialogFragment = ExtraOptionsListDialogFragment()
                extraOptionsListDialogFragment.show(fm.beginTransaction(), "dialog")
            }
        }
        // Completing the slide calls onSlideComplete on this fragment.
        requireView().findViewById<SlideToActView>(R.id.buttonOrderNow).onSlideCompleteListener = this

        // Schedule-only agrupations show just the full-width schedule button and hide the slider.
        // Otherwise the slider is shown, and the schedule icon is hidden only when the selected id
        // is empty.
        if (modelView.selectedAgrupation?.onlyScheduledServices == true) {
            requireView().findViewById<ImageButton>(R.id.buttonSchedule).hide()
            requireView().findViewById<Button>(R.id.buttonScheduleOnly).show()
            requireView().findViewById<SlideToActView>(R.id.buttonOrderNow).hide()

        } else {
            requireView().findViewById<Button>(R.id.buttonScheduleOnly).hide()
            requireView().findViewById<SlideToActView>(R.id.buttonOrderNow).show()
            if (modelView.selectedAgrupation?.id == "") {
                requireView().findViewById<ImageButton>(R.id.buttonSchedule).hide()
            } else {
                requireView().findViewById<ImageButton>(R.id.buttonSchedule).show()
            }
        }

        requireView().findViewById<Button>(R.id.buttonScheduleOnly).setOnClickListener {
            scheduledService()
        }

        requireView().findViewById<ImageButton>(R.id.buttonSchedule).setOnClickListener {
            scheduledService()
        }
        requireView().findViewById<ImageButton>(R.id.buttonIncentivatorInfo).setOnClickListener {
            showWebView()
        }

        val agrupation = modelView.selectedAgrupation
        // TextUtils.isEmpty treats null as empty, so the currency!! below cannot throw once this
        // check passes.
        if (agrupation != null && agrupation.tipStep > 0 && !TextUtils.isEmpty(agrupation.currency)) {
            requireView().findViewById<TipView>(R.id.incentivatorView).setStepAmount(agrupation.tipStep)
            requireView().findViewById<TipView>(R.id.incentivatorView).setCurrency(agrupation.currency!!)
        }
        // Each tip change is stored in the model and the fare is redrawn from the last stored
        // fareResponse.
        requireView().findViewById<TipView>(R.id.incentivatorView).onTipChanged { tip: Float ->
            modelView.setTip(tip)
            setFareText(fareResponse, tip)
        }
    }

    /**
     * When the selected agrupation has a scheduled fare, a notice is shown first and the
     * scheduling dialog opens only after the user confirms it. The notice text prefers the fare
     * info entry keyed "scheduled"; without one it joins a prompt string with the formatted
     * scheduled amount. Without a scheduled fare the dialog opens at once.
     */
    private fun scheduledService() {
        if (modelView.selectedAgrupation?.fare != null && modelView.selectedAgrupation?.fare?.scheduled != null) {
            val fareSchedule = modelView.selectedAgrupation?.fare?.info?.find { info -> info.key == "scheduled" }?.value
                    ?: (getString(R.string.ordernos_schedule_fare_dialog) + "  " + UtilsFunction.getStringFare(modelView.selectedAgrupation?.fare?.currency, modelView.selectedAgrupation?.fare?.scheduled?.toFloat()))
            UtilsFunction.showDialogAlert(context, "", fareSchedule, true) {
                checkScheduledAsArrivalTime()
            }
        } else {
            checkScheduledAsArrivalTime()
        }
    }

    /**
     * Extras can be changed only while the taxi LiveData holds null; any taxi value disables the
     * button.
     */
    private fun disableButtonExtras() {
        modelView.getTaxi().observe(viewLifecycleOwner, Observer { taxi: Taxi? ->
            requireView().findViewById<ImageButton>(R.id.buttonOptionsExtras).isEnabled = taxi == null
        })
    }

    /**
     * Passes the help title and the agrupation's tip incentive help link to DisclaimerActivity.
     */
    private fun showWebView() {
        val intent = Intent(requireActivity(), DisclaimerActivity::class.java)
        intent.putExtra("title", getString(R.string.login_help))
        intent.putExtra("url_conditions", modelView.selectedAgrupation?.tipIncentiveHelpLink)
        startActivity(intent)
    }

    private fun showDatePicker() {
        val dialog = DatePickerDialog()
        dialog.setTargetFragment(this, 0)
        dialog.show(fragmentManager!!, "Date picker")
    }

    private fun showTimePicker() {
        val dialog = MyTimePickerDialog()
        dialog.setTargetFragment(this, 1)
        dialog.show(fragmentManager!!, "Time picker")
    }

    private fun showMessageFragmentDialog() {
        val ft = fragmentManager!!.beginTransaction()
        val dialogFragment = MessageToDriverFragment()
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        dialogFragment.show(ft, "dialog")
    }

    /**
     * Throws at attach time if the host does not implement the listener, so the failure shows up
     * at once instead of later ignored order clicks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnOrderNowFragmentListener) {
            mListenerOrderNow = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnOrderNowFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListenerOrderNow = null
    }

    /**
     * Builds the scheduling dialog each time it is called. The radios start from
     * scheduledAsArrivalTime, and each one writes the field only when it becomes checked. dateTime
     * starts with the picker's initial date and follows every change, so Accept passes whatever
     * the picker last showed. Cancel only closes the dialog.
     */
    private fun checkScheduledAsArrivalTime() {
        val mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.LayoutInflater")
        val viewData = mInflater.inflate(R.layout.view_dialog_scheduled_as_arrival_time, null, false)
        viewData.findViewById<RadioButton>(R.id.check_scheduled_now_time).isChecked = !scheduledAsArrivalTime
        viewData.findViewById<RadioButton>(R.id.check_scheduled_arrival_time).isChecked = scheduledAsArrivalTime
        viewData.findViewById<RadioButton>(R.id.check_scheduled_now_time).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                scheduledAsArrivalTime = false
            }
        }
        viewData.findViewById<RadioButton>(R.id.check_scheduled_arrival_time).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                scheduledAsArrivalTime = true
            }
        }
        var dateTime = viewData.findViewById<SingleDateAndTimePicker>(R.id.date_picker_scheduled_arrival_time).date
        viewData.findViewById<SingleDateAndTimePicker>(R.id.date_picker_scheduled_arrival_time).addOnDateChangedListener { displayed, date ->
            dateTime = date
        }
        val d = UtilsFunction.showDialogAlert(context, viewData)
        d?.show()
        viewData.findViewById<Button>(R.id.btn_accept_scheduled).setOnClickListener {
            d?.dismiss()
            setScheduledService(dateTime)
        }
        viewData.findViewById<Button>(R.id.btn_cancel_scheduled).setOnClickListener {
            d?.dismiss()
        }

    }

    /**
     * A time equal to or earlier than now gives a toast and stops. A later time is split into
     * fields; Calendar.MONTH is zero-based and GregorianCalendar in getSearchAgrupation takes it
     * the same way, so the month survives the round trip.
     */
    private fun setScheduledService(date: Date) {
        val calendar = Calendar.getInstance()
        val c = Calendar.getInstance()
        calendar.time = date

        val mes = calendar.get(Calendar.MONTH)
        val dia = calendar.get(Calendar.DAY_OF_MONTH)
        val anno = calendar.get(Calendar.YEAR)
        val hora = calendar.get(Calendar.HOUR_OF_DAY)
        val minuto = calendar.get(Calendar.MINUTE)
        if (calendar.timeInMillis > c.timeInMillis) {
            getSearchAgrupation(anno, mes, dia, hora, minuto)
        } else {
            Toast.makeText(requireContext(), getString(R.string.time_picker_invalid_date), Toast.LENGTH_LONG).show()
        }

    }

    private fun getSearchAgrupation(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        showProgress(R.string.loading)
        val date = GregorianCalendar(year, month, day, hour, minute).time
        // A Calendar month index of 2 prints as "03" under MM; the pattern uses the device's
        // default locale and time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val strScheduled: String = formatter.format(date)
        // Each call observes a new LiveData, and the progress dialog closes on its first emission
        // whatever the status.
        modelView.getRelatedAgrupationwithScheduled(strScheduled).observe(viewLifecycleOwner, Observer { agrupationResource ->
            dismissProgress()
            if (agrupationResource.status == Resource.Status.SUCCESS && agrupationResource.data != null) {
                if (agrupationResource.data.isNotEmpty()) {
                    // Only the entry whose id matches the current selection is kept; if none
                    // matches, validateFare receives null and reports no service.
                    var agrupations = agrupationResource.data.find { agrupation -> agrupation.id == modelView.selectedAgrupation?.id }
                    validateFare(agrupations, year, month, day, hour, minute)
                } else {
                    context?.let { it.longToast(R.string.message_error_not_service) }
                    checkScheduledAsArrivalTime()
                }
            } else {
                context?.let { it.longToast(agrupationResource.error?.message ?: getString(R.string.failed_conexion)) }
                checkScheduledAsArrivalTime()
            }
        })
    }

    /**
     * A scheduled amount takes priority over the plain amount and is compared with the selected
     * agrupation's current amount. For example, with a current amount of 10 and a scheduled amount
     * of 12 the user is asked to accept the new price, while a null scheduled amount with an
     * amount of 10 proceeds at once. Declining reopens the scheduling dialog.
     */
    private fun validateFare(agrupation: Agrupation?, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        if (agrupation != null) {
            if (agrupation.fare != null) {
                var fareAmount = agrupation.fare?.amount
                if (agrupation.fare?.scheduledAmount != null) {
                    fareAmount = agrupation.fare?.scheduledAmount
                }
                // The order matters: the agrupation is selected before scheduleSerice runs, and
                // the host is told last, so it sees the new selection and schedule.
                if (fareAmount != null && fareAmount != modelView.selectedAgrupation?.fare?.amount) {
                    val formattedFare = UtilsFunction.getStringFormattedCurrency(agrupation.fare?.currency, fareAmount)
                    val message = "${getString(R.string.message_new_fare)} $formattedFare\n ${getString(R.string.do_you_accept)}"
                    UtilsFunction.showDialogAlert(context, getString(R.string.taxicoming_message), message, true, listenerCancel = {
                        checkScheduledAsArrivalTime()
                    },
                            listener = {

                                modelView.setAgrupationSelected(agrupation)
                                modelView.scheduleSerice(year, month, day, hour, minute, scheduledAsArrivalTime)
                                mListenerOrderNow?.onButtonOrderNow()
                            })
                    // The confirmation dialog's listeners finish the flow later, so this branch
                    // must not fall through.
                    return

                } else {
                    modelView.setAgrupationSelected(agrupation)
                    modelView.scheduleSerice(year, month, day, hour, minute, scheduledAsArrivalTime)
                    mListenerOrderNow?.onButtonOrderNow()
                }
            } else {
                // A matching agrupation without a fare is treated as unavailable for that date,
                // and the scheduling dialog reopens.
                context?.let { it.longToast(R.string.no_service_available_date) }
                checkScheduledAsArrivalTime()
            }

        } else {
            context?.let { it.longToast(R.string.message_error_not_service) }
            checkScheduledAsArrivalTime()
        }
    }

    override fun onResume() {
        super.onResume()

        // Observers are tied to the fragment, not the view lifecycle, so the old LiveData's
        // observers are removed here on each resume.
        paymentsLiveData?.removeObservers(this)
        val paymentsData = modelView.getPaymentsAvailablesForCustomer()
        paymentsLiveData = paymentsData
        paymentsData.observe(this, Observer {
            if (it != null) {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    // Only the first payment marked default shows the button and loads its image,
                    // falling back to a coin icon on error. If none is default, the button's
                    // visibility is left as the layout set it.
                    for (payment in it.data.payments) {
                        if (payment.default) {
                            val paymentMethodButton: ImageButton = requireView().findViewById(R.id.paymentMethodButton)
                            paymentMethodButton.visibility = View.VISIBLE
                            if (!payment.image.isNullOrEmpty()) {
                                Picasso.get().load(payment.image).error(R.drawable.ic_coins).into(paymentMethodButton)
                            }
                            break
                        }
                    }

                    // The click handler is set on every successful emission, whether or not a
                    // default payment was found.
                    requireView().findViewById<ImageButton>(R.id.paymentMethodButton).setOnClickListener {
                        val intent = Intent(requireActivity(), PaymentMethodsActivity::class.java)
                        intent.putExtra("service_application", modelView.serviceApplication)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * The slider is reset first so it can be slid again after either check below blocks the order.
     * A required reference needs a non-empty message to the driver, and a zero passenger count
     * under validation opens the count dialog instead of ordering.
     */
    override fun onSlideComplete(view: SlideToActView) {
        requireView().findViewById<SlideToActView>(R.id.buttonOrderNow).resetSlider()
        if (modelView.selectedAgrupation?.referenceRequired == true) {
            if (TextUtils.isEmpty(modelView.messageToDriver.value)) {
                Toast.makeText(requireContext(), R.string.oreder_now_reference_required, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (FenrolixApplication.configurationApp?.validatePassengersCount == true) {
            if (modelView.serviceApplication.passenger == 0) {
                showDialogValidatePassengersCount()
                return
            }
        }
        mListenerOrderNow?.onButtonOrderNow()
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, and it edits
     * serviceApplication.passenger directly. The lower bound is 1 only when
     * validatePassengersCount is explicitly false and 0 otherwise, including when the
     * configuration is null. The upper bound comes from the agrupation, then the app
     * configuration, then 7. Accept requires at least one passenger and orders only when openFirst
     * is false.
     */
    private fun showDialogValidatePassengersCount(openFirst: Boolean = false) {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        val dialogViewBinding = DataBindingUtil.inflate<DialogSelectNumberPassengersBinding>(inflater, R.layout.dialog_select_number_passengers, null, false)

        val builder = MaterialDialog.Builder(requireContext())
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        builder.customView(dialogViewBinding.root, false)


        val dialog = builder.build()
        dialog.show()


        dialogViewBinding.viewPassengers.titlePassenger.apply {
            setText(R.string.title_number_passengers)
        }
        dialogViewBinding.viewPassengers.textNumberOfPassengers.apply {
            text = modelView.serviceApplication.passenger.toString()
        }
        dialogViewBinding.viewPassengers.buttonDownPasseger.setOnClickListener {
            if (modelView.serviceApplication.passenger > (if (FenrolixApplication.configurationApp?.validatePassengersCount == false) 1 else 0)) {
                modelView.serviceApplication.passenger = modelView.serviceApplication.passenger - 1
            }
            dialogViewBinding.viewPassengers.textNumberOfPassengers.apply {
                text = modelView.serviceApplication.passenger.toString()
            }
        }
        dialogViewBinding.viewPassengers.buttonIncreaseNumberPassenger.setOnClickListener {
            val maxPassangers: Int = if (modelView.selectedAgrupation?.maxNumPassengers != null) {
                modelView.selectedAgrupation?.maxNumPassengers!!
            } else {
                // Used only when neither the agrupation nor the app configuration gives a maximum.
                FenrolixApplication.configurationApp?.maxNumPassengers ?: 7  //por defecto es siete
            }
            if (modelView.serviceApplication.passenger < maxPassangers) {
                modelView.serviceApplication.passenger = modelView.serviceApplication.passenger + 1
            }
            dialogViewBinding.viewPassengers.textNumberOfPassengers.apply {
                text = modelView.serviceApplication.passenger.toString()
            }
        }

        dialogViewBinding.btnAccept.setOnClickListener {
            if (modelView.serviceApplication.passenger > 0) {
                dialog.dismiss()
                if (!openFirst) {
                    mListenerOrderNow?.onButtonOrderNow()
                }
            } else {
                // context here is the local non-null value from requireContext, so the toast is
                // always shown.
                context?.let { it.longToast(R.string.validate_number_passengers) }
            }
        }
        dialogViewBinding.btnCancel.setOnClickListener {
            // Cancel resets the count to the same lower bound the minus button uses.
            modelView.serviceApplication.passenger = if (FenrolixApplication.configurationApp?.validatePassengersCount == false) 1 else 0
            dialog.dismiss()
        }
    }

    override fun setDate(year: Int, month: Int, day: Int) {

    }

    override fun setTime(hour: Int, minute: Int) {

    }


    interface OnOrderNowFragmentListener {
        fun onButtonOrderNow()
    }

    /**
     * Closing the bubble or tapping its target dismisses it, and a target tap also starts the
     * scheduling flow as the schedule buttons do; other taps are ignored.
     */
    private val bubbleListener = object : BubbleShowCaseListener {
        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
        }

        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
        }

        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
            bubbleShowCase.dismiss()

        }

        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
            bubbleShowCase.dismiss()
            scheduledService()

        }
    }

}
