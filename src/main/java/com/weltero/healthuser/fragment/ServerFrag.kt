/*
 * Builds the service tab of the user app: a header card for the user's first keeper, a horizontal
 * list of keepers, a horizontal list of experts, and a paged list of health science articles that
 * can be filtered by category. Each request goes through ServerVm, and each result comes back
 * through a LiveData observer registered in observer(), which fills an adapter or shows or hides a
 * section. initView, pull-to-refresh, the no-network retry button and onResume each start the same
 * set of loads. The category tabs exist twice, once inside the article section and once in a bar
 * shown only after scrolling, and both copies are kept in step. classifyId and page decide which
 * article request refresh() sends.
 */
package com.weltero.healthuser.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.fragment.BaseFragList
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.CoupeClassifyListAdapter
import com.weltero.healthuser.adapter.GjAdapter
import com.weltero.healthuser.adapter.ProAdapter
import com.weltero.healthuser.adapter.ScienceAdapter
import com.weltero.healthuser.databinding.FragServerBinding
import com.weltero.healthuser.vm.ServerVm
import com.weltero.network.model.ExpertBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.ScienceBean
import com.weltero.network.utils.LogUtils

/**
 * Fragment on the list base class with ServerVm as its view model; the base class builds it
 * through setViewModel and shows setLayout's view.
 */
class ServerFrag : BaseFragList<ServerVm>() {

    /**
     * Inflated once on first use; setLayout hands its root to the base class, so every view lookup
     * here goes through this one instance.
     */
    val binding: FragServerBinding by lazy {
        FragServerBinding.inflate(layoutInflater)
    }

