/*
 * Displays a Google map in which the user picks an origin or a destination by panning the camera,
 * chosen by the search model's modeSelection value (12 or 13). onCreate copies the
 * SEARCHMODEL_EXTRA parcelable into the view model, then initMap requests the map and init wires
 * the toolbar, the address observers, the location request and callback, and the confirm button.
 * When the map is ready, each camera idle event sends the camera centre through updatePosition
 * into the view model, whose origin and destination LiveData refresh the two address text views.
 * The location callback is registered in onStart, removed in onStop, and unregisters itself after
 * its first fix. Confirming returns the updated search model with result code 700.
 */
package com.fenroLix.view.searchAddressInMap

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.ViewUtils
import com.fenroLix.utils.hideAnimate
import com.fenroLix.utils.showAnimate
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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hbb20.R as CountryR

/**
 * Activity donde se muestra el mapa con las seleccion de origen y destino. Permite capturar la
 * posicion seleccionada en el mapa.
 */
class SelectionAddressInMapActivity : AppCompatActivity(), OnMapReadyCallback {
    /**
     * model view del activity
     */
    private lateinit var modelView: SelectionAddressInMapModelView
    /**
     * Objeto para manejar la ubicacion actual
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Objeto para descibir el tipo de solicitud de la ubicacion actual
     */
    private var mLocationRequest: LocationRequest? = null

    /**
     * Intervalo en el que se actualiza la ubicacion actual
     */
    private val UPDATEINTERVALINMILLISECONDS = (100 * 1).toLong()

    /**
     * Intervalo en el que se actualiza la ubicacion actual en modo mas rapido
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATEINTERVALINMILLISECONDS / 2

    /**
     * Ultima ubicacion conocida
     */
    private var mLastKnownLocation: Location? = null

    /**
     * Objeto para el callback de actualizacion de ubicacion
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Objeto del mapa de google
     */
    private var mMap: GoogleMap? = null

