/*
 * Holds the message selected in the inbox and passes each inbox request straight to a
 * SupportRepository, returning its LiveData unchanged. Used from the activity's scope, one
 * instance serves the activity and its fragments.
 */
package com.fenroLix.view.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenroLix.apijson.repository.SupportRepository
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.MessagesList
import com.fenroLix.datamodel.ReplyMessage
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel

/**
 * Shared by MessagesActivity and its fragments: the selected message and the inbox requests.
 */
class MessagesModelView : ViewModel() {
    private val repository = SupportRepository()
    /**
     * Set by the activity on a tap and replaced by MessageDetailFragment with the fetched full
     * message. Every set redraws its observers.
     */
    val selectedMessage = MutableLiveData<Messages>()

    /**
     * offset is the count of messages already loaded, as text.
     */
    fun getMessages(offset: String): LiveData<Resource<MessagesList>> = repository.getMessages(offset)

    fun getMessage(id: String): LiveData<Resource<Messages>> = repository.getMessage(id)

    fun readMessage(id: String): LiveData<Resource<ResponseModel>> = repository.readMessage(id)

    fun deleteMessage(id: String): LiveData<Resource<ResponseModel>> = repository.deleteMessage(id)

    /** The answer is the message with its replies. */
    fun replyMessage(replyMessage: ReplyMessage): LiveData<Resource<Messages>> = repository.replyMessage(replyMessage)
}
