/*
 * Shows sleep statistics in four tab pages (day, week, month, year) held in a ViewPager2 that
 * cannot be swiped, with one time label whose picker depends on the current page. Picking a time,
 * from a TimeSelect picker or from the week bottom sheet, calls getData on the current page with
 * the label text and the host activity's demonstration flag. The page list must be filled by
 * initTabVp2 before showSelectTime or getCurrentFragment run, because both index it by the pager's
 * current item. The fragment also copies a bundled forest.mp3 asset into the cache and starts or
 * stops its playback from a play button. A compare label routes to a comparison screen for the id
 * this fragment was given.
 */
package com.weltero.health.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.FileUtils
import com.weltero.common.LogUtils
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.audioUtils.RecordAudio
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.databinding.FragSleepNewBinding
import com.weltero.health.databinding.SleepMusicInfoBinding
import com.weltero.health.vm.SleepVm
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.vp2.MyAdapter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Holds the tab pages, the three TimeSelect pickers, the week bottom sheet and the audio player;
 * observer is empty, so SleepVm is created but not observed here.
 */
class SleepFrag : BaseVmFrag<SleepVm>() {
    /**
     * Created once by initBottomDialog and shown when the time label is clicked while the week
     * page is current.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set in onViewCreated and cleared by the next onPageSelected, which then skips resizing the
     * pager.
     */
    var initFrag = false

    /**
     * Sends the chosen time to whichever page is current. The day page is matched first, and a
     * page of neither type is ignored.
     */
    private fun getData(time: String) {
        when (val fragment = getCurrentFragment()) {
            is SleepStaticDayFrag -> {
                fragment.getData(time, isDemonstrate)
            }

            is BaseSleepStatisticFrag<*> -> {
                fragment.getData(time, isDemonstrate)
            }
        }
    }

    /**
     * Copied from HealthMainAct in initView. When true, pages receive it with every time request,
     * and the compare label shows the activity's bind dialog instead of routing.
     */
    var isDemonstrate = false

    /**
     * Inflated on first access and returned by setLayout, so every later binding access reuses
     * this one view tree.
     */
    val binding: FragSleepNewBinding by lazy {
        FragSleepNewBinding.inflate(layoutInflater)
    }

