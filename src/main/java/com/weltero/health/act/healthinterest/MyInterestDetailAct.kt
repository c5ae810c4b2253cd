/*
 * Shows the details of one health-equity record. initData reads the record, a kinship record, an
 * ID card number and a self flag from the intent. initView relies on those fields already being
 * set, so it needs initData to have run first. initView then either renders the passed record or
 * asks the view model to load one by ID card, and liveObserver hands the loaded record to
 * fillData. fillData and expireTimeView fill the card, and the days left decide the bottom
 * button's label, which in turn decides which screen the button opens.
 */
package com.weltero.health.act.healthinterest

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setOriginalImage
import com.weltero.health.R
import com.weltero.health.databinding.ActMyInterestDetailBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.HealthEquityBean
import com.weltero.network.model.KinshipRegListBean
import com.weltero.network.model.VideoDoctorBean
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MyInterestDetailAct : BaseVmAct<RightsAndinterestsVm>() {
    val binding by lazy {
        ActMyInterestDetailBinding.inflate(layoutInflater)
    }
    private var bean: HealthEquityBean? = null
    private var kinshipBean: KinshipRegListBean? = null
    /**
     * Comes from the "idCard" extra, or else from the record; with no value from either, toString
     * turns the null into the text "null".
     */
    private var idCard = ""
    /**
     * Defaults to true when the extra is absent; it is only passed on along the purchase route.
     */
    private var isSelf = true

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("bean")) {
            bean = intent.getSerializableExtra("bean") as HealthEquityBean
        }
        if (intent.hasExtra("kinshipBean")) {
            kinshipBean = intent.getSerializableExtra("kinshipBean") as KinshipRegListBean
        }
        idCard = if (intent.hasExtra("idCard")) {
            intent.getStringExtra("idCard").toString()
        } else {
            bean?.idCard.toString()
        }
        isSelf = intent.getBooleanExtra("isSelf", true)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "权益详情"
        binding.title.mTvRight.visibility = View.VISIBLE
        binding.title.mTvRight.text = "权益介绍"
        binding.title.mTvRight.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.col_25C
            )
        )
        binding.title.mTvRight.setOnClickListener {
            val userId = MMkvHelper.getLong("user_id").toString()
            // The bundle is shared by every navigation on this screen, so it is cleared first to
            // stop keys from an earlier route being sent along.
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
        }
        // The card stays hidden until fillData receives a non-null record.
        binding.llItem.rlRoot.visibility = View.GONE
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.llItem.tvRecharge.setOnClickListener {
            // The label is set by expireTimeView: it reads "购买" only after the record has been
            // expired for seven days or more, and any other label opens the recharge screen with
            // the ID card.
            if (binding.llItem.tvRecharge.text == "购买") {
                bundle.clear()
                bundle.putString("userId", bean?.userId.toString())
                bundle.putBoolean("isSelf", isSelf)
                bundle.putSerializable("kinshipBean", kinshipBean)
                RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
            } else {
                bundle.clear()
                bundle.putString("idCard", idCard)
                RouteManager.goAct("/health/com/weltero/health/act/RechargeAct", bundle)
            }
        }
        // A passed record is shown at once; otherwise the record fetched by ID card arrives
        // through healthEquityByIdCardData in liveObserver.
        if (bean != null) {
            fillData(bean)
        } else {
            //根据身份证号获取权益详情
            mViewModel.getHealthEquityByIdCard(idCard)
        }
    }

    override fun liveObserver() {
        mViewModel.healthEquityByIdCardData.observe(this) {
            // The fetched record replaces bean, so the video-doctor link and the purchase route
            // use it from then on.
            bean = it.data as HealthEquityBean?
            fillData(bean)
        }
        mViewModel.actEquitData.observe(this) {
            bundle.clear()
            bundle.putString("title", "视频医生")
            bundle.putBoolean("isShowTitle", true)
            bundle.putBoolean("isShowTitleRight", false)
            bundle.putBoolean("quit", true)
            bundle.putString(
                "web_site_url",
                bean?.videoDoctorWx + "&token=" + (it.data as VideoDoctorBean).token
            )
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }
    }

    private fun fillData(equityBean: HealthEquityBean?) {
        equityBean?.let {
            binding.llItem.rlRoot.visibility = View.VISIBLE
            binding.llItem.apply {
                tvExpressTime.visibility = View.VISIBLE
                // This overwrites the record's own expireTime with its date part plus the end of
                // that day, so any time on the expiry date counts as still valid; a string shorter
                // than ten characters makes substring throw.
                it.expireTime = it.expireTime.substring(0, 10) + " 23:59:59"
                expireTimeView(it.expireTime)

                //姓名
                if (TextUtils.isEmpty(equityBean.realName)) {
                    tvName.text = kinshipBean?.realName.toString()
                } else {
                    tvName.text = equityBean.realName
                }
                tvIdCard.text = maskID(equityBean.idCard).toString()
                // Only the text before the first space of each timestamp is shown, which is the
                // date part.
                tvTime.text = "有效期  " + equityBean.createTime.split(" ")[0] + "~" +
                        equityBean.expireTime.split(" ")[0]
                // Any status other than 1, 2 or 3, including unexpected codes, is shown as needing
                // renewal in red.
                when (equityBean.status) {
                    1 -> {
                        tvStatus.text = "观察中"
                        tvStatus.setBackgroundResource(R.drawable.shape_interest_status_oraigin)
                    }
                    2 -> {
                        tvStatus.text = "保障中"
                        tvStatus.setBackgroundResource(R.drawable.shape_interest_status_green)
                    }
                    3 -> {
                        tvStatus.text = "已关闭"
                        tvStatus.setBackgroundResource(R.drawable.shape_interest_status_gray)
                    }
                    else -> {
                        tvStatus.text = "需续费"
                        tvStatus.setBackgroundResource(R.drawable.shape_interest_status_red)
                    }
                }
            }

            //视频医生
            binding.ivMiniProm.setOriginalImage(binding.ivMiniProm.context, equityBean.videoDoctorUrl)
            //权益一
            if (TextUtils.isEmpty(equityBean.equityOneUrl)) {
                binding.llInterestOne.visibility = View.GONE
            } else {
                binding.llInterestOne.visibility = View.VISIBLE
                binding.ivInterestBg1.setOriginalImage(binding.ivInterestBg1.context, equityBean.equityOneUrl)
            }
            //权益二
            if (TextUtils.isEmpty(equityBean.equityTwoUrl)) {
                binding.llInterestTwo.visibility = View.GONE
            } else {
                binding.llInterestTwo.visibility = View.VISIBLE
                binding.ivInterestBg2.setOriginalImage(binding.ivInterestBg2.context, equityBean.equityTwoUrl)
            }

            //去使用
            binding.llWxProm.setOnClickListener {
                // The token result arrives through actEquitData, whose observer opens the
                // video-doctor web page.
                mViewModel.equityGetToken(idCard, 0)
            }
        }
    }

    private fun expireTimeView(expireTime: String?) {
        if (TextUtils.isEmpty(expireTime)) {
            return
        }
        // Gets the time left from now until expiry, split into day, hour, min and sec entries;
        // only the day count drives the UI.
        val map = TimeUtils.dateDiff(
            TimeUtils.getCurrentDate2(),
            expireTime!!,
            "yyyy-MM-dd HH:mm:ss"
        )
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        if (day != null) {
            Log.i("InterestDetail", "day:$day")
            //到期时间
            if (day <= 30) {
                binding.llItem.tvExpressTime.text =
                    "即将到期，请在" + expireTime.substring(0, 10) + "完成续费将不影响使用"
                if (day < 7) {
                    if (day <= -7) {
                        binding.llItem.tvExpressTime.visibility = View.INVISIBLE
                        binding.llItem.tvRecharge.text = "购买"
                    } else {
                        binding.llItem.tvExpressTime.visibility = View.VISIBLE
                        binding.llItem.tvRecharge.text = "续费"
                        binding.llItem.tvExpressTime.text =
                            "已到期，请在" + add7day(expireTime.substring(0, 10)) + "完成续费将不影响使用"
                    }
                }
            } else {
                binding.llItem.tvExpressTime.visibility = View.INVISIBLE
            }
        }
    }

    private fun maskID(id: String?): String? {
        // An 18-character number keeps its first three and last four characters with eleven stars
        // between them, so the length stays 18; any other value is returned unchanged.
        if (id != null && id.length == 18) {
            return id.substring(0, 3) + "***********" + id.substring(14)
        }
        return id
    }

    /**
     * Parses a yyyy-MM-dd string and adds seven days, rolling over the month and year; for
     * example, December 28 becomes January 4 of the next year.
     */
    fun add7day(date: String): String {
        // LocalDate needs API level 26, and the annotation only silences the lint check for older
        // minimum SDKs.
        @SuppressLint("NewApi") val localDate = LocalDate.of(
            date.split("-")[0].toInt(),
            date.split("-")[1].toInt(),
            date.split("-")[2].toInt()
        ).plusDays(7)
        return localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
}
