/*
 * Holds an origin Address, a destination Address, an integer mode and a Position for an address
 * search, and is parcelled through a secondary constructor. writeToParcel writes the two
 * addresses, then the int, then the position, and the Parcel constructor reads them back in that
 * same order.
 */
package com.fenroLix.datamodel

import android.os.Parcel
import android.os.Parcelable

class SearchAddressModel(
    var addressOrigin: Address? = null,
    var addresDestination: Address? = null,
    var modeSelection: Int = 12,
    var position: Position?
) : Parcelable{
    /**
     * The no-argument form sets modeSelection to 0, not to the primary default of 12.
     */
    constructor() : this(null,null,0,null)

    constructor(source: Parcel) : this(
            source.readParcelable<Address>(Address::class.java.classLoader),
            source.readParcelable<Address>(Address::class.java.classLoader),
            source.readInt(),
            source.readParcelable<Position>(Position::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(addressOrigin, 0)
        writeParcelable(addresDestination, 0)
        writeInt(modeSelection)
        writeParcelable(position, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAddressModel> = object : Parcelable.Creator<SearchAddressModel> {
            override fun createFromParcel(source: Parcel): SearchAddressModel = SearchAddressModel(source)
            override fun newArray(size: Int): Array<SearchAddressModel?> {return arrayOfNulls(size) }
        }
    }
}
