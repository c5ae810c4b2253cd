/*
 * Runs the app's splash screen. On first launch it shows a consent dialog. Once consent is stored
 * under "private", a one-second tick counts `timeBack` down on the skip label. At zero, or when
 * the card is tapped, `forwardNextPage` sends the user to login, or asks for version settings
 * whose reply `liveObserver` turns into the jump to the main screen. The welcome images and text,
 * and an optional Bluetooth watch reconnect, come from values stored in MMKV.
 */
package com.weltero.healthuser.act

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import cn.jiguang.api.utils.JCollectionAuth
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxDeviceTool
import com.umeng.commonsdk.UMConfigure
import com.weltero.base.act.BaseVmAct
import com.weltero.common.getImageUrl
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActWelcomeBinding
import com.weltero.healthuser.vm.WelcomeVm
import com.weltero.healthuser.weight.PrevDialog
import com.weltero.network.model.VersionBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeAct : BaseVmAct<WelcomeVm>() {
    private val binding by lazy {
        ActWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * The pending one-second tick coroutine; it is cancelled before a new tick starts, when the
     * card is tapped, and in onDestroy.
     */
    private var job: Job? = null

    /**
     * Seconds left on the skip label; each `timeLive` event takes one off, so with 3 the label
     * shows 3, then 2, then 1, and the third event forwards at 0.
     */
    private var timeBack = 3

    /**
     * Only the arrival of a value matters, and the value is always empty; postValue is used
     * because ticks finish on the IO dispatcher.
     */
    private val timeLive by lazy {
        MutableLiveData<String>()
    }

    /**
     * The accept callback records consent, builds the view and starts counting; the reject
     * callback exits the whole app.
     */
    private val prevDialog by lazy {
        PrevDialog(this, {
            MMkvHelper.put("private", true)
            initView()
            startTimer()
        }, {
            finishProcess()
        })
    }

    override fun setLayout(): RelativeLayout {
        return binding.root;
    }

    /**
     * Closes this splash when it is not the first activity of its task.
     */
    private fun getTaskAct() {
        //判断当前activity是不是所在任务栈的根
        if (!isTaskRoot) {
            finish()
        }
    }

    /**
     * Every resume either asks for consent again or restarts the tick; startTimer cancels the old
     * job, so repeated resumes do not stack ticks.
     */
    override fun onResume() {
        super.onResume()
        if (!MMkvHelper.contains("private")) {
            prevDialog.showDialog()
        } else {
            startTimer()
        }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkBar)
            .keyboardEnable(true)
            .fullScreen(true)
            .init()
        getTaskAct()
        JCollectionAuth.setAuth(this, false)
        binding.mCard.setOnClickListener {
            job?.cancel()
            forwardNextPage()
        }

        binding.mJump.text = "跳过 $timeBack";
        // initView also runs from the consent callback, so old observers are dropped first;
        // otherwise each tick would take off more than one second.
        timeLive.removeObservers(this)
        timeLive.observe(this) {
            timeBack -= 1
            // For example, timeBack 1 becomes 0, so the page forwards and no further tick is
            // scheduled.
            if (timeBack <= 0) {
                forwardNextPage()
            } else {
                binding.mJump.text = "跳过 $timeBack";
                startTimer()
            }
        }


        //设置欢迎界面背景图片、中间图片、描述文本
        if (MMkvHelper.contains("welcome_bg")) {
            getBgImage(getImageUrl(MMkvHelper.getString("welcome_bg")))
        } else if (MMkvHelper.contains("welcome_img") && MMkvHelper.contains("welcome_desc")) {
            binding.mBg.setImageResource(R.mipmap.ic_welcome_bg)
            binding.mTxt.text = MMkvHelper.getString("welcome_desc")
            getLogoImage(MMkvHelper.getString("welcome_img"))
            binding.mLinInfo.visibility = View.VISIBLE
        } else if (MMkvHelper.contains("welcome_desc")) {
            binding.mBg.setImageResource(R.mipmap.ic_welcome_bg)
            binding.mTxt.text = MMkvHelper.getString("welcome_desc")
            binding.mLinInfo.visibility = View.VISIBLE
        } else if (MMkvHelper.contains("welcome_img")) {
            binding.mBg.setImageResource(R.mipmap.ic_welcome_bg)
            getLogoImage(MMkvHelper.getString("welcome_img"))
            binding.mLinInfo.visibility = View.VISIBLE
        } else {
            binding.mLinInfo.visibility = View.GONE
        }

        //判断手表是否是蓝牙，且有蓝牙权限，则去连接设备
        if (MMkvHelper.contains("Watch_Type") && CommonUtils.isBlueTooth(MMkvHelper.getInt(
                "Watch_Type"))
        ) {
            if (checkBlueConnectPermission(this)) {
                connect(MMkvHelper.getString("Blue_Tooth"))
            }
        }
    }

    private fun connect(mac: String?) {
        // There is no saved MAC, so there is nothing to connect to.
        if (mac.isNullOrEmpty()) {
            return
        }
        mainScope.launch(Dispatchers.IO) {
            LogUtils.d("BlueTooth Connect!!!")
            YCBBlueConnectHelper.connectionBlueTooth(mac, true) { }
        }
    }

    private fun forwardNextPage() {
        if (MMkvHelper.contains("user_id")) {
            // A stored id of 0 becomes an empty string, so it is handled the same as having no id
            // and leads to login.
            val userId =
                MMkvHelper.getLong("user_id").toString().let { if (it == "0") "" else it }
            if (!TextUtils.isEmpty(userId)) {
                // The reply arrives through `versionLiveData`, which liveObserver turns into the
                // jump to the main screen.
                mViewModel.getVersion(1, userId, userId,
                    packageManager.getPackageInfo(packageName, 0).versionCode.toString())
            } else {
                // The bundle is cleared so no extras left from earlier use travel to the login
                // screen.
                bundle.clear()
                RouteManager.goAct("/com/weltero/health/act/LoginAct", bundle)
                finish()
            }
        } else {
            bundle.clear()
            RouteManager.goAct("/com/weltero/health/act/LoginAct", bundle)
            finish()
        }
    }


    private fun getBgImage(url: String?) {
        // If loading fails, Glide shows the bundled main background instead.
        Glide.with(this).asBitmap().load(url).error(R.mipmap.ic_welcome_main_bg)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    binding.mBg.setImageBitmap(resource)
                }
            })
    }

    private fun getLogoImage(url: String?) {
        Glide.with(this).asBitmap().load(url).error(R.mipmap.ic_welcome_logo)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    binding.mImage.setImageBitmap(resource)
                    // A square logo becomes half the screen width on each side; any other shape is
                    // two thirds wide and half high. On a 1080-pixel screen that is 540x540, or
                    // 720x540. Posting waits until the view is attached, so its layout params
                    // exist.
                    if (resource.width == resource.height) {
                        binding.mImage.post {
                            val screenWidth = RxDeviceTool.getScreenWidth(this@WelcomeAct)
                            val layoutParam = binding.mImage.layoutParams
                            layoutParam.width = screenWidth / 2
                            layoutParam.height = screenWidth / 2
                            binding.mImage.layoutParams = layoutParam
                        }
                    } else if (resource.width > resource.height || resource.height > resource.width) {
                        binding.mImage.post {
                            val screenWidth = RxDeviceTool.getScreenWidth(this@WelcomeAct)
                            val layoutParam = binding.mImage.layoutParams
                            layoutParam.width = screenWidth / 3 * 2
                            layoutParam.height = screenWidth / 2
                            binding.mImage.layoutParams = layoutParam
                        }
                    }
                }
            })
    }

    /**
     * Each tick also sets up UMeng and the Huawei service certificate again. The tick waits one
     * second on IO and then posts to `timeLive`, whose observer in initView decides whether to
     * tick again.
     */
    fun startTimer() {
        initUMeng()
        //获取服务证书
        HuaWeiBluetoothManager.getInstance().setServiceCertificate(this)
        job?.cancel()
        job = mainScope.launch(Dispatchers.IO) {
            delay(1000)
            timeLive.postValue("")
        }
    }


    private fun initUMeng() {
        //初始化频道号
        UMConfigure.submitPolicyGrantResult(MyApp.getInstance(), true)
        UMConfigure.init(
            MyApp.getInstance(),
            "YOUR_UMENG_APP_KEY",
            "android友盟统计",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    /**
     * Copies the server flags into MMKV for later screens. Three of them are saved under different
     * key names: assessmentReport under "assess", healthPlan under "healthProject" and
     * smartSolution under "zhProject". The splash then closes.
     */
    override fun liveObserver() {
        mViewModel.versionLiveData.observe(this) {
            MMkvHelper.put("isOpenOneCardSolution", (it.data as VersionBean).isOpenOneCardSolution)
            MMkvHelper.put("isShowModule", (it.data as VersionBean).isShowModule)
            MMkvHelper.put("storeStatus", (it.data as VersionBean).storeStatus)
            MMkvHelper.put("jfStatus", (it.data as VersionBean).jfStatus)
            MMkvHelper.put("jfRuleStatus", (it.data as VersionBean).jfRuleStatus)
            MMkvHelper.put("aiButler", (it.data as VersionBean).aiButler)

            MMkvHelper.put("assess", (it.data as VersionBean).assessmentReport)
            MMkvHelper.put("healthProject", (it.data as VersionBean).healthPlan)
            MMkvHelper.put("zhProject", (it.data as VersionBean).smartSolution)
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            finish()
        }
    }

    /**
     * Exits the whole app instead of only this screen, so refusing consent leaves nothing running.
     */
    private fun finishProcess() = RxActivityTool.AppExit(this)

    override fun onDestroy() {
        // Cancelling stops a pending tick from posting after the activity is gone.
        job?.cancel()
        super.onDestroy()
    }
}
