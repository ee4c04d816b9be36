package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service

class RatingRepository {
    /** Rates the service's driver with rate stars; the service must have an id. */
    fun setRating(service: Service?, rate: Int): LiveData<Resource<Message>> =
        ApiServiceConexion.apiService.rate(service?.id!!, rate).toLiveData()
}
