/*
 * Shows one body-measurement record or collects a new one. initView reads an optional serialized
 * BodyInfo and a userId from the intent, then wires the back button, the date row and the save
 * button. If a record was passed, the twelve rows are filled from it and locked or left editable
 * according to its isChange flag. Saving sends all row values, with bean?.id, to the view model.
 * When addLive emits, a BodyEvent("add") is posted and the screen closes.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.doubleClick
import com.weltero.common.event.BodyEvent
import com.weltero.health.databinding.ActBodyInfoShowOrAddBinding
import com.weltero.health.vm.BodyManagerVm
import com.weltero.network.model.BodyInfo
import org.greenrobot.eventbus.EventBus

class BodyInfoShowOrAddAct : BaseVmAct<BodyManagerVm>() {
    val binding: ActBodyInfoShowOrAddBinding by lazy {
        ActBodyInfoShowOrAddBinding.inflate(layoutInflater)
    }

    var bean: BodyInfo? = null
    private val timeSelect by lazy {
        TimeSelect(this)
        { }
    }

    override fun initView() {
        super.initView()
        @Suppress("DEPRECATION")
        val serializable = intent?.extras?.getSerializable("bean")

        val userId = intent.getStringExtra("userId")
        // Any non-null "bean" extra is cast to BodyInfo, and the detail title and row filling
        // further down run only when this assignment happened.
        if (serializable != null) {
            bean = serializable as BodyInfo
        }
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "添加运动数据"

        binding.mV1.setOnClickListener {
            timeSelect.selectTimeNoneView(it)
        }

        binding.mAddData.doubleClick {
            // Values are read at click time, so edits made after setViewData filled the rows are
            // what get saved.
            val time = binding.mV1.getValues()
            val height = binding.mV2.getValues()
            val weight = binding.mV3.getValues()
            val bm = binding.mV4.getValues()
            val bf = binding.mV5.getValues()
            val bmi = binding.mV6.getValues()
            val whf = binding.mV7.getValues()
            val basicM = binding.mV8.getValues()
            val fatC = binding.mV9.getValues()
            val mc = binding.mV10.getValues()
            val tweight = binding.mV11.getValues()
            val scoreS = binding.mV12.getValues()
            // bean?.id is null when no record was passed, while an existing record sends its own
            // id.
            mViewModel.addBodyInfo(
                bean?.id, time, height, weight, bm, bf,
                bmi, whf, basicM, fatC, mc,
                tweight, scoreS, this, userId
            )
        }
        // This runs after the listeners are attached, so the detail title replaces the "add" title
        // set above.
        if (bean != null) {
            setViewData()
            binding.title.mTvTitle.text = "运动数据详情"
        }
    }

    private fun setViewData() {
        bean?.apply {

            // Stripping "00:00:00" turns a midnight timestamp "D 00:00:00" into "D ", so only the
            // date part shows.
            binding.mV1.setValues(time.replace("00:00:00", "") ?: "")
            binding.mV2.setValues(height ?: "", isChange)
            binding.mV3.setValues(weight ?: "", isChange)
            binding.mV4.setValues(bm ?: "", isChange)
            binding.mV5.setValues(bf ?: "", isChange)
            binding.mV6.setValues(bmi ?: "", isChange)
            binding.mV7.setValues(whf ?: "", isChange)
            binding.mV8.setValues(basicM ?: "", isChange)
            binding.mV9.setValues(fatC ?: "", isChange)
            binding.mV10.setValues(mc ?: "", isChange)
            binding.mV11.setValues(tweight ?: "", isChange)
            binding.mV12.setValues(scoreS ?: "", isChange)
            // A record with isChange false becomes read-only: the date row is disabled, its arrow
            // hidden, and the save button removed.
            binding.mV1.apply {
                isEnabled = isChange
                if (!isChange) gonNextIcon()
            }
            if (!isChange) binding.mAddData.visibility = View.GONE
        }

    }

    override fun liveObserver() {
        mViewModel.addLive.observe(this) {
            // The emitted value is ignored; every emission broadcasts the "add" event and ends the
            // screen.
            EventBus.getDefault().post(BodyEvent("add"))
            finish()
        }
    }

    override fun setLayout(): LinearLayout = binding.root
}
