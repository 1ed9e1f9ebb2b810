package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable

/** Where a page was opened from, sent with the page's tracking: the source page and its tab. */
class TrackingData(val source: String?, val tab: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(tab)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(parcel: Parcel) = TrackingData(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<TrackingData>(size)
    }
}
