/*
 * Sends profile changes and account deletion through the shared ApiClient. updateAvatar writes out
 * the same enqueue logic as toLiveData for an avatar-only upload. updateProfile wraps each text
 * field as a text/plain part of a multipart request and uses toLiveData.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository {

    /**
     * Returns an empty LiveData at once. It gets exactly one Resource when the upload answers or
     * fails.
     */
    fun updateAvatar(avatar: MultipartBody.Part): LiveData<Resource<Client>> {
        val data = MutableLiveData<Resource<Client>>()
        ApiServiceConexion.apiService.updateProfile(avatar).enqueue(object : Callback<Client> {
            override fun onFailure(call: Call<Client>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value = Resource.error(Error(messageErroCon, 500))
            }

            override fun onResponse(call: Call<Client>, response: Response<Client>) {
                if (response.isSuccessful && response.body() != null) {
                    // The null check above makes the !! hold. A 2xx reply with no body falls to
                    // the error branch with its status code.
                    data.value = Resource.success(response.body()!!)
                } else {
                    data.value = Resource.error(Error(ErrorUtils.validateError(response, "Error"), response.code()))
                }
            }
        })
        return data
    }

    /** A null avatar leaves the picture as it is. */
    fun updateProfile(
        name: String, nif: String, address: String, invoiceAddress: String, invoice: Boolean, avatar: MultipartBody.Part?
    ): LiveData<Resource<Client>> = ApiServiceConexion.apiService.updateProfile(
        text(name), text(nif), text(address), text(invoiceAddress), text(invoice.toString()), avatar
    ).toLiveData()

    fun deleteUser(): LiveData<Resource<ResponseModel>> = ApiServiceConexion.apiService.deleteUSer().toLiveData()

    /**
     * Each field becomes a text/plain part, so the invoice flag travels as the string true or
     * false.
     */
    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)
}
