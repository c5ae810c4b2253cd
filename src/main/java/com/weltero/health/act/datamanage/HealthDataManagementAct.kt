/*
 * Builds a tabbed health-data screen with one tab and one pager page for each entry of the list
 * passed in the intent, opening on the entry whose type matches the requested data type. initData
 * copies the intent extras into fields, and initView then builds the tabs and the pager from those
 * fields. Because the pager ignores swipes and the tab listener moves it only for a pressed tab,
 * pages change only through tab taps. An event closes the screen, and onDestroy reports how long
 * it was open, timed from initData.
 */
package com.weltero.health.act.datamanage

import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.UmengEventId
import com.weltero.common.event.IsAddDataManageEvent
import com.weltero.common.onEventDuration
import com.weltero.health.databinding.ActHealthDataManagementBinding
import com.weltero.health.fragment.data_management.DataManageTendencyFrag
import com.weltero.health.fragment.data_management.TZhongDataManageFrag
import com.weltero.health.fragment.data_management.XTDataManageFrag
import com.weltero.health.fragment.data_management.XYDataManageFrag
import com.weltero.health.fragment.data_management.XZhiDataManageFrag
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * 文件描述: 健康数据管理
 * */
class HealthDataManagementAct : IBaseAct() {

    /**
     * Inflated on first use, which is when setLayout hands its root to the base activity.
     */
    private val binding by lazy {
        ActHealthDataManagementBinding.inflate(layoutInflater)
    }
    /**
     * Passed unchanged to every page fragment under the "id" key.
     */
    private var id: String = ""
    /**
     * Requested data type as text; it is matched against each entry's numeric type through toInt.
     */
    private var pageType: String = ""
    /**
     * Given only to the fragment whose type equals pageType; the other fragments get a fixed
     * default title.
     */
    private var titleStr: String = ""
    private var page = 0
    /**
     * Set in initData and read in onDestroy to compute the time spent on the screen.
     */
    private var startEventTime: Long = 0

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Filled in the same order as healthManageList, so a tab's position is also its page index.
     */
    private var listFragment: MutableList<Fragment> = mutableListOf()

    /**
     * Stays empty when the extra is absent, which gives no tabs and no pages.
     */
    private var healthManageList: ArrayList<HealthManageListBean> = arrayListOf()

    override fun initData() {
        super.initData()
        startEventTime = System.currentTimeMillis()
        // getStringExtra can return null, and toString turns that into the text "null" rather than
        // keeping null.
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        id = intent.getStringExtra("userId").toString()
        page = intent.getIntExtra("page", 0)
        if (intent.hasExtra("healthManageList")) {
            healthManageList = intent.getParcelableArrayListExtra("healthManageList")!!
        }
    }

    override fun initView() {
        super.initView()

        // 顶部状态栏占位
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康管理"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Both steps walk healthManageList in the same order, which keeps tab and page positions
        // aligned.
        initTab()
        initVp2()
    }