    override fun setViewModel(): ServerVm {
        return ServerVm()
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * 健康科普分类数据
     */
    private var classifyId = 0
    /**
     * True when the unfiltered article list has content. It is only recomputed while classifyId is
     * 0, so choosing a category with no articles does not hide the whole section.
     */
    private var isCoupeData = false
    /**
     * Backs the category strip inside the article section (rvCoupeTabList).
     */
    private val coupeClassifyListAdapter: CoupeClassifyListAdapter by lazy { CoupeClassifyListAdapter() }
    /**
     * Backs the copy of the strip in llCoupeClassifyLayout (rvCoupeTabList1), which the scroll
     * listener shows once the section has scrolled up. Both adapters get separate copies of the
     * same list, so index N refers to the same category in each.
     */
    private val coupeClassifyListAdapter1: CoupeClassifyListAdapter by lazy { CoupeClassifyListAdapter() }

    /**
     * Observers use the fragment as lifecycle owner, so a result is only delivered while the
     * fragment is started.
     */
    override fun observer() {
        // Shows the first keeper of the response in the header card. The name, the id stored in
        // the name's tag, and the avatar URL stored in the photo's tag are read back later by the
        // chat click on clGj.
        mViewModel.keeperLive.observe(this) { obj: RespBody<List<KeeperBean>> ->
            run {
                // Any delivered keeper result hides the no-network overlay.
                binding.mNoNetwork.root.visibility = View.GONE
                if (!obj.data.isNullOrEmpty()) {
                    val bean = obj.data[0]
                    // Kept for the online-order button. An empty result leaves the previous value
                    // in place.
                    clickOnline = bean
                    binding.mDocName.text = bean.realname
                    binding.mDocName.tag = bean.id
                    binding.mPosition.text = bean.positionName
                    // The gender value indexes the two-element sexIcon array, so only 0 and 1 are
                    // valid indexes.
                    binding.mImageSex.setImageResource(sexIcon[bean.getGenderValue()])
                    // A null or empty organization or dict name is shown as "无". For example
                    // organization "A" with an empty dict name gives "A  无", with two spaces
                    // between the parts.
                    val org = if (bean.organization.isNullOrEmpty()) {
                        "无"
                    } else {
                        bean.organization
                    }
                    val dict = if (bean.dictName.isNullOrEmpty()) {
                        "无"
                    } else {
                        bean.dictName
                    }
                    binding.mTvLoc.text = "$org  $dict"
                    binding.mTitleGj.visibility = View.VISIBLE
                    // Stores an empty string when there is no avatar, so the tag is never null
                    // after a non-empty response.
                    binding.mPhoto.tag =
                        if (bean.avatar.isNullOrEmpty()) {
                            ""
                        } else {
                            getImageUrl(bean.avatar)
                        }
                    binding.mPhoto.setImageUser(requireContext(),
                        getImageUrl(bean.avatar),
                        (bean.getGenderValue() + 1).toString()
                    )
                    binding.llgj.visibility = View.VISIBLE
                } else {
                    // An empty or null list hides both the keeper card and its title.
                    binding.llgj.visibility = View.GONE
                    binding.mTitleGj.visibility = View.GONE
                }
            }
        }
        // Gives the whole keeper list to gjAdalter, cast to MutableList, and hides the no-network
        // overlay.
        mViewModel.keeperLiveList.observe(this) {
            run {
                binding.mNoNetwork.root.visibility = View.GONE
                val data: MutableList<List<KeeperBean>> = ArrayList()
                var i = 0
                while (i < it.data.size) {
                    val list: MutableList<KeeperBean> = ArrayList()
                    list.add(it.data[i])
                    if (it.data.size > i + 1) {
                        list.add(it.data[i + 1])
                    }
                    data.add(list)
                    i += 2
                }
                gjAdalter.setNewInstance(it.data as MutableList<KeeperBean>)
            }
        }
        mViewModel.scinceLive.observe(this) {
            // Only code 0 updates the list; any other code shows a toast with the server's msg.
            if (it.code == 0) {
                val data = it.data
                if (classifyId == 0) {
                    // With no filter, the section counts as having data on any page after the
                    // first, or when page 1 returned at least one record. Example: classifyId 0,
                    // page 1, 0 records gives false, and the section is hidden.
                    isCoupeData = page > 1 || data.records.size > 0
                }
                if (!isCoupeData) {
                    binding.llHealthPopularization.visibility = View.GONE
                } else {
                    binding.llHealthPopularization.visibility = View.VISIBLE
                }
                // Hands this page's records to setDate, then redraws the whole adapter.
                setDate(adapterSince, data.records.toMutableList())
                adapterSince.notifyDataSetChanged()
            } else {
                CommonToastUtils.showToast("获取健康科普失败：${it.msg}")
            }
        }
        // Fills the expert list; card1 is shown only when the response holds at least one record.
        mViewModel.expertInfoList.observe(this) {
            val data: MutableList<List<ExpertBean>> = ArrayList()
            for (i in it.data.records.indices) {
                val list: MutableList<ExpertBean> = ArrayList()
                list.add(it.data.records[i])
                data.add(list)
            }
            proAdalter.setNewInstance(it.data.records.toMutableList())
            if (it.data != null && it.data.records.size > 0) {
                binding.card1.visibility = View.VISIBLE
            } else {
                binding.card1.visibility = View.GONE
            }
        }
        /**
         * 获取健康科普分类
         */
        mViewModel.coupeClassifyListData.observe(this) {
            // Fills both strips with separate copies of the same list, then marks the two "all"
            // buttons green as the active choice, matching the reset of classifyId to 0 that
            // precedes each category request in onResume and pull-to-refresh.
            val coupeClassifyList = it.data
            coupeClassifyListAdapter.setNewInstance(coupeClassifyList.toMutableList())
            coupeClassifyListAdapter.notifyDataSetChanged()

            coupeClassifyListAdapter1.setNewInstance(coupeClassifyList.toMutableList())
            coupeClassifyListAdapter1.notifyDataSetChanged()

            binding.tvCoupeAllOptions.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions.setTextColor(resources.getColor(R.color.col_25C))

            binding.tvCoupeAllOptions1.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions1.setTextColor(resources.getColor(R.color.col_25C))
        }
    }

    val adapterSince: ScienceAdapter by lazy { ScienceAdapter() }
    val gjAdalter: GjAdapter by lazy { GjAdapter() }
    val proAdalter: ProAdapter by lazy { ProAdapter() }
    /**
     * Index 0 is icon_guanjia_nv and index 1 is icon_guanjia_man, chosen by the keeper's gender
     * value.
     */
    val sexIcon: Array<Int> by lazy {
        arrayOf(
            R.drawable.icon_guanjia_nv, R.drawable.icon_guanjia_man
        )
    }
    /**
     * Null until a keeper result with data arrives; while null the online-order click does
     * nothing.
     */
    var clickOnline: KeeperBean? = null
    /**
     * The adapters are attached before the first requests go out, so results land in adapters that
     * are already on screen.
     */
    override fun initView() {
        super.initView()
        val mStatusBar: View = binding.mStatusBar
        statusBar(mStatusBar)
        initProAdapter()
        initGjAdapter()
        initAdapter()
        // The retry button reloads experts, keepers and page 1 of articles. Unlike pull-to-refresh
        // it keeps classifyId and does not reload categories.
        binding.mNoNetwork.mRefreshBtn.setSelected(true) //设置选中
        binding.mNoNetwork.mRefreshBtn.setOnClickListener {
            mViewModel.getExpertInfoList(1, 20)
            // The stored user id is formatted as text and compared with "0". A stored 0 skips both
            // keeper requests and hides both keeper sections.
            if ("${MMkvHelper.getLong("user_id")}" != "0") {
                mViewModel.getKeeper()
                mViewModel.getKeeperList()
            } else {
                binding.llgj.visibility = View.GONE
                binding.llHealthGuangjia.visibility = View.GONE
            }
            page = 1
            mViewModel.getScinceList(page)
        }
        binding.mTvOnLine.setOnClickListener {
            if (clickOnline != null) {
                // bundle is shared by all click handlers, so it is cleared first to keep extras
                // from an earlier route out of this one.
                bundle.clear()
                bundle.putSerializable("bean", clickOnline)
                RouteManager.goAct("/health/com/weltero/health/act/OnlinOrderAct", bundle)
            }
        }
        // Logs the guide event before opening the guide screen.
        binding.llNext.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.OperGuide)
            RouteManager.goAct("/server/com/weltero/server/act/GuideAct")
        }
        mViewModel.getExpertInfoList(1, 20)
        if ("${MMkvHelper.getLong("user_id")}" != "0") {
            mViewModel.getKeeper()
            mViewModel.getKeeperList()
        } else {
            binding.llgj.visibility = View.GONE
            binding.llHealthGuangjia.visibility = View.GONE
        }
        page = 1
        mViewModel.getScinceList(page)

