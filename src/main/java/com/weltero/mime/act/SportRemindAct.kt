/*
 * Edits a step reminder: a switch turns it on or off, and a picker sets the step goal, shown in
 * mTvNum as a number plus a one-character unit. Each switch change sends the setting to
 * WearManagerVm. Leaving the screen sends it once more without a loading indicator, then returns
 * the updated sport to the caller as RESULT_OK. The step value lives only in the label text, which
 * submit parses back.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.picker.CustomPickerSelect
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActSportRemindBinding
import com.weltero.mime.vm.WearManagerVm
import com.weltero.network.model.WearManagerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportRemindAct : BaseVmAct<WearManagerVm>() {

    val binding by lazy { ActSportRemindBinding.inflate(layoutInflater) }
    var sport: WearManagerBean.Sport? = null

    val pickerSelect by lazy { CustomPickerSelect(this) {} }

    /**
     * Each label is a number followed by exactly one character, the format submit strips.
     */
    val strArray by lazy {
        mutableListOf(
            CustomPickerSelect.PickerViewData("3000步"),
            CustomPickerSelect.PickerViewData("4000步"),
            CustomPickerSelect.PickerViewData("5000步"),
            CustomPickerSelect.PickerViewData("6000步"),
            CustomPickerSelect.PickerViewData("7000步"),
            CustomPickerSelect.PickerViewData("8000步"),
            CustomPickerSelect.PickerViewData("9000步"),
            CustomPickerSelect.PickerViewData("10000步"),
            CustomPickerSelect.PickerViewData("11000步"),
            CustomPickerSelect.PickerViewData("12000步"),
            CustomPickerSelect.PickerViewData("13000步"),
            CustomPickerSelect.PickerViewData("14000步"),
            CustomPickerSelect.PickerViewData("15000步"),
        )
    }

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
        // If the extra is absent, sport stays null and later sport?. updates are skipped.
        sport = intent.extras!!.getSerializable("sport") as WearManagerBean.Sport?
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // Set before the listener below is attached, so showing the saved state sends no request.
        binding.mSwitchBtn.isChecked = sport?.state == 0
        binding.mTvNum.text = "${sport?.step}步"
        binding.title.mIvBack.setOnClickListener {
            submit(false)
            bundle.clear()
            bundle.putSerializable("sport", sport)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.title.mTvTitle.text = getString(R.string.wear_manager_06)


        binding.mSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
            // 关闭：state = 1 ；开启：state = 0
            submit()
            clickFast()
        }

        binding.mTvNum.setOnClickListener {
            pickerSelect.showView(binding.mTvNum, strArray)
        }
    }

    /**
     * Drops the last character and parses the rest. For example, "8000步" has length 5,
     * substring(0, 4) gives "8000", so step becomes 8000. The same state and step go into sport
     * and to the view model.
     */
    private fun submit(showloading: Boolean = true) {
        val stepText = binding.mTvNum.text.toString()
        sport?.state = if (binding.mSwitchBtn.isChecked) 0 else 1
        sport?.step = stepText.substring(0, stepText.length - 1).toInt()
        mViewModel.sportSetting(
            showloading,
            if (binding.mSwitchBtn.isChecked) 0 else 1,
            stepText.substring(0, stepText.length - 1).toInt()
        )
    }


    override fun onBackPressed() {
        submit(false)
        bundle.clear()
        bundle.putSerializable("sport", sport)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun clickFast() {
        // Disables the switch for 1000 ms after each toggle, so further flips in that second send
        // no more requests.
        binding.mSwitchBtn.isEnabled = false
        mainScope.launch {
            delay(1000)
            binding.mSwitchBtn.isEnabled = true
        }
    }

    override fun liveObserver() {
        mViewModel.settingLive.observe(this) {
            CommonToastUtils.showSucceedToast("设置成功")
        }
    }
}
