/*
 * Shows the full details of one scheduled service and a small static map of its trip. The service
 * comes from a ViewModel scoped to the host activity: the activity sets `selectedScheduled` before
 * adding this fragment, and the observer stores the value in `service` and fills the text fields
 * and info badges. The map lives in a child `SupportMapFragment` that is created in
 * `onViewCreated` and removed in `onDestroyView`. When it is ready, `onMapReady` draws the origin
 * and destination markers, fits the camera and adds the route polyline, all from the `service`
 * stored at that moment.
 */
package com.fenroLix.view.scheduleservices

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fenroLix.R
import com.fenroLix.datamodel.Info
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.MapsUtils.addPolyLine
import com.fenroLix.utils.UtilsFunction.Companion.fontAlsaBold
import com.fenroLix.utils.UtilsFunction.Companion.fontAlsaRegular
import com.fenroLix.utils.UtilsFunction.Companion.isDark
import com.fenroLix.utils.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

class DetailScheduledFragment : Fragment(), OnMapReadyCallback {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the activity
     * writes the chosen service into.
     */
    private lateinit var modelView : ScheduleServicesModelView
    private var mMap: GoogleMap? = null
    private var mapFragment : SupportMapFragment? = null

    /**
     * Last service received from the observer; `updateMap` reads it when the map becomes ready.
     */
    private var service : Service? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // If the fragment has no activity here, `modelView` stays uninitialized and the
            // observe call in `onViewCreated` throws.
            modelView = ViewModelProvider(it).get(ScheduleServicesModelView::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_service_schedule_unfolded, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFont()
        addMapFragment()

        // Bound to the view lifecycle, so a value set before this fragment was added is delivered
        // once the view starts; null selections are ignored.
        modelView.selectedScheduled.observe(viewLifecycleOwner, { newService ->
            newService?.let {
                service = newService
                initViewDetail(newService)
            }
        })

    }

    /**
     * Uses `requireView()`, so it can only run from `onViewCreated` onward.
     */
    private fun setupFont(){
        requireView().findViewById<TextView>(R.id.servicePermalinkSchedule).fontAlsaBold(16f)
        requireView().findViewById<TextView>(R.id.textView9).fontAlsaBold(18f)
        requireView().findViewById<TextView>(R.id.textView10).fontAlsaBold(18f)
        requireView().findViewById<TextView>(R.id.textView14).fontAlsaBold(18f)

        requireView().findViewById<TextView>(R.id.messageToDriver).fontAlsaRegular(20f)
        requireView().findViewById<TextView>(R.id.numberPassengers).fontAlsaRegular(20f)
        requireView().findViewById<TextView>(R.id.options).fontAlsaRegular(20f)
        requireView().findViewById<TextView>(R.id.textView13).fontAlsaRegular(20f)
        requireView().findViewById<TextView>(R.id.textView18).fontAlsaRegular(20f)
        requireView().findViewById<TextView>(R.id.originSchedule).fontAlsaRegular(19f)
        requireView().findViewById<TextView>(R.id.destinationSchedul).fontAlsaRegular(19f)
    }

