/*
 * Lets the user choose a favorite's location on a map and then opens a dialog to send it. The
 * activity-scoped FavoriteModelView holds the address. The fragment gives it coordinates from four
 * sources: a one-time GPS fix, the locate button, a dragged marker, or the address returned by the
 * search activity. Whenever the view model's address LiveData emits, the fragment redraws the
 * marker and the label. Location updates are requested in onStart and removed in onStop, but only
 * while firstTimeMap is still true. The map loads asynchronously, so every map call goes through
 * the nullable mMap and does nothing before onMapReady.
 */
package com.fenroLix.view.myfavorites.createFavorite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.myfavorites.FavoriteModelView
import com.fenroLix.view.myfavorites.FavoritesActivity
import com.fenroLix.view.searchAddress.SelectionAddressActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The host must be a FavoritesActivity, because onCreate casts to it. The layout must contain a
 * SupportMapFragment with id map for onMapReady to ever run.
 */
class CreateFavoriteFragment : Fragment(R.layout.fragment_create_favorite), OnMapReadyCallback {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var modelView: FavoriteModelView
    /**
     * Stays null until onMapReady. Any address emitted before then updates the label but draws no
     * marker.
     */
    private var mMap: GoogleMap? = null
    /**
     * Holds the latest fix, from either the update callback or lastLocation. It is read by the
     * no-argument updatePosition.
     */
    private var mLastKnownLocation: Location? = null
    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Stays true until the first location result is handled. It gates both requesting updates in
     * getLocation and acting on results in the callback.
     */
    private var firstTimeMap: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fields are assigned only here. ViewModelProvider(it) scopes the view model
        // to the activity, so anything else in that activity that asks for it the same way gets
        // the same instance. The cast throws if the host is a different activity.
        activity?.let {
            (it as FavoritesActivity).supportActionBar?.hide()
            modelView = ViewModelProvider(it).get(FavoriteModelView::class.java)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onStart, so the request and callback already exist when
        // getLocation checks them. init comes after the view exists because its observers use
        // viewLifecycleOwner.
        initMap()
        createLocationRequest()
        init()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop. Once a fix has been handled, this no longer requests
        // anything.
        getLocation()
    }

    override fun onStop() {
        super.onStop()
        stopLocationUpdate()
    }

