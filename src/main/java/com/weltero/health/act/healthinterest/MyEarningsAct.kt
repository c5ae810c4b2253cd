/*
 * Shows a user's earnings for one month: a profile header, a total amount and a three-row
 * breakdown list. The month starts as the month of yesterday's date and can be changed with a
 * year-month picker. The month is kept in timeStr in yyyy-MM form. initView and the picker both
 * use timeStr to call myEarningsRequest, and the detail screen receives it as an extra.
 * liveObserver takes the view model's reply, fills the header through setData and rebuilds the
 * list rows for the adapter.
 */
package com.weltero.health.act.healthinterest

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.MyEarningsAdapter
import com.weltero.health.databinding.ActMyEarningsBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.MyEarningsBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyEarningsAct : BaseVmAct<RightsAndinterestsVm>() {
    val binding by lazy { ActMyEarningsBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { MyEarningsAdapter() }
    /**
     * Reused on every reply: it is cleared and refilled with exactly three rows before being
     * handed to the adapter.
     */
    private val listData = mutableListOf<MyEarningsBean.Records>()
    /**
     * Selected month as yyyy-MM. It is empty until initTime runs, so it must be set before the
     * first request.
     */
    var timeStr = ""
    /**
     * Indexed by the parsed sex value minus one, with values below 1 falling back to index 0.
     */
    private val defaultIcon by lazy {
        arrayOf(
            R.mipmap.tizhi_nan,
            R.mipmap.tizhi_nv
        )
    }

    private val headPortraitIcon by lazy {
        arrayOf(
            R.mipmap.ic_default_man,
            R.mipmap.ic_default_women
        )
    }
    /**
     * Created on the first tap of the time label. The callback reads the label text, so the label
     * must already show the picked month in yyyy年MM月 form. Replacing 年 gives yyyy-MM月, and
     * dropping the last character leaves yyyy-MM.
     */
    private val timSelect: TimeSelect by lazy {
        TimeSelect(this, {
            binding.tvTime.text.toString().replace("年", "-").also {
                timeStr = it.substring(0, it.length - 1)
            }
            mViewModel.myEarningsRequest(timeStr)
        }).apply {
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }

    override fun setLayout(): View = binding.root
    override fun initData() {
        super.initData()
    }
    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "我的收益"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.apply {
            visibility = View.GONE
            text = "收益规则"
            setTextColor(resources.getColor(R.color.white))
            setOnClickListener {
                // The shared bundle is cleared so that extras set for another screen are not
                // carried along.
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/IncomeRuleAct", bundle)
            }
        }
        binding.tvTime.setOnClickListener {
            timSelect.selectTimeWithYearMonth(it, "yyyy年MM月")
        }
        // Must run before the request at the end of initView so that the first query uses the
        // default month instead of an empty string.
        initTime()
        //推广人数
        binding.tvPopularizeNumber.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/PromotionRecordListAct", bundle)
        }
        //收益明细
        binding.tvIncomeDetail.setOnClickListener {
            bundle.clear()
            // Passes the month currently shown, so the detail screen opens on the same period.
            bundle.putString("time", timeStr)
            RouteManager.goAct("/health/com/weltero/health/act/IncomeDetailTabAct", bundle)
        }
        binding.rvIncomeStatisticsList.layoutManager = LinearLayoutManager(this)
        binding.rvIncomeStatisticsList.adapter = mAdapter
        mViewModel.myEarningsRequest(timeStr)
    }

    override fun liveObserver() {
        mViewModel.myEarningsData.observe(this) {
            if (it.code == 0) {
                // A success reply without data leaves the screen unchanged.
                val data = it.data ?: return@observe
                setData(data)
                listData.clear()
                // The first constructor argument tags the row type (1, 2, 3), and each row pairs a
                // reward with its count.
                listData.add(MyEarningsBean.Records(1, data.directReward, data.directNum))
                listData.add(MyEarningsBean.Records(2, data.indirectReward, data.indirectNum))
                listData.add(MyEarningsBean.Records(3, data.cultivateReward, data.cultivateNum))
                // The explanatory text shows only while the cultivate count is zero.
                binding.tvBreedCopywriting.visibility =
                    if (data.cultivateNum != 0) View.GONE else View.VISIBLE
                mAdapter.setNewInstance(listData)
                mAdapter.notifyDataSetChanged()
            } else
                CommonToastUtils.showToast("获取收益失败：${it.msg}")

        }
    }

    private fun setData(data: MyEarningsBean) {
        if (TextUtils.isEmpty(data.avatarUrl)) {
            // sex is parsed through Double so that values such as "2.0" also work. For example,
            // "2" gives index 1, while "0" or an empty value gives index 0.
            binding.civUserImage.setImageResource(headPortraitIcon[if (TextUtils.isEmpty(data.sex) || data.sex.toDouble().toInt() - 1 < 0) 0 else data.sex.toDouble().toInt() - 1])
        } else
            binding.civUserImage.setImageUser(this, data.avatarUrl, data.sex)
        binding.tvUserName.text = if (!TextUtils.isEmpty(data.userName)) data.userName else "--"
        binding.tvPhoneCode.text = if (!TextUtils.isEmpty(data.phone)) data.phone else "--"
        binding.tvLabel.visibility =
            if (!TextUtils.isEmpty(data.levelName)) View.VISIBLE else View.GONE
        binding.tvLabel.text = if (!TextUtils.isEmpty(data.levelName)) data.levelName else "--"
        if (!TextUtils.isEmpty(data.sex))
            binding.ivUserSex.setImageResource(defaultIcon[if (data.sex.toInt() - 1 < 0) 0 else data.sex.toInt() - 1])
        binding.tvUserAge.text = if (data.age > 0) "${data.age}岁" else "--"
        binding.tvPopularizeNumber.text =
            (if (data.inviteCount > 0) "邀请${data.inviteCount}人" else "邀请0人") + "/" +
                    (if (data.popularizeNum > 0) "推广${data.popularizeNum}人" else "推广0人")
        // A total of zero or less shows ￥--, and otherwise two decimals are used, so 12.5 shows as
        // ￥12.50.
        binding.tvAggregateAmount.text = "￥" +
                if (data.totalReward > 0.0) String.format("%.2f", data.totalReward) else "--"
    }

    /**
     * 初始化时间
     */
    private fun initTime() {
        val instance = Calendar.getInstance()
        // Going back one day means that on the first of a month the default becomes the previous
        // month.
        instance.time = getdateMunise(-1)
        binding.tvTime.text =
            SimpleDateFormat(
                "yyyy年MM月"
            ).format(instance.time)
        timeStr = SimpleDateFormat("yyyy-MM").format(instance.time)
    }

    private fun getdateMunise(time: Int): Date {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DAY_OF_YEAR, time)
        return instance.time
    }
}
