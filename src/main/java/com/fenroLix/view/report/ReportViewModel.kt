/*
 * Holds the ticket selected across the ticket screens and passes ticket queries, new reports and
 * replies to SupportRepository, returning its LiveData unchanged. Only downloadFileTicket does
 * work of its own: it picks the target file, downloads into it on viewModelScope and reports the
 * outcome through a LiveData it creates.
 */
package com.fenroLix.view.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.SupportRepository
import com.fenroLix.context
import com.fenroLix.datamodel.Attachments
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.TicketResponse
import com.fenroLix.datamodel.Tickets
import com.fenroLix.utils.FileUtils
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Shared by TicketsActivity and its fragments (the selected ticket) and used by ReportActivity and
 * ReplyTicketActivity to send.
 */
class ReportViewModel : ViewModel() {
    private val repository = SupportRepository()
    /**
     * Written through setSelectedTicket; observers such as TicketsDetailFragment redraw on every
     * new value.
     */
    val selectedTicket = MutableLiveData<Tickets>()

    fun setSelectedTicket(ticket: Tickets) {
        selectedTicket.value = ticket
    }

    fun getTickets(offset: String, status: String): LiveData<Resource<ArrayList<Tickets>>> = repository.getTickets(offset, status)

    fun showTicket(id: String): LiveData<Resource<Tickets>> = repository.showTicket(id)

    fun sendReport(subject: RequestBody, content: RequestBody, serviceId: RequestBody?, files: Array<MultipartBody.Part?>, type: RequestBody?): LiveData<Resource<TicketResponse>> =
        repository.sendReport(subject, content, serviceId, files, type)

    fun answerTicket(id: String, content: RequestBody, files: Array<MultipartBody.Part?>): LiveData<Resource<TicketResponse>> =
        repository.answerTicket(id, content, files)

    /** Saves the attachment under its id and name in the downloads folder. */
    fun downloadFileTicket(attachment: Attachments): LiveData<Resource<File>> {
        val data = MutableLiveData<Resource<File>>()
        // The id prefix keeps attachments that share a name from overwriting each other.
        val file = FileUtils.getFileDownload(context, "${attachment.id}_${attachment.name}")
        viewModelScope.launch {
            // The attachment must carry an id. download returns null on success; any other value
            // is wrapped in an Error with code 0.
            val error = FileUtils.download(file) { ApiServiceConexion.apiService.downloadFileTicket(attachment.id!!) }
            data.value = if (error == null) Resource.success(file) else Resource.error(Error(error, 0))
        }
        // Returned before the download ends; the value is set later on the main thread, because
        // viewModelScope runs on the main dispatcher.
        return data
    }
}
