package com.fenroLix.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// A placeholder like MapsUtils' client id: the real key is the maps account's secret.
private const val MAPS_CRYPTO_KEY = "YOUR_MAPS_CRYPTO_KEY"

/**
 * Signs a Directions request (path and query) as Google's URL signing does: HMAC-SHA1 with the
 * URL-safe base64 key, appended as the "signature" parameter.
 */
class UrlSigner {
    fun signRequest(url: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(Base64.decode(MAPS_CRYPTO_KEY, Base64.URL_SAFE), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(url.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP)
        return "$url&signature=$signature"
    }
}
