/*
 * Shows the details of a single past service: a map with its route, the addresses, the driver, the
 * fare amounts and breakdowns, a rating bar, and actions to pay, report or open the receipt.
 * Loading only starts once the child map is ready: onMapReady calls showDetailService, which
 * observes the shared view model. The loaded service then flows into initViewDetail, which fills
 * the views and fetches the extra detail, and into getPositions, which draws the route through
 * updateMap and addMarkers. Payment and rating results go back to the view model, and onResume
 * asks it to refresh after a payment flow.
 */
package com.fenroLix.view.servicesHistory

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Breakdown
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.maps.PositionsResponse
import com.fenroLix.utils.MapsUtils.addPolyLine
import com.fenroLix.utils.Method
import com.fenroLix.utils.PaymentUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.getRateTitle
import com.fenroLix.utils.UtilsFunction.Companion.getStringFormattedCurrency
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.isAvailableEndpoint
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.openBrowser
import com.fenroLix.utils.UtilsFunction.Companion.showDialogAlert
import com.fenroLix.utils.UtilsFunction.Companion.showProgressDialog
import com.fenroLix.utils.ViewUtils
import com.fenroLix.utils.inflateLayout
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.dialogs.DialogPayments
import com.fenroLix.view.report.ReportActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Implements OnMapReadyCallback so the map fragment created in addMapFragment reports back through
 * onMapReady, which starts the data loading.
 */
class ServiceDetailFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onCreate only when an activity is attached; every later method reads it, so they
     * all depend on that assignment having run.
     */
    private lateinit var modelView: ServiceHistoryModelView
    /**
     * Null until onMapReady runs, so all map calls go through safe calls and do nothing before
     * then.
     */
    private var mMap: GoogleMap? = null
    /**
     * Cleared in onDestroyView so that addMapFragment builds a fresh map fragment when the view is
     * created again.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Latest service received from the view model, either from the detail result or from
     * selectedService.
     */
    private var service: Service? = null
    /**
     * Kept so onDestroyView can dismiss a dialog that is still showing when the view is torn down.
     */
    private var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so its state, such as isPayNow, isPayProcess
        // and selectedService, is shared with the activity and with any fragment that gets it from
        // the same activity.
        activity?.let { modelView = ViewModelProvider(it).get(ServiceHistoryModelView::class.java)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service_history_detail,
            container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment is added after the layout exists because it replaces the R.id.map
        // container inside this view.
        setupFont()
        addMapFragment()
    }

    /**
     * Called from onMapReady, so mMap is already set when the service arrives and the route can be
     * drawn straight away.
     */
    private fun showDetailService() {
        modelView.isShowDetailService().observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data != null) {
                        service = it.data
                        // When the view model marks a pay-now request, the payment flow opens as
                        // soon as the service loads, before the views are filled.
                        if(modelView.isPayNow){
                            paymentMethod(service!!)
                        }
                        service?.let { service ->
                            initViewDetail(service)
                            getPositions(service)
                        }
                    }
                }
                Resource.Status.EMPTY ->{
                    // With an EMPTY result the detail comes from the selectedService LiveData
                    // instead, and each non-null emission re-renders the views and the map.
                    modelView.selectedService.observe(viewLifecycleOwner, Observer {
                        if(it != null){
                            service = it
                            Log.d("++selectedService", "AA")
                            initViewDetail(service!!)
                            getPositions(service)
                        }
                    })
                }
                else -> {}
            }
        })
    }

    private fun addMapFragment(){
        // The null check stops a second map fragment from being added while one is still attached.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // The map callback is registered before the commit; onMapReady fires once the map is
            // available.
            mapFragment?.getMapAsync(this)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.map, mapFragment!!)
                .commit()
        }
    }

    private fun getPositions(service: Service?) {
       if(service != null){
           // When the positions endpoint is not offered, the map is still drawn with an empty
           // path, so only the origin and destination markers appear.
           if(isAvailableEndpoint("/service/{id}/positions", Method.GET)){
               modelView.getPositions(service.id!!).observe(viewLifecycleOwner, Observer {
                   if(it.status == Resource.Status.SUCCESS && it.data != null){
                       updateMap(service, it.data)
                   }else{
                       // A failed or empty response also falls back to an empty path, so the
                       // markers are always drawn once this observer fires.
                       updateMap(service, PositionsResponse(arrayListOf()))
                   }
               })
           }else{
               updateMap(service, PositionsResponse(arrayListOf()))
           }
       }
    }

    override fun onDestroyView() {
        try {
            // The map fragment is removed from the child manager and its reference is cleared, so
            // a later onViewCreated starts from a clean state.
            if (mapFragment != null) {
                childFragmentManager
                    .beginTransaction()
                    .remove(mapFragment!!)
                    .commit()
                mapFragment = null
            }
        }catch (throwable : Throwable){
            Log.e("ServiceDetailFragment", "${throwable.message}")
            // Even when removal throws, the reference is cleared so that addMapFragment can create
            // a new map next time.
            mapFragment = null
        }

        // A loading dialog still open from getDetailService is closed before the view goes away.
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        super.onDestroyView()
    }

    private fun showPayments(service: Service) {
        val serviceId = service.id
        if (context != null && serviceId != null) {
            // The dialog callback gets true when a payment went ahead; isPayProcess then makes
            // onResume call modelView.update(true).
            val dialogPayments = DialogPayments(activity!!,
                service.numericAmounts, service.currency) {
                if (it) {
                    modelView.isPayProcess = true
                }
            }
            modelView.getPaymentAvailable(serviceId).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it?.status == Resource.Status.SUCCESS && it.data != null) {
                    // Available payment options are fetched per service and shown together with
                    // the service's raw status.
                    dialogPayments.showPaymentsDialog(it.data, service.rawStatus)
                } else {
                    // The generic error text is used only when the response carries no error
                    // message of its own.
                    var errorMessage = this.getString(R.string.service_finished_error_getting_payments)
                    if (it?.error?.message != null) {
                        errorMessage = it.error.message
                    }
                    showDialogAlert(context, "", errorMessage)
                }
            })
        }
    }

    /**
     * Fills every detail view from the service and then requests the extended detail. It can run
     * more than once for the same view, so the lists it builds clear their containers first.
     */
    private fun initViewDetail(service: Service) {

        val driver = service.taxi

        setRating(service)

        val calculatedFare = service.calculated_fare
        addBreakDown(calculatedFare?.breakdown)

        addOtherAmountBreakDown(service.otherAmountBreakdown)

        val origin = requireView().findViewById<TextView>(R.id.originUnFolded)
        // The street is preferred; the address name is shown when the street is null.
        origin.text = service.address?.street ?: service.address?.name
        requireView().findViewById<TextView>(R.id.destinationUnfolded).text = service.destination?.street ?: service.destination?.name
        requireView().findViewById<TextView>(R.id.servicePermalink).text = service.permalink

        if(driver!=null){
            requireView().findViewById<TextView>(R.id.driverName).text = driver.name
            // An empty or null plate or model shows the not-available text instead of a blank
            // field.
            if(TextUtils.isEmpty(driver.plate)) requireView().findViewById<TextView>(R.id.licenseDriver).text = context?.getString(R.string.not_abailable_info)
            else requireView().findViewById<TextView>(R.id.licenseDriver).text = driver.plate

            if(TextUtils.isEmpty(driver.model)) requireView().findViewById<TextView>(R.id.carDriver).text = context?.getString(R.string.not_abailable_info)
            else requireView().findViewById<TextView>(R.id.carDriver).text = driver.model

            // The rating views are shown only for a positive rating; otherwise they keep the
            // visibility set in the layout.
            if(driver.rating != null && driver.rating!! > 0){
                requireView().findViewById<ImageView>(R.id.imgDriverRate).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textDriverRating).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textDriverRating).text = driver.rating.toString()
            }

            if(!TextUtils.isEmpty(driver.avatar)){
                // When the avatar fails to load, the round launcher icon is shown instead.
                Picasso.get().load(driver.avatar)
                    .error(R.mipmap.ic_launcher_round).into(requireView().findViewById<CircleImageView>(R.id.imageAvatarDriver))
            }
        }
        var numericAmounts = service.numericAmounts
        val amounts = service.amounts
        if(amounts != null){
            requireView().findViewById<TextView>(R.id.amountText).text = amounts.amount
            requireView().findViewById<TextView>(R.id.amountGateway).text = amounts.gateway
            requireView().findViewById<TextView>(R.id.tollAmount).text = amounts.toll
            requireView().findViewById<TextView>(R.id.tipAmount).text = amounts.tip
            requireView().findViewById<TextView>(R.id.amountWithoutTip).text = amounts.total_amount_without_tip
            requireView().findViewById<TextView>(R.id.totalPayAmount).text = amounts.total

        }
        if (numericAmounts != null) {
            // Rows whose numeric amount is exactly zero are hidden; for example a tip of 0F hides
            // lyTip, while the gateway and toll rows stay visible when their amounts are non-zero.
            if (numericAmounts.numericGateway == 0F) {
                requireView().findViewById<RelativeLayout>(R.id.lyGateway).hide()
            }
            if (numericAmounts.numeriToll == 0F) {
                requireView().findViewById<RelativeLayout>(R.id.lyToll).hide()
            }
            if (numericAmounts.numericTip == 0F) {
                requireView().findViewById<RelativeLayout>(R.id.lyTip).hide()
            }
        }

        // The pay button appears only when the service can be paid, and it goes through the same
        // paymentMethod routing as the pay-now case.
        if (service.canBePaid) {
            requireView().findViewById<LinearLayout>(R.id.buttonPayBig).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.buttonPayBig).setOnClickListener {
                paymentMethod(service)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.buttonPayBig).visibility = View.GONE
        }

        val extras = numericAmounts?.extras

        // The container is cleared before rows are added so that re-rendering does not duplicate
        // the extras.
        requireView().findViewById<LinearLayout>(R.id.lyEtras).removeAllViews()
        if (!extras.isNullOrEmpty()) {
            for (extra in extras) {
                // Only positive extras are listed; each one is formatted with the service
                // currency, so currency must be set whenever any extra is above zero.
                if (extra.value > 0F) {
                    val item = View.inflate(context, R.layout.item_import_extra, null)
                    item.findViewById<TextView>(R.id.valueText).text = getStringFormattedCurrency(service.currency!!, extra.value)
                    item.findViewById<TextView>(R.id.labelText).text = extra.label
                    requireView().findViewById<LinearLayout>(R.id.lyEtras).addView(item)
                }
            }
        }

        // ReportActivity receives the service id, the permalink and the mode "service_report".
        requireView().findViewById<LinearLayout>(R.id.buttonReport).setOnClickListener {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("serviceId", service.id)
            intent.putExtra("permalink", service.permalink)
            intent.putExtra("mode", "service_report")
            startActivity(intent)
        }

        // Either flag hides both the amounts block and the fare breakdown list.
        if (service.calculated_fare?.hideDetails == true || service.hideCalculatedFareInCustomerApp){
            requireView().findViewById<ConstraintLayout>(R.id.view_imports).hide()
            requireView().findViewById<LinearLayout>(R.id.linearItemBreakdown).hide()
        }

        val idService = service.id
        // The extended detail is requested only for a non-null, non-empty id.
        if(idService != null && idService != ""){
            getDetailService(idService)
        }

    }

    private fun getDetailService(idService: String) {
        val messageDialog = getString(R.string.loading)
        // The progress dialog is stored in a field so that onDestroyView can dismiss it if the
        // view goes before the result arrives.
        progressDialog = showProgressDialog(context, messageDialog)
        modelView.getServiceDetail(idService).observe(viewLifecycleOwner, Observer {
            // The dialog is dismissed on the first emission of any status, so a failure also
            // clears it and simply leaves the receipt section unchanged.
            progressDialog?.dismiss()
            when(it?.status){
                Resource.Status.SUCCESS ->{
                    if(it.data != null){
                        val serviceDetail = it.data
                        // The receipt section is shown only when a non-empty PDF URL exists; the
                        // button opens that URL in a browser.
                        if(serviceDetail.ticketPdfUrl != null && serviceDetail.ticketPdfUrl != ""){
                            requireView().findViewById<LinearLayout>(R.id.linearReceipt).show()
                            val linearReceipt = requireView().findViewById<LinearLayout>(R.id.buttonReceipt)
                            linearReceipt.setOnClickListener {
                                context?.openBrowser(serviceDetail.ticketPdfUrl!!)
                            }
                        }else{
                            val linearReceipt = requireView().findViewById<LinearLayout>(R.id.linearReceipt)
                            linearReceipt.hide()
                        }
                    }
                }
                else -> {}
            }
        })
    }


    /**
     * Builds one row per fare breakdown entry. Entries with a null label are inflated but never
     * added, so they do not appear.
     */
    private fun addBreakDown(breakdown: List<Breakdown>?) {

        requireView().findViewById<LinearLayout>(R.id.linearItemBreakdown).removeAllViews()
        if (breakdown != null) {


            for (breakdownOb in breakdown) {

                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.item_breakdown_detail, null, false)
                val idLabelBreakdown = view.findViewById<TextView>(R.id.idLabelBreakdown)
                val idValueBreakdown = view.findViewById<TextView>(R.id.idValueBreakdown)
                idLabelBreakdown.text = if (breakdownOb.label != null) breakdownOb.label else ""
                idValueBreakdown.text = breakdownOb.value

                if(breakdownOb.label != null){
                    requireView().findViewById<LinearLayout>(R.id.linearItemBreakdown).addView(view)
                }
            }
        }
    }

    /**
     * Same pattern as addBreakDown, but builds item_import_extra rows in the other-amounts
     * container; entries without a label are skipped.
     */
    private fun addOtherAmountBreakDown(breakdown: List<Breakdown>?) {
        requireView().findViewById<LinearLayout>(R.id.lyOtherAmountBreakdown).removeAllViews()
        if (breakdown != null) {
            for (breakdownOb in breakdown) {
                // Needs an attached context, because of the non-null assertion.
                val inflate = context!!.inflateLayout(R.layout.item_import_extra)
                val labelText = inflate.findViewById<TextView>(com.libercab.ontime.customer.R.id.labelText)
                val valueText = inflate.findViewById<TextView>(com.libercab.ontime.customer.R.id.valueText)
                labelText.text = if (breakdownOb.label != null) breakdownOb.label else ""
                valueText.text = breakdownOb.value

                if(breakdownOb.label != null){
                    requireView().findViewById<LinearLayout>(R.id.lyOtherAmountBreakdown).addView(inflate)
                }
            }
        }
    }

    private fun paymentMethod(service: Service) {
        // A cash or missing payment method opens the in-app payments dialog; any other method is
        // handed to PaymentUtil.
        if (service.paymentMethod == null || service.paymentMethod?.className == "cash") {
            showPayments(service)
        } else {
            val paymentUtil = PaymentUtil(this.activity!!)
            // The tip is passed along with the method and defaults to 0F when there are no numeric
            // amounts.
            paymentUtil.launchPayment(service.paymentMethod, service.numericAmounts?.numericTip ?: 0F)
            modelView.isPayProcess = true
            // The host activity is finished after the payment launch; isPayProcess stays set on
            // the activity-scoped view model.
            activity?.finish()
        }
    }

    /**
     * Hides the rating controls when the rate endpoint is not offered. Otherwise it shows the
     * customer's existing rate and decides on each change whether to send it directly or to
     * confirm first.
     */
    private fun setRating(service : Service){
        if (!isAvailableEndpoint("/service/{id}/rate", Method.POST)) {
            requireView().findViewById<TextView>(R.id.titleRateServiceDetail).hide()
            requireView().findViewById<RatingBar>(R.id.ratingBarServiceDetail).hide()
        } else {
            var ratingDriver = 0
            if (service.rateCustomer != null) {
                // The stored rate is converted with toInt, and 0 means the customer has not rated
                // yet.
                ratingDriver = service.rateCustomer!!.rate.toInt()
            }

            requireView().findViewById<TextView>(R.id.titleRateServiceDetail).text = getRateTitle(context, ratingDriver, true)
            requireView().findViewById<RatingBar>(R.id.ratingBarServiceDetail).rating = if (ratingDriver <= 0) 0F else ratingDriver.toFloat()
            // Example: with an existing rate of 3, choosing 5 opens a confirmation, and cancelling
            // puts the bar back to 3. With no existing rate, choosing 4 sends 4 at once. A change
            // to 0 does nothing.
            requireView().findViewById<RatingBar>(R.id.ratingBarServiceDetail).setOnRatingBarChangeListener { ratingBar, _, _ ->
                if (ratingBar.rating > 0F) {
                    if (ratingDriver <= 0) {
                        ratingService(service)
                    } else if (ratingBar.rating != ratingDriver.toFloat()) {
                        // Ask before changing an existing rating; cancelling restores the previous value
                        showDialogAlert(context, getString(R.string.taxicoming_message), getString(R.string.message_change_rating_service), true, null, null, {
                            ratingBar.rating = ratingDriver.toFloat()
                        }) {
                            ratingService(service)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends whatever value the rating bar now holds. On success it asks the view model to refresh;
     * on failure it resets the bar and shows a toast.
     */
    fun ratingService(service: Service) {
        // The float rating is cut to an int, so a bar value of 4.5 would be sent as 4.
        val ratingDriver = requireView().findViewById<RatingBar>(R.id.ratingBarServiceDetail).rating.toInt()
        requireView().findViewById<TextView>(R.id.titleRateServiceDetail).text = getRateTitle(context, ratingDriver, true)
        modelView.sendRating(ratingDriver, service).observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when(it?.status){
                Resource.Status.SUCCESS ->{
                     modelView.update(true)
                }else -> {
                    // Setting the bar back to 0F calls the change listener again, but its
                    // positive-rating check makes that call do nothing.
                    requireView().findViewById<RatingBar>(R.id.ratingBarServiceDetail).rating = 0F
                    if(context != null)context!!.longToast(R.string.service_detail_rate_error)

                }
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {

        this.mMap = googleMap
        // Zoom and scroll are turned off so the map acts as a fixed preview framed by addMarkers.
        mMap?.uiSettings?.isZoomControlsEnabled = false
        mMap?.uiSettings?.isZoomGesturesEnabled = false
        mMap?.uiSettings?.isScrollGesturesEnabled = false
        showDetailService()

    }

    private fun updateMap(service: Service?, data: PositionsResponse) {
        // Clearing first removes earlier markers and polylines, so repeated position results do
        // not stack on the map.
        this.mMap?.clear()
        val path: ArrayList<LatLng> = ArrayList()
        for (i in 0 until data.positions.size) {
            // Each position is a "lat,lng" string; for example "40.1,-3.7" becomes LatLng(40.1,
            // -3.7). Only the first two parts are used.
            val data = data.positions[i].split(",")
            path.add(LatLng(data[0].toDouble(), data[1].toDouble()))
        }
        addMarkers(service)

        // The polyline is added only when addPolyLine returns options, so an empty path can leave
        // the map without a line.
        val polylineOptions = context!!.addPolyLine(path)
        if (polylineOptions != null) {
            mMap?.addPolyline(polylineOptions)
        }
    }

    private fun addMarkers(service: Service?) {

        service?.let {

            // Missing coordinates fall back to 0.0, and later checks treat any zero latitude or
            // longitude as having no point.
            val origin = LatLng(it.address?.latitude?.toDouble()?:0.0,
                it.address?.longitude?.toDouble()?:0.0)

            val destination = LatLng(it.destination?.latitude?.toDouble()?:0.0,
                it.destination?.longitude?.toDouble()?:0.0)


            //Forcing the bounds of the map to fit all markers
            val builder = LatLngBounds.Builder()
            // Tracks whether any point went into the builder, because LatLngBounds.Builder.build
            // cannot produce bounds from nothing.
            var hasPoint = false
            if (origin.latitude != 0.0 && origin.longitude != 0.0) {
                builder.include(origin)
                hasPoint = true
            }
            if (destination.latitude != 0.0 && destination.longitude != 0.0) {
                builder.include(destination)
                hasPoint = true
            }

            addMarker(origin, false)
            addMarker(destination, true)

            // The map loading overlay is hidden once markers are handled, even when there is no
            // point to frame.
            requireView().findViewById<RelativeLayout>(R.id.progress_map).visibility = View.GONE
            if (hasPoint) {
                val bounds = builder.build()
                val mapView = mapFragment?.view
                // newLatLngBounds needs the map view to have a size, so on a view not yet measured
                // the camera move waits for layout through afterMeasured; the 60 is the padding in
                // pixels.
                if (mapView != null && (mapView.width == 0 || mapView.height == 0)) {
                    mapView.afterMeasured {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
                    }
                } else {
                    this.mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
                }
            }
        }
    }

    /**
     * Builds a marker icon from the marker_client layout, with the label hidden. The mode flag
     * picks the colour: true gives the secondary colour for the destination, false the primary
     * colour for the origin.
     */
    private fun addMarker(latLng: LatLng, mode: Boolean) {
        val inflater = layoutInflater
        val customMarkerView = inflater.inflate(R.layout.marker_client, null, false)
        val backgroundMarker = customMarkerView.findViewById<ImageView>(com.libercab.ontime.customer.R.id.backgroundMarker)
        customMarkerView.findViewById<TextView>(com.libercab.ontime.customer.R.id.textMarker).visibility = View.GONE

        val color = ContextCompat.getColor(context!!, if (mode) R.color.colorSecondary else R.color.colorPrimary)

        (backgroundMarker.background as GradientDrawable).setColor(color)
        val locationIconFactory = ViewUtils.getIconFactory(context!!, customMarkerView)

        addMarkerToMapView(latLng, locationIconFactory)
    }

    private fun addMarkerToMapView(latLng: LatLng?, iconFactory: IconGenerator) {
        var marker: Marker? = null
        // A marker is added only when both coordinates are non-zero, matching the rule used for
        // the camera bounds.
        if(latLng != null && latLng.latitude != 0.0 &&  latLng.longitude != 0.0 ){

            marker = this.mMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV))

            // The icon is set after the marker is created, from the bitmap the IconGenerator
            // renders for the custom view.
            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))

        }
    }

    override fun onResume() {
        super.onResume()
        // After returning from a payment flow, the flag set by showPayments or paymentMethod makes
        // the view model refresh.
        if(modelView.isPayProcess){
            modelView.update(true)
        }
    }

    private fun setupFont() {
    }

}

/**
 * Runs f once the view has a positive measured width and height. The global layout listener
 * removes itself before calling f, so f runs only once.
 */
fun <T: View> T.afterMeasured(f: T.() -> Unit){
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0){
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
}
