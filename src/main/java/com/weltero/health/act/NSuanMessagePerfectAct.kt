/*
 * Collects a user's height, weight, smoking level and drinking level, and submits them through
 * NSuanVm. Intent extras, read once in initData, decide what happens after a successful save. In
 * edit mode the screen just closes. If it is not the first open, it first sends a renew/open
 * request with the activation code. The two RecyclerView lists each allow one choice, and the
 * chosen bean's level is stored in fumareTypa or drinkTypa. The submit button is enabled only
 * while both text fields are non-empty and both levels are chosen.
 */
package com.weltero.health.act

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.LogUtils
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.NSuanOpenEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.NSuanMessagePerfectAdapter
import com.weltero.health.databinding.ActNsuanMessagePerfectBinding
import com.weltero.health.vm.NSuanVm
import com.weltero.network.model.NSuanMessagePerfectBean
import com.weltero.network.model.UricAcidUserBean
import org.greenrobot.eventbus.EventBus

class NSuanMessagePerfectAct : BaseVmAct<NSuanVm>() {

    private val binding by lazy { ActNsuanMessagePerfectBinding.inflate(layoutInflater) }
    /**
     * Kotlin's toString on a null String? gives the text "null", so a missing "id" or "activeCode"
     * extra becomes "null", not an empty string.
     */
    private var userId = ""
    private var activeCode = ""
    /**
     * True means an existing record is being edited, so a successful save closes the screen
     * without any open/renew request.
     */
    private var isAlter = false
    private var isFirstOpen = false
    /**
     * Only checked for being non-empty, which decides whether the loaded user info also preselects
     * both lists.
     */
    private var time: String? = null


    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle = intent.extras
        if (bundle != null) {
            userId = bundle.getString("id").toString()
            activeCode = bundle.getString("activeCode").toString()
            isAlter = bundle.getBoolean("alter")
            // Defaults to false when the extra is absent; it only matters when isAlter is false.
            isFirstOpen = bundle.getBoolean("firstOpen", false)
            time = bundle.getString("time")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.ns_message_perfect)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.rvFumareList.layoutManager = LinearLayoutManager(this)
        binding.rvFumareList.adapter = fumareAdapter
        // Clears every item and then marks the tapped one, so the list acts as a single choice.
        fumareAdapter.setOnItemClickListener { _, _, position ->
            for (item: NSuanMessagePerfectBean in fumareAdapter.data) {
                item.isSelected = false
            }
            val bean = fumareAdapter.data[position]
            bean.isSelected = true
            // Stores the bean's level, not its position: tapping position 0 stores 2, and tapping
            // position 2 stores 0.
            fumareTypa = bean.selected
            fumareAdapter.notifyDataSetChanged()
            setSubmitButtonEnabled()
        }
        binding.rvDrinkList.layoutManager = LinearLayoutManager(this)
        binding.rvDrinkList.adapter = drinkAdapter
        drinkAdapter.setOnItemClickListener { _, _, position ->
            for (item: NSuanMessagePerfectBean in drinkAdapter.data) {
                item.isSelected = false
            }
            val bean = drinkAdapter.data[position]
            bean.isSelected = true
            drinkTypa = bean.selected
            drinkAdapter.notifyDataSetChanged()
            setSubmitButtonEnabled()
        }

        // The adapters are already attached at this point, so setNewInstance inside addListData
        // shows the rows at once.
        addListData()


        binding.mSubmit.setOnClickListener(onClickListener)


