/*
 * Handles search-dialog events for a list of services. A click wraps the service at the clicked
 * position as a successful `Resource`, posts it to `data` and hands it to the activity. The
 * positive button only removes the view model callback.
 */
package com.fenroLix.view.main

import androidx.lifecycle.MutableLiveData
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.UtilsFunction

class ServiceSearchClickListener(
    private val data: MutableLiveData<Resource<Service>>,
    private val services: List<Service>,
    private val activity: MainActivity
) : UtilsFunction.Companion.OnItemClickSearchable {
    override fun onItemClicked(item: String, position: Int) {
        // `position` must be a valid index into `services`, otherwise this throws.
        data.value = Resource.success(services[position])
        activity.getService(data)
    }

    override fun onButtonPositive() {
        activity.modelView.removeCallback()
    }
}
