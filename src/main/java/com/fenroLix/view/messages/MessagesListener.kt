package com.fenroLix.view.messages

import com.fenroLix.datamodel.Messages

/**
 * Implemented by MessagesActivity for its list, detail and reply fragments.
 */
interface MessagesListener {
    fun onClickMessage(message: Messages)
    fun onClickReplyMessage()
}
