/*
 * Turns scale events from a flow into save requests on the fragment's view model. A live result is
 * saved only when a device is bound and isMeasuring is false. A batch of history records is mapped
 * to BodyFtBean entries and saved in one call. A finished reading from the other scale type is
 * saved with weight, resistance, MAC and time. The collector reads the fragment's isMeasuring flag
 * and bound device, so both must be set before events arrive.
 */
package com.weltero.health.fragment.data_management

import android.util.Log
import com.alibaba.fastjson.JSON
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.weltero.common.util.BodyFatScaleUtils
import com.weltero.health.model.BodyFtBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/** Saves measurement results coming from the body fat scales. */
internal class InitDataEventCollector(private val frag: TZhongDataManageFrag) : FlowCollector<BodyFatScaleUtils.FatScaleEvent> {

    override suspend fun emit(value: BodyFatScaleUtils.FatScaleEvent) {
        if (value is BodyFatScaleUtils.FatScaleEvent.onQNData) {
            LogUtils.e(frag.TAG, "数据完成：" + frag.isMeasuring)
            // Live results are skipped while isMeasuring is true, which CheckPermissionsCallback
            // sets before it opens the measure screen.
            if (!frag.isMeasuring) {
                val bean = frag.bindDevice
                if (bean != null) {
                    val data = value.data
                    // Values are passed by position, each taken from its indicator index, and two
                    // slots are passed as null. The time is milliseconds divided by 1000 and sent
                    // as text, so 1712345678901 becomes "1712345678".
                    frag.mViewModel.saveWeight(
                        data.getItemValue(1),
                        // indicator 33 reported as 0 while body fat is present is sent as 1.0
                        if (data.getItemValue(3) > 0.0 && data.getItemValue(33) == 0.0) 1.0 else data.getItemValue(33),
                        bean.mac!!,
                        (data.measureTime.time / 1000).toString(),
                        data.getItemValue(2),
                        null,
                        data.getItemValue(9),
                        data.getItemValue(15),
                        data.getItemValue(10),
                        data.getItemValue(3),
                        data.getItemValue(13),
                        data.getItemValue(8),
                        data.getItemValue(6),
                        data.getItemValue(21),
                        data.getItemValue(12),
                        data.getItemValue(31),
                        data.getItemValue(7),
                        data.getItemValue(14),
                        data.getItemValue(30),
                        data.getItemValue(29),
                        data.getItemValue(5),
                        null,
                        data.getItemValue(11),
                        data.getItemValue(4)
                    )
                }
            }
        } else if (value is BodyFatScaleUtils.FatScaleEvent.onQNHistoryData) {
            val bean = frag.bindDevice
            // History is dropped when no device is bound, because the batch save is keyed by the
            // bound device's MAC.
            if (bean != null) {
                val dataList = ArrayList<BodyFtBean>()
                // Each history record becomes one BodyFtBean with the same indicator-33
                // substitution as the live path, so item 3 = 22.5 with item 33 = 0.0 gives 1.0.
                for (data in value.list) {
                    // indicator 33 reported as 0 while body fat is present is sent as 1.0
                    val waterRatio = if (data.getItemValue(3) > 0.0 && data.getItemValue(33) == 0.0) 1.0 else data.getItemValue(33)
                    dataList.add(
                        BodyFtBean(
                            data.getItemValue(9),
                            data.getItemValue(21),
                            data.getItemValue(2),
                            data.getItemValue(14),
                            data.getItemValue(15),
                            data.getItemValue(10),
                            data.getItemValue(8),
                            data.getItemValue(29),
                            data.getItemValue(12),
                            data.getItemValue(13),
                            data.getItemValue(30),
                            data.getItemValue(3),
                            data.getItemValue(11),
                            data.getItemValue(31),
                            data.getItemValue(7),
                            data.getItemValue(4),
                            (data.measureTime.time / 1000).toString(),
                            data.getItemValue(5),
                            data.getItemValue(6),
                            data.getItemValue(1),
                            waterRatio
                        )
                    )
                }
                LogUtils.e(frag.TAG, "历史数据，批量保存：" + dataList.size)
                // When the history list is empty, no save request is made.
                if (dataList.size > 0) {
                    frag.mViewModel.saveBatchWeight(bean.mac!!, dataList)
                }
            }
        } else if (value is BodyFatScaleUtils.FatScaleEvent.DataReceivedLES) {
            LogUtils.e(frag.TAG, "data:" + value.data)
            // This path also checks isMeasuring and a bound device, but it saves the MAC that the
            // scale itself reports.
            if (!frag.isMeasuring && frag.bindDevice != null) {
                if (value.data is WeightMeasureData) {
                    val data = value.data as WeightMeasureData
                    // Readings with isProcessingData set are skipped. Other readings go to the
                    // four-argument saveWeight with weight, resistance, MAC and the utc value as
                    // text.
                    if (!data.isProcessingData) {
                        Log.i(frag.TAG, "收到测量过程数据:" + JSON.toJSONString(data))
                        val deviceInfo = data.deviceInfo
                        frag.mViewModel.saveWeight(
                            data.weight,
                            data.resistance50K,
                            deviceInfo.mac,
                            data.utc.toString()
                        )
                    }
                }
            }
        }
    }
}
