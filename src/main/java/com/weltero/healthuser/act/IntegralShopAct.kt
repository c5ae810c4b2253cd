package com.weltero.healthuser.act

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.weltero.base.act.IBaseAct
import com.weltero.common.MMkvHelper
import com.weltero.common.event.IsAddDataManageEvent
import com.weltero.common.event.JumpHomeEvent
import com.weltero.health.databinding.ActTrajectoryDetailBinding
import com.weltero.healthuser.R
import com.weltero.healthuser.fragment.ShopFrag
import org.greenrobot.eventbus.EventBus

class IntegralShopAct : IBaseAct() {

    val binding by lazy { ActTrajectoryDetailBinding.inflate(layoutInflater) }

    // 是否需要添加数据
    private var isAddData =false
    // 是否积分商城
    private var isIntegral =true
    // 是否隐藏标题栏
    private var isHideTitleBar =false

    private val storeStatus :Int by lazy {
        MMkvHelper.getInt("storeStatus")
    }


    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("isAddData")) {
            isAddData = intent.getBooleanExtra("isAddData", false)
        }
        if (intent.hasExtra("isIntegral")) {
            isIntegral = intent.getBooleanExtra("isIntegral", true)
        }
        if (intent.hasExtra("isHideTitleBar")) {
            isHideTitleBar = intent.getBooleanExtra("isHideTitleBar", false)
        }
    }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvRight.setTextColor(ContextCompat.getColor(this,R.color.col_25C))
        if (isIntegral){
            binding.title.mTvTitle.text ="积分商城"
            if (storeStatus==0){
                binding.title.mTvRight.visibility = View.GONE
            }else{
                binding.title.mTvRight.text = "商城"
                binding.title.mTvRight.visibility = View.VISIBLE
            }
        }else{
            binding.title.mTvTitle.text ="商城"
            binding.title.mTvRight.visibility = View.GONE
        }

        binding.title.mTvRight.setOnClickListener {
            if (isAddData){
                EventBus.getDefault().post(IsAddDataManageEvent())
            }
            EventBus.getDefault().post(JumpHomeEvent("3"))
            finish()
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container_view,
            ShopFrag.newInstance(isIntegral,isHideTitleBar,false)
        )
        fragmentTransaction.commit()
    }
}
