/*
 * Shows a purchasable service page with an optional image and video, and lets the user pay for it
 * through a bottom sheet that offers WeChat Pay, Alipay or a redemption code. initView asks the
 * view model for the goods, the user's estimate records and, when no code came in the intent, the
 * user's code list; the observers in liveObserver then fill the screen and the shared fields. The
 * estimate-record response triggers the pay-way request, and only that pay-way response builds the
 * bottom sheet, so the purchase button shows a toast until it arrives. A pay response stores the
 * order number and starts WeChat or Alipay; both results end up in mHandler on the main looper,
 * which opens the success screen or shows a failure toast.
 */
package com.weltero.health.act

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.SizeUtil
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.WxPayEvent
import com.weltero.common.getImageUrl
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.adapter.PayWayListAdapter
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActPreventCancerBinding
import com.weltero.shopping.util.PayResult
import com.weltero.health.vm.PayCancerVm
import com.weltero.health.weight.CancerDialog
import com.weltero.network.model.InterestCodeListBean
import com.weltero.network.model.PayServiceGoodModeListBean
import com.weltero.network.model.OpenOrRenewBean
import com.weltero.network.utils.LogUtils

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Shared state lives in plain fields (price, goodsId, code, orderNo, payWayList, checkPayBean)
 * that observers write and click handlers read later, so each handler acts on whatever the latest
 * response left there.
 */
class PreventCancertAct : BaseVmAct<PayCancerVm>() {
    val binding: ActPreventCancerBinding by lazy { ActPreventCancerBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Set to true by the estimate-record response when any record has a status other than 5; while
     * true, the purchase button shows tipDialog before the payment sheet.
     */
    var isShowTip: Boolean = false

    /**
     * Built on first use; its first callback opens the payment sheet, and its second clears the
     * shared bundle and opens the estimate record screen, the same route the title's right button
     * uses.
     */
    val tipDialog: CancerDialog by lazy {
        CancerDialog(
            this,
            false,
            "温馨提示",
            { bottomSheetDialog?.show() },
            {
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/EstimateRecord", bundle)
            }
        )
    }

    val mAdapter: AnswerAdapter by lazy {
        AnswerAdapter()
    }


    private var code: String? = null
    override fun initData() {
        super.initData()
        // May be null or empty; initView then asks the server for codes, and the code list
        // response overwrites this field.
        code = intent.getStringExtra("code")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = "AI防癌预警"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.run {
            visibility = View.VISIBLE
            text = "评估记录"
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/EstimateRecord", bundle)
            }
        }

        binding.videoPlayer.also {
            it.titleTextView.visibility = View.GONE
            it.backButton.visibility = View.GONE
            it.fullscreenButton.visibility = View.GONE
            it.fullscreenButton.setOnClickListener {
                binding.videoPlayer.startWindowFullscreen(this, false, true)
            }
            it.setAutoFullWithSize(false)
            it.setShowFullAnimation(true)
        }
        // Sets the player backend globally for the video library, so it applies to players set up
        // afterwards, including the one the goods response fills.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        MediaController(this)
        // Fires the requests whose responses liveObserver handles; the estimate-record response in
        // turn asks for the pay ways, and that response builds the payment sheet.
        mViewModel.getPayGood()
        mViewModel.getEstimateRecord()
        // Only when the intent gave no code: sets the shared exchange type to 5 and requests the
        // user's service codes with that type and 1.
        if (TextUtils.isEmpty(code)) {
            Const.EXCHANGE_TYPE = 5
            mViewModel.userServiceCodeList(Const.EXCHANGE_TYPE, 1)
        }
        findViewById<TextView>(R.id.tv_purchase).setOnClickListener {
            // payWayList stays null until the pay-way response arrives, and the sheet is built in
            // that same response, so this guard also keeps the click from acting while
            // bottomSheetDialog is still null.
            if (payWayList == null || payWayList!!.size == 0) {
                CommonToastUtils.showToast("机构暂无开启任务支付方式")
                return@setOnClickListener
            }
            if (isShowTip) {
                tipDialog.show()
            } else {
                bottomSheetDialog?.show()
            }


        }
    }

    var bottomSheetDialog: BottomSheetDialog? = null

