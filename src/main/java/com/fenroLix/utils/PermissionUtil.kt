/*
 * Checks permission request results, current permission grants and whether a location provider is
 * switched on.
 */
package com.fenroLix.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat

object PermissionUtil {

    fun verifyPermissions(grantResults: IntArray): Boolean {
        // At least one result must be checked.
        if (grantResults.isEmpty()) {
            return false
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * A null context skips every check and returns true, as does an empty permission array.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        context?.let { con ->
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(con, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }


    fun isLocationEnabled(context : Context?) : Boolean {
        // A null context, or a service that is not a LocationManager, yields false. Either the
        // network or the GPS provider being enabled is enough for true.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
