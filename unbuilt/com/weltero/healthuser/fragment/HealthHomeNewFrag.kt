package com.weltero.healthuser.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.BannerCustomAdapter
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter
import com.weltero.healthuser.adapter.HealthManageAdapter
import com.weltero.healthuser.adapter.HealthManageListAdapter
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.healthuser.databinding.FragHealthHomeBinding
import com.weltero.healthuser.vm.HealthVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.model.BannerBean
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.ReportBean
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job

class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {


    /**
     * Inflated once, so setLayout always returns the same root view for this fragment instance.
     */
    private val binding by lazy {
        FragHealthHomeBinding.inflate(layoutInflater)
    }


    private val signDialog by lazy {
        // Confirm calls signAgainConfirm. Cancel only closes the dialog.
        AgainSignDialog(requireContext(), { signAgainConfirm() }, {})
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): HealthVm {
        return HealthVm()
    }


    private var isFirst = true

    private var isHealthShrinkage = true

    private var isDemonstrate = false

    private val mFamilyAdapter by lazy {
        FamilyAdapter()
    }
    private val mBannerAdapter by lazy {
        BannerCustomAdapter(requireContext())
    }

    @SuppressLint("WrongConstant")
    override fun initData() {
        super.initData()
    }


    private var healthEquity = 0

    private var mBannerBean: BannerBean? = null


    private var isShowModule = 0


    private var isUploading = false

    private var diagnosePage = 0

    private var findLocationSwitchBean: FindLocationSwitchBean? = null

    private var getDeviceInfoJob: Job? = null

    private var showIdInfo = ""

    private val getDeviceInfoLive by lazy {
        MutableLiveData<String>()
    }

    private var isRefresh = true

    private var notifyStatus: Int? = -1

    private val storeStatus by lazy {
        // Read from MMKV once, on first access. Changes stored later are not seen by this fragment
        // instance.
        MMkvHelper.getInt("store_status")
    }

    private val healthManageAdapter by lazy {
        HealthManageListAdapter()
    }

    private val healthManageList = ArrayList<HealthManageListBean>()

    /**
     * Read once when the fragment is constructed. It is not re-read when the stored value changes.
     */
    private var deviceType = MMkvHelper.getString("device_Type")

    private var showFamily: FamilyBean? = null
    private var bodyFatDataNumber = 0
    private var xueYaDataNumber = 0
    private var xueTangDataNumber = 0
    private var canGoto24Healthresult = true

    @SuppressLint("SetTextI18n")
    private var reportBean: ReportBean? = null
    private var equityBean: EquityExpireReminderBean? = null

    // Built once on first use; stays null when no reminder message was loaded by then
    private val interestDialogBind: TipDialog? by lazy {
        equityBean?.msg?.let {
            TipDialog(
                requireContext(), it, true, "稍后处理", "立即续费",
                true, "温馨提示"
            ) {
                // Runs only when the dialog's button is tapped. By then the lazy value is set, so
                // this refers back to the dialog being built. The declared type is what allows
                // this self-reference.
                interestDialogBind?.dismiss()
            }
        }
    }

    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定") {
        }
    }

    private val dialogInfoUn by lazy {
        DialogTip(requireContext(), "请完善基本信息") {
        }
    }

    private val watchAuthDialog by lazy {
        DialogTip(requireActivity(), getString(R.string.dialog_watch_auth)) {
            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", bundle)
        }
    }

    @SuppressLint("RestrictedApi")
    private var onClickListener = View.OnClickListener(this::handleClick)


    private val hintDialogBind by lazy {
        DialogTip(
            requireActivity(),
            "是否允许申请定位权限，用于查看手表位置场景",
            "允许"
        ) {
            requestLocationPermissions()
        }
    }

    private val mangerData: MutableList<HealthManageHolder> = ArrayList()

    private val managerAdapter by lazy {
        HealthManageAdapter(R.layout.item_health_manage, mangerData)
    }

    private val healthTestDataList: MutableList<HealthTestBean> = ArrayList()

    // Page index for each entry of pageNames; the steps page has none (-1)
    private val pageIndexs = arrayOf(0, 1, 2, 3, -1, 4, 5, 6, 7)

    /**
     * Positions must stay aligned with pageIndexs, and both arrays hold nine entries. For example,
     * position 5 maps to page 4, because the steps entry at position 4 has no page.
     */
    private val pageNames = arrayOf(
        "心率", "血氧", "呼吸率", "体温", "步数",
        "睡眠", "血压", "血糖", "心电|血脂"
    )

    private val healthDiagnoseList: MutableList<HealthDiagnoseListBean> = ArrayList()

    private val healthDiagnoseAdapter by lazy {
        HealthDiagnoseListAdapter()
    }

    private val babyDialog: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "当前未添加宝宝，请在健康档案中添加宝宝档案。",
            "去添加"
        ) {
            // The explicit type lets this lazy initializer refer to babyDialog. The lambda only
            // runs on a tap, after the value is built, so it dismisses this same dialog.
            babyDialog.dismiss()
        }
    }

    private var onPageChangeListener = object : OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Only video pages get a callback. When the video finishes, banner rotation is started
            // again.
            val viewHolder = binding.mBanner.adapter.viewHolder
            if (viewHolder is VideoHolder) {
                viewHolder.player.setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        binding.mBanner.start()
                    }
                })
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermissions() {
        try {
            RxPermissions(this)
                .request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe { granted ->
                    if (granted) {
                        // A null switch bean or an empty actTime opens the location page directly.
                        // Only a non-empty actTime adds the isLocation check.
                        if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/wearLocation/WearLocationAct",
                                bundle
                            )
                        } else {
                            // With actTime set, only isLocation == 1 opens the page. Any other
                            // value, or null, shows watchAuthDialog, whose confirm opens the same
                            // page.
                            if (findLocationSwitchBean?.isLocation == 1) {
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/wearLocation/WearLocationAct",
                                    bundle
                                )
                            } else {
                                watchAuthDialog.show()
                            }
                        }
                    } else {
                        // A denial shows a toast and does not open the location page.
                        CommonToastUtils.showToast("定位权限被拒绝")
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 是否显示运营位
     */
    fun isShowModule(): Int {
        return isShowModule
    }


    fun setShowModule(isShowModule: Int) {
        this.isShowModule = isShowModule
    }


    fun getHealthEquity(): Int {
        return healthEquity
    }

    fun setHealthEquity(healthEquity: Int) {
        this.healthEquity = healthEquity
    }


}
