/*
 * Shows four switches, each saved as a boolean under its own MMKV key ("qq", "wx", "msg",
 * "phone"). initView restores the saved values into the switches. The activity is itself the
 * change listener, so every toggle is written to storage at once.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.suke.widget.SwitchButton
import com.weltero.base.act.IBaseAct
import com.weltero.common.MMkvHelper
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMsgReceiveBinding

class MsgReceiveAct : IBaseAct(), SwitchButton.OnCheckedChangeListener {

    val binding by lazy { ActMsgReceiveBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        binding.title.run {
            statusBar(mView)
            mIvBack.setOnClickListener { finish() }
            mTvTitle.text = getString(R.string.device_10)
        }
        // The listeners are attached before the saved states are applied, so any callback fired by
        // setting isChecked below writes back only the value just read.
        binding.switchQQ.setOnCheckedChangeListener(this)
        binding.switchWx.setOnCheckedChangeListener(this)
        binding.switchMsg.setOnCheckedChangeListener(this)
        binding.switchPhone.setOnCheckedChangeListener(this)

        // These keys must match those written in onCheckedChanged, or the switches would restore
        // values that are never saved.
        val wx = MMkvHelper.getBoolean("wx")
        val qq = MMkvHelper.getBoolean("qq")
        val phone = MMkvHelper.getBoolean("phone")
        val msg = MMkvHelper.getBoolean("msg")

        binding.switchWx.isChecked = wx
        binding.switchQQ.isChecked = qq
        binding.switchMsg.isChecked = msg
        binding.switchPhone.isChecked = phone
    }

    /**
     * Dispatches by view id, so each switch writes only its own key, and a view with any other id
     * is ignored.
     */
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        when (view.id) {
            R.id.switchQQ -> {
                MMkvHelper.put("qq", isChecked)
            }
            R.id.switchWx -> {
                MMkvHelper.put("wx", isChecked)
            }
            R.id.switchMsg -> {
                MMkvHelper.put("msg", isChecked)
            }
            R.id.switchPhone -> {
                MMkvHelper.put("phone", isChecked)
            }
        }
    }

}
