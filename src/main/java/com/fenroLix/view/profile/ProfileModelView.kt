/*
 * Sends profile edits through UserRepository together with the picture chosen last. When a client
 * is returned, it refreshes the stored account list and then sets the current client from that
 * list.
 */
package com.fenroLix.view.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.FenrolixApplication
import com.fenroLix.apijson.repository.UserRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction
import java.io.File

class ProfileModelView : ViewModel() {

    private val repository = UserRepository()

    /**
     * Read once when the view model is created, so a later change to the application's client is
     * not reflected here.
     */
    val user: Client? = FenrolixApplication.client

    /** The picture taken or picked last; it goes up with the next profile update. */
    var absolutePathCamera: String? = null

    fun updateProfile(name: String, nif: String, address: String, invoiceAddress: String, invoice: Boolean): LiveData<Resource<Client>> {
        // No picture chosen means no avatar part is sent.
        val avatar = absolutePathCamera?.let { UtilsFunction.avatarPart(File(it)) }
        // The mapping runs only while the returned LiveData is observed, and each result is passed
        // on unchanged.
        return Transformations.map(repository.updateProfile(name, nif, address, invoiceAddress, invoice, avatar)) {
            // Only the profile fields change: the stored account keeps its token and endpoints.
            it.data?.let { client ->
                UtilsFunction.updateListClients(client)
                // After updateListClients, the current client becomes the stored entry with the
                // same id. If no entry matches, the current client stays as it was.
                prefs.clients.firstOrNull { stored -> stored.id == client.id }?.let { stored ->
                    prefs.client = stored
                    FenrolixApplication.client = stored
                }
            }
            it
        }
    }

    fun deleteUser(): LiveData<Resource<ResponseModel>> = repository.deleteUser()
}
