package com.weltero.health.act.datamanage

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthSelfTestingTabBinding
import com.weltero.health.fragment.BabyDiagnoseReportDetailFrag
import com.weltero.health.fragment.BabyDiagnoseReportInfoFrag
import com.weltero.health.vm.BabyFileVm
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.model.BabyFileRecordListBean

class BabyOutpatientReportTabAct: BaseVmAct<BabyFileVm>() {

    private val binding by lazy {
        ActHealthSelfTestingTabBinding.inflate(layoutInflater)
    }


    /**
     * initTab adds one tab per entry, and onPageSelected looks up the tab at each page index, so
     * the array needs at least as many entries as listFrag has pages.
     */
    private val tabContentList by lazy {
        resources.getStringArray(R.array.baby_outpatient_report_tab)
    }
    /**
     * Built on first access in initVp2, after initData has read the extras, so the fragments get
     * those values. liveObserver casts index 0 to the info fragment and index 1 to the detail
     * fragment, so this order must stay.
     */
    private val listFrag: List<BaseVmFrag<BabyFileVm>> by lazy {
        if(babyReportData!=null)
            listOf(
                BabyDiagnoseReportInfoFrag.newInstance(1,userId,bodyDiagnoseId,babyReportData!!,isInform,babyFileType),
                BabyDiagnoseReportDetailFrag.newInstance(2,userId,bodyDiagnoseId,babyReportData!!,isInform,babyFileType))
        else
            listOf(
                BabyDiagnoseReportInfoFrag.newInstance(1,userId,bodyDiagnoseId, null,isInform,babyFileType),
                BabyDiagnoseReportDetailFrag.newInstance(2,userId,bodyDiagnoseId, null,isInform,babyFileType))
    }




    private var babyReportData: BabyFileRecordListBean? = null
    private var babyFileType=0  //1=面诊，其他=便诊
    private var userId:String?=""
    private var bodyDiagnoseId:String?=""
    private var isInform=false

    override fun setLayout(): View = binding.root


    override fun initData() {
        super.initData()
        babyFileType=intent.getIntExtra("babyFileType",0)
        userId= intent.getStringExtra("userId")
        val dataStr= intent.getStringExtra("data")
        if(dataStr!=null){
            babyReportData= GsonUtils.fromJson(dataStr,BabyFileRecordListBean::class.java)
        }
        // Without this extra, bodyDiagnoseId keeps its initial value rather than becoming null.
        if(intent.hasExtra("bodyDiagnoseId")){
            bodyDiagnoseId= intent.getStringExtra("bodyDiagnoseId")
        }
        if(intent.hasExtra("isInform")){
            isInform= intent.getBooleanExtra("isInform",false)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
      //标题
        if(!isInform){
            if(babyFileType==1){
                binding.title.mTvTitle.text="面诊报告"
            }else{
                binding.title.mTvTitle.text="便诊报告"
            }
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        initTab()
        initVp2()
        // Only inform mode fetches the report by id. Otherwise the data parsed from the extras is
        // used as passed.
        if(isInform){
            if(bodyDiagnoseId!=null)
                mViewModel.getBabyReportDetailsRequest(bodyDiagnoseId!!)
        }
    }


    private fun initTab() {
        tabContentList.forEach {
            val newTab = binding.xTablayout.newTab()
            newTab.text = it
            binding.xTablayout.addTab(newTab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }
        })
    }


    private fun initVp2() {
        binding.mVp2.adapter = MyVpAdapter(listFrag, this)
        // With only two pages, a limit of 1 keeps both fragments alive.
        binding.mVp2.offscreenPageLimit = 1
        binding.mVp2.currentItem = 0
        binding.mVp2.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step with swipes. The tab listener drives the pager the
                // other way.
                binding.xTablayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    override fun liveObserver() {
        mViewModel.babyReportDetailsLive.observe(this){
            if(it.code==0){
                val reportData=it.data
                // A successful response without data changes nothing and shows no message.
                if(reportData!=null){
                    babyReportData=reportData
                    // The server's type replaces the one from the extras, and inform mode ends.
                    babyFileType=reportData.type
                    isInform=false
                    //标题
                    if(babyFileType==1){
                        binding.title.mTvTitle.text="面诊报告"
                    }else{
                        binding.title.mTvTitle.text="便诊报告"
                    }
                    //面诊基本信息
                    val frag=listFrag[0] as BabyDiagnoseReportInfoFrag
                    frag.reportData = babyReportData!!,babyFileType,isInform
                    //报告内容
                    val frag2=listFrag[1] as BabyDiagnoseReportDetailFrag
                    frag2.reportData = babyReportData!!,babyFileType,isInform
                }
            }else{
                CommonToastUtils.showToast("获取报告详情失败："+it.msg)
            }
        }
    }



}
