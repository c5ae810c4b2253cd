/*
 * Shows one category of abnormal health readings for a person, split into sub-category tabs, each
 * tab backed by its own list fragment. initView reads the launch extras, sets the title and the
 * tab names, and sends exactly one request through the view model, picked by exceptionType. When
 * that request's LiveData fires, liveObserver builds one fragment per tab name, then calls initTab
 * and initViewPager. The tab strip and the ViewPager2 keep each other in step through the shared
 * page field.
 */
package com.weltero.health.act.exception

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.androidkun.xtablayout.XTabLayout
import com.google.android.exoplayer2.util.ColorParser
import com.gyf.immersionbar.ImmersionBar
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vp2.VpAdapter
import com.weltero.common.Const
import com.weltero.health.R
import com.weltero.health.databinding.ActivityAllExceptionDataBinding
import com.weltero.health.fragment.bloodlipid.BloodFatExceptionFrag
import com.weltero.health.vm.ExceptionVm

/**
 * Renders binding.root through setLayout, so the lazy binding is first inflated by the base
 * class's layout call.
 */
class AllExceptionDataActivity : BaseVmAct<ExceptionVm>() {
    /**
     * Index of the selected tab and page. The tab listener and the pager callback both write it,
     * and initViewPager reads it to restore the position.
     */
    var page: Int = 0

    val binding by lazy { ActivityAllExceptionDataBinding.inflate(layoutInflater) }

    val exceptionTitles by lazy { arrayOf("血压异常数据", "心率异常数据", "呼吸率异常数据", "体温异常数据", "血氧异常数据","血脂异常数据") }

    /**
     * 异常列表
     */
    var tabName = arrayOf<String>()

    /**
     * Starts empty and only grows inside the observers. Its order must match the tab order,
     * because position N in the pager is shown as tab N.
     */
    var listFragment: MutableList<Fragment> = mutableListOf()

    /**
     * The default is overwritten in initView. If the extra is absent, getInt returns 0, which is
     * not a valid index for the title lookup.
     */
    var exceptionType: Int = Const.xyBloodPressure

    var timeType: Int = Const.typeHours

    /**
     * Used as the request time only when currentTime is empty.
     */
    var time = ""

    /**
     * Filled by calling toString on a nullable String, so a missing "id" extra becomes the text
     * "null", not an empty string.
     */
    var id = ""

    /**
     * Not read in this class; each observer builds its own local lists.
     */
    var mData: ArrayList<String> = arrayListOf()

    var mTime: ArrayList<String> = arrayListOf()

    //选择时间的时候传递过来的当前时间
    var currentTime = ""

    /**
     * Order matters here: the title and tabName must be set before the observers fire, because
     * every observer indexes tabName[0] and up.
     */
    override fun initView() {
        super.initView()
        // extras is force-unwrapped on the following lines, so the activity must be started with
        // extras present.
        id = intent.extras?.getString("id").toString()
        timeType = intent.extras!!.getInt("timeType")
        time = intent.extras?.getString("time").toString()
        exceptionType = intent.extras!!.getInt("exceptionType")
        // The default argument makes a missing extra an empty string, which selects the time
        // branch below.
        currentTime = intent.extras!!.getString("currentTime", "")

        statusBar(binding.title.mView)

        // exceptionType is used as a 1-based index into exceptionTitles, so 1 to 6 must follow that
        // array's order; any other value throws.
        binding.title.mTvTitle.text = exceptionTitles[exceptionType - 1]
        // The title bar gets a fixed white background whatever the category.
        binding.title.titleBg.setBackgroundColor(ColorParser.parseCssColor("#FFFFFF"))
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        //以下请求都是从异常进来的,只会调用一种请求
        if (exceptionType == Const.xlHeartRate) {
            tabName = arrayOf("心动过缓", "心动过速")
            if (currentTime.isNotEmpty())
                // currentTime takes priority over time. With currentTime empty and time non-empty,
                // the else call below sends time instead.
                mViewModel.getWatchAbnormalDataXL(id, timeType.toString(), currentTime, exceptionType.toString())
            else
                mViewModel.getWatchAbnormalDataXL(id, timeType.toString(), time, exceptionType.toString())
        } else if (exceptionType == Const.xyBloodOxygen) {
            tabName = arrayOf("供氧不足", "低血氧")
            if (currentTime.isNotEmpty())
                mViewModel.getWatchAbnormalDataXO(id, timeType.toString(), currentTime, exceptionType.toString())
            else
                mViewModel.getWatchAbnormalDataXO(id, timeType.toString(), time, exceptionType.toString())
        } else if (exceptionType == Const.hxlBreathingRate) {
            tabName = arrayOf("呼吸过缓", "呼吸过速")
            if (currentTime.isNotEmpty())
                mViewModel.getWatchAbnormalDataHXL(id, timeType.toString(), currentTime, exceptionType.toString())
            else
                mViewModel.getWatchAbnormalDataHXL(id, timeType.toString(), time, exceptionType.toString())
        } else if (exceptionType == Const.twTemperature) {
            tabName = arrayOf("低热", "中热", "高热", "超高热")
            if (currentTime.isNotEmpty())
                mViewModel.getWatchAbnormalDataTW(id, timeType.toString(), currentTime, exceptionType.toString())
            else
                mViewModel.getWatchAbnormalDataTW(id, timeType.toString(), time, exceptionType.toString())
        } else if (exceptionType == Const.xyBloodPressure) {
            tabName = arrayOf("低血压", "一级高血压", "二级高血压", "三级高血压")
            if (currentTime.isNotEmpty())
                mViewModel.getWatchAbnormalDataXY(id, timeType.toString(), currentTime, exceptionType.toString())
            else
                mViewModel.getWatchAbnormalDataXY(id, timeType.toString(), time, exceptionType.toString())
        }else if (exceptionType == Const.bloodFatExcep) {
            tabName = arrayOf("总胆固醇", "甘油三酯", "高密度脂蛋白", "低密度脂蛋白")
            if (currentTime.isNotEmpty())
                // Unlike the other branches, this one sends the fixed string "10" as the type
                // argument rather than exceptionType.
                mViewModel.getWatchAbnormalDataBloodFat(id, timeType.toString(), currentTime, "10")
            else
                mViewModel.getWatchAbnormalDataBloodFat(id, timeType.toString(), time, "10")
        }
    }