    private fun addMapFragment() {
        // The reference is null on first creation and again after `onDestroyView`, so a new map is
        // added once per view and never stacked.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // Registering before the commit is enough; `onMapReady` is called later, after the
            // child fragment has created its map.
            mapFragment?.getMapAsync(this)
            childFragmentManager.beginTransaction().replace(R.id.map, mapFragment!!).commit()
        }
    }

    override fun onDestroyView() {
        // Removing the child and dropping the reference lets the next `onViewCreated` build a
        // fresh map; a failed commit is only logged, and the reference is still cleared.
        try {
            mapFragment?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
                mapFragment = null
            }
        }catch (ex : Throwable){
            Log.e("ScheduledDetailFragment",ex.message.toString())
            mapFragment = null
        }
        super.onDestroyView()
    }

    private fun initViewDetail(service: Service?) {
        service?.let{
            requireView().findViewById<TextView>(R.id.originSchedule).text = it.address?.street
            // Cleared first so that a service without a destination does not keep text from an
            // earlier selection.
            requireView().findViewById<TextView>(R.id.destinationSchedul).text = ""
            if(it.destination != null)
                requireView().findViewById<TextView>(R.id.destinationSchedul).text = it.destination?.street
            requireView().findViewById<TextView>(R.id.servicePermalinkSchedule).text = it.permalink
            requireView().findViewById<TextView>(R.id.numberPassengers).text = it.passengers
            // `TextUtils.isEmpty` is true for both null and "", so either case shows the fallback
            // string.
            if(!TextUtils.isEmpty(it.address?.extraData)) {
                requireView().findViewById<TextView>(R.id.messageToDriver).text = it.address?.extraData
            }else{
                requireView().findViewById<TextView>(R.id.messageToDriver).text = getString(R.string.no_message)
            }
            if(!TextUtils.isEmpty(it.characteristics)) {
                requireView().findViewById<TextView>(R.id.options).text = it.characteristics
            }else{
                requireView().findViewById<TextView>(R.id.options).text = getString(R.string.no_characteristics)
            }

            // Made visible before the badges are added; `addInfo` hides it again if the list is
            // empty.
            if(it.fare?.info != null) {
                requireView().findViewById<LinearLayout>(R.id.linearInfoUnfold).visibility = View.VISIBLE
                addInfo(it.fare!!.info, requireView().findViewById(R.id.linearInfoUnfold))
            }else{
                requireView().findViewById<LinearLayout>(R.id.linearInfoUnfold).visibility = View.GONE
            }
        }
    }

    private fun addInfo(listInfo : ArrayList<Info>, linearInfo : LinearLayout){

        // Clears badges from an earlier selection so they don't pile up.
        linearInfo.removeAllViews()
        if(listInfo.size > 0){
            listInfo.forEach {
                val infoView = LayoutInflater.from(context).inflate(R.layout.item_info, null, false)
                val textInfo = infoView.findViewById<TextView>(R.id.item_text_info)
                textInfo.text = it.value
                // Known types set a preset background, and "primary" also switches to white text;
                // an unknown or null type keeps the layout's defaults.
                it.type?.let { type->
                    when(type){
                        "success" ->{
                            textInfo.setBackgroundColor(ContextCompat.getColor(infoView.context, R.color.type_success))
                        }
                        "danger" ->{
                            textInfo.setBackgroundColor(ContextCompat.getColor(infoView.context, R.color.type_danger))
                        }
                        "primary" ->{
                            textInfo.setBackgroundColor(ContextCompat.getColor(infoView.context, R.color.type_primary))
                            textInfo.setTextColor(ContextCompat.getColor(infoView.context, R.color.white))
                        }
                        "info" ->{
                            textInfo.setBackgroundColor(ContextCompat.getColor(infoView.context, R.color.type_info))
                        }
                        "warning" ->{
                            textInfo.setBackgroundColor(ContextCompat.getColor(infoView.context, R.color.type_warning))
                        }
                        else ->{
                        }
                    }
                }

                // A custom color overrides the type color; text contrast follows its darkness
                it.color?.let{ color ->
                    if (color != ""){
                        // `Color.parseColor` accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException for text it can't parse.
                        val itemColor = Color.parseColor(color)
                        textInfo.setTextColor(ContextCompat.getColor(infoView.context, if (itemColor.isDark()) R.color.white else android.R.color.black))
                        textInfo.setBackgroundColor(itemColor)
                    }
                }
                linearInfo.addView(infoView)
            }
        }else{
            // Only reached when the list is non-null but empty.
            linearInfo.visibility = View.GONE
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.mMap = map

        // Zoom controls, zoom gestures and scroll gestures are turned off, so the map only
        // displays the framed trip.
        map.uiSettings.isZoomControlsEnabled = false
        this.mMap?.uiSettings?.isZoomGesturesEnabled = false
        this.mMap?.uiSettings?.isScrollGesturesEnabled = false

        updateMap()
    }

    private fun updateMap() {
        // Removes any earlier markers and polyline before drawing.
        this.mMap?.clear()
        addMarkers(service)

        if (service?.route != null){
            // `addPolyLine` may return null, and then the map shows no route line.
            val optionPolyLine = requireContext().addPolyLine(service!!.route!!)
            if (optionPolyLine != null)
                this.mMap?.addPolyline(optionPolyLine)
        }
    }

    private fun addMarkers(service: Service?) {
        service?.let {
            // Missing coordinates become 0.0. For example, a service with no destination gives
            // LatLng(0.0, 0.0) for the destination.
            val origin =  LatLng(it.address?.latitude?.toDouble() ?: 0.0, it.address?.longitude?.toDouble() ?: 0.0)
            val destination = LatLng(it.destination?.latitude?.toDouble() ?: 0.0, it.destination?.longitude?.toDouble() ?: 0.0)
            val builder = LatLngBounds.Builder()

            builder.include(origin)
            // The origin is always included in the bounds. The destination is included only when
            // both of its coordinates are non-zero, so a missing destination leaves bounds of just
            // the origin point.
            if (destination.latitude != 0.0 && destination.longitude != 0.0)
                builder.include(destination)

            // Both points are passed on; `addMarkerToMapView` skips any position with a zero
            // coordinate.
            addMarker(origin, false)
            addMarker(destination, true)

            requireView().findViewById<RelativeLayout>(R.id.progress_map).visibility = View.GONE

            // The 60 is padding in pixels around the bounds. With one point, the bounds have no
            // area and the camera centres on that point.
            this.mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 60))
        }
    }

    private fun addMarker(latLng: LatLng, mode: Boolean) {
        val view: View = layoutInflater.inflate(R.layout.marker_client,null,false)
        val backgroundMarker = view.findViewById<View>(com.libercab.ontime.customer.R.id.backgroundMarker) as ImageView
        val markerTextView = view.findViewById<View>(com.libercab.ontime.customer.R.id.textMarker) as TextView
        // Only the coloured background shape appears in the icon; the text label is hidden.
        markerTextView.visibility = View.GONE

        val backgroundShape: GradientDrawable = backgroundMarker.background as GradientDrawable
        // `mode` true marks the destination (colorSecondary), and false marks the origin
        // (colorPrimary).
        backgroundShape.setColor(ContextCompat.getColor(requireContext(),if (mode) R.color.colorSecondary else R.color.colorPrimary))

        // The inflated view is rendered into an IconGenerator, which gives both the bitmap and its
        // anchor.
        addMarkerToMapView(latLng, ViewUtils.getIconFactory(requireContext(),view))
    }

    // A zero coordinate stands for a missing position and gets no marker
    private fun addMarkerToMapView(latLng: LatLng?, iconFactory: IconGenerator) {
        // A point with a zero latitude or longitude is not drawn; for example, (41.4, 0.0) is also
        // skipped.
        if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0){
            val marker = mMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV))

            // Without a map, `marker` is null and no icon is set.
            marker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(
                    iconFactory.makeIcon()))
        }
    }
}