        // Opens a one-to-one chat (chatType 1) only when user info is present and the keeper id
        // tag is set. The chat id is "man_" plus that id, e.g. keeper id 42 gives "man_42". The
        // inner bundle is a new local one, not the shared field.
        binding.clGj.setOnClickListener {
            bundle.clear()
            if (CommonUtils.getMyUserInfo() != null) {
                val accouid = binding.mDocName.text?.toString()
                val pwd = binding.mDocName.tag?.toString()
                val id = this@ServerFrag.id.toString()
                val icon: String? = binding.mPhoto.tag?.toString()
                if (!pwd.isNullOrEmpty()) {
                    if (!id.isNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putInt("chatType", 1)
                        bundle.putString(
                            "chatId", "man_$pwd"
                        )
                        TUICore.startActivity("TUIC2CChatActivity", bundle)
                    }
                }
            }
        }
        // Pull-to-refresh reloads every section, drops the category filter back to 0 and page 1,
        // and reloads the categories.
        refresh.setRefresh(binding.mRefresh) {
            mViewModel.getExpertInfoList(1, 20)
            if ("${MMkvHelper.getLong("user_id")}" != "0") {
                mViewModel.getKeeper()
                mViewModel.getKeeperList()
            } else {
                binding.llgj.visibility = View.GONE
                binding.llHealthGuangjia.visibility = View.GONE
            }
            classifyId = 0
            page = 1
            mViewModel.getScinceList(page)

            /**
             * 获取健康科普分类
             */
            mViewModel.getCoupeClassifyListRequest()
        }

        // "All" inside the section: clears the selection in both strips, shows both "all" buttons
        // as active, and requests page 1 without a filter.
        binding.tvCoupeAllOptions.setOnClickListener {
            for (listItem in coupeClassifyListAdapter.data) {
                listItem.isSelect = false
            }
            for (listItem in coupeClassifyListAdapter1.data) {
                listItem.isSelect = false
            }
            coupeClassifyListAdapter.notifyDataSetChanged()
            coupeClassifyListAdapter1.notifyDataSetChanged()

            binding.tvCoupeAllOptions.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions.setTextColor(resources.getColor(R.color.col_25C))

            binding.tvCoupeAllOptions1.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions1.setTextColor(resources.getColor(R.color.col_25C))
            classifyId = 0
            page = 1
            mViewModel.getScinceList(page)
        }

        // Same as the in-section "all" button, for the copy in the scrolled bar, so the two stay
        // in the same state.
        binding.tvCoupeAllOptions1.setOnClickListener {
            for (listItem in coupeClassifyListAdapter.data) {
                listItem.isSelect = false
            }
            for (listItem in coupeClassifyListAdapter1.data) {
                listItem.isSelect = false
            }
            coupeClassifyListAdapter.notifyDataSetChanged()
            coupeClassifyListAdapter1.notifyDataSetChanged()

            binding.tvCoupeAllOptions.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions.setTextColor(resources.getColor(R.color.col_25C))

            binding.tvCoupeAllOptions1.setBackgroundResource(R.drawable.shape_coupe_classify_background_green)
            binding.tvCoupeAllOptions1.setTextColor(resources.getColor(R.color.col_25C))
            classifyId = 0
            page = 1
            mViewModel.getScinceList(page)
        }

