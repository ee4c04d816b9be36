/*
 * Favorite is a saved place with an id, alias, address and default flag, built on Suggestion with
 * the argument 1. It parcels id, alias, the Address as a nested Parcelable, and the default flag
 * as an int, and the Parcel constructor reads them back in that order.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Favorite(
        val id: String?,
        var alias: String?,
        val address: Address?,
        @SerializedName("default_favorite")
        var isDefaultFavorite: Boolean
) : Suggestion(1),
        Parcelable {

    @Expose(
            serialize = false,
            deserialize = false
    )
    /**
     * This value is not written to the parcel, so an unparceled Favorite always starts unselected.
     */
    var isSelected: Boolean = false

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readParcelable<Address>(Address::class.java.getClassLoader()),
            1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(alias)
        dest.writeParcelable(address, 0)
        dest.writeInt(if (isDefaultFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Favorite(id='$id', alias=$alias, address=$address, isDefaultFavorite=$isDefaultFavorite, isSelected=$isSelected)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Favorite> = object : Parcelable.Creator<Favorite> {
            override fun createFromParcel(source: Parcel): Favorite {
                return Favorite(source)
            }

            override fun newArray(size: Int): Array<Favorite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