    /**
     * Must run before initViewPager, because the pager callback looks up tabs by position and
     * force-unwraps the result.
     */
    private fun initTab() {
        // Setting the display count to the tab count shows every tab at once, for example four
        // evenly spaced tabs for blood pressure.
        binding.xTablayout.xTabDisplayNum = tabName.size
        for (name in tabName) {
            val tab: XTabLayout.Tab = binding.xTablayout.newTab()
            tab.text = name
            binding.xTablayout.addTab(tab)
        }

        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: XTabLayout.Tab?) {}
            override fun onTabUnselected(p0: XTabLayout.Tab?) {}
            // Jumps the pager without a scroll animation. The pager callback then re-selects the
            // same tab and sets page to the same value.
            override fun onTabSelected(p0: XTabLayout.Tab) {
                page = p0.position
                binding.mVp2.setCurrentItem(p0.position, false)
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The adapter wraps listFragment as it stands at call time, which is after the observer has
     * appended this response's fragments.
     */
    private fun initViewPager() {
        binding.mVp2.adapter = VpAdapter(listFragment, this)

        // Applied once immediately; the posted call below applies it again after the pager has
        // laid out its pages.
        binding.mVp2.setCurrentItem(page)
        binding.mVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tab = binding.xTablayout.getTabAt(position)
                // getTabAt returns null for a position with no tab, so every page index needs a
                // matching tab from initTab.
                tab!!.select()
                page = position
            }
        })
        binding.mVp2.post { binding.mVp2.setCurrentItem(page, false) }
    }

    @SuppressLint("ResourceAsColor")
    fun changeTitle(position: Int) {
        val whiteBg = ContextCompat.getDrawable(this, R.drawable.shape_white)!!
        val mTvTitleColor = ContextCompat.getColor(this, R.color.col_515)

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        binding.title.mIvReight.visibility = View.GONE
        (binding.title.mTvTitle.parent as View).background = whiteBg
        binding.title.mTvTitle.setTextColor(mTvTitleColor)


        // Sets the same finish action as initView.
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Gives the fragment its arguments under the keys exception_title, exception_data and
     * exception_time. The two lists are parallel: entry i of data belongs with entry i of time.
     */
    private fun setArgumentFrag(
        frag: Fragment,
        title: String = "",
        data: ArrayList<String>,
        time: ArrayList<String>
    ): Fragment {
        val bundle = Bundle()
        bundle.putString("exception_title", title)

        bundle.putStringArrayList("exception_data", data)
        bundle.putStringArrayList("exception_time", time)
        frag.arguments = bundle
        return frag
    }

    /**
     * Only the observer for the category requested in initView will receive data. Each one turns
     * its response into fragments and then builds the tabs and pager in that order.
     */
    override fun liveObserver() {
        //心律异常
        mViewModel.exceptionXLData.observe(this) { it ->
            var dataList = ArrayList<String>()
            var timeList = ArrayList<String>()
            // asReversed walks the server list backward, so a list [a, b, c] is shown as c, b, a.
            // Value and time are added in the same pass, which keeps the two lists aligned.
            it.data.bradycardia.asReversed().forEach{
                dataList.add(it.data.toString())
                timeList.add(it.time)


            }
            // The first sub-list goes to tabName[0] and the second to tabName[1], matching the two
            // heart-rate names set in initView.
            listFragment.add(setArgumentFrag(XinlvExceptionDataFragment(), tabName[0], dataList, timeList))

            // New list objects are needed here, because the previous ones now belong to the first
            // fragment's arguments bundle.
            dataList = ArrayList<String>()
            timeList  = ArrayList<String>()
            it.data.tachycardia.asReversed().forEach{
                dataList.add(it.data.toString())
                timeList.add(it.time)

            }

            listFragment.add(setArgumentFrag(XinlvExceptionDataFragment(), tabName[1], dataList, timeList))
            initTab()
            initViewPager()
        }

        //血氧
        mViewModel.exceptionXOData.observe(this) { it ->
            var dataList = ArrayList<String>()
            var timeList = ArrayList<String>()
            it.data.deficiency.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }
            // The blood-oxygen observer follows the same two-tab pattern, with deficiency first
            // and hyoxemia second.
            listFragment.add(setArgumentFrag(XueyangExceptionDataFragment(), tabName[0], dataList, timeList))

            dataList = ArrayList<String>()
            timeList = ArrayList<String>()
            it.data.hyoxemia.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(XueyangExceptionDataFragment(), tabName[1], dataList, timeList))
            initTab()
            initViewPager()
        }

        //呼吸率
        mViewModel.exceptionHXLData.observe(this) { it ->
            var dataList = ArrayList<String>()
            var timeList = ArrayList<String>()
            it.data.oligopnea.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }

            // The breathing-rate observer follows the same two-tab pattern, with oligopnea first
            // and tachypnea second.
            listFragment.add(setArgumentFrag(BreathExceptionDataFragment(), tabName[0], dataList, timeList))

            dataList = ArrayList<String>()
            timeList = ArrayList<String>()
            it.data.tachypnea.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(BreathExceptionDataFragment(), tabName[1], dataList, timeList))
            initTab()
            initViewPager()
        }

        //体温
        mViewModel.exceptionTWData.observe(this) { it ->
            var dataList = ArrayList<String>()
            var timeList = ArrayList<String>()
            it.data.low.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }

            listFragment.add(setArgumentFrag(TiwenExceptionDataFragment(), tabName[0], dataList, timeList))
            dataList = ArrayList<String>()
            timeList = ArrayList<String>()
            it.data.center.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }

            listFragment.add(setArgumentFrag(TiwenExceptionDataFragment(), tabName[1], dataList, timeList))

            dataList = ArrayList<String>()
            timeList = ArrayList<String>()
            it.data.tall.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(TiwenExceptionDataFragment(), tabName[2], dataList, timeList))

            dataList = ArrayList<String>()
            timeList = ArrayList<String>()
            it.data.superelevation.asReversed().forEach {
                dataList.add(it.data.toString())
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(TiwenExceptionDataFragment(), tabName[3], dataList, timeList))

            initTab()
            initViewPager()
        }

        //血压
        mViewModel.exceptionXYData.observe(this) { it ->
            var dataList: ArrayList<String> = arrayListOf()
            var timeList: ArrayList<String> = arrayListOf()
            it.data.hypotension.asReversed().forEach {
                // Each value is formatted as high over low; for example, high 150 and low 95 gives
                // "150/95".
                dataList.add("${it.high}/${it.low}")
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(XueyaExceptionDataFragment(), tabName[0], dataList, timeList))
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.one.asReversed().forEach {
                dataList.add("${it.high}/${it.low}")
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(XueyaExceptionDataFragment(), tabName[1], dataList, timeList))
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.two.asReversed().forEach {
                dataList.add("${it.high}/${it.low}")
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(XueyaExceptionDataFragment(), tabName[2], dataList, timeList))
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.three.asReversed().forEach {
                dataList.add("${it.high}/${it.low}")
                timeList.add(it.time)
            }
            listFragment.add(setArgumentFrag(XueyaExceptionDataFragment(), tabName[3], dataList, timeList))

            initTab()
            initViewPager()
        }

        // 血脂
        mViewModel.exceptionBloodFatData.observe(this) {
            var dataList: ArrayList<String> = arrayListOf()
            var timeList: ArrayList<String> = arrayListOf()
            it.data.tcList.asReversed().forEach {
                dataList.add("${it.data}")
                // time is converted with toString here, unlike the other observers, which add it
                // directly.
                timeList.add(it.time.toString())
            }
            listFragment.add (
                setArgumentFrag( BloodFatExceptionFrag(),
                    tabName[0],
                    dataList,
                    timeList
                )
            )
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.tgList.asReversed().forEach {
                dataList.add("${it.data}")
                timeList.add(it.time.toString())
            }
            listFragment.add(
                setArgumentFrag( BloodFatExceptionFrag(),
                    tabName[1],
                    dataList,
                    timeList
                )
            )
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.hdlList.asReversed().forEach {
                dataList.add("${it.data}")
                timeList.add(it.time.toString())
            }
            listFragment.add(
                setArgumentFrag( BloodFatExceptionFrag(),
                    tabName[2],
                    dataList,
                    timeList
                )
            )
            dataList = arrayListOf()
            timeList = arrayListOf()
            it.data.ldlList.asReversed().forEach {
                dataList.add("${it.data}")
                timeList.add(it.time.toString())
            }
            listFragment.add(setArgumentFrag(BloodFatExceptionFrag(), tabName[3], dataList, timeList))

            // Tabs and pages exist only after this response arrives, so until then the screen
            // shows just the title bar.
            initTab()
            initViewPager()
        }
    }


    /**
     * Returns the lazily inflated root, so the first call to this method is what creates the
     * binding.
     */
    override fun setLayout(): LinearLayout = binding.root

}
