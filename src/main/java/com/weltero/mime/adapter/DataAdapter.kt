/*
 * Shows up to six health readings from one WatchData snapshot, where a row's layout position picks
 * its title, unit, icon, background and the WatchData field it reads. The four arrays are parallel
 * and must stay in the same order as the when branches in convert. setAdapterData stores the
 * snapshot and redraws every row. Until it is called, or when a reading is null, rows show dashes
 * with their unit. Otherwise each reading shows its value, the hour it was taken and a status icon
 * chosen from its message.
 */
package com.weltero.mime.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.WatchData
import java.text.SimpleDateFormat

class DataAdapter : BaseAdapter<String>(R.layout.item_data) {

    /**
     * Null until setAdapterData runs; convert checks it to choose between real readings and
     * placeholders.
     */
    private var watchData: WatchData? = null

    /**
     * Row titles by position, matching the field each when branch reads: hrData, soData, respData,
     * tempData, dbpData, sugarData.
     */
    private val tittles =
        arrayOf(
            R.string.info_1,
            R.string.info_3,
            R.string.info_7,
            R.string.info_4,
            R.string.info_2,
            R.string.info_8,
        )

    /**
     * Unit suffix per position, appended after the value or the dashes; position 2 reuses
     * info_1_unit.
     */
    private val units = arrayOf(
        R.string.info_1_unit,
        R.string.info_3_unit,
        R.string.info_1_unit,
        R.string.info_4_unit,
        R.string.info_2_unit,
        R.string.info_8_unit,
    )

    /**
     * Background drawable per position, applied to mParent.
     */
    private val bgs = arrayOf(
        R.mipmap.bg_xl,
        R.mipmap.bg_oo,
        R.mipmap.bg_breath,
        R.mipmap.bg_temp,
        R.mipmap.bg_xya,
        R.mipmap.bg_bloodsugar,
    )

    /**
     * Icon per position, applied to mHealthIcon.
     */
    private val icons = arrayOf(
        R.mipmap.ic_xl,
        R.mipmap.ic_oo,
        R.mipmap.ic_h_breath,
        R.mipmap.ic_temp,
        R.mipmap.ic_xya,
        R.mipmap.ic_bloodsugar,
    )

    /**
     * Formats only down to the hour; convert appends ":00", so the shown minutes are always 00.
     * Uses the device's default locale and time zone.
     */
    val format = SimpleDateFormat("yyyy-MM-dd HH")

    /**
     * Positions above 5 would index past the six-entry arrays and throw, so the list must hold at
     * most six items; the row's content is chosen by position, not by the item string.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mHealthName, tittles[holder.layoutPosition])
            ?.setImageResource(R.id.mHealthIcon, icons[holder.layoutPosition])
            ?.setBackgroundResource(R.id.mParent, bgs[holder.layoutPosition])
        // With a snapshot present, value and time are first reset to dashes so a recycled row
        // never keeps another reading. The matching branch then overwrites them if its data object
        // is non-null.
        if (watchData != null) {
            holder.setText(R.id.mHealthTime, "--")
                .setText(
                    R.id.mHealthInfo,
                    "--" + context.getString(units[holder.layoutPosition])
                )

            // The status icon starts visible; a branch hides it when the message is empty, while a
            // null data object leaves it visible.
            holder.setVisible(R.id.mHealthStatus, true)
            when (holder.layoutPosition) {
                0 -> {
                    //心率
                    watchData!!.hrData?.apply {
                        // A dataValue of "0" or empty counts as missing: "72" shows as 72 plus the
                        // unit, while "0" shows as -- plus the unit.
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        // time holds seconds, so it is multiplied by 1000 to get milliseconds
                        // before formatting; a non-numeric time makes toLong throw
                        // NumberFormatException.
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        // Hidden when message is null or empty; otherwise its image is set next.
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        // Only a message exactly equal to 正常 gets the normal icon; any other text
                        // gets the error icon.
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }

                }
                // Same steps as position 0, reading soData.
                1 -> {
                    //血氧
                    watchData!!.soData?.apply {
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }
                }
                // Same steps, reading respData.
                2 -> {
                    //呼吸
                    watchData!!.respData?.apply {
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }
                }
                // Same steps, reading tempData.
                3 -> {
                    //体温
                    watchData!!.tempData?.apply {
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }
                }
                // Same steps, reading dbpData.
                4 -> {
                    //血压
                    watchData!!.dbpData?.apply {
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }
                }
                // Same steps, reading sugarData.
                5 -> {
                    //血糖
                    watchData!!.sugarData?.apply {
                        holder.setText(
                            R.id.mHealthInfo,
                            "${
                                if (dataValue != "0" && dataValue.isNotEmpty()) {
                                    dataValue
                                } else "--"
                            }${context.getString(units[holder.layoutPosition])}"
                        )
                        holder.setText(
                            R.id.mHealthTime,
                            "${
                                RxTimeTool.milliseconds2String(
                                    (time.toLong() * 1000),
                                    format
                                )
                            }:00"
                        )
                        holder.setVisible(R.id.mHealthStatus, !message.isNullOrEmpty())
                        holder.setImageResource(
                            R.id.mHealthStatus,
                            if (message == "正常") R.mipmap.ic_health_normal else R.mipmap.ic_health_error
                        )
                    }
                }
            }
        } else {
            // No snapshot yet: every row shows dashes for time and value, with the unit still
            // appended.
            holder.setText(R.id.mHealthTime, "--")
                .setText(
                    R.id.mHealthInfo,
                    "--" + context.getString(units[holder.layoutPosition])
                )
        }

    }

    /**
     * Stores the snapshot and rebinds all rows. The String item list is not changed, so the row
     * count still comes from whatever list was set on the adapter.
     */
    fun setAdapterData(bean: WatchData) {
        watchData = bean
        notifyDataSetChanged()
    }
}
