/*
 * Switches the watch's do-not-disturb mode through `YCBManager` with one switch. It saves the
 * result under an MMKV key only when the device reports success. On failure it flips the switch
 * back, and the `reverting` flag keeps that flip from sending another command.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.MMkvHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.mime.R
import com.weltero.mime.databinding.ActDontDisturbBinding
import kotlinx.coroutines.launch

class DontDisturbAct : IBaseAct() {
    /**
     * True only while the failure branch sets the switch back, so the listener ignores that
     * change.
     */
    private var reverting = false

    val binding by lazy {
        ActDontDisturbBinding.inflate(layoutInflater)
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
        // Defaults to false when nothing is saved yet. It is set before the listener is attached,
        // so opening the screen sends no command.
        binding.switchButton.setChecked(MMkvHelper.getBoolean("Whatch_Dont_Remind_Mode_Setting", false))

        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            //勿扰模式
            YCBManager.settingNotDisturb(
                if (isChecked) 1 else 0,
                22,
                0,
                7,
                0
            ) {
                // `it` is the device's success flag. Only a success is saved, so the stored value
                // follows what the device accepted.
                if (it) {
                    mainScope.launch {
                        MMkvHelper.put("Whatch_Dont_Remind_Mode_Setting", isChecked)
                    }
                } else {
                    // Without this flag, this `setChecked` would run the listener again and send
                    // the opposite setting to the device.
                    reverting = true
                    binding.switchButton.setChecked(!isChecked)
                    reverting = false
                }
            }
        }
        binding.title.mTvTitle.text = getString(R.string.device_set)

    }
}
