/*
 * Shows the confirmation screen after a health reading is saved, using the reading's values passed
 * in as Intent extras. initData copies the extras into fields; initView then fills the view for
 * the reading type, asks the view model for recommended products and the last points transaction,
 * and wires the button that opens the matching list screen. liveObserver fills the product,
 * points-exchange and points-earned panels when the view model's LiveData delivers. Navigation
 * parameters go through the shared `bundle`, which is cleared before each use, and an
 * IsAddDataManageEvent on the main thread closes the screen.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.weltero.base.act.BaseVmAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IsAddDataManageEvent
import com.weltero.common.marqueen.util.Util
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActAddDataManageSucBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.RecommendGoodBean
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity reads every value as a String extra and parses only what it needs for the chosen
 * type.
 */
class AddDataManageSucAct : BaseVmAct<DataManageVm>() {

    /**
     * Selects the branch in doType and the target screen in mTvSee's click handler; only "1" to
     * "5" are handled, and any other value leaves the type-specific views untouched and opens
     * nothing.
     */
    private var type: String? = null

    /**
     * Used only when type is "1"; hddp and low must parse as Int there, and pulse falls back to
     * "--" when empty.
     */
    private var hddp: String? = null
    private var low: String? = null
    private var pulse: String? = null


    /**
     * Used only when type is "2" and must parse as Float; the fields below it belong to types "3",
     * "4" and "5".
     */
    private var value: String? = null
    private var tizhong: String? = null
    private var waist: String? = null
    private var shengao: String? = null
    private var niaosuan: String? = null
    private var tcStr: String? = null
    private var tgStr: String? = null
    private var hdlStr: String? = null
    private var ldlStr: String? = null
    /**
     * Comma-separated remark tags; empty segments are skipped, so "a,,b" yields two tags.
     */
    private var remarkSb: String? = null
    private var day: String? = null
    /**
     * Only forwarded to the list screen opened from mTvSee.
     */
    private var userId: String? = null
    private val binding by lazy { ActAddDataManageSucBinding.inflate(layoutInflater) }

