/*
 * Shows a family member's watch and lets the user edit the relation and the name used for that
 * member. initData reads the FamilyBean from the intent extras before initView uses it, and
 * initView then asks BindFamilyVm for friend info using the bean's id and userJointId. The
 * friendLive observer fills the editors, the device details and the watch image, and it stores the
 * FriendInfo for the name click. Pressing the keyboard's done action in either editor sends both
 * values to changeFamilyNickName, filling a blank one from the bean. On changeOk the screen shows
 * a toast and posts a FamilyEvent.
 */
package com.weltero.health.act

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.FamilyEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.health.R
import com.weltero.health.databinding.ActFriendWatchBinding
import com.weltero.health.vm.BindFamilyVm
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FriendInfo
import org.greenrobot.eventbus.EventBus

class FriendWatchAct : BaseVmAct<BindFamilyVm>() {

    val status: Array<String> by lazy { arrayOf<String>() }

    var bean: FamilyBean? = null

    /**
     * Stays null until friendLive delivers, so a tap on the name before then forwards null as
     * personInfo.
     */
    var friedInfo: FriendInfo? = null

    val binding: ActFriendWatchBinding by lazy {
        ActFriendWatchBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    private val monitor by lazy { EditTextMonitor() }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val extras = this.intent.extras
        if (extras != null && extras.containsKey("bean")) {
            // Only set when the extras contain "bean", so otherwise bean stays null for the check
            // in initView.
            bean = extras.getSerializable("bean") as FamilyBean
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // With no bean there is no id to query, so the title, the save text and both editors stay
        // unset and only the back button works.
        if (bean == null) {
            return
        }
        binding.title.mTvTitle.text = "家人的健康手表"
        binding.title.mTvRight.also {
            it.text = getString(R.string.save)
            it.setTextColor(ContextCompat.getColor(this, R.color.col_009))
            it.setOnClickListener { }
        }

        binding.tvName.setOnClickListener {
            bundle.putSerializable("personInfo", friedInfo)
            RouteManager.goAct("/mine/com/weltero/health/act/PersonInfoAct", bundle)
        }

        // The bean is non-null here because of the early return above.
        mViewModel.getFriendInfo(
            bean!!.id,
            bean!!.userJointId.toString()
        )


        //设置关系
        binding.etBelong.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning false reports the action as unhandled, and this only happens on a
                // blank relation or on a key other than done.
                val relation = binding.etBelong.text.toString()
                var nickName: String? = binding.etNickName.text.toString()
                if (TextUtils.isEmpty(relation)) {
                    CommonToastUtils.showToast("请输入关系")
                    return@setOnEditorActionListener false
                }
                // A blank name falls back to the bean's fCall, so typing only a relation keeps the
                // existing name.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = bean?.fCall
                }
                mViewModel.changeFamilyNickName(
                    bean,
                    nickName,
                    binding.etBelong.text.toString()
                )
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        //设置称呼
        binding.etNickName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var relation: String? = binding.etBelong.text.toString()
                val nickName = binding.etNickName.text.toString()
                if (TextUtils.isEmpty(nickName)) {
                    CommonToastUtils.showToast("请输入称呼")
                    return@setOnEditorActionListener false
                }
                // This handler mirrors the relation handler: a blank relation falls back to the
                // bean's type, and the name is required.
                if (TextUtils.isEmpty(relation)) {
                    relation = bean?.type
                }
                mViewModel.changeFamilyNickName(
                    bean,
                    binding.etNickName.text.toString(),
                    relation
                )
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun liveObserver() {
        mViewModel.friendLive.observe(this@FriendWatchAct) {
            friedInfo = it.data
            binding.etNickName.setText(
                if (it.data?.fcall.isNullOrEmpty()) bean!!.type else it.data.fcall
            )
            binding.etBelong.setText(it.data.type)
            binding.tvName.text = it.data.name

            // A null watchName is shown as an empty string.
            binding.mInfo.text = "设备名称: ${it.data.watchName ?: ""}"
            binding.mDevidCode.text = "设备编号: ${it.data.deviceId}"
            binding.mTime.text = "服务时间: ${it.data.speriodic}"
            binding.mStatus.text = "实时状态: ${it.data.adornState}"
            // Selects the large image for each known device type, and any other type keeps the
            // layout's default image. U32 also hides the real-time status line.
            when (it.data.deviceType) {
                "H18" -> {
                    binding.mImage.setImageResource(R.mipmap.ic_watch_h18_big)
                }
                "U32" -> {
                    binding.mImage.setImageResource(R.mipmap.ic_watch_u32_big)
                    binding.mStatus.visibility = View.GONE
                }

                "A3" -> {
                    binding.mImage.setImageResource(R.mipmap.ic_watch_a3_big)
                }

                "X1" -> {
                    binding.mImage.setImageResource(R.mipmap.ic_watch_x1_big)
                }

                "X2" -> {
                    binding.mImage.setImageResource(R.mipmap.ic_watch_x2_big)
                }
            }
            val watchType = it.data.watchType
            // An example: watchType "3" shows the watch info block, while an empty value or "-1"
            // hides it.
            if (!TextUtils.isEmpty(watchType) && "-1" != watchType) {
                binding.llWatchInfo.visibility = View.VISIBLE
            } else {
                binding.llWatchInfo.visibility = View.GONE
            }
        }

        mViewModel.changeOk.observe(this@FriendWatchAct) {
            CommonToastUtils.showSucceedToast("修改成功")
            // Subscribers such as familyChange in FamilyApplyRecordAct re-fetch their data when
            // this event arrives.
            EventBus.getDefault().post(FamilyEvent())
        }
    }
}
