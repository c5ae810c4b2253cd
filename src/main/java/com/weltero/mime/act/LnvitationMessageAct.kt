/*
 * Shows a paged list of invitation records for the user passed in the intent extras, with a
 * year-month filter and two sort toggles. The filter and the sort taps each update shared state
 * (year, month, orderByType), reset page to 1 and call loadData. loadData sends that state and the
 * user's id to the view model. liveObserver then shows the total and hands the records to setDate,
 * or shows a toast if the code is not 0.
 */
package com.weltero.mime.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.LnvitationMessageAdapter
import com.weltero.mime.databinding.ActLnvitationMessageBinding
import com.weltero.mime.vm.LnvitationMessageVm
import com.weltero.network.model.PaingBean
import com.weltero.network.model.SettingBean

class LnvitationMessageAct:BaseListAct<LnvitationMessageVm>() {
     val binding:ActLnvitationMessageBinding by lazy{
          ActLnvitationMessageBinding.inflate(layoutInflater)
     }
     private val mAdapter:LnvitationMessageAdapter by lazy{
          LnvitationMessageAdapter()
     }

     private var user: SettingBean.User?=null

     //排序类型：1、3 注册时间，2、4 激活时间
     private var orderByType =1
     var year = ""
     var month = ""
     /**
      * The two flags flip on their own taps only. Tapping one sort column does not reset the other
      * column's flag.
      */
     private var isRegisterTime =true
     private var isActivateTime =true


     //时间选择器
     private val timSelect:TimeSelect by lazy {
          // The callback reads the picked value back from tvAll's text in yyyy-MM form. Splitting
          // on "-" puts index 0 in year and index 1 in month, and the list restarts from page 1.
          TimeSelect(this){
               val s = binding.tvAll.text.toString()
               val list = s.split("-")
               year=list[0]
               month=list[1]
               page = 1
               loadData()
          }.apply {
               // Allows one pick, with only the year and month columns shown, to match the yyyy-MM
               // format.
               chooseMany=false
               showYear=true
               showHour=false
               showDay=false
               showMonth=true
               showMin=false
               showSec=false
          }
     }
     override fun setLayout(): View=binding.root

     override fun initData()
     {
          super.initData()

          isDarkBar = true
          // The same user is forwarded to the invite screen and supplies the id for every loadData
          // call.
          intent.extras!!.apply{
               getSerializable("user")?.let { user = it as SettingBean.User }
          }
     }
     override fun initView()
     {
          super.initView()

          binding.title.mView.apply{
               statusBar(this)
          }
          binding.title.mTvTitle.text="邀请记录"
          binding.title.mTvRight.apply{
               visibility=View.VISIBLE
               text="去邀请"
               setTextColor(resources.getColor(R.color.col_8D0))
          }.setOnClickListener {
               // bundle is inherited and reused, so it is cleared before the user is put in.
               bundle.clear()
               bundle.putSerializable("user",user)
               RouteManager.goAct("/mine/com/weltero/health/act/InviteFriendsAct",bundle)
          }
          binding.title.mIvBack.setOnClickListener{finish()}

          binding.tvAll.setOnClickListener{
               timSelect.selectTimeWithYearMonth(it,"yyyy-MM")
          }
          binding.tvRegisterTime.setOnClickListener{
               // Goes back to page 1 so the newly sorted list replaces the old pages instead of
               // being appended.
               page = 1
               binding.ivActivateTime.setImageResource(R.mipmap.paixu)
               binding.ivRegisterTime.setImageResource(R.mipmap.paixu_2)
               // Registration toggle trace: the first tap sends 1 and clears the flag, the second
               // sends 3 and sets it again.
               if (isRegisterTime){
                    isRegisterTime=false
                    orderByType=1
               }else{
                    isRegisterTime=true
                    orderByType=3
               }
               loadData()
          }
          binding.tvActivateTime.setOnClickListener{

               page = 1
               binding.ivActivateTime.setImageResource(R.mipmap.paixu_2)
               binding.ivRegisterTime.setImageResource(R.mipmap.paixu)
               // Activation toggle trace: the first tap sends 2, the second sends 4, and so on in
               // turn.
               if (isActivateTime){
                    isActivateTime=false
                    orderByType=2
               }else{
                    isActivateTime=true
                    orderByType=4
               }
               loadData()
          }
     }

     override fun initAdapter()
     {
          setRecycleRefresh(binding.mRecycle,binding.mRefresh,true)
          binding.mRecycle.layoutManager=LinearLayoutManager(this)
          binding.mRecycle.adapter=mAdapter
     }

     override fun loadData()
     {
          // year and month stay empty strings until a month has been picked.
          mViewModel.getInviteRecordRequest(page,user!!.id,orderByType,year, month)
     }

     override fun liveObserver() {
          mViewModel.inviteRecordData.observe(this) {
               when(it.code){
                    0->{
                         // Code 0 is the only success case. data is cast to PaingBean, and total
                         // shows the full record count, not just this page's.
                         val any = it.data as PaingBean
                         binding.tvNumAll.text = "共${any.total}条"
                         setDate(mAdapter, any.records)
                    }
                    else->{
                         CommonToastUtils.showToast("获取邀请记录列表失败！！")
                    }
               }
          }
     }
}