        binding.mEtWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setSubmitButtonEnabled()
            }
        })
        binding.mEtHeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setSubmitButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Runs once with empty fields and no choice, so the button starts disabled and unselected.
        setSubmitButtonEnabled()
        // Both text watchers are already attached, so the setText prefill from the user-info
        // response re-runs the enable check.
        mViewModel.getUserInfo(userId)


    }

    /**
     * A value of -1 means no choice yet; any value of 0 or more passes the submit checks.
     */
    private var fumareTypa = -1
    private var drinkTypa = -1


    private fun setSubmitButtonEnabled() {
        val h = binding.mEtHeight.text.toString()
        val w = binding.mEtWeight.text.toString()
        // All four conditions must hold: for example, height and weight filled in with only a
        // smoking choice still leaves b false.
        val b =
            !TextUtils.isEmpty(h) && !TextUtils.isEmpty(w) && fumareTypa >= 0 && drinkTypa >= 0
        binding.mSubmit.isEnabled = b
        // The selected flag mirrors the enabled flag, so both always change together.
        binding.mSubmit.isSelected = b
    }

    /**
     * The adapter is built over this same list, so items added here are the data that the click
     * handlers index by position.
     */
    private val fumareListData: ArrayList<NSuanMessagePerfectBean> = ArrayList()
    private val fumareAdapter by lazy {
        NSuanMessagePerfectAdapter(R.layout.item_nsuan_message_perfect, fumareListData)
    }

    private val drinkListData: ArrayList<NSuanMessagePerfectBean> = ArrayList()
    private val drinkAdapter by lazy {
        NSuanMessagePerfectAdapter(R.layout.item_nsuan_message_perfect, drinkListData)
    }

    private fun addListData() {
        // The rows are added in level order 2, 1, 0, so position equals 2 minus level, which the
        // prefill in liveObserver depends on.
        fumareListData.add(
            NSuanMessagePerfectBean(
                "经常吸烟",
                "每天吸卷烟１支以上，连续或累计６个月",
                2,
                false
            )
        )
        fumareListData.add(
            NSuanMessagePerfectBean(
                "偶尔吸烟",
                "每周吸卷烟超过４次，但平均每天不足１支",
                1,
                false
            )
        )
        fumareListData.add(NSuanMessagePerfectBean("不吸烟", "", 0, false))
        fumareAdapter.setNewInstance(fumareListData)

        drinkListData.add(
            NSuanMessagePerfectBean(
                "经常饮酒",
                "经常饮酒：每周饮酒饮酒频率大于等于3次",
                2,
                false
            )
        )
        drinkListData.add(
            NSuanMessagePerfectBean("偶尔饮酒", "每周大于等于1次，小于等于3次", 1, false)
        )
        drinkListData.add(NSuanMessagePerfectBean("不饮酒", "饮酒频率每30天小于等于1次", 0, false))
        drinkAdapter.setNewInstance(drinkListData)

    }


    /**
     * The checks run in order: empty height, empty weight, no smoking choice, no drinking choice.
     * Only the first one that fails shows its toast, and the request is not sent.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        if (it.id == R.id.mSubmit) {
            val height = binding.mEtHeight.text.toString()
            val weight = binding.mEtWeight.text.toString()
            when {
                TextUtils.isEmpty(height) -> {
                    CommonToastUtils.showToast("请输入身高")
                    return@OnClickListener
                }

                TextUtils.isEmpty(weight) -> {
                    CommonToastUtils.showToast("请输入体重")
                    return@OnClickListener
                }

                fumareTypa < 0 -> {
                    CommonToastUtils.showToast("请选择是否吸烟")
                    return@OnClickListener
                }

                drinkTypa < 0 -> {
                    CommonToastUtils.showToast("请选择是否饮酒")
                    return@OnClickListener
                }
            }
            // Both levels are sent as decimal strings, such as "2", together with the raw text of
            // height and weight.
            mViewModel.nsUpdataMes(userId, fumareTypa.toString(), drinkTypa.toString(), height, weight)
        }
    }


    override fun liveObserver() {
        // A response with a non-zero code is ignored here, so the screen stays open.
        mViewModel.nsUpdataData.observe(this, {
            if (it.code == 0) {
                if (isAlter) {
                    finish()
                    CommonToastUtils.showSucceedToast("修改成功")
                    EventBus.getDefault().post(NSuanOpenEvent())
                    return@observe
                } else if (!isFirstOpen) {
                    // The screen stays open until the renewOpenData response arrives.
                    mViewModel.renewOpenRequest(userId, 4, "EXCHANGE_CODE", activeCode)
                    return@observe
                }
                // Reached only when isAlter is false and isFirstOpen is true.
                EventBus.getDefault().post(NSuanOpenEvent())
                finish()
            }
        })

        mViewModel.renewOpenData.observe(this, {
            // A null data field is only logged, and the screen stays open.
            if (it.data == null) {
                LogUtils.e("操作异常！")
                return@observe
            }
            // The events are posted and the screen closes whether the code shows success or
            // failure; only the toast differs.
            if (it.code != 0) {
                CommonToastUtils.showToast("开通失败")
            } else {
                CommonToastUtils.showSucceedToast("开通成功")
            }
            EventBus.getDefault().post(ShopOrderDetailEvent())
            EventBus.getDefault().post(NSuanOpenEvent())
            EventBus.getDefault().post(OpenOrRenewEvent())
            EventBus.getDefault().post(MyInfoEvent())
            finish()
        })


        // Same handling as renewOpenData, but it posts only NSuanOpenEvent and does so after
        // finish().
        mViewModel.nsuanOpen.observe(this, {
            if (it.data == null) {
                LogUtils.e("操作异常！")
                return@observe
            }
            if (it.code != 0) {
                CommonToastUtils.showToast("开通失败")
            } else {
                CommonToastUtils.showSucceedToast("开通成功")
            }
            finish()
            EventBus.getDefault().post(NSuanOpenEvent())
        })

        mViewModel.userInfo.observe(this, {
            // A missing or differently typed data field ends the handler, and nothing is
            // prefilled.
            val info: UricAcidUserBean = it.data as? UricAcidUserBean ?: return@observe
            // Height and weight are always filled in. The list choices are set only when a time
            // extra was passed.
            binding.mEtHeight.setText(info.height)
            binding.mEtWeight.setText(info.weight)
            if (!time.isNullOrEmpty()) {
                // list items are ordered from state 2 down to state 0
                fumareAdapter.data[2 - info.smokeState.toInt()].isSelected =
                    true
                drinkAdapter.data[2 - info.drinkState.toInt()].isSelected =
                    true
                fumareAdapter.notifyDataSetChanged()
                drinkAdapter.notifyDataSetChanged()

                // The levels are stored as well as marked, so the user can submit without tapping
                // the lists again.
                fumareTypa = info.smokeState.toInt()
                drinkTypa = info.drinkState.toInt()
                setSubmitButtonEnabled()
            }
        })
    }
}
