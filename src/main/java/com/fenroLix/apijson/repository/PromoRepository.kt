/*
 * Wraps the promo and plus-profile endpoints of the shared ApiClient and turns each Retrofit call
 * into LiveData through toLiveData. Each method sends one request, and its LiveData receives one
 * Resource. The api getter is read on every call, so a server or token change reaches the next
 * request.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.promo.RequestProfilePlus
import com.fenroLix.datamodel.promo.ResponseDetailPromo
import com.fenroLix.datamodel.promo.ResponseProfilePlus
import com.fenroLix.datamodel.promo.ResponsePromo
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Club promos and the merchant's promos and plus-club profile.
 */
class PromoRepository {
    private val api get() = ApiServiceConexion.apiService

    /** A page of limit promos from offset; no distance limit. */
    fun getPromo(agrupationId: String, offset: String, tags: String, limit: String, order: String,
                 latitude: String, longitude: String): LiveData<Resource<ResponsePromo>> =
        api.getPromos(agrupationId, limit.toInt(), offset, tags, "", order, latitude, longitude).toLiveData()

    fun getDetailPromo(id: String): LiveData<Resource<ResponseDetailPromo>> = api.getDetailPromo(id).toLiveData()

    /**
     * Null entries in banners are dropped before upload, so callers can pass a fixed-size array
     * with empty slots. For example, [a, null, b] sends two parts. frontBanner is required here.
     */
    fun postPromo(description: RequestBody, discount: RequestBody, beginsAt: RequestBody, endsAt: RequestBody,
                  tags: ArrayList<String>, frontBanner: MultipartBody.Part,
                  banners: Array<MultipartBody.Part?>): LiveData<Resource<ResponseDetailPromo>> =
        api.postPromo(description, discount, beginsAt, endsAt, tags, frontBanner, banners.filterNotNull().toTypedArray()).toLiveData()

    /**
     * Unlike postPromo, frontBanner may be null. deleteBanners is passed to the API before tags,
     * the reverse of this method's own parameter order. Null banner slots are filtered out the
     * same way.
     */
    fun updatePromo(id: String, description: RequestBody, discount: RequestBody, beginsAt: RequestBody, endsAt: RequestBody,
                    tags: ArrayList<String>, deleteBanners: ArrayList<String>, frontBanner: MultipartBody.Part?,
                    banners: Array<MultipartBody.Part?>): LiveData<Resource<ResponseDetailPromo>> =
        api.updatePromo(id, description, discount, beginsAt, endsAt, deleteBanners, tags, frontBanner,
            banners.filterNotNull().toTypedArray()).toLiveData()

    fun deletePromo(id: String): LiveData<Resource<ResponseModel>> = api.deletePromo(id).toLiveData()

    fun getProfilePlus(): LiveData<Resource<ResponseProfilePlus>> = api.getProfilePlus().toLiveData()

    fun updateProfilePlus(profile: RequestProfilePlus): LiveData<Resource<ResponseProfilePlus>> =
        api.updateProfilePlus(profile).toLiveData()
}
