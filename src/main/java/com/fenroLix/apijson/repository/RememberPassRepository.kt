package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel

class RememberPassRepository {

    /** Asks the server at url to mail a password reset to email; 404 means the mail is unknown. */
    fun rememberPass(url: String, email: String, agrupationId: String): LiveData<Resource<ResponseModel>> =
        ApiServiceConexion.apiService.recoverPassword(url, email, agrupationId).toLiveData()
}
