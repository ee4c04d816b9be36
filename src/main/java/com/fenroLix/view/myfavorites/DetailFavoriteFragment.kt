/*
 * Shows the favorite selected in the activity-scoped FavoriteModelView: its alias, its address
 * name, and a map centred on a custom marker. The alias starts read-only, with its key listener
 * parked in the view's tag. The edit menu item brings the listener back and shows the confirm
 * button. Confirming makes the field read-only again, disables the button and passes the new alias
 * to updateAliasFavorite. When isEditing later turns false, the button is reset and the edit icon
 * reappears. initView must run before any edit click, because the click reads back the tag that
 * initView stored.
 */
package com.fenroLix.view.myfavorites

import android.text.TextUtils
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

class DetailFavoriteFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onCreateOptionsMenu; the isEditing observer checks it for null because the
     * LiveData may emit before the menu exists.
     */
    private var iconEdition: MenuItem? = null
    private lateinit var modelView: FavoriteModelView
    /**
     * Called through getMapAsync from initMap. The marker layout is inflated with its text hidden,
     * so the icon shows only the rest of that layout.
     */
    override fun onMapReady(p0: GoogleMap) {
        val viewMarkerLink: View = layoutInflater.inflate(R.layout.marker_client, null)
        viewMarkerLink.findViewById<TextView>(com.libercab.ontime.customer.R.id.textMarker).visibility = View.GONE

        // IconGenerator draws the inflated view over the background drawable into a bitmap, with
        // no padding around it.
        val iconFactoryOrigin = IconGenerator(context)
        iconFactoryOrigin.setBackground(resources.getDrawable(R.drawable.background_iconfactory))
        iconFactoryOrigin.setContentView(viewMarkerLink)
        iconFactoryOrigin.setContentPadding(0, 0, 0, 0)


        val favoriteSelected = modelView.favoriteSelected

        // The marker and camera move happen only when both coordinates are non-null; otherwise the
        // map keeps its default view.
        if (favoriteSelected?.address?.latitude != null && favoriteSelected.address.longitude != null) {
            // The anchor comes from the generator, so the point of the drawn icon sits on the
            // coordinates.
            val markerOrigin: Marker? = p0.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            favoriteSelected.address.latitude!!.toDouble(),
                            favoriteSelected.address.longitude!!.toDouble()
                        )
                    )
                    .anchor(iconFactoryOrigin.anchorU, iconFactoryOrigin.anchorV)
            )
            // The icon is applied after the marker is added; if addMarker returns null, this step
            // is skipped.
            markerOrigin?.icon = BitmapDescriptorFactory.fromBitmap(iconFactoryOrigin.makeIcon())
            // Zoom level 18 frames the street around the address.
            p0.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        favoriteSelected.address.latitude!!.toDouble(),
                        favoriteSelected.address.longitude!!.toDouble()
                    ),
                    18F
                )
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not run and the edit item would never appear.
        setHasOptionsMenu(true)
        activity?.let {
            modelView = ViewModelProvider(it).get(FavoriteModelView::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail_favorite, container, false)
    }

    private fun initView() {
        val favoriteSelected = modelView.favoriteSelected
        requireView().findViewById<EditText>(R.id.aliasFavoriteDetail)
            .setText(favoriteSelected?.alias)
        // Keep the key listener in the tag so editing can be re-enabled from the menu
        requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).tag =
            requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).keyListener
        // With no key listener, the text stays visible but keyboard input is ignored until the
        // menu restores it.
        requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).keyListener = null
        requireView().findViewById<TextView>(R.id.addressFavoriteDetail).text =
            favoriteSelected?.address?.name

        requireView().findViewById<Button>(R.id.buttonConfirmEdition).setOnClickListener {

            // An empty alias makes the click do nothing; the field stays editable and the button
            // stays enabled.
            if (!TextUtils.isEmpty(
                    requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).text.toString()
                )
            ) {
                // Locking the field and disabling the button stop a second submit until isEditing
                // turns false.
                requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).keyListener = null
                requireView().findViewById<Button>(R.id.buttonConfirmEdition).isEnabled = false
                modelView.updateAliasFavorite(requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).text.toString())
            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEditionMode()
        initMap()
    }


    private fun initEditionMode() {
        // Only false emissions act, and only after the menu exists; true emissions are ignored.
        modelView.isEditing.observe(viewLifecycleOwner) {
            if (!it && iconEdition != null) {
                requireView().findViewById<Button>(R.id.buttonConfirmEdition).isEnabled = true
                requireView().findViewById<Button>(R.id.buttonConfirmEdition).visibility = View.GONE
                iconEdition?.isVisible = true
            }
        }
    }

    /**
     * The map fragment is looked up among child fragments; if it is missing or of another type,
     * as? yields null and onMapReady never runs.
     */
    private fun initMap() {

        (childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment)?.getMapAsync(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_detail_favorite, menu)
        iconEdition = menu.findItem(R.id.action_edit)
        // The edit icon is shown only when the PUT endpoint for a favorite is reported available;
        // otherwise it is hidden, and only the shown icon gets tinted.
        if (!UtilsFunction.isAvailableEndpoint("/favorite/{id}", Method.PUT)) {
            iconEdition?.isVisible = false
        } else {
            ColorUtil.setColorMenuItem(iconEdition!!.icon, resources)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                // Puts back the listener that initView saved in the tag, making the alias
                // editable, then hides the edit icon and shows confirm; returning true marks the
                // item handled.
                requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).keyListener =
                    requireView().findViewById<EditText>(R.id.aliasFavoriteDetail).tag as KeyListener
                iconEdition?.isVisible = false
                requireView().findViewById<Button>(R.id.buttonConfirmEdition).visibility =
                    View.VISIBLE
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
