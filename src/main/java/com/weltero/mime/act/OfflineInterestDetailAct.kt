/*
 * Shows one offline entitlement from the serialized InterestCodeListBean passed as the "bean"
 * extra: its name, expiry, code as text and QR image, and a copy action. initData must load the
 * bean before initView fills the views. When a main-thread MqttReceive event arrives whose topic
 * contains the voucher-code marker, the expired block is shown and a list-refresh event is posted.
 */
package com.weltero.mime.act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.zxing.client.android.utils.ZXingUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.common.event.MqttReceive
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActOfflineIntersetDetailBinding
import com.weltero.mime.vm.MyInterestVm
import com.weltero.network.model.InterestCodeListBean
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineInterestDetailAct : BaseVmAct<MyInterestVm>() {
    private val binding: ActOfflineIntersetDetailBinding by lazy {
        ActOfflineIntersetDetailBinding.inflate(layoutInflater)
    }
    private var bean: InterestCodeListBean? = null
    override fun setLayout(): View {
        return binding.root
    }

    override fun liveObserver() {
    }

    override fun initData() {
        super.initData()
        // The caller must pass this extra; if it is absent, casting null to the non-null type
        // throws.
        bean = intent.getSerializableExtra("bean") as InterestCodeListBean
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "权益详情"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        bean?.let {
            binding.tvName.text = it.name
            // A null or empty effectiveTime means no expiry date, so the permanent-validity text
            // is shown instead.
            if(TextUtils.isEmpty(it.effectiveTime)){
                binding.mTvExpireTime.text = "永久有效"
            }else{
                binding.mTvExpireTime.text = it.effectiveTime
            }
            // The QR bitmap is generated only for a non-empty code; tvCode is set either way.
            if(!TextUtils.isEmpty(it.code)){
                val qr = ZXingUtils.createQRCodeImage(it.code)
                binding.imgQr.setImageBitmap(qr)
            }
            binding.tvCode.text = it.code
            // Any state other than 0 shows the llExpire block, the same block the redemption
            // callback reveals, so only state 0 hides it.
            if (it.state!=0){
                binding.llExpire.visibility = View.VISIBLE
            }else{
                binding.llExpire.visibility = View.GONE
            }
            binding.tvCopy.setOnClickListener {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the code from the bean field at click time and stores it as plain text on
                // the primary clip.
                val data = ClipData.newPlainText("label",bean?.code)
                cm.setPrimaryClip(data)
                CommonToastUtils.showToast("复制成功")
            }

        }

    }

    private var job: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {
        val topic = event.topic
        //判断是否是核销权益回调
        if (topic!!.contains("ELECTRONICVOUCHER_CODE")) {
            CommonToastUtils.showToast("核销成功")
            binding.llExpire.visibility = View.VISIBLE
            //发送消息刷新列表
            EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())

        }
    }

}
