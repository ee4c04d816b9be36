package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Token

/**
 * This device's FCM registration token on the account whose auth token the HTTP client carries.
 */
class TokenRepository {

    /** Nobody waits for the upload, so its result is dropped. */
    fun sendToken(token: String) {
        ApiServiceConexion.apiService.sendToken(Token(token)).toLiveData()
    }

    fun deleteToken(token: String): LiveData<Resource<Message>> =
        ApiServiceConexion.apiService.deleteToken(token).toLiveData()
}
