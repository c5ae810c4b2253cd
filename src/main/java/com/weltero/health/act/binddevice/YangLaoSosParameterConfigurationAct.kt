/*
 * Lets the user view and edit an SOS device's three relation numbers and two function-button
 * values. On open it asks the view model for the current settings and fills the five fields from
 * the reply. The save button sends the five fields back through the same view model method called
 * with more arguments. Each outcome arrives on its own LiveData: the fetch result fills the form,
 * and the save result closes the screen on success.
 */
package com.weltero.health.act.binddevice

import android.view.View

import com.weltero.base.act.BaseVmAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActYangLaoSosParameterConfigurationBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.network.model.YangLaoSosParamBean

class YangLaoSosParameterConfigurationAct : BaseVmAct<YangLaoVm>() {

    private val binding by lazy { ActYangLaoSosParameterConfigurationBinding.inflate(layoutInflater) }

    private var deviceId = ""

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        // If the extra is missing, this becomes the text "null", and that text is sent as the
        // device id for both the fetch and the save.
        deviceId = intent.getStringExtra("deviceId").toString()

    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mTvTitle.text = "设备参数设置"
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.tvSosParameterConfigurationSave.setOnClickListener {
            val relation1 = binding.etRelation1.text.toString()
            val relation2 = binding.etRelation2.text.toString()
            val relation3 = binding.etRelation3.text.toString()
            val functionButton1 = binding.etFunctionButton1.text.toString()
            val functionButton2 = binding.etFunctionButton2.text.toString()
            // The field text is sent as typed with no checks, so empty fields go out as empty
            // strings.
            mViewModel.getSosParamRequestRequest(
                deviceId, relation1, relation2, relation3, functionButton1, functionButton2
            )
        }
        //获取参数请求
        mViewModel.getSosParamRequestRequest(deviceId)
    }

    override fun liveObserver() {
        mViewModel.getSosParamRequestLive.observe(this) {
            if (it.code == 0) {
                //回显设备参数
                val sosParamBean = it.data as YangLaoSosParamBean
                binding.etRelation1.setText(sosParamBean.phone1)
                binding.etRelation2.setText(sosParamBean.phone2)
                binding.etRelation3.setText(sosParamBean.phone3)
                binding.etFunctionButton1.setText(sosParamBean.button1)
                binding.etFunctionButton2.setText(sosParamBean.button2)
            } else {
                CommonToastUtils.showToast("获取SOS设备参数失败${it.msg}")
            }
        }

        mViewModel.getSosParamSettingLive.observe(this) {
            if (it.code == 0) {
                //设置参数成功
                CommonToastUtils.showSucceedToast("保存成功")
                // The screen closes only after a successful save; on failure it stays open with
                // the user's input so the save can be retried.
                finish()
            } else {
                CommonToastUtils.showToast("获取SOS设备参数失败${it.msg}")
            }
        }

    }

}
