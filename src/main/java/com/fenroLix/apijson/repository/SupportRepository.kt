/*
 * Wraps the ticket and inbox endpoints of the shared ApiClient. The api getter is read on each
 * call, so the current server and token apply to every request.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.MessagesList
import com.fenroLix.datamodel.ReplyMessage
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.TicketResponse
import com.fenroLix.datamodel.Tickets
import com.fenroLix.utils.UtilsFunction
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Support tickets and the inbox messages; each method sends one request and returns a new LiveData
 * that gets its single result.
 */
class SupportRepository {

    private val api get() = ApiServiceConexion.apiService

    /**
     * The agrupationID comes from UtilsFunction rather than a parameter, so the ticket list always
     * follows its value at call time.
     */
    fun getTickets(offset: String, status: String): LiveData<Resource<ArrayList<Tickets>>> =
        api.getTickets(offset, UtilsFunction.agrupationID, status).toLiveData()

    fun showTicket(id: String): LiveData<Resource<Tickets>> = api.showTicket(id).toLiveData()

    /**
     * serviceId and type may be null. Unlike PromoRepository, the files array is passed on as it
     * is, with no filtering of null entries.
     */
    fun sendReport(subject: RequestBody, content: RequestBody, serviceId: RequestBody?, files: Array<MultipartBody.Part?>, type: RequestBody?): LiveData<Resource<TicketResponse>> =
        api.sendReport(subject, content, serviceId, files, type).toLiveData()

    fun answerTicket(id: String, content: RequestBody, files: Array<MultipartBody.Part?>): LiveData<Resource<TicketResponse>> =
        api.answerTicket(id, content, files).toLiveData()

    /**
     * offset is passed through as text, and no limit is sent from here.
     */
    fun getMessages(offset: String): LiveData<Resource<MessagesList>> = api.getMessagesListing(offset).toLiveData()

    fun getMessage(id: String): LiveData<Resource<Messages>> = api.getMessageDetails(id).toLiveData()

    fun replyMessage(replyMessage: ReplyMessage): LiveData<Resource<Messages>> = api.replyMessage(replyMessage).toLiveData()

    fun readMessage(id: String): LiveData<Resource<ResponseModel>> = api.putMessageReaded(id).toLiveData()

    fun deleteMessage(id: String): LiveData<Resource<ResponseModel>> = api.deleteMessage(id).toLiveData()
}
