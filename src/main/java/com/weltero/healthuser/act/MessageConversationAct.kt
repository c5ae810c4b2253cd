package com.weltero.healthuser.act

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.tamsiree.rxkit.RxSPTool
import com.tencent.qcloud.tuicore.event.ShowSystemMessageEvent
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.health.databinding.ActTrajectoryDetailBinding
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.MainVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.UnReadMessageBean
import org.greenrobot.eventbus.EventBus
import java.util.Date

class MessageConversationAct : BaseVmAct<MainVm>()  {

    val binding by lazy { ActTrajectoryDetailBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text ="消息"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        if(!TextUtils.isEmpty(if(MMkvHelper.getLong("user_id").toString()=="0") "" else MMkvHelper.getLong("user_id").toString()))
            mViewModel.getNotReadCount()
    }

    override fun liveObserver() {
       mViewModel.countLive.observe(this@MessageConversationAct,  { body: RespBody<UnReadMessageBean> ->
            EventBus.getDefault().post(ShowSystemMessageEvent(body.data!!.msg,body.data!!.time,body.data!!.count))
           if (body.data!!.count>0){
               RxSPTool.putString(this,"UnRead_Sys_Message_Content_Key",body.data!!.msg)
               RxSPTool.putString(this,"UnRead_Sys_Message_Time_Key",body.data!!.time)
           }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val sysContent = RxSPTool.getString(this,"UnRead_Sys_Message_Content_Key")
        val sysTime = RxSPTool.getString(this,"UnRead_Sys_Message_Time_Key")
        fragmentTransaction.replace(
            R.id.fragment_container_view,
            TUIConversationFragment(if (sysContent.isNullOrEmpty()) "用户预约提醒，新增用户提醒" else sysContent,if (sysTime.isNullOrEmpty()) Date().time.toString() else sysTime,true),
           )
        fragmentTransaction.commit()
    }
}