    private var payWayList: MutableList<PayServiceGoodModeListBean>? = null
    /**
     * Builds the payment sheet only once; later calls do nothing while bottomSheetDialog is set.
     * It is called from the pay-way observer, so payWayList is normally filled by then.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            val inflate = LayoutInflater.from(this)
            val contentView = inflate.inflate(R.layout.bottom_cancer_list, null)
            bottomSheetDialog?.setContentView(contentView)
            val rvPayList = contentView.findViewById<RecyclerView>(R.id.rvPayList)
            val tvZhifu = contentView.findViewById<TextView>(R.id.tvZhifu)
            val mPayWayListAdapter = PayWayListAdapter()
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvPayList.layoutManager = layoutManager
            rvPayList.adapter = mPayWayListAdapter
            rvPayList.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(this, 19.5f),
                    1,
                    false,
                    SizeUtil.dp2px(this, 0.5f),
                    resources.getColor(R.color.gary_ee)
                )
            )
            // Preselects the first pay way so the confirm button has a target even if the user
            // taps no row; with an empty or null list, checkPayBean keeps its old value.
            if ((payWayList?.size ?: 0) > 0) {
                checkPayBean = payWayList!![0]
                checkPayBean!!.isCheck = true
            }
            mPayWayListAdapter.setNewInstance(payWayList)
            // Marks only the tapped row as checked, remembers it and relabels the confirm button;
            // for a list of three and position 1, rows 0 and 2 become unchecked and row 1 checked.
            mPayWayListAdapter.setOnItemClickListener { adapter, view, position ->
                payWayList?.forEachIndexed { index, bean ->
                    bean.isCheck = index == position
                }
                checkPayBean = payWayList?.get(position)

                when (checkPayBean?.payType) {
                    "WEIXIN_APP" -> tvZhifu.text = "确认支付"
                    "EXCHANGE_CODE" -> tvZhifu.text = "去兑换"
                    "ALIPAY_APP" -> tvZhifu.text = "确认支付"
                }

                mPayWayListAdapter.notifyDataSetChanged()
            }
            // price is read when the sheet is built, and the goods response sets it again later.
            // Until then the text is just "￥"; with price "99.0" it reads "￥99.0".
            contentView.findViewById<TextView>(R.id.tvPrice).text = "￥$price"
            contentView.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            // Acts on the selected pay way: the two app payments ask the view model for an order,
            // whose response reaches payObservable, while the code option passes goodsId, code and
            // orderNo to the redemption screen. orderNo is set only by an earlier pay response, so
            // it may still be empty here. The sheet closes in every case, including when no way is
            // selected.
            tvZhifu.setOnClickListener {
                onEventObject(this, UmengEventId.CancerPay)
                when (checkPayBean?.payType) {
                    "WEIXIN_APP" -> mViewModel.payUrl(goodsId, "WEIXIN_APP", "")
                    "EXCHANGE_CODE" -> {
                        bundle.clear()
                        bundle.putString("id", goodsId)
                        bundle.putString("code", code)
                        bundle.putString("orderNo", orderNo)
                        RouteManager.goAct("/health/com/weltero/health/act/DuihuanmaAct", bundle)
                    }
                    "ALIPAY_APP" -> {
                        mViewModel.payUrl(goodsId, "ALIPAY_APP", "")
                    }
                }
                bottomSheetDialog?.dismiss()
            }
        }
    }

    private var checkPayBean: PayServiceGoodModeListBean? = null
    /**
     * Both hold the latest goods response as text and stay empty until it arrives; goodsId is what
     * every payment or redemption request sends.
     */
    var price = ""
    var goodsId = ""
    override fun liveObserver() {
        // A null data hides the product block and purchase button and shows the sold-out view;
        // otherwise it fills price, goodsId, the image and the video.
        mViewModel.payGoodsObservable.observe(this@PreventCancertAct) { response ->
            val record = response.data
            if (record == null) {
                binding.llCommodity.visibility = View.GONE
                binding.tvPurchase.visibility = View.GONE
                binding.llSoldOut.visibility = View.VISIBLE
            } else {
                binding.llCommodity.visibility = View.VISIBLE
                binding.tvPurchase.visibility = View.VISIBLE
                binding.llSoldOut.visibility = View.GONE
                price = record.price.toString() + ""
                // The sheet may already exist when a later goods response arrives, so its price
                // label is refreshed here to match the new price.
                bottomSheetDialog?.findViewById<TextView>(R.id.tvPrice)?.text = "￥$price"
                binding.tvPurchase.text = "立即购买"
                goodsId = record.id.toString() + ""
                // The image and the video are shown or hidden independently, so both, one or
                // neither may appear.
                if (!TextUtils.isEmpty(record.advUrl)) {
                    binding.ivBg.setImage(this@PreventCancertAct, record.advUrl.getImageUrl())
                    binding.ivBg.visibility = View.VISIBLE
                } else {
                    binding.ivBg.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(record.videoUrl)) {
                    binding.videoPlayer.visibility = View.VISIBLE
                    binding.videoPlayer.setUpLazy(record.videoUrl, false, null, null, "")

                } else {
                    binding.videoPlayer.visibility = View.GONE
                }
            }

        }
        // Each estimate-record response asks for the pay ways with 15 and checks every record's
        // status. isShowTip only ever goes from false to true here; an empty or null list leaves
        // it unchanged.
        mViewModel.cancerGoodsBeanObservable.observe(this@PreventCancertAct) {
            mViewModel.getServiceGoodsPayWayList(15)
            it.data?.forEachIndexed { index, cancerGoodsBean ->
                if (cancerGoodsBean.status != 5) {
                    isShowTip = true
                    return@forEachIndexed
                }
            }
        }
        mViewModel.payModeListData.observe(this@PreventCancertAct) {
            // Stores the pay ways, then builds the sheet if it does not exist yet; a null data
            // leaves payWayList null, and the sheet is still built with an empty adapter.
            payWayList = it.data?.toMutableList()
            initBottomDialog()
        }
        mViewModel.payObservable.observe(this@PreventCancertAct) {
            // orderNo!! throws if the response has no order number. WeChat is tried first; Alipay
            // runs only when no wxmodel came back, and a response with neither starts nothing.
            val record = it.data ?: return@observe
            orderNo = record.orderNo!!
            val alipayOrderInfo = it.data!!.alipayOrderInfo
            val wxmodel = it.data!!.wxmodel
            if (wxmodel != null) {
                startWechatPay(wxmodel)
            } else if (alipayOrderInfo != null) {
                LogUtils.i("start Alipay")
                // payV2 waits for the Alipay flow to finish, so it runs on a new thread; its
                // result map goes back through mHandler so the screen change runs on the main
                // looper.
                val payRunnable = Runnable { // 构造 PayTask 对象
                    val alipay = PayTask(this)
                    val result = alipay.payV2(it.data!!.alipayOrderInfo, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                val payThread = Thread(payRunnable)
                payThread.start()
            }
        }
        mViewModel.userServiceCodeListLive.observe(this@PreventCancertAct) { it ->
            val paing = it.data ?: return@observe
            if (paing.records.size > 0) {
                val t = paing.records[0] as InterestCodeListBean
                code = if (t.state == 0) {
                    t.code
                } else {
                    ""
                }

            }
        }
    }

    /**
     * Set by each pay response and passed on to the success screen or the redemption screen.
     */
    var orderNo: String = ""
    private val SDK_PAY_FLAG = 1
    private val WEIXIN_PAY_FLAG = 2
    /**
     * Runs on the main looper, so both the Alipay thread and the WeChat event can hand results
     * here and navigation happens on the UI thread. SDK_PAY_FLAG carries the Alipay result map,
     * and WEIXIN_PAY_FLAG carries a WxPayEvent.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" opens the success screen with orderType 1; any
                    // other value, including null, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        bundle.clear()
                        bundle.putString("orderNo", orderNo)
                        bundle.putString("orderType", "1")
                        RouteManager.goAct("/health/com/weltero/health/act/PaySuccessAct", bundle)
                    } else {
                        Toast.makeText(
                            this@PreventCancertAct,
                            "支付失败,请联系客服",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                WEIXIN_PAY_FLAG -> {
                    // Code 0 opens the success screen with orderType 1, -2 does nothing, and any
                    // other code shows the failure toast.
                    when ((msg.obj as WxPayEvent).code) {
                        0 -> {
                            bundle.clear()
                            bundle.putString("orderNo", orderNo)
                            bundle.putString("orderType", "1")
                            RouteManager.goAct("/health/com/weltero/health/act/PaySuccessAct", bundle)
                        }
                        -2 -> {
                        }
                        else -> {
                            Toast.makeText(
                                this@PreventCancertAct,
                                "支付失败,请联系客服",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the server's signed fields unchanged into a PayReq and hands it to the WeChat app;
     * the outcome is handled only when a WxPayEvent reaches getWxPayResult. extData tags the
     * request with a fixed string.
     */
    fun startWechatPay(wxModel: OpenOrRenewBean.Wxmodel) {
        LogUtils.i("startWechatPay")
        val appId = wxModel.appId
        val partnerId = wxModel.partnerid
        val prepayId = wxModel.prepayId
        val packageValue = wxModel.packageName
        val nonceStr = wxModel.noncestr
        val timeStamp = wxModel.timestamp
        val sign = wxModel.sign
        //创建微信支付对象
        val api =
            WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        req.extData = "AICancelPay"
        api.sendReq(req)
    }

    //微信支付回调结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(event: WxPayEvent) {
        val msg = mHandler.obtainMessage()
        msg.what = WEIXIN_PAY_FLAG
        msg.obj = event
        mHandler.sendMessage(msg)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the video library's players when the screen is destroyed, so playback started
        // on this page does not continue.
        GSYVideoManager.releaseAllVideos()
    }

    var filePath = ""

    private var downloadId1 = 0

    private fun createDownloadTask(position: Int, url: String): BaseDownloadTask {
        val task = FileDownloader.getImpl()
            .create(url)
            .setPath(filePath, false)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.pending(task, soFarBytes, totalBytes)
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.paused(task, soFarBytes, totalBytes)
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    val file = File(filePath)
                    if (!file.exists())
                        Toast.makeText(this@PreventCancertAct, "要播放的视频文件不存在", Toast.LENGTH_SHORT)
                            .show()
                }

                override fun warn(task: BaseDownloadTask) {
                    super.warn(task)
                }
            })
        return task
    }


}
