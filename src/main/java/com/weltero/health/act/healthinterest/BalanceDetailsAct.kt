/*
 * Shows a paged list of balance records for one equity item, grouped by month under sticky
 * headers. initData reads the item from the intent, and initAdapter builds the decoration, which
 * works out each group from the adapter data and the index and keys maps. loadData asks the view
 * model for a page filtered by time. The observer tags each record with a month label, hands the
 * page to setDate and rebuilds the group starts through groupInfo. The grouping assumes that
 * records of one month arrive next to each other, because index keeps only the first position of
 * each month.
 */
package com.weltero.health.act.healthinterest

import android.graphics.Color
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.act.BaseListAct
import com.weltero.common.Dateutils
import com.weltero.common.SizeUtil
import com.weltero.common.TimeSelect
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.BalanceSectionAdapter
import com.weltero.health.databinding.ActBalanceDetailsBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.BalanceDetailsListBean
import com.weltero.network.model.HealthEquityBean
import java.util.WeakHashMap
import net.arvin.itemdecorationhelper.DefaultHeaderCallBack
import net.arvin.itemdecorationhelper.GroupData
import net.arvin.itemdecorationhelper.ItemDecorationFactory

class BalanceDetailsAct : BaseListAct<RightsAndinterestsVm>() {
    private val binding: ActBalanceDetailsBinding by lazy {
        ActBalanceDetailsBinding.inflate(
            layoutInflater
        )
    }
    internal val balanceSectionAdapter: BalanceSectionAdapter by lazy { BalanceSectionAdapter() }
    private var bean: HealthEquityBean? = null
    /**
     * getItemDecoration reads this to choose sticky month headers over plain dividers, and it is
     * true only once initData has run.
     */
    private var isHeader = false
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private var headerCallBack: DefaultHeaderCallBack? = null
    var time = ""

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // loadData dereferences bean with !!, so the launching intent must carry this extra or the
        // first request throws.
        if (intent.hasExtra("bean")) {
            bean = intent.getSerializableExtra("bean") as HealthEquityBean
        }
        isHeader = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "余额明细"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.title.mTvRight.text = "全部明细"
        binding.title.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.col_25C))
        binding.title.mTvRight.visibility = View.VISIBLE
        // Clears the month filter and restarts from page 1, so loadData also wipes the old rows
        // and grouping.
        binding.title.mTvRight.setOnClickListener {
            page = 1
            time = ""
            loadData()
        }
        // Fresh maps for the group starts that groupInfo fills and getGroupData reads.
        index = HashMap()
        keys = ArrayList()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = balanceSectionAdapter
        itemDecoration = getItemDecoration()
        binding.mRecycle.addItemDecoration(itemDecoration!!)
        balanceSectionAdapter.addChildClickViewIds(R.id.tvItemBalanceDetailsTimeType)
        balanceSectionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvItemBalanceDetailsTimeType -> {

                }
            }
        }
    }


    /**
     * Uses the sticky builder when isHeader is true and a plain divider builder otherwise, so it
     * must be called after isHeader is set.
     */
    private fun getItemDecoration(): RecyclerView.ItemDecoration {
        val itemDecoration: RecyclerView.ItemDecoration
        if (isHeader) {
            val callBack = object : DefaultHeaderCallBack(this) {
                override fun getGroupData(position: Int): GroupData? {
                    // With no rows there is no group to describe, and returning null keeps the
                    // decoration from drawing a header.
                    if (balanceSectionAdapter.data.size == 0) return null
                    var groupData = dataMap[position]
                    if (groupData == null) {
                        val currentGroupId =
                            balanceSectionAdapter.data[position].sectionTime

                        //当前组的长度
                        // 判断获取正确的分组数据长度的方法
                        //每一个key对应的数组下标居然是相对于最后整个数组的下边 所以可以依次计算每个分组数据的长度
                        val keyIndex = keys.indexOf(currentGroupId)
                        // The group length is the next group's start, or the list size for the
                        // last group, minus this group's start. With keys [A, B], A at 0, B at 3
                        // and five rows, position 4 gives 5 - 3 = 2 rows and in-group index 1, and
                        // position 1 gives 3 - 0 = 3 rows and in-group index 1.
                        val length = (if (keyIndex < keys.size - 1) {
                            val nextGroupId = keys[keyIndex + 1]
                            index[nextGroupId]!!
                        } else {
                            balanceSectionAdapter.data.size
                        }) - index[currentGroupId]!!
                        groupData = GroupData(currentGroupId)
                            .position(position - index[currentGroupId]!!)//当前itemView在组内的下标
                            .groupLength(length)//当前组长度
                    }
                    return groupData
                }

                override fun getStickyHeaderView(position: Int): View {
                    // Inflated headers are cached by adapter position, and loadData clears the
                    // cache on page 1 so stale titles are not reused.
                    var header = headerMap[position]
                    if (header == null) {
                        header = LayoutInflater.from(this@BalanceDetailsAct)
                            .inflate(R.layout.item_decoration_default_header, null)
                        header.setBackgroundColor(
                            ContextCompat.getColor(
                                this@BalanceDetailsAct,
                                R.color.col_6f7
                            )
                        )
                        header.setPadding(
                            SizeUtil.dp2px(this@BalanceDetailsAct, 16f),
                            SizeUtil.dp2px(this@BalanceDetailsAct, 14f),
                            SizeUtil.dp2px(this@BalanceDetailsAct, 16f),
                            SizeUtil.dp2px(this@BalanceDetailsAct, 14f)
                        )
                        val headerText = header.findViewById<TextView>(R.id.tv_header)!!
                        headerText.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            14f
                        )
                        headerText.setTextColor(
                            ContextCompat.getColor(
                                this@BalanceDetailsAct,
                                R.color.col_313
                            )
                        )
                        // Bounds must be set by hand because setCompoundDrawables, unlike the
                        // intrinsic-bounds variant, draws nothing without them.
                        val drawable = getDrawable(
                            R.mipmap.ic_zhankai
                        )
                        drawable?.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        headerText.compoundDrawablePadding = 10
                        headerText.setCompoundDrawables(null, null, drawable, null)
                        // The header title is the group id, which is the month label set in
                        // liveObserver.
                        val groupData = getGroupData(position)
                        groupData?.let {
                            headerText.text = it.title
                        }
                        headerMap[position] = header
                    }
                    return header
                }
            }
            itemDecoration = ItemDecorationFactory.StickyDividerBuilder()
                .dividerHeight(1)
                .dividerColor(Color.parseColor("#F2F6F7"))
                .callback(callBack)
                .build(binding.mRecycle).apply {
                    // Tapping any header opens a picker limited to year and month. The picked
                    // value becomes the time filter, and the list reloads from page 1.
                    setOnHeaderClickListener { viewHolder ->
                        val timeSelect = TimeSelect(this@BalanceDetailsAct) { currentData ->
                            page = 1
                            time = currentData
                            loadData()
                        }
                        timeSelect.showYear = true
                        timeSelect.showMonth = true
                        timeSelect.showDay = false
                        timeSelect.showHour = false
                        timeSelect.showMin = false
                        timeSelect.showSec = false
                        timeSelect.selectTimeWithYearMonth(
                            binding.mRecycle,
                            "yyyy-MM"
                        )

                    }
                }
        } else {
            // A plain one-pixel divider that skips the last row, used when no month grouping is
            // wanted.
            itemDecoration = ItemDecorationFactory.DividerBuilder()
                .dividerHeight(1)
                .dividerColor(Color.parseColor("#F2F6F7"))
                .showLastDivider(false)
                .build(binding.mRecycle)
        }
        return itemDecoration
    }

    override fun loadData() {
        // On the first page every cache is emptied. Otherwise groupInfo would keep old start
        // positions, and getGroupData would compute lengths against rows that are gone.
        if (page == 1) {
            balanceSectionAdapter.data.clear()
            balanceSectionAdapter.notifyDataSetChanged()
            index.clear()
            keys.clear()
            headerMap.clear()
        }
        // The request carries the item id, the current page and whatever time the picker or the
        // right title action last set.
        mViewModel.findEquityOrderList(bean!!.id, page, time)
    }

    override fun liveObserver() {
        mViewModel.balanceDetailsListData.observe(this@BalanceDetailsAct) {
            // The month label built here serves both as the group key and as the header text, so
            // records from the same month share one section.
            it.data.records.forEach { bean ->
                bean.sectionTime = Dateutils.formatTimeStr(
                    bean.createTime,
                    "yyyy年MM月"
                )
                bean.isHeader = false
            }
            setDate(balanceSectionAdapter, it.data.records)
            // This must run after the page reaches the adapter, because groupInfo scans the
            // adapter's data rather than the new records.
            groupInfo()
        }


    }

    /**
     * Maps each month label to the adapter position of its first row.
     */
    private var index = HashMap<String, Int>()
    /**
     * Month labels in order of first appearance, so keys[i + 1] is the group that follows keys[i].
     */
    private var keys = ArrayList<String>()
    private val dataMap = SparseArray<GroupData?>()
    private val headerMap = WeakHashMap<Int, View?>()

    /**
     * Rescans the whole list after each page but records only labels it has not seen yet, so
     * earlier groups keep their start positions. For rows labelled A, A, B, B, B this gives index
     * A = 0, B = 2 and keys [A, B].
     */
    private fun groupInfo() {
        for (i in 0 until balanceSectionAdapter.data.size) {
            val record: BalanceDetailsListBean =
                balanceSectionAdapter.data[i]
            if (!index.containsKey(record.sectionTime)) {
                index[record.sectionTime] = i
                keys.add(record.sectionTime)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        headerCallBack?.onDestroy()
    }
}
