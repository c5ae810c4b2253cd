/*
 * Adds a family member, or edits an existing member's nickname and type, depending on whether a
 * FamilyBean arrives under the "bean" extra. Edit mode hides the number and code fields and calls
 * changeFamilyNickName. Add mode sends all four trimmed fields to bindDev. Either success shows a
 * toast, posts a FamilyEvent on the default EventBus and closes the screen.
 */
package com.weltero.health.act

import android.view.View
import android.widget.LinearLayout
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.event.FamilyEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActBindFamilyBinding
import com.weltero.health.vm.BindFamilyVm
import com.weltero.network.model.FamilyBean
import org.greenrobot.eventbus.EventBus

class BindFamilyAct : BaseVmAct<BindFamilyVm>() {

    val binding by lazy {
        ActBindFamilyBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Non-null means edit mode. It decides both which fields are visible and which view-model call
     * the button makes.
     */
    var bean: FamilyBean? = null

    override fun initData() {
        super.initData()
        isDarkBar = true
        val extras = intent.extras
        if (extras != null && extras.containsKey("bean")) {
            // The cast assumes the extra holds a FamilyBean; only the presence of the key is
            // checked.
            bean = extras.getSerializable("bean") as FamilyBean
        }
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)
        binding.title.mIvBack.setOnClickListener { finish() }

        if (bean != null) {
            binding.mNum.visibility=View.GONE
            binding.mCode.visibility=View.GONE
            binding.mNickName.setText(bean!!.fCall)
            binding.mType.setText(bean!!.type)
            binding.title.mTvTitle.text=getString(R.string.change_nickname)
        } else {
            binding.title.mTvTitle.text = "添加家人"
        }


        binding.llAdd.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            //判断是绑定或者是更改
            if (bean == null) {
                val nickName = binding.mNickName.text.toString().trim()
                val type = binding.mType.text.toString().trim()
                val num = binding.mNum.text.toString().trim()
                val code = binding.mCode.text.toString().trim()
                // Inputs are trimmed but not validated here, so empty strings reach bindDev as
                // they are.
                mViewModel.bindDev(nickName, num, code, type)
            } else {

                val nickName = binding.mNickName.text.toString().trim()
                val type = binding.mType.text.toString().trim()
                // Only nickname and type are sent in edit mode; number and code are hidden and
                // never read.
                mViewModel.changeFamilyNickName(bean!!, nickName, type)
            }
        }


    }

    override fun liveObserver() {
        mViewModel.apply {
            bindOk.observe(this@BindFamilyAct) {
                CommonToastUtils.showSucceedToast("绑定成功")
                // The event carries no arguments here, so subscribers learn only that a bind or an
                // edit succeeded.
                EventBus.getDefault().post(FamilyEvent())
                finish()
            }
            changeOk.observe(this@BindFamilyAct) {
                CommonToastUtils.showSucceedToast("修改成功")
                EventBus.getDefault().post(FamilyEvent())
                finish()
            }
        }
    }

}
