/*
 * Draws routes and frames the camera on a Google map. Directions responses become styled
 * PolylineOptions by decoding the first route's encoded overview polyline into coordinates.
 * Coordinate lists can be styled the same way, or drawn dotted straight onto a map. The camera
 * helpers frame bounds with padding when the view is large enough, compute a zoom that fits two
 * corners into a pixel size, and offset a point by meters.
 */
package com.fenroLix.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.fenroLix.R
import com.fenroLix.datamodel.maps.DirectionsResponse
import com.fenroLix.firebaseCrashlytics
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object MapsUtils {

    // Decodes a Google encoded polyline string into a list of coordinates
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 gives 5 data bits plus a continuation bit (0x20). Chunks
                // are packed least significant first until one has the continuation bit clear.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit carries the sign: a result of 3 gives (3 shr 1).inv() = -2, and 4 gives
            // 2. The value is a delta added to the running latitude.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Totals are integers scaled by 1E5, so 4000000 becomes 40.0 degrees.
            val p = LatLng(lat.toDouble() / 1E5,
                    lng.toDouble() / 1E5)
            poly.add(p)
        }

        return poly
    }

    fun Context.addPolyLine(data: DirectionsResponse): PolylineOptions? {
        if(data.routes.isNotEmpty()) {
            // Only the first route is used; no routes or null points yield null.
            val points = data.routes[0].overviewPolyline.points
            if (points != null) {
                val decodedPath = decodePoly(points)
                return PolylineOptions().addAll(decodedPath).color(ContextCompat.getColor(this, R.color.blue_line))
                    .startCap(RoundCap()).width(4f).endCap(RoundCap()).jointType(JointType.ROUND)
            }
        }
        return null
    }

    fun addPolyLine(mMap: GoogleMap?, viewMap : View?, data: ArrayList<LatLng>) {
        val dotGap: PatternItem = Gap(20f)
        var dotLineWidth = 20f
        // Alternating 20 px gaps and dashes give the dotted look. Nothing is drawn for an empty
        // list or a null map.
        val patternPolyDot = listOf(dotGap, Dash(dotLineWidth))

        if(data.isNotEmpty()) {
            val polylineDot = PolylineOptions()
                .addAll(data)
                .width(6f)
                .color(Color.BLUE)
                .pattern(patternPolyDot)
            mMap?.addPolyline(polylineDot)
        }
    }

    fun Context.addPolyLine(data: ArrayList<LatLng>): PolylineOptions? {
        return if(data.isNotEmpty()) {
            PolylineOptions().color(
                ContextCompat.getColor(
                    this,
                    R.color.blue_line
                )
            )
                .startCap(RoundCap()).width(4f).endCap(RoundCap()).jointType(JointType.ROUND).addAll(data)
        } else
            null
    }

    fun moveCamera(viewMap : View?, mMap: GoogleMap?, bounds: LatLngBounds) {
        val sizeBound = UtilsFunction.dpToPx(90).toInt()
        val height = viewMap?.height
        val width = viewMap?.width

        // Sizes are recorded before the check so later crash reports carry them.
        firebaseCrashlytics.setCustomKey(
            "MAP_SIZE",
            "height=${height}, width=${width}, sizeBound=$sizeBound"
        )

        // Padding applies on every side, so both dimensions must exceed twice it; otherwise, or
        // with a null view or map, the camera stays put.
        if(height != null && height > sizeBound * 2 &&
            width != null && width > sizeBound * 2)
            mMap?.let {
                try{
                    it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, sizeBound))
                }catch (e : Exception){
                    firebaseCrashlytics.setCustomKey(
                        "MAP_EXC",
                        "Exception=${e}")
                }
            }
    }

    @Throws(UnsupportedEncodingException::class)
    fun getUrlToSing(stringOrigin: String, stringDestination: String): String {
        // Returns only a relative path; origin and destination are URL-encoded as UTF-8, so a
        // space becomes +.
        val url = "/maps/api/directions/json?origin=${URLEncoder.encode(stringOrigin, "utf-8")}&destination=${URLEncoder.encode(stringDestination, "utf-8")}&mode=driving&client=YOUR_MAPS_CLIENT_ID"
        return url
    }


    fun getBoundsZoomLevel(northeast : LatLng, southwest : LatLng, width : Int, height : Int) : Int {
        // Mercator y of the latitude, clamped to plus or minus pi, then halved.
        fun latRad(lat : Double) : Double {
            val sin = sin(lat * Math.PI / 180)
            val radX2 = ln((1 + sin) / (1 - sin)) / 2
            return max(min(radX2, Math.PI), -Math.PI) / 2
        }

        fun zoom(mapPx : Double, fraction  : Double) : Double {
            val ln2 = ln(2.0)
            // Log2 of how many times the 256-pixel world must double so the fraction spans mapPx;
            // 512 px for all 360 degrees gives 1.
            return ln(mapPx / 256 / fraction) / ln2
        }

        val latRadius = (latRad(northeast.latitude) - latRad(southwest.latitude)) / Math.PI
        // A negative difference means the bounds cross the 180th meridian, so 360 is added.
        val lngDif = if(northeast.longitude -southwest.longitude < 0) northeast.longitude -southwest.longitude + 360 else northeast.longitude -southwest.longitude
        val lngRadius = lngDif / 360
        val latZoom = zoom(height.toDouble(), latRadius)
        val lngZoom = zoom(width.toDouble(), lngRadius)

        // The tighter zoom wins, capped at 20 and truncated toward zero.
        val bestZoom = latZoom.coerceAtMost(lngZoom).coerceAtMost(20.0)
        return bestZoom.toInt()
    }

    fun LatLng.addDistanceLatLng(m : Int) : LatLng {
        val r_earth = 6378.137
        val pi = Math.PI
        // Meters become radians on a 6378.137 km sphere: 1000 m gives about 0.000157 rad, or 0.009
        // degrees.
        val m2 = m.toDouble() / 1000 / r_earth
        val lat = this.latitude
        val lng = this.longitude
        val newLat = lat + (m2 / pi * 180)
        // Dividing by cos of the new latitude widens the shift as meridians converge.
        val newLng = lng + (m2 / pi * 180 / cos(newLat * pi / 180))
        return LatLng(newLat, newLng)
    }

}