    private fun init() {
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<ImageButton>(R.id.favoriteOriginnButton).hide()
        requireView().findViewById<Button>(R.id.confirmDirectionButtom).setOnClickListener {
            openSendFavorite()
        }
        requireView().findViewById<TextView>(R.id.originDirecctionTextView).setOnClickListener {
            openSearchAddressActivity()
        }

        // On SUCCESS with data, the marker is redrawn and the label shows "street, number" when
        // the street is non-empty, otherwise the name; for example, street "Main" with number 12
        // gives "Main, 12". Any other status, or null data, clears the label.
        modelView.getAddress().observe(viewLifecycleOwner, Observer { newAddressResult ->
            if (newAddressResult.status == Resource.Status.SUCCESS && newAddressResult.data != null) {
                val address = newAddressResult.data as Address
                setLocationInMap(address)
                if (address.street != null && address.street!!.isNotEmpty())
                    requireView().findViewById<TextView>(R.id.originDirecctionTextView).text = "${address.street}, ${address.number}"
                else {
                    requireView().findViewById<TextView>(R.id.originDirecctionTextView).text = address.name
                }
            } else {
                requireView().findViewById<TextView>(R.id.originDirecctionTextView).text = ""
            }
        })

        // While loading, the label shows a searching text and the confirm button is disabled and
        // dimmed to alpha 0.8. When loading ends, only the button is restored; the label is left
        // for the address observer to set.
        modelView.loadingAddress.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                requireView().findViewById<TextView>(R.id.originDirecctionTextView).text = "Buscando dirección"
                requireView().findViewById<Button>(R.id.confirmDirectionButtom).isEnabled = false
                requireView().findViewById<Button>(R.id.confirmDirectionButtom).alpha = 0.8f

            } else {
                requireView().findViewById<Button>(R.id.confirmDirectionButtom).isEnabled = true
                requireView().findViewById<Button>(R.id.confirmDirectionButtom).alpha = 1.0f

            }
        })


    }

    private fun openSendFavorite() {
        // The send dialog opens only once the view model has an address value. It is shown through
        // childFragmentManager, so it belongs to this fragment.
        if (modelView.valueAddress != null) {
            val manager = childFragmentManager
            val transaction = manager.beginTransaction()
            val newFragment = SendFavoriteFragment()
            //dialog es una nombre aribtrario si se desea cambiar
            newFragment.show(transaction, "dialog") //Para mostrarlo en la vista
        } else {
            context?.longToast("Direccion no definida")
        }
    }

    private fun openSearchAddressActivity() {
        val intent = Intent(requireContext(), SelectionAddressActivity::class.java)
        val searchModelAux = modelView.searchAddress
        // Passes the view model's current search model on to the search screen. The request code
        // 85 must match the one checked in onActivityResult.
        intent.putExtra("SEARCHMODEL_EXTRA", searchModelAux)
        intent.putExtra("EXTRA_SEARCHMODEL_FAVORITE", true)
        startActivityForResult(intent, 85)
    }

    private fun setLocationInMap(addressFound: Address) {

        // Clearing first removes every earlier marker, so at most one address marker is on the map
        // at a time.
        mMap?.clear()
        val inflater: LayoutInflater = this.layoutInflater
        var origenBubbleView: View = inflater.inflate(R.layout.marker_route, null)
        var origenImageView: ImageView = origenBubbleView.findViewById(R.id.backgroundMarker3)
        var labeltextMini: TextView = origenBubbleView.findViewById(com.hbb20.R.id.text)

        // The Elvis operator binds only to the else branch. So the text is "street, number" when
        // the street is non-empty, otherwise the name, and the map_marker_origin string only when
        // the name is also null.
        val direction =
            if (!TextUtils.isEmpty(addressFound.street)) "${addressFound.street}, ${addressFound.number}" else addressFound.name
                ?: getString(R.string.map_marker_origin)
        labeltextMini.text = direction

        val colorPrimary = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // The cast assumes the marker image's background is a GradientDrawable and throws
        // otherwise. setColor then fills it with colorPrimary.
        val gradientDrawable: GradientDrawable = origenImageView.background as GradientDrawable
        gradientDrawable.setColor(colorPrimary)

        origenBubbleView.findViewById<ConstraintLayout>(R.id.markerDirection).setOnClickListener {
            //Do Nothing
        }

        val origenIconFactory = ViewUtils.getIconFactory(requireContext(), origenBubbleView)
        val latitud = addressFound.latitude?.toDouble()
        val longitude = addressFound.longitude?.toDouble()

        // The marker is added and the camera moved only when both coordinates are present.
        // Otherwise the map is left cleared.
        if (latitud != null && longitude != null) {
            mMap?.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(origenIconFactory.makeIcon()))
                    .position(LatLng(latitud, longitude))
                    .draggable(true)
                    .anchor(origenIconFactory.anchorU, origenIconFactory.anchorV)
            )
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitud, longitude), 18f))
        }


    }

    private fun initMap() {
        // The safe cast means a missing map fragment just leaves mMap null instead of crashing.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Disable Map Toolbar:
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isMapToolbarEnabled = false
        mMap?.uiSettings?.isZoomControlsEnabled = false

        // The padding keeps the map's center and controls clear of the back button at the top and
        // the bottom panel. For example, a 48-pixel back button gives a top padding of 78. The
        // heights are read at map-ready time and are 0 if the views are not laid out yet.
        mMap?.setPadding(
            24,
            requireView().findViewById<ImageButton>(R.id.btn_back).height + 30,
            0,
            requireView().findViewById<ConstraintLayout>(R.id.linearLayout2).height + 20
        )

        updateUILocation()

        // The locate button only gets its listener once the map is ready. Before that, tapping it
        // does nothing.
        requireView().findViewById<FloatingActionButton>(R.id.fab_location).setOnClickListener {
            getLastLocation()
        }

        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(p0: Marker) {
                //DoNothing
            }

            override fun onMarkerDrag(p0: Marker) {
                //DoNothing
            }

            override fun onMarkerDragEnd(p0: Marker) {
                // The marker is not moved back or redrawn here. The drop point only reaches the
                // view model, and the marker is redrawn if the view model emits a new address.
                updatePosition(p0.position.latitude, p0.position.longitude)
            }

        })
    }

    private fun createLocationRequest() {

        // Asks for high-accuracy updates every 1000 ms, at most every 500 ms. The callback acts on
        // the first result only.
        mLocationRequest = LocationRequest.create()
        mLocationRequest?.interval = 1000
        mLocationRequest?.fastestInterval = 500
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        createLocationCallback()
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first fix is used: it sets the address, then updates are removed and
                // the flag drops, so later results are ignored and later onStart calls request
                // none.
                if (firstTimeMap) {
                    mLastKnownLocation = locationResult.lastLocation
                    updatePosition()
                    updateUILocation()
                    stopLocationUpdate()
                    firstTimeMap = false
                }
            }
        }
    }

    /**
     * Both fine and coarse location must already be granted. No permission is requested here, so
     * without them no fix arrives.
     */
    private fun getLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates are delivered on the main looper, so the callback's UI and map calls run on
            // the main thread.
            if (firstTimeMap && mLocationRequest != null && locationCallback != null) {

                fusedLocationClient.requestLocationUpdates(
                    mLocationRequest!!,
                    locationCallback!!,
                    Looper.getMainLooper()
                )
            }
        }
    }

    private fun stopLocationUpdate() {
        // Also runs in onStop after the callback has already removed itself. Removing a callback
        // that is no longer registered is harmless for the fused client.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
        }
    }

    private fun getLastLocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If lastLocation yields null, the stored fix becomes null and the following
            // updatePosition does nothing.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                // Got last known location. In some rare situations this can be null.
                mLastKnownLocation = location
                updatePosition()
            }
        } else {
            // Without permission, the position is re-sent from whatever fix was stored earlier, if
            // any.
            updatePosition()
        }
    }

    private fun updateUILocation() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Enabling the my-location layer without both permissions would throw a
            // SecurityException, hence the check. The locate button is shown either way.
            mMap?.isMyLocationEnabled = true
        }
        requireView().findViewById<FloatingActionButton>(R.id.fab_location).show()
    }

    private fun updatePosition() {
        // Without a stored fix, both values are null and nothing is sent.
        val lat: Double? = mLastKnownLocation?.latitude
        val long: Double? = mLastKnownLocation?.longitude
        if (lat != null && long != null) {
            updatePosition(lat, long)
        }
    }

    private fun updatePosition(lat: Double, long: Double) {
        // This is the single path by which the callback, the locate button and marker drags reach
        // the view model.
        modelView.updateLocation(lat, long)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored. Any other result code for request 85 that carries the
        // search model extra is accepted.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 85) {
                if (data != null) {
                    //Obtiene el resultado de la actividad Seleccionar Direccion
                    if (data.hasExtra("SEARCHMODEL_EXTRA")) {

                        val searchModel: SearchAddressModel? =
                            data.getParcelableExtra("SEARCHMODEL_EXTRA")

                        //Resultado Obtenido
                        val address = searchModel?.addressOrigin
                        if (address != null) {
                            // Only the search model's addressOrigin is used. A missing model or a
                            // null origin leaves the current address unchanged.
                            modelView.setAddress(address)
                        }
                    }
                }
            }
        }
    }
}
