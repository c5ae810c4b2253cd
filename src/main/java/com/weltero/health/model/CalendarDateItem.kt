/*
 * Models one calendar day cell for display and makes it Parcelable: the secondary constructor
 * rebuilds an instance by reading fields in the same order writeToParcel writes them, and CREATOR
 * lets Android call that constructor.
 */
package com.weltero.health.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CalendarDateItem(
    val date: Date?,       // 当天的日期对象
    val isToday: Boolean = false, // 是否是今天
    var isSelected: Boolean = false, // 是否被选中
    val isAvailable: Boolean = false, // 当天是否可用
    val isPast: Boolean = false,  // 当天是否是过去的日期
    val dayText: String,       // 显示的日期数字，如 "1", "2"
    val lunarText: String      // 显示的农历日期
) : Parcelable {

    // Parcelable 实现
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,  // 使用 readSerializable 读取 Date
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Write order must match the Parcel constructor's read order; changing one side alone shifts
     * every later field into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)     // 使用 writeSerializable 写入 Date
        // Booleans go out as 1 or 0 and are read back as true for any non-zero int.
        parcel.writeInt(if (isToday) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isPast) 1 else 0)
        parcel.writeString(dayText)
        parcel.writeString(lunarText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarDateItem> {
        override fun createFromParcel(parcel: Parcel): CalendarDateItem {
            return CalendarDateItem(parcel)
        }

        override fun newArray(size: Int): Array<CalendarDateItem?> {
            return arrayOfNulls(size)
        }
    }
}