    private fun initTab() {
        for (healthManage in healthManageList) {
            val tab: XTabLayout.Tab = binding.xTablayout.newTab()
            tab.text = healthManage.name
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // 仅在用户点击标签时切换页面
                val mView = tab!!.javaClass.getDeclaredField("mView")
                mView.isAccessible = true
                val tabView = mView.get(tab)
                // Only a pressed tab view moves the pager, so the programmatic select() posted
                // below highlights a tab without changing the page; initVp2 sets the starting page
                // itself.
                if ((tabView as View).isPressed) {
                    binding.mVp2.setCurrentItem(tab.position, false)
                    LogUtils.d("tab: ${tab.position}")
                }
            }
        })
        // Index of the first entry whose type equals pageType. For types [2, 1, 5] and pageType
        // "1" the result is 1, the second tab. When nothing matches, the result is -1 and the
        // first tab is used.
        val selectType = healthManageList.indexOfFirst { t ->
            pageType.toInt() == t.type
        }
        // Posted so that selection runs after the tab layout has been laid out.
        binding.xTablayout.post {
            binding.xTablayout.getTabAt(if (selectType < 0) 0 else selectType)!!.select()
        }
    }

    private fun initVp2() {
        listFragment.clear()
        for (healthManage in healthManageList) {
            // Types 4 and 10 to 13 share DataManageTendencyFrag and differ only in the pageType
            // argument. A type not listed here adds no fragment.
            when (healthManage.type) {
                1 -> {
                    // Both branches of the pageType argument yield "1". The title branch picks
                    // titleStr only when this is the requested type; for example, with pageType
                    // "2" this fragment gets its default title.
                    listFragment.add(
                        setArgumentFrag(
                            XTDataManageFrag(),
                            id,
                            if (pageType == "1") pageType else "1",
                            if (pageType == "1") titleStr else "血糖管理"
                        )
                    )
                }
                2 -> {
                    listFragment.add(
                        setArgumentFrag(
                            XYDataManageFrag(),
                            id,
                            if (pageType == "2") pageType else "2",
                            if (pageType == "2") titleStr else "血压管理"
                        )
                    )
                }
                3 -> {
                    listFragment.add(
                        setArgumentFrag(
                            TZhongDataManageFrag(),
                            id,
                            if (pageType == "3") pageType else "3",
                            if (pageType == "3") titleStr else "体脂管理"
                        )
                    )
                }
                4 -> {
                    listFragment.add(
                        setArgumentFrag(
                            DataManageTendencyFrag(),
                            id,
                            if (pageType == "4") pageType else "4",
                            if (pageType == "4") titleStr else "尿酸管理"
                        )
                    )
                }
                5 -> {
                    listFragment.add(
                        setArgumentFrag(
                            XZhiDataManageFrag(),
                            id,
                            if (pageType == "5") pageType else "5",
                            if (pageType == "5") titleStr else "血脂管理"
                        )
                    )
                }
                10 -> {
                    listFragment.add(
                        setArgumentFrag(
                            DataManageTendencyFrag(),
                            id,
                            if (pageType == "10") pageType else "10",
                            if (pageType == "10") titleStr else "心率管理"
                        )
                    )
                }
                11 -> {
                    listFragment.add(
                        setArgumentFrag(
                            DataManageTendencyFrag(),
                            id,
                            if (pageType == "11") pageType else "11",
                            if (pageType == "11") titleStr else "体温管理"
                        )
                    )
                }
                12 -> {
                    listFragment.add(
                        setArgumentFrag(
                            DataManageTendencyFrag(),
                            id,
                            if (pageType == "12") pageType else "12",
                            if (pageType == "12") titleStr else "血氧管理"
                        )
                    )
                }
                13 -> {
                    listFragment.add(
                        setArgumentFrag(
                            DataManageTendencyFrag(),
                            id,
                            if (pageType == "13") pageType else "13",
                            if (pageType == "13") titleStr else "呼吸率管理"
                        )
                    )
                }
            }
        }
        binding.mVp2.adapter = VpAdapter(listFragment, this)
        // Turns off swiping, so tab taps are the only way to change page.
        binding.mVp2.isUserInputEnabled = false
        // Keeps one page on each side of the current one created.
        binding.mVp2.offscreenPageLimit = 1
        // Uses the same matching as selectType, so the starting page agrees with the highlighted
        // tab and falls back to 0 when nothing matches.
        val selectPage = healthManageList.indexOfFirst { t ->
            pageType.toInt() == t.type
        }
        binding.mVp2.post {
            binding.mVp2.setCurrentItem(if (selectPage < 0) 0 else selectPage, false)
        }
    }

    /**
     * 创建对应的Fragment实例并为其设置对应的参数
     *
     * @param frag       具体的Fragment对象
     */
    private fun setArgumentFrag(
        frag: Fragment,
        id: String = "",
        pageType: String = "0",
        titleStr: String = "",
    ): Fragment {
        // Stores the three values under the keys "id", "pageType" and "titleStr" and returns the
        // same fragment instance, ready to be added to the list.
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("pageType", pageType)
        bundle.putString("titleStr", titleStr)
        frag.arguments = bundle
        return frag
    }

    override fun getAssets(): AssetManager {
        // Logs on every call and then returns the assets of this activity's resources.
        LogUtils.d("  失败1")
        return resources.assets
    }

    //  收到添加健康管理数据的事件后关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isAddDataManage(event: IsAddDataManageEvent) {
        // Runs on the main thread when an IsAddDataManageEvent is delivered, and closes the
        // screen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Milliseconds between initData and destruction, reported under the StayHealthManagement
        // event id.
        val stayTime = System.currentTimeMillis() - startEventTime
        onEventDuration(this,UmengEventId.StayHealthManagement,"",stayTime)
    }
}
