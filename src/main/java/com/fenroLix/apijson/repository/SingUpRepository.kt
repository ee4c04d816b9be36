/*
 * Issues three Retrofit calls: a phone availability check, an email availability check and the
 * registration itself. Each is enqueued asynchronously with a callback that writes one Resource
 * into a fresh MutableLiveData, which is returned to the caller at once. Retrofit on Android
 * delivers these callbacks on the main thread, which is what permits the direct setValue through
 * data.value. A 2xx with a body becomes success, any other response becomes an error with its HTTP
 * code, and a transport failure becomes an error with code 500. No loading state is posted, so the
 * LiveData holds no value until the call finishes.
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
import com.fenroLix.datamodel.RegistrationData
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingUpRepository {
    /**
     * Checks availability of phone; if the safe call on apiService yields null, nothing is
     * enqueued and the returned LiveData never receives a value.
     */
    fun isPhoneAvailable(phone: String): LiveData<Resource<ResponseModel>> {
        val data = MutableLiveData<Resource<ResponseModel>>()
        ApiServiceConexion.apiService?.phoneAvailable(phone)?.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                // A 2xx response with a null body is treated as an error carrying its own status
                // code.
                if (response.isSuccessful && response.body() != null)
                    data.value = Resource.success(response.body())
                else {
                    // The message comes from ErrorUtils.validateError with the second argument
                    // "Error", capitalised unlike the one used in SharedServiceRepository.
                    val error = ErrorUtils.validateError(response, "Error")
                    data.value = Resource.error(
                        Error(
                            message = error,
                            code = response.code()
                        )
                    )
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                // The localised failed_conexion text is used when the application context is set;
                // otherwise t.message is used, which becomes the string "null" when the throwable
                // carries no message.
                data.value = Resource.error(
                    Error(
                        message = FenrolixApplication.context?.getString(R.string.failed_conexion)
                            ?: t.message.toString(),
                        code = 500
                    )
                )
            }
        })
        return data
    }

    /**
     * Same flow as isPhoneAvailable, applied to an email address.
     */
    fun isMailAvailable(mail: String): LiveData<Resource<ResponseModel>> {
        val data = MutableLiveData<Resource<ResponseModel>>()
        ApiServiceConexion.apiService?.emailAvailable(mail)
            ?.enqueue(object : Callback<ResponseModel> {
                override fun onResponse(
                    call: Call<ResponseModel>,
                    response: Response<ResponseModel>
                ) {
                    if (response.isSuccessful && response.body() != null)
                        data.value = Resource.success(response.body())
                    else {
                        val error = ErrorUtils.validateError(response, "Error")
                        data.value = Resource.error(
                            Error(
                                message = error,
                                code = response.code()
                            )
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                    data.value = Resource.error(
                        Error(
                            message = FenrolixApplication.context?.getString(R.string.failed_conexion)
                                ?: t.message.toString(),
                            code = 500
                        )
                    )
                }
            })
        return data
    }

    /**
     * Submits registrationData and parses the body as a Client; each call starts a new request and
     * returns its own LiveData, since nothing is cached here.
     */
    fun singUp(registrationData: RegistrationData): LiveData<Resource<Client>> {
        val data = MutableLiveData<Resource<Client>>()
        ApiServiceConexion.apiService?.signup(registrationData)?.enqueue(object : Callback<Client> {
            override fun onResponse(
                call: Call<Client>,
                response: Response<Client>
            ) {
                if (response.isSuccessful && response.body() != null)
                    data.value = Resource.success(response.body())
                else {
                    val error = ErrorUtils.validateError(response, "Error")
                    data.value = Resource.error(
                        Error(
                            message = error,
                            code = response.code()
                        )
                    )
                }
            }

            override fun onFailure(call: Call<Client>, t: Throwable) {
                data.value = Resource.error(
                    Error(
                        message = FenrolixApplication.context?.getString(R.string.failed_conexion)
                            ?: t.message.toString(),
                        code = 500
                    )
                )
            }
        })
        return data
    }

}
