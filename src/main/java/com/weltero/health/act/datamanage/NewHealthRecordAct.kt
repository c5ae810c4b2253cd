/*
 * Shows a health-record hub screen whose rows each route to a detail screen for the user whose id
 * arrives as the "id" intent extra. In initData the id and a start time are read; initView wires
 * the row listeners, asks the view model for the user, and sets baby-file visibility. The user
 * then comes back through allData in liveObserver, or later through the EventBus subscriber. Both
 * store it in userInfo and refresh the base-info status label through isCompeleteInfo. onDestroy
 * reports the stay time measured from initData.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventDuration
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.ActNewHealthRecordBinding
import com.weltero.health.vm.MedicalHistoryVm
import com.weltero.network.model.SettingBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHealthRecordAct : BaseVmAct<MedicalHistoryVm>() {
    /**
     * Inflated lazily on first access; setLayout hands its root to the base class as the content
     * view.
     */
    val binding by lazy { ActNewHealthRecordBinding.inflate(layoutInflater) }
    var userId: String? = null
    /**
     * Wall-clock milliseconds taken in initData; onDestroy subtracts it to get the stay duration.
     */
    private var startEventTime: Long = 0
    /**
     * Latest user from either the view model or EventBus; the base-info row passes this object on
     * instead of userId.
     */
    var userInfo: SettingBean.User? = null
    override fun setLayout() = binding.root

    override fun initData() {
        super.initData()
        // Null when the extra is absent; a null id is still passed to getUserInfo and into the
        // route bundles.
        userId = intent.getStringExtra("id")
        startEventTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Example: a start time of 1000 and destruction at 61000 report a duration of 60000 ms.
        onEventDuration(this, UmengEventId.HealthRecordStayTime, "", (System.currentTimeMillis() - startEventTime))

    }

    override fun liveObserver() {
        // Each emission replaces userInfo with data.user and recomputes the label; a null user
        // shows the complete label, because isCompeleteInfo treats null as complete.
        mViewModel.allData.observe(this) {
            userInfo = it.data.user
            if (!isCompeleteInfo(userInfo)) {
                binding.tvBaseStatus.text = "未完善"
            } else {
                binding.tvBaseStatus.text = "已完善"
            }
        }

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "健康档案"
        binding.clHistoryLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "既往病史")
            // The bundle is shared by every row listener, so each one clears it first to keep
            // extras from an earlier click out of this route.
            bundle.clear()
            bundle.putSerializable("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/IllHistoryAct", bundle)
        }
        binding.clMedicalLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "用药记录")
            bundle.clear()
            bundle.putSerializable("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/DataManageUseMedicalAct", bundle)
        }
        binding.clCheckLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "体检记录")
            bundle.clear()
            bundle.putSerializable("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/DataManageTijianAct", bundle)
        }
        binding.clBaseInfoLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "基础信息")
            // The bundle is cleared and filled only when a user has arrived; the route is opened
            // in either case.
            userInfo?.let {
                bundle.clear()
                bundle.putSerializable("userInfo", it)  }
            RouteManager.goAct("/health/com/weltero/health/act/DataManageBaseInfoAct", bundle)
        }
        binding.clZhuyuanLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "住院记录")
            bundle.clear()
            bundle.putSerializable("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/DataManageHospitalAct", bundle)
        }
        binding.clBabyFileLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "宝宝档案")
            bundle.clear()
            bundle.putSerializable("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/BabyFileListAct", bundle)
        }
        binding.clOutpatientsLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "就诊记录")
            bundle.clear()
            // These three list screens get userId as a String rather than a Serializable, plus a
            // dataType code and a title string.
            bundle.putString("userId", userId)
            bundle.putString("dataType", "14")
            bundle.putString("titleStr", "就诊记录")
            RouteManager.goAct(
                "/health/com/weltero/health/act/OutpatientsRecordListAct", bundle
            )
        }
        binding.clExamineLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "检查记录")
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("dataType", "15")
            bundle.putString("titleStr", "检查记录")
            RouteManager.goAct("/health/com/weltero/health/act/ExamineRecordListAct", bundle)
        }
        binding.clPrescriptionLayout.setOnClickListener {
            onEventObject(this, UmengEventId.ClickHealthRecordDetails, "处方记录")
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("dataType", "16")
            bundle.putString("titleStr", "处方记录")
            RouteManager.goAct(
                "/health/com/weltero/health/act/PrescriptionRecordListAct", bundle
            )
        }
        // The result comes back through allData, which liveObserver handles.
        mViewModel.getUserInfo(userId)
        // The baby-file row shows only when the stored flag is 1 and the record is the viewer's
        // own or has no id. Example: flag 1 with another user's id hides the row, and the line
        // turns INVISIBLE so it keeps its space.
        if (MMkvHelper.getInt("isShowModule") == 1) {
            if (TextUtils.isEmpty(userId) || userId == CommonUtils.getMyUserId()) {
                binding.clBabyFileLayout.visibility = View.VISIBLE
                binding.vZhuyuanLine.visibility = View.VISIBLE
            } else {
                binding.clBabyFileLayout.visibility = View.GONE
                binding.vZhuyuanLine.visibility = View.INVISIBLE
            }
        } else {
            binding.clBabyFileLayout.visibility = View.GONE
            binding.vZhuyuanLine.visibility = View.INVISIBLE
        }
    }

    // A null user counts as complete; otherwise every required field must be filled in,
    // and at least one of province, city or district must be set
    private fun isCompeleteInfo(userInfo: SettingBean.User?): Boolean {
        if (userInfo == null) {
            return true
        }
        if (userInfo.name.isNullOrEmpty() || userInfo.birthday.isNullOrEmpty() || userInfo.nation.isNullOrEmpty()) {
            return false
        }
        // Height and weight fail only when NaN, so 0 passes; waistline also fails at exactly 0f.
        if (userInfo.height.isNaN() || userInfo.weight.isNaN() || userInfo.waistline == 0f || userInfo.waistline.isNaN()) {
            return false
        }
        // This fails only when all three are empty; for example, a city alone passes.
        if (userInfo.province.isNullOrEmpty() && userInfo.city.isNullOrEmpty()&& userInfo.district.isNullOrEmpty()) {
            return false
        }
        if (userInfo.hobby.isNullOrEmpty() || userInfo.religion.isNullOrEmpty()|| userInfo.nation.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * EventBus calls this on the main thread when a SettingBean.User is posted. It replaces
     * userInfo, so a later base-info click passes the new object, and it recomputes the label the
     * same way liveObserver does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoUpdate(info: SettingBean.User) {
        userInfo = info
        if (isCompeleteInfo(info)) {
            binding.tvBaseStatus.text = "已完善"
        } else {
            binding.tvBaseStatus.text = "未完善"
        }
    }
}
