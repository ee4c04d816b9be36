/*
 * Describes a chat by url and transport with an optional pending message count, and writes it to
 * an Android Parcel in a fixed field order.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Chat(
    val url : String,
    val transport : String,
    var pending_messages: Int?
) : Parcelable {
    /**
     * A flag int of 0 marks a null count; otherwise the count follows. For example, a count of 5
     * is written as 1 and then 5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(transport)
        parcel.writeInt(pending_messages?.let { 1 } ?: 0)
        pending_messages?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            return Chat(parcel)
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }

}
