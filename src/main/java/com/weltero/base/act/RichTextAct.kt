/*
 * Shows rich text fetched by the view model for the type passed in extras, with an agree button
 * held disabled by a countdown. initData reads title, type, isAgree and hasOther. initView wires
 * the title bar, requests the content and may offer a link that reopens this activity for type 9.
 * When content arrives, a Timer posts a tick each second, and the tick observer counts maxInt down
 * before enabling agree, which returns RESULT_OK.
 */
package com.weltero.base.act

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import com.weltero.base.R
import com.weltero.base.databinding.ActRichTextBinding
import com.weltero.base.vm.RichVm
import com.weltero.common.arouter.RouteManager
import com.weltero.network.model.PrevBean
import java.util.Timer
import java.util.TimerTask

class RichTextAct : BaseVmAct<RichVm>() {

    val binding by lazy { ActRichTextBinding.inflate(layoutInflater) }
    private var title = ""
    private var isAgree = true
    private var hasOther = false
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            title = bundle.getString("title").toString()
            type = bundle.getInt("type")
            isAgree = bundle.getBoolean("isAgree",true)
            hasOther = bundle.getBoolean("hasOther",false)
        }

    }

    /**
     * Created in initView and cancelled once the countdown ends or the activity is destroyed.
     */
    lateinit var timer: Timer
    private var type = 0
    /**
     * Countdown start: with 4, the ticks at 0, 1 and 2 s show (3), (2) and (1), and the tick at 3
     * s enables the button.
     */
    var maxInt = 4
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = title
        timer = Timer()
        binding.mAgree.isSelected = false
        binding.mAgree.isEnabled = false
        if (isAgree) binding.mAgree.visibility = View.VISIBLE
        else binding.mAgree.visibility = View.GONE
        binding.mAgree.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (hasOther) {
            binding.mOther.text = "点击查看《儿童个人信息保护规则》"
            binding.mOther.setOnClickListener {
                // Reuses the shared bundle from IBaseAct, so it is cleared first.
                bundle.clear()
                bundle.putString("title","儿童个人信息保护规则")
                bundle.putInt("type",9)
                bundle.putBoolean("isAgree",false)
                RouteManager.goAct("/base/com/weltero/base/act/RichTextAct",bundle)
            }
        }
        mViewModel.getPrev(type)
    }

    override fun liveObserver() {
        mViewModel.prevLive.observe(this) {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // postValue is used because the TimerTask runs on the timer's background
                    // thread; the observer then runs on the main thread.
                    mViewModel.timeTaskLive.postValue("")
                }
            }, 0, 1000) // 1s更新
            binding.mRich.text = Html.fromHtml((it.data as PrevBean).content)
        }
        mViewModel.timeTaskLive.observe(this){
            if (--maxInt==0){
                timer.cancel()
                maxInt=10
                binding.mAgree.text = getString(R.string.agree)
                binding.mAgree.isSelected = true
                binding.mAgree.isEnabled = true
            }else{
                binding.mAgree.text = getString(R.string.agree) + "(" + maxInt + ")"

                binding.mAgree.isSelected = false
                binding.mAgree.isEnabled = false
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer.cancel()
        }
    }



}
