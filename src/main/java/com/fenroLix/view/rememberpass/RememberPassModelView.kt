package com.fenroLix.view.rememberpass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenroLix.FenrolixApplication
import com.fenroLix.apijson.repository.RememberPassRepository
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.utils.UtilsFunction

/**
 * Remember pass model view
*
 *  *to comunicate betweem [ [view ]  and [RememberPassRepository]]
 *
 * extends of [ViewModel]
 */
class RememberPassModelView : ViewModel() {

    var asEmployee: Boolean = false
    private var rememberPass: LiveData<Resource<ResponseModel>>? = null
    private val rememberPassRepository = RememberPassRepository()


    /**
     * Remember pass.
     *
     * @param email the e _ mail
     * @return **[LiveData of [Resource] and [ResponseModel]]**
     *
     * Call to FenrolixApplication
     *
     * Call to prefs
     *
     * Call to rememberPass
     *
     */
    fun rememberPassword(email: String)
            : LiveData<Resource<ResponseModel>> {
        if (rememberPass == null)
            rememberPass = MutableLiveData()

        // Falls back to the built-in default host when prefs or its urlBase is null, so the
        // request URL is always complete.
        val url = (FenrolixApplication.prefs?.urlBase ?: "https://passenger.taxiapp.example") + "/customer/recover_password"

        // Each call replaces the held LiveData with a new one from the repository, so observers of
        // an earlier call never see this request's result.
        rememberPass = rememberPassRepository.rememberPass(url, email, UtilsFunction.permalink)

        return rememberPass as LiveData<Resource<ResponseModel>>
    }

}
