/*
 * Shows one user's body measurements for a chosen date and compares them with an earlier date.
 * initView sets up the date pickers, navigation and default dates, then asks the view model for
 * data through findComparData. The liveObserver callback writes eleven metrics, by fixed positions
 * 0 to 10, into the view model's compareInfo and infoList. It then refreshes the comparison
 * RecyclerView and the three included panels. Both lists belong to the view model and must hold at
 * least eleven entries in the same metric order, with infoUnit aligned to them.
 */
package com.weltero.health.act

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BodyEvent
import com.weltero.health.adapter.BodInfoAdapter
import com.weltero.health.adapter.BodyCompareAdapter
import com.weltero.health.databinding.ActBodyManagerBinding
import com.weltero.health.vm.BodyManagerVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 身体详细数据
 */
class BodyManagerAct : BaseVmAct<BodyManagerVm>() {
    /**
     * Read from the launching intent in initData and passed unchanged to every findComparData call
     * and every route bundle; stays null when the extra is absent.
     */
    var userId: String? = null
    val binding by lazy {
        ActBodyManagerBinding.inflate(
            layoutInflater
        )
    }
    var mAdapter = BodInfoAdapter()
    var mCompareAdapter = BodyCompareAdapter()
    /**
     * initView passes userId to findComparData, so that request carries a user only if this has
     * already run.
     */
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
    }
    override fun liveObserver() {
        // Each result is split into three sources. compareData fills the comparison column, data
        // fills the current column, and newData fills the top panels. Any missing object or field
        // becomes "--"; for example, a null compareData makes every comparison cell "--".
        mViewModel.compareLiveData.observe(this, {
            val data = it.data
            // Set before notifyDataSetChanged below, so rebound rows see the new value.
            mCompareAdapter.sexType = data.sex

            val compareHeight = data.compareData?.height?:"--"
            val currentHeight = data.data?.height?:"--"
            setCompareInfo( 0,  compareHeight, currentHeight)
            val compareWeight = data.compareData?.weight?:"--"
            val currentWeight = data.data?.weight?:"--"
            setCompareInfo( 1,  compareWeight, currentWeight)
            val compareBm = data.compareData?.bm?:"--"
            val currentBm = data.data?.bm?:"--"
            setCompareInfo( 2,  compareBm, currentBm)
            val compareBf = data.compareData?.bf?:"--"
            val currentBf = data.data?.bf?:"--"
            setCompareInfo( 3,  compareBf, currentBf)
            val compareBmi = data.compareData?.bmi?:"--"
            val currentBmi = data.data?.bmi?:"--"
            setCompareInfo( 4,  compareBmi, currentBmi)
            val compareWhf = data.compareData?.whf?:"--"
            val currentWhf = data.data?.whf?:"--"
            setCompareInfo( 5,  compareWhf, currentWhf)
            val compareBasicM = data.compareData?.basicM?:"--"
            val currentBasicM = data.data?.basicM?:"--"
            setCompareInfo( 6,  compareBasicM, currentBasicM)
            val compareFatC = data.compareData?.fatC?:"--"
            val currentFatC = data.data?.fatC?:"--"
            setCompareInfo( 7,  compareFatC, currentFatC)
            val compareMc = data.compareData?.mc?:"--"
            val currentMc = data.data?.mc?:"--"
            setCompareInfo( 8,  compareMc, currentMc)
            val compareTweight = data.compareData?.tweight?:"--"
            val currentTweight = data.data?.tweight?:"--"
            setCompareInfo( 9, compareTweight, currentTweight)
            val compareScoreS = data.compareData?.scoreS?:"--"
            val currentScoreS = data.data?.scoreS?:"--"
            setCompareInfo( 10,  compareScoreS, currentScoreS)

            val newHeight = data.newData?.height?:"--"
            setTopInfo(0, newHeight)
            val newWeight = data.newData?.weight?:"--"
            setTopInfo(1,  newWeight)
            val newBm = data.newData?.bm?:"--"
            setTopInfo(2,  newBm)
            val newBf = data.newData?.bf?:"--"
            setTopInfo(3,  newBf)
            val newBmi = data.newData?.bmi?:"--"
            setTopInfo(4,  newBmi)
            val newWhf = data.newData?.whf?:"--"
            setTopInfo(5, newWhf)
            val newBasicM = data.newData?.basicM?:"--"
            setTopInfo(6,  newBasicM)
            val newFatC = data.newData?.fatC?:"--"
            setTopInfo(7,  newFatC)
            val newMc = data.newData?.mc?:"--"
            setTopInfo(8,  newMc)
            val newTweight = data.newData?.tweight?:"--"
            setTopInfo(9,  newTweight)
            val newScoreS = data.newData?.scoreS?:"--"
            setTopInfo(10, newScoreS)
            // The compareInfo beans are changed in place rather than replaced, so the adapter gets
            // no automatic signal and must be notified here; setBodyInfo likewise re-reads
            // infoList to show the new top values.
            mCompareAdapter.notifyDataSetChanged()
            setBodyInfo()
        })
    }

    /**
     * Overwrites only the value of an existing infoList entry; a position past the list's end
     * throws.
     */
    private fun setTopInfo(position: Int, data: String) {
        mViewModel.infoList[position].values = data
    }

    /**
     * Copies infoList entries 0–3 into include1, 4–7 into include2 and 8–10 into include3. Each
     * value text is the stored value with the unit at the same index appended, so a missing metric
     * shows "--" followed by its unit. initView also calls it before any data arrives, so the
     * panels first show whatever infoList starts with.
     */
    private fun setBodyInfo() {
        binding.include1.mN1.text = mViewModel.infoList[0].name
        binding.include1.mV1.text = mViewModel.infoList[0].values + mViewModel.infoUnit[0]
        binding.include1.mN2.text = mViewModel.infoList[1].name
        binding.include1.mV2.text = mViewModel.infoList[1].values + mViewModel.infoUnit[1]
        binding.include1.mN3.text = mViewModel.infoList[2].name

        binding.include1.mV3.text = mViewModel.infoList[2].values + mViewModel.infoUnit[2]
        binding.include1.mN4.text = mViewModel.infoList[3].name
        binding.include1.mV4.text = mViewModel.infoList[3].values + mViewModel.infoUnit[3]

        binding.include2.mN1.text = mViewModel.infoList[4].name
        binding.include2.mV1.text = mViewModel.infoList[4].values + mViewModel.infoUnit[4]
        binding.include2.mN2.text = mViewModel.infoList[5].name
        binding.include2.mV2.text = mViewModel.infoList[5].values + mViewModel.infoUnit[5]
        binding.include2.mN3.text = mViewModel.infoList[6].name
        binding.include2.mV3.text = mViewModel.infoList[6].values + mViewModel.infoUnit[6]
        binding.include2.mN4.text = mViewModel.infoList[7].name
        binding.include2.mV4.text = mViewModel.infoList[7].values + mViewModel.infoUnit[7]

        binding.include3.mN1.text = mViewModel.infoList[8].name
        binding.include3.mV1.text = mViewModel.infoList[8].values + mViewModel.infoUnit[8]
        binding.include3.mN2.text = mViewModel.infoList[9].name
        binding.include3.mV2.text = mViewModel.infoList[9].values + mViewModel.infoUnit[9]
        binding.include3.mN3.text = mViewModel.infoList[10].name
        binding.include3.mV3.text = mViewModel.infoList[10].values + mViewModel.infoUnit[10]
    }

    /**
     * Mutates the shared bean at this index in place; the caller must notify mCompareAdapter
     * afterwards.
     */
    private fun setCompareInfo(position: Int, compareData: String, data: String) {
        val bean = mViewModel.compareInfo[position]
        bean.compareData = compareData
        bean.data = data
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "运动管理"
        setBodyInfo()
        binding.mDetail.setOnClickListener {
            // The bundle is shared across clicks, so it is cleared to avoid carrying extras from
            // an earlier navigation.
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/BodyInfoHistoryAct", bundle)
        }
        binding.mCompare.setOnClickListener {
            // The latest date the comparison picker allows is one day before the date now in the
            // current-date field. For example, if that field reads day D, the picker ends at D−1.
            val timeMillis = RxTimeTool.string2Milliseconds(
                binding.mOrignData.text.toString(),
                SimpleDateFormat("yyyy-MM-dd")
            )
            val instance = Calendar.getInstance()
            instance.timeInMillis = timeMillis
            instance.add(Calendar.DATE, -1)
            selectTime(binding.mCompareData, instance)
        }
        binding.mData.setOnClickListener {
            val instance = Calendar.getInstance()
            // The current-date picker can go no later than yesterday, matching the default set
            // below.
            instance.add(Calendar.DATE, -1)
            selectTime(binding.mOrignData,instance)
        }
        binding.mAdd.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/BodyInfoShowOrAddAct", bundle)
        }

        binding.mRv2.adapter = mCompareAdapter
        // Appends the units rather than replacing them, so the adapter's unit list grows each time
        // this runs.
        mCompareAdapter.listUnit += mViewModel.infoUnit
        binding.mRv2.layoutManager = LinearLayoutManager(this)
        mCompareAdapter.setNewInstance(mViewModel.compareInfo)
        // Defaults are yesterday for the current date and two days ago for the comparison date;
        // the same strings feed the first query. orEmpty sends an empty string if formatting
        // returns null.
        binding.mCompareData.text = getYestoryYestoryDate()
        binding.mOrignData.text = RxTimeTool.getYestoryDate("yyyy-MM-dd")
        mViewModel.findComparData(
            RxTimeTool.getYestoryDate("yyyy-MM-dd"),
            getYestoryYestoryDate().orEmpty(),
            userId
        )
    }

    /**
     * Opens a TimeSelect limited by endDate. Its callback ignores its own arguments and re-reads
     * both date fields, then re-queries. It therefore works from whatever text both fields hold
     * when it runs.
     */
    private fun selectTime(targetTextView: TextView,calendar: Calendar) {
        TimeSelect(this) {
            val currentData = binding.mOrignData.text.toString()
            val compareData = binding.mCompareData.text.toString()
            val compareMillis = RxTimeTool.string2Milliseconds(
                compareData,
                SimpleDateFormat("yyyy-MM-dd")
            )
            val currentMillis = RxTimeTool.string2Milliseconds(
                currentData,
                SimpleDateFormat("yyyy-MM-dd")
            )
            // the compare date must lie before the current date, otherwise use the day before it
            if (compareMillis >= currentMillis) {
                // If the comparison date is not before the current date, it is reset to 24 hours
                // before the current one. For example, equal dates become "current minus one day",
                // and that corrected string is both shown and queried.
                val comparDate = RxTimeTool.milliseconds2String(
                    currentMillis - 1000 * 60 * 60 * 24,
                    SimpleDateFormat("yyyy-MM-dd")
                )
                binding.mCompareData.text = comparDate
                mViewModel.findComparData(currentData, comparDate, userId)
            } else {
                mViewModel.findComparData(currentData, compareData, userId)
            }

        }.apply {
            // endDate must be set before selectTime shows the picker so the limit takes effect.
            endDate = calendar
            selectTime(targetTextView)
        }
    }

    /**
     * Subtracts two calendar days from now and formats as yyyy-MM-dd, the pattern every other date
     * parse in this class expects.
     */
    private fun getYestoryYestoryDate(): String? {
        val instance = Calendar.getInstance()
        instance.add(Calendar.DATE, -2)
        return RxTimeTool.simpleDateFormat("yyyy-MM-dd", instance.time)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Runs on the main thread because it reads text views. On any BodyEvent it re-queries with the
     * two dates currently shown, so the displayed comparison refreshes without changing the chosen
     * dates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bodyInfo(bean: BodyEvent) {

        val currentData = binding.mOrignData.text.toString()
        val compareData = binding.mCompareData.text.toString()

        mViewModel.findComparData(currentData, compareData, userId)
    }
}
