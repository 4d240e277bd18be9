/*
 * Parcelable value holding a home id, a radius and an active flag; writeToParcel and the Parcel
 * constructor must handle the fields in the same order: string, float, byte.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.os.Parcel
import android.os.Parcelable

class DaikinGeofence(
    val homeId: String,
    val radius: Float,
    val active: Boolean
) : Parcelable {
    /**
     * A null home id is read back as an empty string, and active is true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeId)
        parcel.writeFloat(radius)
        parcel.writeByte(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaikinGeofence> {
        override fun createFromParcel(parcel: Parcel): DaikinGeofence {
            return DaikinGeofence(parcel)
        }

        override fun newArray(size: Int): Array<DaikinGeofence?> {
            return arrayOfNulls(size)
        }
    }
}
