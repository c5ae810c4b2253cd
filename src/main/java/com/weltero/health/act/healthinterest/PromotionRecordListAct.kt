/*
 * Shows a paged, searchable list of team member reward records, filtered by a keyword, a
 * member-type tab and an optional year-month. Each filter change resets page to 1 and asks
 * RightsAndinterestsVm for the list. The results arrive through LiveData observed in liveObserver
 * and fill the adapter and a total-count label. The tabs are built only after the member totals
 * arrive, and the invite button relies on the user taken from Const.mainLiveData.
 */
package com.weltero.health.act.healthinterest

import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.PromotionRecordListAdapter
import com.weltero.health.databinding.ActPromotionRecordListBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.SettingBean

class PromotionRecordListAct : BaseListAct<RightsAndinterestsVm>() {

    private val binding by lazy { ActPromotionRecordListBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { PromotionRecordListAdapter() }
    private val mTabEntities = java.util.ArrayList<CustomTabEntity>()
    private val mTitles: MutableList<String> = java.util.ArrayList()
    private var user: SettingBean.User? = null

    private val monitor by lazy { EditTextMonitor() }
    /**
     * The callback gets the picked date in the yyyy-MM form requested below. It stores it as the
     * date filter, shows part 0 as the year and part 1 as the month, and reloads from page 1.
     */
    private val timeSelect by lazy {
        TimeSelect(this) {
            currentDate = it
            val split = it.split("-")
            binding.tvDate.text = "${split[0]}年${split[1]}月"
            page = 1
            loadData()
        }.apply {
            // Configured for a single year-and-month pick, with no day or time fields.
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = false
            showHour = false
            showMin = false
            showSec = false
        }
    }
    /**
     * An empty string means no date filter, which matches the "全部" label.
     */
    var currentDate: String = ""
    /**
     * Stays empty until a tab is selected, then holds the tab index as text: "0", "1" or "2".
     */
    private var userType = ""

    override fun setLayout(): View = binding.root

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "我的团队"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.apply {
            visibility = View.GONE
            text = "去邀请"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                if (user != null) {
                    // Cleared first so extras from an earlier navigation do not travel along with
                    // the user.
                    bundle.clear()
                    bundle.putSerializable("user", user)
                    RouteManager.goAct("/mine/com/weltero/health/act/InviteFriendsAct", bundle)
                } else {
                    CommonToastUtils.showToast("用户数据为空！")
                }

            }
        }
        // Every text change in etDesc restarts the list at page 1 with the new keyword.
        monitor.setEditTexts(binding.etDesc)
        monitor.startMonitor()
        monitor.setEditTextListener(object :EditTextMonitor.OnEditTextMonitor{
            override fun monitor(editText: EditText?) {
                page = 1
                loadData()
            }
        })
        // The reply builds the tabs in liveObserver, so the tabs do not exist until it returns.
        mViewModel.findMemberTotal()
        binding.tvDate.setOnClickListener {
            timeSelect.selectTimeWithYearMonth(it, "yyyy-MM")
        }
        // Drops only the date filter; the keyword and the selected tab are kept.
        binding.tvAll.setOnClickListener {
            binding.tvDate.text = "全部"
            currentDate = ""
            binding.tvDate.visibility = View.VISIBLE
            page = 1
            mViewModel.findMemberRewardPageListRequest(binding.etDesc.text.toString(), userType,currentDate, page)
        }

    }

    /**
     * Runs each time totals arrive, so the old entries are cleared before one tab per title is
     * added. Both icon states use the same drawable.
     */
    private fun initTab() {
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, R.drawable.core_delete_icon, R.drawable.core_delete_icon))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.tvDate.text = "全部"
                currentDate = ""
                binding.tvDate.visibility = View.VISIBLE
                binding.commonTabLayout.currentTab = position
                // The index follows the title order built from the totals: 0 is all, 1 is
                // registered members and 2 is equity members.
                userType = position.toString()
                page = 1
                mViewModel.findMemberRewardPageListRequest(binding.etDesc.text.toString(), userType,currentDate, page)

            }

            override fun onTabReselect(position: Int) {

            }
        })
        binding.commonTabLayout.currentTab = 0
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this@PromotionRecordListAct)
        binding.mRecycle.adapter = mAdapter
    }

    /**
     * Sends the current keyword, tab, date and page together, so any caller only needs to set page
     * beforehand.
     */
    override fun loadData() {
        mViewModel.findMemberRewardPageListRequest(binding.etDesc.text.toString(), userType,currentDate, page)
    }

    override fun liveObserver() {
        mViewModel.findMemberRewardPageListData.observe(this, Observer {
            if (it.code == 0) {
                // Fails if a successful response carries null data.
                setDate(mAdapter, it.data!!.records)
                // For a total of 25 the text is "共25条", which has length 4. The span therefore
                // covers indices 1 to 3, so only "25" is styled bold, at size 12, in col_313.
                binding.tvDataNumber.text = setStrSpan(
                    "共${it.data!!.total}条",
                    12,
                    resources.getColor(R.color.col_313),
                    Typeface.BOLD, 1, "共${it.data!!.total}条".length - 1
                )
            } else {
                CommonToastUtils.showToast("获取列表失败：${it.msg}")
            }
        })

        mViewModel.findMemberTotalLiveData.observe(this, Observer {
            // On failure or missing data the existing tabs are left as they were.
            if (it.code != 0 || it.data == null) return@Observer
            mTitles.clear()
            mTitles.add("全部(${it.data!!.total})")
            mTitles.add("注册会员(${it.data!!.regCount})")
            mTitles.add("权益会员(${it.data!!.qyCount})")

            initTab()
        })

        Const.mainLiveData.observe(this, Observer {
            // Null emissions are ignored, so user keeps its last non-null value.
            it?: return@Observer
            user = it.user
        })
    }
    /**
     * Forwards all arguments unchanged to SpannableUtils.setStrSpan.
     */
    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpannableUtils.setStrSpan(text, spanSize, fontColor, styleSpan, startIndex, endIndex)
    }
}
