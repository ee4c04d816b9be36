/*
 * Turns two login requests on the shared ApiServiceConexion.apiService into Resource<Client?>
 * values. login enqueues a Retrofit call and returns a LiveData that starts at loading and is
 * later set to success or error by the callback. loginWithGoogle suspends, runs on ioDispatcher
 * and returns the Resource directly. In both, a 2xx response with a body becomes success, any
 * other response becomes an error with the HTTP code, and a transport failure or exception becomes
 * an error coded 500.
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
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Resource.Companion.error
import com.fenroLix.datamodel.Resource.Companion.loading
import com.fenroLix.datamodel.Resource.Companion.success
import com.fenroLix.datamodel.parameters.AuthenticationRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dispatcher is a constructor parameter that defaults to Dispatchers.IO, so a caller can pass
 * its own; only loginWithGoogle uses it.
 */
class LoginRepository(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun login(
        urlEndpoint: String,
        authenticationRequest: AuthenticationRequest
    ): LiveData<Resource<Client?>> {
        val mutableLoginRequestData = MutableLiveData<Resource<Client?>>()
        // This is set before the call is enqueued, so an observer sees loading first; because
        // value is assigned directly, login must be called on the main thread.
        mutableLoginRequestData.value = loading()
        val call =
            ApiServiceConexion.apiService.login(
                urlEndpoint,
                authenticationRequest
            )
        call.enqueue(object : Callback<Client?> {
            override fun onResponse(
                call: Call<Client?>,
                response: Response<Client?>
            ) {
                // Both checks are needed: a 204 with no body counts as successful, but it fails
                // the body check and is reported as an error with code 204.
                if (response.isSuccessful && response.body() != null) {
                    mutableLoginRequestData.value = success(response.body())
                } else {
                    val responseError = Error(
                        ErrorUtils.validateError(response, "Error"), response.code()
                    )
                    mutableLoginRequestData.value = error(responseError)
                }
            }

            override fun onFailure(
                call: Call<Client?>,
                t: Throwable
            ) {
                // The localized string is used when the application context is available;
                // otherwise the throwable's message is used, which turns into the text "null" when
                // absent. The 500 is set here and is not read from any response.
                val error = Error(
                    FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                    ,500
                )
                mutableLoginRequestData.value = error(error)
            }
        })
        return mutableLoginRequestData
    }

    suspend fun loginWithGoogle(
       request: LoginGoogleRequest?
    ): Resource<Client?> =
        withContext(ioDispatcher) {
            try {
                val response = ApiServiceConexion.apiService?.loginWithGoogle(request) ?: return@withContext error(
                    Error("error",500)
                )

                if (response.isSuccessful && response.body() != null) {
                    return@withContext success(response.body())
                }

                if( response.code() == 404 ){
                    return@withContext error(
                        Error(
                            ErrorUtils.validateError(response, "error"),
                            response.code()
                        )
                    )
                }

                return@withContext error(
                    Error(
                        ErrorUtils.validateError(response, "error"),
                        response.code()
                    )
                )
            } catch (e :Throwable){
                // Any exception thrown by the request, including a network failure, ends here as
                // the generic error with code 500.
                return@withContext error(Error(
                    "error",
                    500
                ))
            }
        }
}