        // Both positions are screen pixels from getLocationOnScreen. The bar appears once the
        // section's top is at least 170 px above the scroll view's top. Example: scroll view top
        // 200, section top 30: 30 + 170 = 200 <= 200, so the bar is shown.
        binding.nsvScrollLayout.setOnScrollChangeListener { _, _, _, _, _ ->
            val coupeLayoutLocationY = IntArray(2)
            binding.llHealthPopularization.getLocationOnScreen(coupeLayoutLocationY)
            val coupeLayoutLocationYY = coupeLayoutLocationY[1]

            val nestLocationY = IntArray(2)
            binding.nsvScrollLayout.getLocationOnScreen(nestLocationY)
            val nestLocationYY: Int = nestLocationY[1]
            if (coupeLayoutLocationYY + 170 <= nestLocationYY) {
                binding.llCoupeClassifyLayout.visibility = View.VISIBLE
            } else {
                binding.llCoupeClassifyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every resume. Without a network it only shows the overlay. Otherwise it repeats the
     * full reload, so coming back to the tab resets the category filter and paging.
     */
    override fun onResume() {
        super.onResume()
        //判断是否有网络
        if (!checkNetworkAvailable(requireContext())) {
            binding.mNoNetwork.root.visibility = View.VISIBLE
        } else {
            LogUtils.e("tester:4444444444444444444444")
            mViewModel.getExpertInfoList(1, 20)
            if ("${MMkvHelper.getLong("user_id")}" != "0") {
                mViewModel.getKeeper()
                mViewModel.getKeeperList()
            } else {
                binding.llgj.visibility = View.GONE
                binding.llHealthGuangjia.visibility = View.GONE
            }
            classifyId = 0
            page = 1
            mViewModel.getScinceList(page)
            /**
             * 获取健康科普分类
             */
            mViewModel.getCoupeClassifyListRequest()
        }
    }

    /**
     * Keeps the current page and classifyId, so an active filter survives. 0 picks the overload
     * without a category. Categories are requested again as well.
     */
    override fun refresh() {
        if (classifyId == 0) {
            mViewModel.getScinceList(page)
        } else {
            mViewModel.getScinceList(page, classifyId)
        }
        /**
         * 获取健康科普分类
         */
        mViewModel.getCoupeClassifyListRequest()
    }

    /**
     * Sets up the horizontal expert list. It also registers child clicks for the keeper adapter:
     * card1 opens keeper details with the bean, mImage opens the keeper's introUrl under the
     * title_name string.
     */
    private fun initProAdapter() {
        binding.mRecycleprofession.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mRecycleprofession.adapter = proAdalter
        gjAdalter.addChildClickViewIds(R.id.mImage, R.id.card1)
        gjAdalter.setOnItemChildClickListener { adapter, view, position ->
            run {
                if (view.id == R.id.card1) {
                    bundle.clear()
                    val bean = adapter.getItem(position) as KeeperBean
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct("/server/com/weltero/server/act/HousekeepInfoAct", bundle)
                } else if (view.id == R.id.mImage) {
                    bundle.clear()
                    val bean = adapter.getItem(position) as KeeperBean
                    // The URL is put with putSerializable; a String is Serializable, so this works
                    // like putString.
                    bundle.putSerializable("url", bean.introUrl)
                    bundle.putString("titleName", getString(R.string.title_name))
                    RouteManager.goAct("/server/com/weltero/server/act/ExpertChiefAct", bundle)
                }
            }
        }
        // Tapping an expert opens that expert's infoPhotoUrl in the same screen used for keeper
        // intros, without a title.
        proAdalter.setOnItemClickListener { adapter, view, position ->
            run {
                bundle.clear()
                val bean = adapter.getItem(position) as ExpertBean
                bundle.putSerializable("url", bean.infoPhotoUrl)
                RouteManager.goAct("/server/com/weltero/server/act/ExpertChiefAct", bundle)
            }
        }
    }

    /**
     * Horizontal keeper list; its click handling is registered in initProAdapter.
     */
    private fun initGjAdapter() {
        binding.mRecycle.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mRecycle.adapter = gjAdalter
    }

    /**
     * Article list with refresh handling from setRecycleRefresh, plus both category strips and
     * their click handlers.
     */
    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycleNews, binding.mRefresh, true)
        binding.mRecycleNews.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecycleNews.adapter = adapterSince
        adapterSince.setOnItemClickListener { adapter, view, position ->
            val bean: ScienceBean = adapter.getItem(position) as ScienceBean
            onEventObject(requireContext(), UmengEventId.HealthScience, bean.name)
            bundle.clear()
            // bannerType picks the target: 1 opens the detail screen with the bean, 2 opens a web
            // page using content as the URL, 3 opens the video detail screen. Any other value does
            // nothing after the bundle is cleared.
            when (bean.bannerType) {
                1 -> {
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct("/server/com/weltero/server/act/ScienceDetailAct", bundle)
                }

                2 -> {
                    bundle.putString("title", "科普详情")
                    bundle.putString("url", bean.content)
                    RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                }

                3 -> {
                    bundle.putSerializable("bean", bean)
                    RouteManager.goAct("/server/com/weltero/server/act/PopularizationScienceVideoDetailAct", bundle)
                }
            }
        }
        /**
         * TAB 列表数据
         */
        binding.rvCoupeTabList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCoupeTabList.adapter = coupeClassifyListAdapter
        /**
         * TAB 列表点击
         */
        coupeClassifyListAdapter.setOnItemClickListener { _, _, position ->
            val classifyInfo = coupeClassifyListAdapter.data[position]
            // The same position is read from both adapters, which relies on both holding copies of
            // the same category list.
            val classifyInfo1 = coupeClassifyListAdapter1.data[position]
            for (listItem in coupeClassifyListAdapter.data) {
                listItem.isSelect = false
            }
            for (listItem in coupeClassifyListAdapter1.data) {
                listItem.isSelect = false
            }
            classifyInfo.isSelect = true
            coupeClassifyListAdapter.notifyDataSetChanged()
            // Exactly one item per strip is selected, and both "all" buttons turn gray to show a
            // category is active.
            classifyInfo1.isSelect = true
            coupeClassifyListAdapter1.notifyDataSetChanged()

            binding.tvCoupeAllOptions.setBackgroundResource(R.drawable.shape_coupe_classify_background_gray)
            binding.tvCoupeAllOptions.setTextColor(resources.getColor(R.color.gary_99))

            binding.tvCoupeAllOptions1.setBackgroundResource(R.drawable.shape_coupe_classify_background_gray)
            binding.tvCoupeAllOptions1.setTextColor(resources.getColor(R.color.gary_99))

            // Filtering starts again at page 1 with the chosen category id, which refresh() then
            // keeps for later pages.
            classifyId = classifyInfo.classifyId
            page = 1
            mViewModel.getScinceList(page, classifyId)
            // Brings the other strip to the same tab so the hidden copy matches when it appears.
            binding.rvCoupeTabList1.scrollToPosition(position)
        }
        /**
         * TAB 列表数据
         */
        binding.rvCoupeTabList1.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCoupeTabList1.adapter = coupeClassifyListAdapter1
        /**
         * TAB 列表点击
         */
        coupeClassifyListAdapter1.setOnItemClickListener { _, _, position ->
            val classifyInfo = coupeClassifyListAdapter.data[position]
            // Mirrors the in-section strip's handler, reading the same index from both adapters.
            val classifyInfo1 = coupeClassifyListAdapter1.data[position]
            for (listItem in coupeClassifyListAdapter.data) {
                listItem.isSelect = false
            }
            for (listItem in coupeClassifyListAdapter1.data) {
                listItem.isSelect = false
            }
            classifyInfo.isSelect = true
            coupeClassifyListAdapter.notifyDataSetChanged()
            classifyInfo1.isSelect = true
            coupeClassifyListAdapter1.notifyDataSetChanged()

            binding.tvCoupeAllOptions.setBackgroundResource(R.drawable.shape_coupe_classify_background_gray)
            binding.tvCoupeAllOptions.setTextColor(resources.getColor(R.color.gary_99))

            binding.tvCoupeAllOptions1.setBackgroundResource(R.drawable.shape_coupe_classify_background_gray)
            binding.tvCoupeAllOptions1.setTextColor(resources.getColor(R.color.gary_99))

            classifyId = classifyInfo.classifyId
            page = 1
            mViewModel.getScinceList(page, classifyId)

            // Keeps the in-section strip scrolled to the tab chosen in the scrolled bar.
            binding.rvCoupeTabList.scrollToPosition(position)
        }
    }
}
