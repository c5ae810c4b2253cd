package com.weltero.mime.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.weltero.base.adapter.BaseAdapter
import com.weltero.base.dialog.DialogTip
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.vm.ReportVm
import com.weltero.mime.R
import com.weltero.mime.act.MyIntegralRuleAct
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.IntegralTaskBean
import com.weltero.network.model.ItemBean
import com.weltero.network.model.TaskBean

/**
 * One row per IntegralTaskBean. Tapping a task or item routes by its type code in doAction.
 */
class BigRuleAdapter : BaseAdapter<IntegralTaskBean>(R.layout.item_big_rule_list) {

    /**
     * The type of the last tip dialog opened, read back when the user confirms it.
     */
    var mType = 0

    override fun convert(holder: BaseViewHolder, item: IntegralTaskBean) {

        holder.setText(R.id.tvAllTitle, item.name)

        // A first task with items gets the single-task row; otherwise all tasks go into the grid
        holder.setGone(R.id.llOne, true)
        holder.setGone(R.id.llAll, true)
        val rvList: RecyclerView = holder.getView(R.id.rvOneDayList)

        // The single-task row needs both a non-empty list and items under its first task. When the
        // first task has no items, the grid shows every task, including list[0].
        if (item.list != null && item.list!!.size > 0 && item.list!![0].itemList != null && item.list!![0].itemList!!.isNotEmpty()) {
            holder.setVisible(R.id.llOne, true)
            if (item.list!![0].jfType == 2) {
                rvList.visibility = View.VISIBLE
                rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A new inner adapter is created on every bind, so no state carries over from a
                // recycled row.
                val listAdapter = FinishProgressAdapter()
                rvList.adapter = listAdapter
                // Ends on the last index whose status is 1, or 0 if none is, so the strip scrolls
                // to the latest finished step. For statuses [1,1,0] it scrolls to index 1.
                var position = 0
                for ((index, ruleTit) in item.list!![0].ruleInfoVos.withIndex()) {
                    if (ruleTit.status == 1) {
                        position = index
                    }
                }
                listAdapter.setNewInstance(item.list!![0].ruleInfoVos.toMutableList())
                rvList.scrollToPosition(position)
            } else {
                rvList.visibility = View.GONE
            }
            val rvOne: RecyclerView = holder.getView(R.id.rvOneList)
            rvOne.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val oneAdapter = OneRuleAdapter()
            rvOne.adapter = oneAdapter
            // Copies the first task's hasFinish and funcType onto each of its items, because
            // OneRuleAdapter rows are bound from the items alone. This changes the shared beans in
            // place.
            for (i in item.list!![0].itemList!!
                .indices) {
                item.list!![0].itemList!![i].hasFinish = item.list!![0].hasFinish
                item.list!![0].itemList!![i].funcType = item.list!![0].funcType
            }
            oneAdapter.setNewInstance(item.list!![0].itemList.toMutableList())
            oneAdapter.addChildClickViewIds(R.id.tvStatus)

            // Routes by the item's own type, not the parent task's type.
            oneAdapter.setOnItemChildClickListener { baseAdapter, view_, position ->
                val bean = baseAdapter.data[position] as ItemBean
                when (view_.id) {
                    R.id.tvStatus -> {
                        doAction(bean.type)
                    }
                }
            }

            // Shows progress as "funcName (finishCount/operNum)", e.g. "步数 (1/3)".
            holder.setText(R.id.tvOneTitle, item.list!![0].funcName + " (" + item.list!![0].finishCount + "/" + item.list!![0].operNum + ")")
            // Shows the reward as "+num积分", e.g. "+5积分".
            holder.setText(R.id.tvGetPoint, "+" + item.list!![0].num + "积分")
            holder.setText(R.id.tvOneDesc, item.list!![0].info)

            if (item.list!![0].hasFinish == 1) {
                holder.setText(R.id.tvStatus, "已完成")
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.col_6B6))
            } else {
                holder.setText(R.id.tvStatus, "待完成")
                holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, R.color.col_96D))
            }
        } else if (item.list != null && item.list!!.size > 0) {
            holder.setVisible(R.id.llAll, true)
            val rvAllDay: RecyclerView = holder.getView(R.id.rvAllDayList)
            val rvAll: RecyclerView = holder.getView(R.id.rvAllList)
            val allAdapter = AllRuleAdapter()
            rvAll.layoutManager = GridLayoutManager(context, 2)
            // A recycled holder already carries the spacing added on an earlier bind. Dropping
            // index 0 first keeps the gaps from stacking. This assumes at most one decoration is
            // ever attached.
            if (rvAll.itemDecorationCount > 0) {
                rvAll.removeItemDecorationAt(0)
            }
            rvAll.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    ScreenUtil.dip2px(11F),
                    false
                )
            )
            rvAll.adapter = allAdapter
            allAdapter.setNewInstance(item.list.toMutableList())
            allAdapter.addChildClickViewIds(R.id.llItem, R.id.tvStatus)
            allAdapter.setOnItemChildClickListener { baseAdapter, view_, position ->

                val bean = baseAdapter.data[position] as TaskBean

                when (view_.id) {
                    R.id.llItem, R.id.tvStatus -> {
                        doAction(bean.type)
                    }
                }
            }
        }
    }

    private var tip: String = ""
    /**
     * Built once, with whatever tip holds on first use. Later texts reach it only through
     * setContent. The confirm callback reads mType when clicked, so mType must be set before
     * show().
     */
    private val tipDialog: HealthDialog by lazy {
        HealthDialog(context, true, tip) {
            if (context is MyIntegralRuleAct) {
                (context as MyIntegralRuleAct).addUserJf(
                    mType
                )
            }
        }
    }
    /**
     * Must hold an ArrayList. Types 29, 30 and 31 cast it to ArrayList to put it into the bundle.
     */
    var deviceFuncList: List<DeviceFuncListBean> = ArrayList()

    private val shareDialogBind by lazy {
        DialogTip(context, "需绑定健康手表，才能分享", "去绑定") {
            RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
        }
    }

    private fun doAction(type: Int) {
        val bundle = Bundle()
        // Read from MMKV on every click, so binding, demo and service-period changes apply without
        // rebinding the list.
        val watchDeviceType = MMkvHelper.getInt("Watch_Type")
        val deviceType = MMkvHelper.getString("device_Type")
        val sPeriodic = MMkvHelper.getString("sPeriodic")
        val isDemonstrate = MMkvHelper.getInt("demonstrate")
        bundle.clear()
        when (type) {
            // Types 4 to 8 all open AddDataManagementAct. Their data_type values are not in order:
            // 4→"2", 5→"1", 6→"3", 7→"5", 8→"4".
            4 -> {
                bundle.putString("data_type", "2")
                bundle.putString("userId", CommonUtils.getMyUserId())
                bundle.putBoolean("isRule", true)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
            5 -> {
                bundle.putString("data_type", "1")
                bundle.putBoolean("isRule", true)
                bundle.putString("userId", CommonUtils.getMyUserId())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
            6 -> {
                bundle.putString("data_type", "3")
                bundle.putBoolean("isRule", true)
                bundle.putString("userId", CommonUtils.getMyUserId())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
            7 -> {
                bundle.putString("data_type", "5")
                bundle.putString("userId", CommonUtils.getMyUserId())
                bundle.putBoolean("isRule", true)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
            8 -> {
                bundle.putString("data_type", "4")
                bundle.putString("userId", CommonUtils.getMyUserId())
                bundle.putBoolean("isRule", true)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/AddDataManagementAct",
                    bundle
                )
            }
            10 -> {
                // Types 10 to 13 are calibration entries. While the watch service period counts as
                // expired, they show a toast and stay on this page.
                if (overdueLogic(sPeriodic, watchDeviceType)) {
                    CommonToastUtils.showToast(
                        "手表服务期已到期，请完成续费后再校准"
                    )
                } else {
                    bundle.putBoolean("isRule", true)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BloodCalibrationAct",
                        bundle
                    )
                }
            }
            //血糖上传
            11 -> {
                if (overdueLogic(sPeriodic, watchDeviceType)) {
                    CommonToastUtils.showToast(
                        "手表服务期已到期，请完成续费后再校准"
                    )
                } else {
                    bundle.putBoolean("isRule", true)
                    // This route takes the user id under "id" and also sets isCalibration. The
                    // other routes use the key names their own target reads.
                    bundle.putString("id", CommonUtils.getMyUserId())
                    bundle.putBoolean("isCalibration", true)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/XTangUploadAct",
                        bundle
                    )
                }
            }
            //血脂校准
            12 -> {
                if (overdueLogic(sPeriodic, watchDeviceType)) {
                    CommonToastUtils.showToast(
                        "手表服务期已到期，请完成续费后再校准"
                    )
                } else {
                    bundle.putBoolean("isRule", true)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/BloodLipidAdjustAct",
                        bundle
                    )
                }
            }
            //尿酸校准
            13 -> {
                if (overdueLogic(sPeriodic, watchDeviceType)) {
                    CommonToastUtils.showToast(
                        "手表服务期已到期，请完成续费后再校准"
                    )
                } else {
                    bundle.putBoolean("isRule", true)
                    bundle.putString("userId", CommonUtils.getMyUserId())
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/UricCalibrationSubmitAct",
                        bundle
                    )
                }
            }
            24 -> {
                // In demo mode (demonstrate == 1), types 24 to 31 only ask the user to bind a
                // watch.
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    // Set before the dialog opens so that confirming passes this type to
                    // addUserJf. That call happens only when context is a MyIntegralRuleAct.
                    mType = type
                    tip = "血糖建模出值重要提示:\n" +
                            "1、建模期间，累计有效佩戴满72小时；\n" +
                            "2、最少确保一天（0-24点）有完整佩戴数据；\n" +
                            "3、高血糖用户在建模完成之后须做个人血糖模型校准；\n" +
                            "4、APP所出血糖值为前一个小时血糖平均值。"
                    // The dialog may already exist with an older text, so the current tip is set
                    // explicitly before showing.
                    tipDialog.setContent(tip)
                    tipDialog.show()
                }
            }
            25 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    mType = type
                    tip = "1、建模期间，累计有效佩戴满72小时；\n" +
                            "2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具血脂值；\n" +
                            "3、血脂值每天7：00出值。本次值为前一天18:00到当天早上6:00血脂平均值。"
                    tipDialog.setContent(tip)
                    tipDialog.show()
                }
            }
            26 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    mType = type
                    tip = "尿酸建模出值重要提示:\n" +
                            "1、建模期间，累计有效佩戴满72小时；\n" +
                            "2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具尿酸值；\n" +
                            "3、尿酸值每天7：00出值。本次值为前一天18:00到当天早上6:00尿酸平均值。"
                    tipDialog.setContent(tip)
                    tipDialog.show()
                }
            }
            //日报
            28 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    bundle.putString("id", CommonUtils.getMyUserId().toString())
                    bundle.putString("titleName", "日报")
                    bundle.putBoolean("isDemonstrate", false)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthSkyHourReportAct",
                        bundle
                    )
                }
            }
            //周报
            29 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    bundle.putString("id", CommonUtils.getMyUserId().toString())
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Week)
                    bundle.putString("titleName", "周报")
                    // Passes the task type itself (29, 30 or 31) as shareType.
                    bundle.putInt("shareType", type)
                    bundle.putBoolean("isDemonstrate", false)
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )

                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                }
            }
            //月报
            30 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    bundle.putString("id", CommonUtils.getMyUserId().toString())
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Month)
                    bundle.putInt("shareType", type)
                    bundle.putBoolean("isDemonstrate", false)
                    bundle.putString("titleName", "月报")
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )

                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                }
            }
            //年报
            31 -> {
                if (isDemonstrate == 1) {
                    CommonToastUtils.showToast("请绑定手表")
                } else {
                    bundle.putString("id", CommonUtils.getMyUserId().toString())
                    bundle.putSerializable("index", ReportVm.ReportInfoType.Year)
                    bundle.putBoolean("isDemonstrate", false)
                    bundle.putInt("shareType", type)
                    bundle.putString("titleName", "年报")
                    bundle.putParcelableArrayList(
                        "functionList",
                        deviceFuncList as ArrayList<DeviceFuncListBean>
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/HealthWeekMonthHourReportAct",
                        bundle
                    )
                }
            }
            //舌象
            35 -> {
                bundle.putString("id", CommonUtils.getMyUserId().toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                    bundle
                )
            }
            36 -> {
                bundle.putString("id", CommonUtils.getMyUserId().toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/PreventCanceltAct",
                    bundle
                )
            }
            37 -> {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            }
            //权益
            38 -> {
                bundle.putString("userId", CommonUtils.getMyUserId().toString())
                RouteManager.goAct(
                    "/health/com/weltero/health/act/RightsAndInterestsIntroduceAct",
                    bundle
                )
            }
        }
    }

    //判断是否到期
    private fun overdueLogic(sPeriodic: String?, watchDeviceType: Int): Boolean {
        // No stored service period means the service is treated as not expired.
        if (TextUtils.isEmpty(sPeriodic)) {
            return false
        } else {
            val dateMap = TimeUtils.dateDiff(
                TimeUtils.currentDate2, sPeriodic, "yyyy-MM-dd HH:mm:ss"
            )
            val day = dateMap["day"]
            val hour = dateMap["hour"]
            val min = dateMap["min"]
            val sec = dateMap["sec"]
            // If any day, hour, min or sec entry is missing, the service is reported as not
            // expired.
            if (day != null && hour != null && sec != null && min != null) {
                // Expired only when every part of the difference between now and sPeriodic is zero
                // or below. A watch type of -1 never counts as expired.
                if (day <= 0 && hour <= 0 && min <= 0 && sec <= 0 && watchDeviceType != -1) {
                    return true
                }
            }
        }
        return false
    }
}