    /**
     * Set by initMap; stays null when the layout has no SupportMapFragment under R.id.map, and
     * onMapReady checks it before adjusting compass padding.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Set to true just before the camera is moved to the device location, and read and cleared by
     * updatePosition, so only the next camera idle event labels the marker as the current
     * location.
     */
    private var isMyLocationSelected = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(this)[SelectionAddressInMapModelView::class.java]
        // The extra is read only when the intent carries extras; getParcelableExtra still yields
        // null if that key is absent, and the rest of the class handles a null searchOptionsModel
        // with safe calls.
        if (intent.extras != null) {
            modelView.searchOptionsModel =
                intent.getParcelableExtra("SEARCHMODEL_EXTRA")
        }
        // The layout must be set before initMap and init, because both look up the fragment and
        // views by id.
        setContentView(R.layout.activity_selection_address_in_map)
        initMap()
        init()
    }

    override fun onStart() {
        super.onStart()
        // Location updates are requested when at least one of fine or coarse location is granted;
        // with neither, the activity runs without the device location.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The non-null assertions rely on init having built mLocationRequest and locationCallback
        // in onCreate, which always runs before onStart. Looper.myLooper() here is the main
        // thread's looper, so results arrive on the UI thread.
        fusedLocationClient.requestLocationUpdates(
            mLocationRequest!!,
            locationCallback!!, Looper.myLooper()!!
        )
    }

    override fun onStop() {
        super.onStop()
        // The callback may already have unregistered itself after its first result; it is removed
        // again here so no request outlives the visible activity.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    /**
     * Inicializacion del mapa
     */
    private fun initMap() {
        // The safe cast gives null when the fragment is missing or of another type, and then
        // getMapAsync is never called, so onMapReady never runs.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment != null) {
            mapFragment?.getMapAsync(this)
        }
    }

    /**
     * Inicializacion de datos
     */
    private fun init() {
        initToolbar()
        setStatusBar()
        updateOriginDirection()
        updateDestinationDirection()
        // These views are hidden on this screen and nothing here shows them again.
        findViewById<Button>(R.id.confirmDestinationMandatory).hide()
        findViewById<RecyclerView>(R.id.relatedAgrupationRecycler).hide()
        findViewById<TextView>(R.id.textview_title_agrupations).hide()
        // createLocationRequest also initialises the lateinit fusedLocationClient, which the
        // callback and onStart use, so it has to run first.
        createLocationRequest()
        createLocationCallback()
        findViewById<Button>(R.id.confirmDirectionButtom).setText(R.string.dialog_button_acept)
        // The returned model carries the position that updatePosition last wrote from the camera
        // centre.
        findViewById<Button>(R.id.confirmDirectionButtom).setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(
                "SEARCHMODEL_EXTRA",
                modelView.searchOptionsModel
            )
            // The result code 700 is set rather than RESULT_OK, so the caller must compare against
            // that value to read the extra.
            setResult(
                700,
                returnIntent
            )
            finish()
        }
    }

    /**
     * Colocar la direccion en el mapa
     */
    private fun setAddress() {
        // 13: seleccion del destino; cualquier otro modo: seleccion del origen
        when (modelView.searchOptionsModel?.modeSelection) {
            // Destination mode tints the centre marker with the secondary colour and hides the
            // origin row. The camera target falls back to the origin when no destination exists,
            // so with only an origin set the map opens centred on the origin at zoom 17.
            13 -> {
                val color =
                    ContextCompat.getColor(baseContext, R.color.colorSecondary)
                findViewById<ImageView>(R.id.backgroundMarker).setColorFilter(color)
                findViewById<View>(R.id.layoutOrigin).hide()
                findViewById<ImageButton>(R.id.favoriteDestinationButton).hide()
                findViewById<TextView>(R.id.textMarker).text =
                    getString(R.string.map_marker_detination)
                val address =
                    modelView.searchOptionsModel?.addresDestination ?: modelView.searchOptionsModel?.addressOrigin
                if (address?.latitude != null && address.longitude != null) {
                    mMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(address.latitude!!.toDouble(),
                                address.longitude!!.toDouble())
                            , 17f
                        )
                    )
                }
            }
            else -> {
                // Every mode other than 13, including a null search model, selects the origin with
                // the primary colour and prefers the origin coordinates over the destination ones.
                val color = ContextCompat.getColor(baseContext, R.color.colorPrimary)
                findViewById<ImageView>(R.id.backgroundMarker).setColorFilter(color)
                findViewById<View>(R.id.layoutDestination).hide()
                findViewById<ImageButton>(R.id.favoriteOriginnButton).hide()
                findViewById<TextView>(R.id.textMarker).text =
                    getString(R.string.map_marker_origin)
                val address = modelView.searchOptionsModel?.addressOrigin ?: modelView.searchOptionsModel?.addresDestination
                if (address?.latitude != null && address.longitude != null) {
                    mMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(address.latitude!!.toDouble(),
                                address.longitude!!.toDouble())
                            , 17f
                        )
                    )
                }
            }
        }
    }

    /**
     * Inicializacion del Toolbar
     */
    private fun initToolbar() {
        // The toolbar becomes the action bar, with the back arrow handled in onSupportNavigateUp.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_arrow_back)
    }

    /**
     * Finishing here without setResult returns RESULT_CANCELED to the caller, so the search model
     * is not sent back.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Manejo de la visualizacion y color del status bar en la aplicacion
     */
    private fun setStatusBar() {
        // The content is laid out under a transparent status bar, which is why the compass padding
        // is adjusted against the app bar in onMapReady.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onMapReady(googleMap: GoogleMap) {
        if (mapFragment != null) {
            // The map fragment's view and the app bar are passed to
            // UtilsFunction.setPaddingCompass.
            UtilsFunction.setPaddingCompass(
                mapFragment?.view,
                findViewById<AppBarLayout>(R.id.appBarLayout)
            )
        }
        mMap = googleMap
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isMapToolbarEnabled = false
        mMap?.uiSettings?.isZoomControlsEnabled = false
        // The map type is restored from prefs, which the two map type buttons below update.
        mMap?.mapType = if (prefs.isMapSatellite) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        // setAddress positions the camera on the address being picked, and
        // addMarkerAddressSelected then marks the opposite end of the route.
        setAddress()
        //Colocar el marker con la direccion seleccionada
        addMarkerAddressSelected()
        // In modes 12 and 13 the camera centre is the picked point and is written to the model on
        // every idle event; in any other mode camera movement changes nothing.
        mMap?.setOnCameraIdleListener {
            // 13: seleccion del destino, 12: seleccion del origen
            when (modelView.searchOptionsModel?.modeSelection) {
                13 -> {
                    val cameraPosition = mMap?.cameraPosition
                    updatePosition(cameraPosition?.target?.latitude, cameraPosition?.target?.longitude)
                }
                12 -> {
                    val cameraPosition = mMap?.cameraPosition
                    updatePosition(cameraPosition?.target?.latitude, cameraPosition?.target?.longitude)
                }
            }
        }
        // Tapping the map closes the map type panel that btn_change_map_type opens.
        mMap?.setOnMapClickListener { hideAnimate(findViewById(R.id.linear_map_type), Techniques.FadeOutDown) }
        findViewById<FloatingActionButton>(R.id.fab_location)
            .setOnClickListener {
                // lastLocation is queried only when both permissions are granted; otherwise the
                // button uses the fix stored by the location callback, if any.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The task may succeed with a null location, for example before any fix
                    // exists, and then the camera stays where it is.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        mLastKnownLocation = location
                        if (location != null) {
                            // The flag is set before the animation so the camera idle event it
                            // causes shows the current location text.
                            isMyLocationSelected = true
                            mMap?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude)
                                    , 17f
                                )
                            )
                        }
                    }
                } else {
                    // mLastKnownLocation is set only by the callback and the success listener
                    // above, so it stays null when updates were never requested.
                    val latitude = mLastKnownLocation?.latitude
                    val longitude = mLastKnownLocation?.longitude
                    if (latitude != null && longitude != null) {
                        isMyLocationSelected = true
                        mMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(latitude, longitude),
                                17f
                            )
                        )
                    }
                }
            }
        findViewById<FloatingActionButton?>(R.id.btn_change_map_type)
            ?.setOnClickListener {
                showAnimate(
                    findViewById(R.id.linear_map_type),
                    Techniques.FadeInUp
                )
            }
        // Each map type choice closes the panel, switches the map and saves the choice to prefs so
        // the next onMapReady restores it.
        findViewById<CardView>(R.id.btn_type_map_normal)
            .setOnClickListener {
                hideAnimate(
                    findViewById(R.id.linear_map_type),
                    Techniques.FadeOutDown
                )
                mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                prefs.isMapSatellite = false
            }
        findViewById<CardView>(R.id.btn_type_map_satellite)
            .setOnClickListener {
                hideAnimate(
                    findViewById(R.id.linear_map_type),
                    Techniques.FadeOutDown
                )
                mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
                prefs.isMapSatellite = true
            }
    }

    /**
     * Metodo para crar un objeto [LocationRequest] para mantener actualizada la ubicacion actual
     */
    private fun createLocationRequest() {
        // The client is created here and not in a field initialiser because it needs this activity
        // as its context.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mLocationRequest = LocationRequest.create()
        // Interval of 100 ms (100 * 1) with a fastest interval of 50 ms (100 / 2) and high
        // accuracy, so a first fix arrives quickly; the callback keeps only its first result.
        mLocationRequest?.interval = UPDATEINTERVALINMILLISECONDS
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * Metodo para crear el objeto [LocationCallback] con el fin de obtener la ultima ubicacion
     * conocida
     */
    private fun createLocationCallback() {
        // A one-shot callback: it stores the fix, shows the location button and centres the map if
        // needed, then unregisters itself.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                mLastKnownLocation = locationResult.lastLocation
                if (ActivityCompat.checkSelfPermission(
                        this@SelectionAddressInMapActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this@SelectionAddressInMapActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                    // The my-location layer is enabled only when both fine and coarse permission
                    // are granted.
                    mMap?.setMyLocationEnabled(true)
                }
                findViewById<FloatingActionButton>(R.id.fab_location).show()
                val latitude = mLastKnownLocation?.latitude
                val longitude = mLastKnownLocation?.longitude
                val address = modelView.searchOptionsModel?.addressOrigin ?: modelView.searchOptionsModel?.addresDestination
                // The map is centred on the device only when the address consulted, origin first,
                // then destination, has no latitude; for example with an origin at set coordinates
                // the camera stays on that origin even after a fix.
                if (latitude != null && longitude != null && address?.latitude == null) {
                    isMyLocationSelected = true
                    mMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latitude, longitude)
                            , 17f
                        )
                    )
                }
                // Removing the callback inside itself leaves only the first fix per start; onStart
                // registers it again the next time the activity starts.
                fusedLocationClient.removeLocationUpdates(locationCallback!!)
            }
        }
    }

    /**
     * Update la posicion de la direccion
     *
     * @param latitude , latitud del marker en el mapa
     * @param longitude , longitud del marker en el mapa
     */
    private fun updatePosition(latitude: Double?, longitude: Double?) {
        // 12: seleccion del origen, 13: seleccion del destino
        when (modelView.searchOptionsModel?.modeSelection) {
            // In origin mode the marker text reads the origin label, or the current location text
            // when the camera was just moved to the device.
            12 -> {
                findViewById<TextView>(R.id.textMarker)
                    .text =  getString(if (!isMyLocationSelected) R.string.map_marker_origin
                        else R.string.current_location)
            }
            // Destination mode follows the same rule with the destination label.
            13 -> {
                findViewById<TextView>(R.id.textMarker)
                    .text = getString(if (!isMyLocationSelected) R.string.map_marker_detination
                        else R.string.current_location)
            }
        }
        // Clearing the flag here means a later manual pan shows the normal label again.
        isMyLocationSelected = false
        // The position is written into the search model returned on confirm, and is also passed to
        // updateLocations on the view model.
        modelView.searchOptionsModel?.position = Position(latitude, longitude)
        modelView.updateLocations(Position(latitude, longitude))
    }

    /**
     * Actualizacion la direccion de Origen
     */
    private fun updateOriginDirection() {
        // The observer clears any error on the origin field, then shows the address name, falling
        // back to the street; if both are empty the previous text stays.
        modelView.getAddressOrigin().observe(this) { resourceNameReference: Resource<Address?>? ->
            val nameReference = resourceNameReference?.data
            findViewById<TextView>(R.id.originDirecctionTextView).error = null
            if (resourceNameReference?.status === Resource.Status.SUCCESS && nameReference != null) {
                if (!TextUtils.isEmpty(nameReference.name)) {
                    findViewById<TextView>(R.id.originDirecctionTextView)
                        .text = nameReference.name
                } else if (!TextUtils.isEmpty(nameReference.street)) {
                    findViewById<TextView>(R.id.originDirecctionTextView)
                        .text = nameReference.street
                }
            } else {
                // Any non-success status or null data blanks the origin field.
                findViewById<TextView>(R.id.originDirecctionTextView).text = ""
            }
        }
    }

    /**
     * Actualizacion la direccion de Destino
     */
    private fun updateDestinationDirection() {
        // Same rule as the origin observer, name before street, except that the destination
        // field's error is not cleared.
        modelView.getAddressDestination().observe(this) { resourceNameReference: Resource<Address?>? ->
            val nameReference = resourceNameReference?.data
            if (resourceNameReference?.status === Resource.Status.SUCCESS && nameReference != null) {
                if (!TextUtils.isEmpty(nameReference.name)) {
                    findViewById<TextView>(R.id.destinationDirecctionTextView).text =
                        nameReference.name
                } else if (!TextUtils.isEmpty(nameReference.street)) {
                    findViewById<TextView>(R.id.destinationDirecctionTextView).text =
                        nameReference.street
                }
            } else {
                findViewById<TextView>(R.id.destinationDirecctionTextView).text = ""
            }
        }
    }

    /**
     * Metodo para agregar el marker con la ubicacion seleccionada.
     */
    private fun addMarkerAddressSelected() {
        // Se marca la direccion contraria a la que se esta seleccionando
        val address: Address? = when (modelView.searchOptionsModel?.modeSelection) {
            // The marker shows the opposite end of the route: the origin while picking the
            // destination, otherwise the destination.
            13 -> {
                modelView.searchOptionsModel?.addressOrigin
            }
            else -> {
                modelView.searchOptionsModel?.addresDestination
            }
        }
        // A marker layout is inflated and drawn into a bitmap icon below; its text view id comes
        // from the com.hbb20 R class imported as CountryR.
        val customMarkerRouteView = layoutInflater.inflate(R.layout.marker_route, null)
        val backgroundCircle =
            customMarkerRouteView.findViewById<ImageView>(R.id.backgroundMarker3)
        val nameAddress = customMarkerRouteView.findViewById<TextView>(CountryR.id.text)
        // Label order: street and number when a street exists, else the address name, else a
        // placeholder for the marked end, the destination text in mode 12 and the origin text
        // otherwise.
        nameAddress.text = if (address != null) {
            if (!TextUtils.isEmpty(address.street)) {
                address.street + ", " + address.number
            } else {
                address.name ?: when (modelView.searchOptionsModel?.modeSelection) {
                    12 -> {
                        getString(R.string.map_marker_detination)
                    }
                    else -> {
                        getString(R.string.map_marker_origin)
                    }
                }
            }
        } else {
            when (modelView.searchOptionsModel?.modeSelection) {
                12 -> {
                    getString(R.string.map_marker_detination)
                }
                else -> {
                    getString(R.string.map_marker_origin)
                }
            }
        }
        // Mode 12 marks the destination and uses the secondary colour, matching the tint
        // setAddress gives the centre marker in destination mode; other modes use the primary
        // colour.
        when (modelView.searchOptionsModel?.modeSelection) {
            12 -> {
                val color =
                    ContextCompat.getColor(baseContext, R.color.colorSecondary)
                backgroundCircle.setColorFilter(color)
            }
            else -> {
                val color = ContextCompat.getColor(baseContext, R.color.colorPrimary)
                backgroundCircle.setColorFilter(color)
            }
        }
        // ViewUtils.getIconFactory receives the inflated view; its anchorU and anchorV set the
        // marker anchor and makeIcon produces the bitmap.
        val iconFactory = ViewUtils.getIconFactory(
            this@SelectionAddressInMapActivity,
            customMarkerRouteView
        )
        val latitude = address?.latitude?.toDouble()
        val longitude = address?.longitude?.toDouble()
        // Without both coordinates no marker is added, so only the movable centre marker appears.
        if (latitude != null && longitude != null) {
            val marker: Marker? = mMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .draggable(true)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV)
            )
            // The icon is set after addMarker, and the safe call skips it when the map or the
            // marker is null.
            marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
        }
    }
}
