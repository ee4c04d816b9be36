/*
 * Wraps five payment-method requests on ApiServiceConexion.apiService, each returning a
 * LiveData<Resource<...>> that its Retrofit callback fills once. Every method follows the same
 * path: create a fresh MutableLiveData, enqueue the call, and return the LiveData at once. Later
 * the callback sets success when the response is 2xx with a body, an error with the HTTP code
 * otherwise, or an error coded 500 on transport failure. The listing call yields
 * PaymentsAvailable, while the customer listing and the set, delete and add calls yield
 * PaymentsAvailableForCustomer. The class keeps no state, and unlike LoginRepository.login it
 * posts no loading value first.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.PaymentsAvailableForCustomer
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Resource.Companion.error
import com.fenroLix.datamodel.Resource.Companion.success

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentsRepository {

    /**
     * Requests the payment options for agrupationId at the lat/lng position; the coordinates are
     * passed through as strings without parsing.
     */
    fun getPaymentsAvailable(
        agrupationId: String,
        lat: String,
        lng: String
    ): LiveData<Resource<PaymentsAvailable>> {
        // The LiveData has no value until the callback fires, so observers receive nothing before
        // the response or failure arrives.
        val mutableData = MutableLiveData<Resource<PaymentsAvailable>>()
        ApiServiceConexion.apiService.getPaymentsAvailableForAgrupation(agrupationId, lat, lng)
            .enqueue(object : Callback<PaymentsAvailable?> {
                override fun onResponse(
                    call: Call<PaymentsAvailable?>,
                    response: Response<PaymentsAvailable?>
                ) {
                    // For example, a 200 with a body posts success(body), while a 200 with a null
                    // body or a 404 posts an Error with the validateError message and code 200 or
                    // 404.
                    if (response.isSuccessful && response.body() != null) {
                        mutableData.value = success(response.body())
                    } else {
                        val responseError = Error(
                            ErrorUtils.validateError(response, "Error"), response.code()
                        )
                        mutableData.value = error(responseError)
                    }
                }

                // Retrofit calls onFailure when no usable HTTP response arrives, such as on a
                // network error or a body that cannot be converted, so there is no status code to
                // report here.
                override fun onFailure(
                    call: Call<PaymentsAvailable?>,
                    t: Throwable
                ) {
                    // The localized failed-connection string is used when the application context
                    // is set, else the throwable's message; the 500 is fixed and is not an HTTP
                    // status.
                    val error = Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion)
                            ?: t.message.toString(),500
                    )
                    mutableData.value = error(error)
                }
            })
        return mutableData
    }

    /**
     * Same flow as getPaymentsAvailable, but it forwards isReload to the service and returns the
     * customer-specific PaymentsAvailableForCustomer.
     */
    fun getPaymentsForCustomer(
        agrupationId: String,
        lat: String,
        lng: String,
        isReload: Boolean
    ): LiveData<Resource<PaymentsAvailableForCustomer>> {
        // Each call builds its own MutableLiveData, so repeating a request hands back a new
        // LiveData rather than updating one that is already observed.
        val mutableData = MutableLiveData<Resource<PaymentsAvailableForCustomer>>()
        ApiServiceConexion.apiService.getPaymentsAvailableForCustomer(agrupationId, lat, lng, isReload)
            .enqueue(object : Callback<PaymentsAvailableForCustomer?> {
                override fun onResponse(
                    call: Call<PaymentsAvailableForCustomer?>,
                    response: Response<PaymentsAvailableForCustomer?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        mutableData.value = success(response.body())
                    } else {
                        val responseError = Error(
                            ErrorUtils.validateError(response, "Error"), response.code()
                        )
                        mutableData.value = error(responseError)
                    }
                }

                override fun onFailure(
                    call: Call<PaymentsAvailableForCustomer?>,
                    t: Throwable
                ) {
                    val error = Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                        500
                    )
                    mutableData.value = error(error)
                }
            })
        return mutableData
    }

    /**
     * Only selected.id is sent along with the agrupation and location; observers receive the
     * PaymentsAvailableForCustomer from the response, not the Payment passed in.
     */
    fun setDefaultPaymentMethod(
        selected: Payment,
        agrupationId: String,
        lat: String,
        lng: String
    ): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val mutableData = MutableLiveData<Resource<PaymentsAvailableForCustomer>>()
        ApiServiceConexion.apiService.setDefaultPaymentMethod(selected.id, agrupationId, lat, lng)
            .enqueue(object : Callback<PaymentsAvailableForCustomer?> {
                override fun onResponse(
                    call: Call<PaymentsAvailableForCustomer?>,
                    response: Response<PaymentsAvailableForCustomer?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        mutableData.value = success(response.body())
                    } else {
                        val responseError = Error(
                            ErrorUtils.validateError(response, "Error"), response.code()
                        )
                        mutableData.value = error(responseError)
                    }
                }

                override fun onFailure(
                    call: Call<PaymentsAvailableForCustomer?>,
                    t: Throwable
                ) {
                    val error = Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                        500
                    )
                    mutableData.value = error(error)
                }
            })
        return mutableData
    }

    /**
     * Mirrors setDefaultPaymentMethod against the delete endpoint, with the same id, location
     * arguments and result handling.
     */
    fun deleteDefaultPaymentMethod(
        selected: Payment,
        agrupationId: String,
        lat: String,
        lng: String
    ): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val mutableData = MutableLiveData<Resource<PaymentsAvailableForCustomer>>()
        ApiServiceConexion.apiService.deleteDefaultPaymentMethod(selected.id, agrupationId, lat, lng)
            .enqueue(object : Callback<PaymentsAvailableForCustomer?> {
                override fun onResponse(
                    call: Call<PaymentsAvailableForCustomer?>,
                    response: Response<PaymentsAvailableForCustomer?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        mutableData.value = success(response.body())
                    } else {
                        val responseError = Error(
                            ErrorUtils.validateError(response, "Error"), response.code()
                        )
                        mutableData.value = error(responseError)
                    }
                }

                override fun onFailure(
                    call: Call<PaymentsAvailableForCustomer?>,
                    t: Throwable
                ) {
                    val error = Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                        500
                    )
                    mutableData.value = error(error)
                }
            })
        return mutableData
    }

    /**
     * Adds the method identified by selected.id; the other fields of the Payment object are not
     * sent, and the success value is the customer's payment list from the response.
     */
    fun addPaymentMethod(
        selected: Payment,
        agrupationId: String,
        lat: String,
        lng: String
    ): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val mutableData = MutableLiveData<Resource<PaymentsAvailableForCustomer>>()
        ApiServiceConexion.apiService.addPaymentMethod(selected.id, agrupationId, lat, lng)
            .enqueue(object : Callback<PaymentsAvailableForCustomer?> {
                override fun onResponse(
                    call: Call<PaymentsAvailableForCustomer?>,
                    response: Response<PaymentsAvailableForCustomer?>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                        mutableData.value = success(response.body())
                    } else {
                        val responseError = Error(
                            ErrorUtils.validateError(response, "Error"), response.code()
                        )
                        mutableData.value = error(responseError)
                    }
                }

                override fun onFailure(
                    call: Call<PaymentsAvailableForCustomer?>,
                    t: Throwable
                ) {
                    val error = Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                        500
                    )
                    mutableData.value = error(error)
                }
            })
        return mutableData
    }

}
