/*
 * Hosts a BloodMeasureHistoryListFrag inside fragment_container_view for the user id and page type
 * passed in the launching intent. initData copies the intent extras into fields, initView builds
 * the title bar, and onCreate creates the fragment from those fields once super.onCreate has
 * returned. The title's right-hand text appears only when the isShow extra is true, and it opens
 * the device bind list route for the same user.
 */
package com.weltero.health.act.binddevice

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction

import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActXyChatDataBinding
import com.weltero.health.fragment.binddevicedata.BloodMeasureHistoryListFrag
import com.weltero.health.vm.HistoryDeviceVm

class XueyaDeviceHistoryAct : BaseVmAct<HistoryDeviceVm>() {

    private var userId: String? = null
    private var isShow: Boolean = false
    private var pageType: String? = null

    val binding: ActXyChatDataBinding by lazy {
        ActXyChatDataBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        pageType = intent.getStringExtra(DataManageTypeAct.dataType)
        isShow = intent.getBooleanExtra("isShow", false)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "血压历史记录"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.text = "设备列表"
        // isShow defaults to false when the extra is absent, so the device list action stays
        // hidden unless the caller asks for it.
        binding.title.mTvRight.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.title.mTvRight.setTextColor(binding.title.mTvRight.resources.getColor(R.color.col_8D0))
        binding.title.mTvRight.setOnClickListener {
            // bundle is reused across taps, so it is cleared first to drop keys from earlier
            // navigation.
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // toString() turns a null userId or pageType into the text "null" rather than failing.
        val bloodMeasureHistoryListFrag =
            BloodMeasureHistoryListFrag.newInstance(userId.toString(), pageType.toString())
        transaction.replace(
            R.id.fragment_container_view,
            bloodMeasureHistoryListFrag
        )
        transaction.commit()

    }

    override fun liveObserver() {
    }
}
