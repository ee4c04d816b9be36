/*
 * Fetches the shared-services list from SharedServiceRepository and splits each callback into
 * loading, list and error LiveData for the activity.
 */
package com.fenroLix.view.sharedService.listorigin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenroLix.apijson.repository.SharedServiceRepository
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SharedServices

class ListSharedOriginsViewModel : ViewModel() {
    private val repository = SharedServiceRepository();
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var listSharedServices: MutableLiveData<List<SharedServices>> = MutableLiveData();
    var error: MutableLiveData<String> = MutableLiveData()

    /**
     * postValue lets the callback post from any thread. Any status that is neither LOADING nor
     * SUCCESS with data goes to error, including SUCCESS with null data.
     */
    fun getListSharedOrigins() {
        repository.getListSharedServices {
            if (it.status == Resource.Status.LOADING) {
                loading.postValue(it.loading)
            } else if (it.status == Resource.Status.SUCCESS && it.data != null) {
                listSharedServices.postValue(it.data.sharedServices);
            } else {
                error.postValue(it.error?.message)
            }
        }
    }
}