    /**
     * Store, points and points-rule flags read lazily from MMKV on first use, which happens in
     * addRemarkData, so they are only read for types "1" and "2".
     */
    private val storeStatus by lazy {
        MMkvHelper.getInt("storeStatus")
    }
                                     private val jfStatus by lazy {
        MMkvHelper.getInt("jfStatus")
                                     }
    private val jfRuleStatus by lazy {
        MMkvHelper.getInt("jfRuleStatus")
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Runs before views are filled, since doType reads the fields set here.
     */
    override fun initData() {
        super.initData()
        type = intent.getStringExtra("type")
        hddp = intent.getStringExtra("hddp")
        low = intent.getStringExtra("Low")
        pulse = intent.getStringExtra("pulse")
        value = intent.getStringExtra("value")
        tizhong = intent.getStringExtra("tizhong")
        waist = intent.getStringExtra("waist")
        shengao = intent.getStringExtra("shengao")
        niaosuan = intent.getStringExtra("niaosuan")
        tcStr = intent.getStringExtra("tcStr")
        tgStr = intent.getStringExtra("tgStr")
        hdlStr = intent.getStringExtra("hdlStr")
        ldlStr = intent.getStringExtra("ldlStr")
        remarkSb = intent.getStringExtra("remarkSb")
        day = intent.getStringExtra("day")
        userId = intent.getStringExtra("userId")
        // describeStr stays null unless the extra exists; when set, it replaces the server message
        // in tvRemark.
        if (intent.hasExtra("describeStr")) {
            describeStr = intent.getStringExtra("describeStr")
        }
    }

    private var describeStr: String? = null
    /**
     * Fills flRemark with one heading row followed by one label per remark tag, then picks between
     * the recommendation area and the plain uploaded area.
     */
    private fun addRemarkData() {
        // An empty or null remarkSb splits to a single empty string, which the loop skips, leaving
        // only the heading row.
        val split: List<String> = remarkSb.orEmpty().split(",")
        // Both rows come from the same layout; the heading shows the name text and hides the label
        // text, and tag rows do the opposite.
        var addView = layoutInflater.inflate(R.layout.item_data_manage_succeed_label, null)
        var tvItemSucLabelName = addView.findViewById<TextView>(R.id.tvItemSucLabelName)
        tvItemSucLabelName.visibility = View.VISIBLE
        var item_tvItemSucLabel = addView.findViewById<TextView>(R.id.tvItemSucLabel)
        item_tvItemSucLabel.visibility = View.GONE
        binding.flRemark.addView(addView)
        split.forEach {
            if (!TextUtils.isEmpty(it)) {
                val addView1 = layoutInflater.inflate(R.layout.item_data_manage_succeed_label,null)
                var tvItemSucLabelName = addView1.findViewById<TextView>(R.id.tvItemSucLabelName)
                tvItemSucLabelName.visibility = View.GONE
                var item_tvItemSucLabel = addView1.findViewById<TextView>(R.id.tvItemSucLabel)
                item_tvItemSucLabel.visibility = View.VISIBLE
                // Disabled so the tags display as read-only labels.
                item_tvItemSucLabel.isEnabled = false
                item_tvItemSucLabel.text = it
                binding.flRemark.addView(addView1)
            }
        }
        //商城、积分均开启且积分规则状态不为1时显示推荐，否则显示已上传
        if (storeStatus != 0 && jfStatus != 0 && jfRuleStatus !=1 ) {
            binding.tvRemark.visibility = View.VISIBLE
            binding.llCommodityLayout.visibility = View.VISIBLE
            binding.llHaveAlreadyUploadedLayout.visibility = View.GONE
        }else  {
            binding.tvRemark.visibility = View.GONE
            binding.llCommodityLayout.visibility = View.GONE
            binding.llHaveAlreadyUploadedLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The view model calls here are not awaited; their results arrive through the observers
     * registered in liveObserver.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "上传成功"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.uploadTime.text = day
        // doType runs before any network result, so the status, values and remark area are already
        // set when the recommendations arrive.
        doType()
        // No recommendation request is made when type is null.
        type?.let { mViewModel.getProductRec(it) }
        mViewModel.findLastIntegralTrans()
        // Finishes this screen first, then opens the list screen for the same type, passing userId
        // and a label.
        binding.mTvSee.setOnClickListener {
            finish()
            // bundle is shared with the product and points click handlers, so it is cleared to
            // drop their keys.
            bundle.clear()
            bundle.putString("userId",userId)
            when (type) {
                "1" -> {
                    bundle.putString(DataManageTypeAct.exceptionKey, "血压管理")
                    // dataType "2" is sent for type "1" and "1" for type "2", while types "3" to
                    // "5" pass type through unchanged.
                    bundle.putString(DataManageTypeAct.dataType,"2")
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageXueYaListAct", bundle)
                }
                "2" -> {
                    bundle.putString(DataManageTypeAct.exceptionKey, "血糖管理")
                    bundle.putString(DataManageTypeAct.dataType,"1")
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageXueTangListAct", bundle)
                }
                "3" -> {
                    // Types "4" and "5" open the same DataManageTypeAct route and differ only in
                    // the dataType and label they pass.
                    bundle.putString(DataManageTypeAct.dataType, type)
                    bundle.putString(DataManageTypeAct.exceptionKey,"体重管理")
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongDataManageTypeAct", bundle)
                }
                "4" -> {
                    bundle.putString(DataManageTypeAct.dataType, type)
                    bundle.putString(DataManageTypeAct.exceptionKey,"尿酸管理")
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct",bundle)
                }
                "5" -> {
                    bundle.putString(DataManageTypeAct.dataType, type)
                    bundle.putString(DataManageTypeAct.exceptionKey,"血脂管理")
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageTypeAct",bundle)
                }
            }
        }
    }

    /**
     * Configures the result view for the reading type; only types "1" and "2" show the status
     * badge and the remark area, and types "3" to "5" hide the badge and show their own item
     * layout.
     */
    @SuppressLint("SetTextI18n")
    private fun doType() {
        when {
            type == "1" -> {
                binding.tvType.text = "血压"
                // Status uses only the first argument; for example hddp "120" and low "80" call
                // setXueYaStatus(120, 80), giving normal.
                setXueYaStatus(hddp!!.toInt(),low!!.toInt())
                binding.tvShrinkage.text = "收缩压：${hddp}mmHg"
                binding.tvPressure.text = "舒张压：${low}mmHg"
                binding.tvPulse.text =
                    "脉搏：${if (TextUtils.isEmpty(pulse)) "--" else pulse}次/分"
                binding.llXueYaLayout.visibility = View.VISIBLE
                binding.tvPulse.visibility = View.VISIBLE
                binding.tvBloodSugar.visibility = View.GONE
                addRemarkData()
            }
            type == "2" -> {
                binding.tvType.text = "血糖"
                setXueTangStatus(value!!.toFloat())
                binding.llXueYaLayout.visibility = View.GONE
                binding.tvPulse.visibility = View.GONE
                binding.tvBloodSugar.visibility = View.VISIBLE
                binding.tvBloodSugar.text = "血糖数值：${value}mmol/L"
                addRemarkData()
            }
            // For types "3" to "5" the remark area and the store/points visibility switch in
            // addRemarkData are not applied.
            type == "3" -> {
                binding.llXueYaLayout.visibility = View.GONE
                binding.rlStatus.visibility = View.GONE
                binding.tvPulse.visibility = View.GONE
                binding.tvBloodSugar.visibility = View.GONE
                binding.itemTizhong.root.visibility = View.VISIBLE
                binding.itemTizhong.tvTizhong.text = "$tizhong kg"
                binding.itemTizhong.tvShenGao.text = "$shengao cm"
                binding.itemTizhong.tvYaoWei.text = "$waist cm"
                binding.itemTizhong.tvTime.text = day
            }
            type == "4" -> {
                binding.llXueYaLayout.visibility = View.GONE
                binding.rlStatus.visibility = View.GONE
                binding.tvPulse.visibility = View.GONE
                binding.tvBloodSugar.visibility = View.GONE
                binding.itemNiaosuan.root.visibility = View.VISIBLE
                binding.itemNiaosuan.tvNiaoSuan.text = "$niaosuan umol/L"
                binding.itemNiaosuan.tvTime.text = day
            }
            type == "5" -> {
                binding.llXueYaLayout.visibility = View.GONE
                binding.rlStatus.visibility = View.GONE
                binding.tvPulse.visibility = View.GONE
                binding.tvBloodSugar.visibility = View.GONE
                binding.itemTizhi.root.visibility = View.VISIBLE
                binding.itemTizhi.hdlStr.text = hdlStr
                binding.itemTizhi.ldlStr.text = ldlStr
                binding.itemTizhi.tcStr.text = tcStr
                binding.itemTizhi.tgStr.text = tgStr
                binding.itemTizhi.tvTime.text = day
            }
        }
    }

    /***
     * 设置血压状态
     */
    private fun setXueYaStatus(szy: Int, ssy: Int) {
        // Only szy is checked: 90 to 139 is normal, 89 or less is low, and 140 or more is high, so
        // 85 is low and 145 is high.
        when(szy){
            in 90..139 -> {
                binding.tvStatus.text = "正常"
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_e6)
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.green_21e))
            }
            in Int.MIN_VALUE..89 -> {
                binding.tvStatus.text = "偏低"
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_e8)
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.blue_2fa))
            }
            else -> {
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_pink)
                binding.tvStatus.text = "偏高"
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.red_fe))
            }
        }
    }

    /***
     * 设置血糖状态
     */
    private fun setXueTangStatus(value: Float) {
        // Values above Const.maxValue or below Const.minValue are flagged, with boundary values
        // counting as normal; both flagged states share one background and text color.
        when {
            value > Const.maxValue -> {
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_6b)
                binding.tvStatus.text = "高血糖"
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.col_9BD))
            }
            value < Const.minValue -> {
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_6b)
                binding.tvStatus.text = "低血糖"
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.col_9BD))
            }
            else -> {
                binding.tvStatus.text = "正常"
                binding.rlStatus.setBackgroundResource(R.drawable.shape_8round_f6)
                binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.col_9BDd))
            }
        }
    }

    override fun liveObserver() {
        // describeStr from the Intent takes priority over the server's msg for the remark text;
        // product and points panels are filled from the same response.
        mViewModel.recommendGoodData.observe(this) { body ->
            binding.tvRemark.text =  if (TextUtils.isEmpty(describeStr)) body.data.msg else describeStr
            fillRecommendData(body.data.product)
            fillRecommendIntegralData(body.data.productJf, body.data.myIntegral)
        }
        // A positive num from the last points transaction replaces the uploaded area with the
        // points-earned area; otherwise only the points area is hidden.
        mViewModel.lastIntegralTransLiveData.observe(this) { body ->
            if (body.data != null && body.data.num > 0) {
                //上传成功后是否有积分
                binding.llHaveAlreadyUploadedLayout.visibility = View.GONE
                binding.llHavePointLayout.visibility = View.VISIBLE
                binding.tvGetPoint.text = "+${body.data.num}积分"
            } else {
                binding.llHavePointLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 推荐商品
     */
    @SuppressLint("SetTextI18n")
    private fun fillRecommendData(recommendGoodBean: RecommendGoodBean.Product?) {
        // With no product, the card and its divider are hidden, and no click handler is set.
        if (recommendGoodBean == null) {
            binding.recommendGood.root.visibility = View.GONE
            binding.lineView.visibility = View.GONE
        } else {
            setImageHeight(binding.recommendGood.mImage)
            binding.recommendGood.mImage.setImage(this, recommendGoodBean.pic)
            binding.recommendGood.tvProName.text = recommendGoodBean.prodName
            binding.recommendGood.goodPrice.text = "¥${recommendGoodBean.price}"
            // A zero rewardsPoints hides the points-earned tag on the product card.
            if (recommendGoodBean.rewardsPoints == 0) {
                binding.recommendGood.tvGetPoint.visibility = View.GONE
            } else {
                binding.recommendGood.tvGetPoint.visibility = View.VISIBLE
                binding.recommendGood.tvGetPoint.text = "+${recommendGoodBean.rewardsPoints}积分"
            }
            // Opens product detail as a normal purchase; the points card below uses the same route
            // with isIntegral true.
            binding.recommendGood.mCard.setOnClickListener {
                bundle.clear()
                bundle.putBoolean("isIntegral", false)
                bundle.putString("prodId", recommendGoodBean.prodId)
                RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
            }
        }
    }

    /**
     * 积分兑换
     */
    @SuppressLint("SetTextI18n")
    private fun fillRecommendIntegralData(
        recommendGoodBean: RecommendGoodBean.ProductJf?,
        myIntegral: Int
    ) {
        // INVISIBLE rather than GONE, so the empty card still takes up its space.
        if (recommendGoodBean == null) {
            binding.recommendIntegralGood.root.visibility = View.INVISIBLE
        } else {
            setImageHeight(binding.recommendIntegralGood.mImage)
            binding.recommendIntegralGood.mImage.setImage(this, recommendGoodBean.pic)
            binding.recommendIntegralGood.tvProName.text = recommendGoodBean.prodName
            // ORs in the strike-through flag so the original price is drawn crossed out without
            // clearing other paint flags.
            binding.recommendIntegralGood.integralPrice.paint.flags =
                binding.recommendIntegralGood.integralPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            val neededIntegral:Int
            // Pay type 2 costs integral points plus price in cash; any other type uses price as
            // the point cost, so price "150.0" needs 150 points.
            if (recommendGoodBean.integralPayType == 2) {
                neededIntegral = recommendGoodBean.integral
                binding.recommendIntegralGood.integralNum.text =
                    "${recommendGoodBean.integral}积分+¥${recommendGoodBean.price.toDouble()}"
            } else {
                neededIntegral = recommendGoodBean.price.toDouble().toInt()
                binding.recommendIntegralGood.integralNum.text =
                    "${recommendGoodBean.price.toDouble().toInt()}积分兑换"
            }
            binding.recommendIntegralGood.integralPrice.text = "原价：¥${recommendGoodBean.oriPrice}"
            binding.recommendIntegralGood.tvTotalPoint.text = myIntegral.toString()
            binding.recommendIntegralGood.tvGoodPoint.text = "/$neededIntegral"
            // For example 300 points against 500 needed gives -200 and the text asks for 200 more,
            // while 600 against 500 gives 100 and says it can be exchanged.
            val remainingIntegral: Int = myIntegral - neededIntegral
            if (remainingIntegral < 0) {
                binding.recommendIntegralGood.tvRemainingPoint.text =
                    "还需${abs(remainingIntegral)}积分"
            } else {
                binding.recommendIntegralGood.tvRemainingPoint.text = "可以兑换了"
            }


            // The progress bar uses the needed points as max, so 300 of 500 shows 60 percent full.
            binding.recommendIntegralGood.mProgress.max = neededIntegral
            binding.recommendIntegralGood.mProgress.progress = myIntegral

            // Opens the points rules screen, flagging with isAddData that it came from this upload
            // flow.
            binding.recommendIntegralGood.tvGetPoint.setOnClickListener {
                bundle.clear()
                bundle.putBoolean("isAddData", true)
                RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct",bundle)
            }
            binding.recommendIntegralGood.mCard.setOnClickListener {
                bundle.clear()
                bundle.putBoolean("isIntegral", true)
                bundle.putString("prodId", recommendGoodBean.prodId)
                RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
            }
        }
    }

    /**
     * Sets the image height to half the width left after three 14dp gaps; on a 1080px screen where
     * 14dp is 42px, this gives (1080 - 126) / 2 = 477.
     */
    private fun setImageHeight(imageView: ImageView) {
        val width = (ScreenUtils.getScreenWidth() - Util.dp2Px(this, 14.0f) * 3) / 2
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        // Only the height field of the existing params object is changed; the params are not set
        // on the view again.
        params.height = width
    }
    /**
     * Closes this screen whenever an IsAddDataManageEvent is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isAddDataManage(event: IsAddDataManageEvent) {
        this@AddDataManageSucAct.finish()
    }
}
