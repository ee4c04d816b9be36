/*
 * Models a list item whose kind typeSuggestion marks with one of the TYPE_ constants; the class is
 * open so subclasses can extend it.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

open class Suggestion(var typeSuggestion: Int) : Parcelable {

    var title: String? = null
    var suggestion: Boolean = false

    constructor(source: Parcel) : this(
        source.readInt()
    )

    /**
     * Only typeSuggestion is written, and the Parcel constructor reads back that single Int, so
     * title and suggestion return as null and false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(typeSuggestion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_FAVORITE = 1
        const val TYPE_SUGGESTION = 2
        const val TYPE_HEADER = 3
        const val TYPE_LAST_ADDRESS = 4

        @JvmField
        val CREATOR: Parcelable.Creator<Suggestion> = object : Parcelable.Creator<Suggestion> {
            override fun createFromParcel(source: Parcel): Suggestion = Suggestion(source)
            override fun newArray(size: Int): Array<Suggestion?> = arrayOfNulls(size)
        }
    }

}
