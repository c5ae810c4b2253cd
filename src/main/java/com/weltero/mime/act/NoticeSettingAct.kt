/*
 * Lets the user turn push notices on or off, backed by the JPUSH_NOTICE flag kept through
 * MMkvHelper. Switching on resumes JPush and stores true at once. Switching off only opens a
 * confirmation dialog, whose callbacks either store false or turn the switch back on.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.suke.widget.SwitchButton
import com.weltero.base.act.IBaseAct
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.common.JPushHelper
import com.weltero.common.MMkvHelper
import com.weltero.mime.R
import com.weltero.mime.databinding.ActNoticeSettingBinding

class NoticeSettingAct : IBaseAct() {
    val binding: ActNoticeSettingBinding by lazy {
        ActNoticeSettingBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.notice_title)
        val jPushNoticeFlag = MMkvHelper.getBoolean("JPUSH_NOTICE")
        // The saved state is applied before the listener is registered, so opening the screen
        // neither resumes JPush nor rewrites the flag.
        binding.noticeSwitchButton.isChecked = jPushNoticeFlag
        binding.noticeSwitchButton.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                if (!isChecked) {
                    cancelNoticeDiaLog.show()
                } else {
                    JPushHelper(this@NoticeSettingAct).resumeJPush()
                    MMkvHelper.put("JPUSH_NOTICE", true)
                }

            }
        })

    }

    /**
     * 关闭通知的弹窗
     */
    private val cancelNoticeDiaLog: NoticeSettingDialog by lazy {
        // Created on the first uncheck; the first callback only writes the false flag, and the
        // second re-checks the switch so the UI returns to the on state.
        NoticeSettingDialog(this, getString(R.string.dialog_cancel_notice), {
            MMkvHelper.put("JPUSH_NOTICE", false)
        }, {
            binding.noticeSwitchButton.isChecked = true
        })
    }

}