    var type: Int = 2
    /**
     * The JVM setter name is setId, so Java callers set this property through setId.
     */
    @set:JvmName("setId")
    var id_2 = ""
    /**
     * Page order is day, week, month, year, which matches the tab labels and the pager positions
     * used by getCurrentFragment.
     */
    var listFrag: MutableList<Fragment> = ArrayList()

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): SleepVm {
        return SleepVm()
    }

    /**
     * Throws IndexOutOfBoundsException if called before initTabVp2 has filled listFrag.
     */
    private fun getCurrentFragment(): Fragment {
        val index = binding.mVp2.currentItem
        return listFrag[index]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFrag = true
    }


    /**
     * Posts the work so the child has been laid out and has a width, then measures it at that
     * exact width with unbounded height to get its natural height. Example: a child that measures
     * 1500 px inside a 900 px pager sets the pager's height to 1500. Layout params are reassigned
     * only when the height differs.
     */
    fun updatePagerHeightForChild(view: View) {
        val pager = binding.mVp2
        view.post {
            val wMeasureSpec = MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY)
            val hMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)
            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = (pager.layoutParams).also { lp ->
                    lp.height = view.measuredHeight
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        // If arguments or "id" are missing, this is an empty string. In that case the pages
        // receive no "id" argument.
        id_2 = arguments?.getString("id") ?: ""
    }

    override fun initView() {
        super.initView()
        // Casts the host activity, so this fragment must be hosted by HealthMainAct.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate

        // Must run before initTimeSelect, whose showSelectTime reads the current page from
        // listFrag.
        initTabVp2()
        initTimeSelect()
        // 将 asset 中的音频复制到缓存目录，供播放使用
        val audioIs = context?.assets?.open("forest.mp3")
        // The copy goes to an asset folder under the cache directory. mkdir creates only that last
        // folder, and the file is rewritten each time the view is initialised.
        val audioPath = context?.let { FileUtils.getCacheFile(it) }
        val path = "$audioPath/asset"
        val pathFile = File(path)
        if (!pathFile.exists()) pathFile.mkdir()
        val savePath = File(pathFile, "forest.mp3")
        val audioOs = FileOutputStream(savePath)
        audioIs!!.let {
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream, then
            // flushes and closes both streams.
            val buffer = ByteArray(1024)
            var hasRead = it.read(buffer)
            while (hasRead != -1) {
                audioOs.write(buffer, 0, hasRead)
                hasRead = it.read(buffer)
            }
            audioOs.flush()
            it.close()
            audioOs.close()
        }
        binding.compareTv.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            // The bundle is cleared first so that no earlier keys travel with the route, and type
            // 5 is sent with the id.
            bundle.clear()
            bundle.putString("id", id_2)
            bundle.putString("type", "5")
            RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
        }
        musicInfoBinding.mImagePlay.setOnClickListener {
            // The isAudioPlay flag picks the branch. While playing, a tap stops playback and
            // restores black, normal text. While stopped, a tap switches to the highlight colour
            // and bold text, then plays the cached copy.
            if (isAudioPlay) {
                isAudioPlay = false
                musicInfoBinding.mImagePlay.setImageResource(R.mipmap.ic_play)
                musicInfoBinding.mName.setTextColor(resources.getColor(R.color.black))
                musicInfoBinding.mPosition.setTextColor(resources.getColor(R.color.black))
                musicInfoBinding.mName.setTypeface(null, Typeface.NORMAL)
                musicInfoBinding.mPosition.setTypeface(null, Typeface.NORMAL)
                audioUtils.stopPlay()
            } else {
                isAudioPlay = true
                musicInfoBinding.mImagePlay.setImageResource(R.mipmap.ic_pause)
                musicInfoBinding.mName.setTextColor(resources.getColor(R.color.col_25C))
                musicInfoBinding.mName.setTypeface(null, Typeface.BOLD)
                musicInfoBinding.mPosition.setTypeface(null, Typeface.BOLD)
                musicInfoBinding.mPosition.setTextColor(resources.getColor(R.color.col_25C))
                savePath.path?.let {
                    // The completion and error callbacks clear the flag and restore the stopped
                    // styling. The next tap then takes the start branch again.
                    audioUtils.audioPlay(it, object : RecordAudio.AudioPlayStateListener {
                        override fun onComplet() {
                            isAudioPlay = false
                            musicInfoBinding.mImagePlay.post { showAudioStopped() }
                        }

                        override fun onError() {
                            isAudioPlay = false
                            musicInfoBinding.mImagePlay.post { showAudioStopped() }
                        }

                        override fun onStart() {}
                    })
                }
            }
        }
    }

    private fun initTabVp2() {
        val mTabLayout = binding.tabLayout
        val mViewPager = binding.mVp2
        val configurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                LogUtils.d("TabLayoutMediator position:$position")
                // Each tab gets a custom TextView whose colour follows a selected/default
                // ColorStateList, so the selection colour changes without any code in
                // onPageSelected.
                val tabTextView = TextView(activity)
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),// 选中状态
                    intArrayOf()// 默认状态
                )
                val colors = intArrayOf(activeColor, normalColor)
                val colorStateList = ColorStateList(states, colors)
                // Positions past the label array reuse the last label. With four labels and four
                // pages, positions 0 to 3 map directly.
                if (position >= tabs.size) {
                    tabTextView.text = tabs[tabs.size - 1]
                } else {
                    tabTextView.text = tabs[position]
                }
                tabTextView.textSize = normalSize
                tabTextView.setTextColor(colorStateList)
                tab.customView = tabTextView
            }
        val mediator = TabLayoutMediator(
            mTabLayout,
            mViewPager, configurationStrategy
        )

        // With no id the pages get no arguments. Otherwise each page gets an id argument through
        // setArgumentFrag.
        if (id_2.isEmpty()) {
            listFrag.add(SleepStaticDayFrag())
            listFrag.add(SleepStatisticWeekFrag())
            listFrag.add(SleepStatisticMonthFrag())
            listFrag.add(SleepStatisticYearFrag())
        } else {
            listFrag.add(setArgumentFrag(SleepStaticDayFrag(), id_2))
            listFrag.add(setArgumentFrag(SleepStatisticWeekFrag(), id_2))
            listFrag.add(setArgumentFrag(SleepStatisticMonthFrag(), id_2))
            listFrag.add(setArgumentFrag(SleepStatisticYearFrag(), id_2))
        }

        binding.mVp2.adapter = MyAdapter(this, listFrag, requireActivity(), childFragmentManager)
        // Swiping is off, so pages change only through the tabs.
        binding.mVp2.isUserInputEnabled = false
        binding.mVp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtils.d("pageSelected position:$position")
                val tabCount = binding.tabLayout.tabCount
                // Both branches set activeSize, so only the bold typeface marks the selected tab.
                // The custom view is the TextView set by the tab strategy.
                for (i in 0 until tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    val textView = tab!!.customView as TextView?
                    if (tab.position == position) {
                        textView!!.textSize = activeSize
                        textView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        textView!!.textSize = activeSize
                        textView.typeface = Typeface.DEFAULT
                    }
                }
                // Refreshes the label to show the time last chosen for this page type, or the
                // current period.
                showSelectTime()
                // The first selection after onViewCreated only updates the tabs and the label.
                // Later selections resize the pager to the new page's content.
                if (initFrag) {
                    initFrag = false
                    return
                }

                val view = listFrag[position].view
                view?.let { updatePagerHeightForChild(it) }
            }
        })
        // Attaching is deferred to the pager's message queue, so it runs after the adapter and the
        // page callback are in place.
        binding.mVp2.post { mediator.attach() }
    }


    private fun initTimeSelect() {
        val instance = Calendar.getInstance()
        // Sets the day picker's end to today. Both branches of the hour check give the same day of
        // month, so the hour has no effect.
        timeDaySelect.endDate[instance[Calendar.YEAR], instance[Calendar.MONTH]] =
            if (instance[Calendar.HOUR] >= 11) instance[Calendar.DAY_OF_MONTH] else instance[Calendar.DAY_OF_MONTH]
        showSelectTime()
        binding.mTime.setOnClickListener {
            // Chooses the picker by page type: a date picker for day, the bottom sheet for week,
            // and year-month and year pickers for the others.
            when (getCurrentFragment()) {
                is SleepStaticDayFrag -> {
                    timeDaySelect.selectTime(it, "yyyy-MM-dd")
                }

                is SleepStatisticWeekFrag -> {
                    bottomSheetDialog?.show()
                }

                is SleepStatisticMonthFrag -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                is SleepStatisticYearFrag -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }
            }
        }
        // Builds the week sheet once; later calls find bottomSheetDialog already set and do
        // nothing.
        initBottomDialog()
    }

    /**
     * The callback passes the label's current text to getData; the month and year pickers below do
     * the same.
     */
    private val timeDaySelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            val time = binding.mTime.text.toString()
            getData(time)
        }
    }

    val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            getData(binding.mTime.text.toString())
        }
    }

    val timeYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext()) {
            getData(binding.mTime.text.toString())
        }
    }

    var tip =
        "睡眠判断的依据是相关体征数据的特征比对。部分用户新陈代谢较慢，脑供血不足时，在静坐平躺状态下，血压心率下降，虽然没有睡着，但是体征符合正常人睡眠状态，这个时候系统可能会误判为睡眠。" +
                "同理如身体患有基础慢病，如炎症、甲亢等疾病，新陈代谢较快，即使处于睡眠过程中，系统可能会误判用户此时为浅睡或清醒。" +
                "如出现app内显示睡眠时间与实际不符，请注意调整身体状态"
    val tipDialog by lazy {
        HealthDialog(requireContext(), true, tip) {
        }
    }

    /**
     * For each page type, shows the picker's last selection when it is non-empty, and otherwise
     * the current day, week, month or year from TimeUtils. Any other page type shows the current
     * time.
     */
    fun showSelectTime() {
        when (getCurrentFragment()) {
            is SleepStaticDayFrag -> {
                val day = if (TextUtils.isEmpty(
                        timeDaySelect.selectTime
                    )
                ) TimeUtils.getCurrentTime() else timeDaySelect.selectTime
                binding.mTime.text = day
            }

            is SleepStatisticWeekFrag -> {
                // weekSelect is set only by the sheet's confirm button, so until then the week
                // label falls back to TimeUtils.
                val week = if (weekSelect.isEmpty()) TimeUtils.getWeekTime() else weekSelect
                binding.mTime.text = week
            }

            is SleepStatisticMonthFrag -> {
                val month = if (TextUtils.isEmpty(
                        timeMonthSelect.selectTime
                    )
                ) TimeUtils.getMonthTime() else timeMonthSelect.selectTime
                binding.mTime.text = month

            }

            is SleepStatisticYearFrag -> {
                val year = if (TextUtils.isEmpty(timeYearSelect.selectTime)) TimeUtils.getYearTime() else timeYearSelect.selectTime
                binding.mTime.text = year
            }

            else -> {
                binding.mTime.text = TimeUtils.getCurrentTime()
            }
        }
    }

    override fun observer() {}

    override fun onDestroy() {
        // Stops playback before the fragment is torn down.
        audioUtils.stopPlay()
        super.onDestroy()
    }

    private val tabs = arrayOf("日", "周", "月", "年")
    private val activeColor = Color.parseColor("#25C8D0")
    private val normalColor = Color.parseColor("#7C7C7C")
    /**
     * The two sizes are equal, so the tab text size does not change on selection.
     */
    private val activeSize = 18f
    private val normalSize = 18f
    private val audioUtils by lazy { RecordAudio() }
    var isAudioPlay = false

    /**
     * Restores the same stopped look as the stop branch of the play button. The audio callbacks
     * post this method.
     */
    private fun showAudioStopped() {
        val res = musicInfoBinding.mName.resources
        musicInfoBinding.mImagePlay.setImageResource(R.mipmap.ic_play)
        musicInfoBinding.mName.setTextColor(res.getColor(R.color.black))
        musicInfoBinding.mPosition.setTextColor(res.getColor(R.color.black))
        musicInfoBinding.mName.setTypeface(null, Typeface.NORMAL)
        musicInfoBinding.mPosition.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * Clears the bundle, stores the id in it and sets it as the fragment's arguments, then returns
     * the same fragment to be added to listFrag.
     */
    private fun setArgumentFrag(frag: Fragment, id_2: String = ""): Fragment {
        bundle.clear()
        bundle.putString("id", id_2)
        frag.arguments = bundle
        return frag
    }

    /**
     * Last week range confirmed in the bottom sheet; empty until a week is confirmed.
     */
    private var weekSelect = ""
    /**
     * Binds the music widgets from the fragment's root, so they must be part of that layout.
     */
    private val musicInfoBinding by lazy {
        SleepMusicInfoBinding.bind(binding.root)
    }

    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            // 加载底部弹窗的布局
            val view =
                LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog!!.setContentView(view)

            // 初始化 WheelView
            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.setCyclic(false)
            // Newest week first, because buildWeekLower26 reverses its list.
            val weeksData = buildWeekLower26()
            val adapter = ArrayWheelAdapter(weeksData)
            wheelView.setAdapter(adapter)


            // 获取屏幕高度并设置对话框 60% 的高度
            val screenHeight = resources.displayMetrics.heightPixels
            // Example: a screen 2000 px tall gives a 1200 px peek height. The sheet is also made
            // non-hideable and opens expanded.
            val dialogHeight = (screenHeight * 0.6).toInt()
            bottomSheetDialog!!.behavior.peekHeight = dialogHeight  // 设置对话框默认显示高度
            bottomSheetDialog!!.behavior.isHideable = false  // 禁止隐藏
            bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED // 直接展开

            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)

            // 取消按钮点击事件
            cancelButton.setOnClickListener {
                bottomSheetDialog!!.dismiss() // 关闭对话框
            }

            // 确认按钮点击事件
            confirmButton.setOnClickListener {
                // Takes the label at the wheel's current index. Storing it in weekSelect lets
                // showSelectTime show it again after a tab switch.
                val selectedText = wheelView.adapter.getItem(wheelView.currentItem)
                binding.mTime.text = selectedText.toString()
                weekSelect = selectedText.toString()
                getData(selectedText.toString())
                bottomSheetDialog!!.dismiss() // 关闭对话框
            }
        }
    }


    /**
     * Walks week by week from the Monday of the week that holds the date one year back. It adds a
     * range for each Monday that falls before now. Each entry reads start date, the character 至,
     * then end date.
     */
    fun buildWeekLower26(): List<String> {
        // 1. 应用当前日期
        val currentCal = Calendar.getInstance()

        // 2. 应用1年前的日期
        val oneYearAgoCal = Calendar.getInstance()
        // Monday is set as the first day so that setting DAY_OF_WEEK to Monday or Sunday stays
        // within the same Monday-to-Sunday week. The clones keep this setting.
        oneYearAgoCal.firstDayOfWeek = Calendar.MONDAY // 设置每周的第一天为周一
        oneYearAgoCal.add(Calendar.YEAR, -1)  // 减去1年

        // 3. 生成从1年前到当前日期的周区间
        val weeks = mutableListOf<String>()
        val tempCal = oneYearAgoCal.clone() as Calendar

        // 获取第一周的周一日期
        tempCal.set(
            Calendar.DAY_OF_WEEK,
            Calendar.MONDAY
        ) // 确保第一周从周一开始

        while (tempCal.before(currentCal)) {
            val startOfWeek = tempCal.clone() as Calendar
            // Setting Sunday on this Monday-first copy gives the date six days after startOfWeek.
            val endOfWeek = tempCal.clone() as Calendar

            // 获取周日的日期（即本周的最后一天）
            endOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

            // 格式化并添加到列表中
            weeks.add("${formatDate(startOfWeek.time)}至${formatDate(endOfWeek.time)}")

            // 移到下周的周一
            tempCal.add(Calendar.WEEK_OF_YEAR, 1)
        }

        // Reversed so that the wheel starts at the most recent week.
        weeks.reverse()
        return weeks
    }

    /**
     * Advances the given calendar one day at a time, at most six steps, until it reaches the
     * requested weekday. The argument itself is changed and then returned.
     */
    private fun getNextOrSameDayOfWeek(cal: Calendar, dayOfWeek: Int): Calendar {
        while (cal.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            cal.add(Calendar.DAY_OF_WEEK, 1)  // 向后移动，直到达到目标星期
        }
        return cal
    }

    private fun formatDate(date: Date): String {
        // Creates a new formatter on each call, using the default locale, with zero-padded
        // year-month-day output.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(date)
    }
}
