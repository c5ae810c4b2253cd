/*
 * Shows the health analysis for one report id. It fills twelve organ views with fixed levels and
 * icon sets, asks ReportVm for the analysis, and renders the results when its LiveData emits.
 * initView relies on id having already been read from the intent in initData, because it passes id
 * to getAnalyse and to the proposal screen. Both observers set the status label through the same
 * result-plus-one lookup into healthStr and healthCol. combint can stack the bitmaps in listBitmap
 * into screeBitmap.
 */
package com.weltero.health.act

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.tencent.smtt.sdk.WebView
import com.weltero.base.act.BaseVmAct
import com.weltero.common.FileUtils
import com.weltero.common.WebViewUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthStatusBinding
import com.weltero.health.vm.ReportVm
import java.io.File

class HealthStatusAct : BaseVmAct<ReportVm>() {
    /**
     * Each organ array holds four drawables, with the _4 image first and then _1 to _3. setStatus
     * passes levels from 0 to 3, one per entry.
     */
    val heartIcon by lazy {
        arrayOf(
            R.mipmap.ic_heart_4,
            R.mipmap.ic_heart_1,
            R.mipmap.ic_heart_2,
            R.mipmap.ic_heart_3
        )
    }
    val liverIcon by lazy {
        arrayOf(
            R.mipmap.ic_liver_4,
            R.mipmap.ic_liver_1,
            R.mipmap.ic_liver_2,
            R.mipmap.ic_liver_3
        )
    }
    val spleenIcon by lazy {
        arrayOf(
            R.mipmap.ic_spleen_4,
            R.mipmap.ic_spleen_1,
            R.mipmap.ic_spleen_2,
            R.mipmap.ic_spleen_3
        )
    }

    val lungIcon by lazy {
        arrayOf(
            R.mipmap.ic_lung_4,
            R.mipmap.ic_lung_1,
            R.mipmap.ic_lung_2,
            R.mipmap.ic_lung_3
        )
    }
    val kidneyIcon by lazy {
        arrayOf(
            R.mipmap.ic_kidney_4,
            R.mipmap.ic_kidney_1,
            R.mipmap.ic_kidney_2,
            R.mipmap.ic_kidney_3
        )
    }
    val largeIcon by lazy {
        arrayOf(
            R.mipmap.ic_large_intestine_4,
            R.mipmap.ic_large_intestine_1,
            R.mipmap.ic_large_intestine_2,
            R.mipmap.ic_large_intestine_3
        )
    }
    val smallIcon by lazy {
        arrayOf(
            R.mipmap.ic_small_intestine_4,
            R.mipmap.ic_small_intestine_1,
            R.mipmap.ic_small_intestine_2,
            R.mipmap.ic_small_intestine_3
        )
    }
    val stomachIcon by lazy {
        arrayOf(
            R.mipmap.ic_stomach_4,
            R.mipmap.ic_stomach_1,
            R.mipmap.ic_stomach_2,
            R.mipmap.ic_stomach_3
        )
    }
    val lymphIcon by lazy {
        arrayOf(
            R.mipmap.ic_lymph_4,
            R.mipmap.ic_lymph_1,
            R.mipmap.ic_lymph_2,
            R.mipmap.ic_lymph_3
        )
    }
    val gallIcon by lazy {
        arrayOf(
            R.mipmap.ic_gallbladder_4,
            R.mipmap.ic_gallbladder_1,
            R.mipmap.ic_gallbladder_2,
            R.mipmap.ic_gallbladder_3
        )
    }
    val bladderIcon by lazy {
        arrayOf(
            R.mipmap.ic_bladder_4,
            R.mipmap.ic_bladder_1,
            R.mipmap.ic_bladder_2,
            R.mipmap.ic_bladder_3
        )
    }
    val pericardiumIcon by lazy {
        arrayOf(
            R.mipmap.ic_pericardium_4,
            R.mipmap.ic_pericardium_1,
            R.mipmap.ic_pericardium_2,
            R.mipmap.ic_pericardium_3
        )
    }
    /**
     * setLayout returns this root, so the first call to setLayout inflates the layout.
     */
    val binding by lazy {
        ActHealthStatusBinding.inflate(layoutInflater)
    }

    val healthStr by lazy {
        resources.getStringArray(R.array.status_array)
    }
    /**
     * This array is indexed together with healthStr by result + 1. Entries 0 and 1 share col_c3d,
     * so a result of -1 or 0 gets the same colour. A result of 3 reaches the last entry, so
     * results outside -1..3 throw here.
     */
    val healthCol by lazy {
        arrayOf(
            R.color.col_c3d,
            R.color.col_c3d,
            R.color.col_009,
            R.color.col_e0b,
            R.color.col_ea7
        )
    }
    /**
     * Holds the strip that combint produces. listBitmap supplies its slices in top-to-bottom
     * order.
     */
    var screeBitmap: Bitmap? = null
    var listBitmap = mutableListOf<Bitmap>()
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    var id: String = ""
    var openId: String = ""

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The extras bundle must be present or !! throws. A missing key gives null, and toString
        // turns that into the text "null".
        id = intent.extras!!.getString("id").toString()
        openId = intent.extras!!.getString("openId").toString()
    }


    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // The white background goes on the title's parent view, cast to View, rather than on the
        // text view itself.
        binding.title.mTvTitle.parent.let {
            (it as View).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.health_analysis)
        binding.title.mIvReight.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_share_gray)
            setOnClickListener {
                this@HealthStatusAct.binding.mChildView.post {
                }
            }
        }
        setStatus()
        binding.mGuid.setOnClickListener {
            // The shared bundle is cleared first so no earlier keys travel to the proposal screen
            // with the id.
            bundle.clear()
            bundle.putString("id", id)
            RouteManager.goAct("/health/com/weltero/health/act/HealthProposalAct", bundle)
        }
        // The response comes back through analysisLive, which liveObserver handles.
        mViewModel.getAnalyse(id)
    }

    /**
     * Returns at once on an empty list. Otherwise the canvas takes the first slice's width and
     * that slice's height times the slice count. For example, three 1080×600 slices give a
     * 1080×1800 canvas.
     */
    private fun combint() {
        if (listBitmap.isNullOrEmpty()) {
            return
        }
        ToastUtils.show("正在合成")
        val bitmap = listBitmap[0]
        screeBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height * listBitmap.size,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(screeBitmap!!)
        val paint = Paint()
        for (index in listBitmap.indices) {
            val bitmapTemp = listBitmap[index]
            // Each slice is drawn at its own height times its index, so the tops in the example
            // fall at 0, 600 and 1200. Slices line up only when all of them share the first
            // slice's height.
            canvas.drawBitmap(bitmapTemp, 0f, (bitmapTemp.height * index).toFloat(), paint)
        }
        FileUtils.getCacheFile(this)
        File.separator
        System.currentTimeMillis()
    }

    /**
     * These levels are constants and do not come from the analysis response.
     */
    private fun setStatus() {
        binding.mHeart.setInfo(0, heartIcon)
        binding.mStomach.setInfo(2, stomachIcon)
        binding.mLung.setInfo(3, lungIcon)
        binding.mKidney.setInfo(0, kidneyIcon)
        binding.mLiver.setInfo(2, liverIcon)
        binding.mSpleen.setInfo(0, spleenIcon)
        binding.mLarge.setInfo(2, largeIcon)
        binding.mSmall.setInfo(1, smallIcon)
        binding.mLymph.setInfo(3, lymphIcon)
        binding.mGallbladder.setInfo(1, gallIcon)
        binding.mBladder.setInfo(1, bladderIcon)
        binding.mPericardium.setInfo(2, pericardiumIcon)
    }

    override fun liveObserver() {
        mViewModel.analysisLive.observe(this) { body ->
            binding.mTvStatus.apply {
                // For example, a result of 2 reads index 3: the fourth status string, shown in
                // col_e0b.
                text = healthStr[body.data.status.result + 1]
                setTextColor(
                    ContextCompat.getColor(
                        this@HealthStatusAct, healthCol[body.data.status.result + 1]
                    )
                )
            }
            binding.mTvTime.text = body.data.status.createTime
            // Builds one HTML string: a Western section heading, then each item's trimmed name and
            // content, then a TCM section laid out the same way. Every part is separated by <br/>.
            val stringBuffer = StringBuffer()
            stringBuffer.append(String.format(getString(R.string.desc_title), "西医分析"))
            stringBuffer.append("<br/>")
            // A null list yields only the section heading.
            for (wmAnalysisDataBean in body.data.analysis.WmAnalysis.orEmpty()) {
                stringBuffer.append(String.format(getString(R.string.desc_sub_title), wmAnalysisDataBean.name.trim()))
                stringBuffer.append("<br/>")
                stringBuffer.append(wmAnalysisDataBean.content.trim())
                stringBuffer.append("<br/>")
            }
            stringBuffer.append(String.format(getString(R.string.desc_title), "中医分析"))
            stringBuffer.append("<br/>")
            for (tcmAnalysisBean in body.data.analysis.TcmAnalysis.orEmpty()) {
                stringBuffer.append(
                    String.format(
                        getString(R.string.desc_sub_title),
                        tcmAnalysisBean.name.trim()
                    )
                )
                stringBuffer.append("<br/>")
                stringBuffer.append(tcmAnalysisBean.content.trim())
                stringBuffer.append("<br/>")
            }
            // Every emission creates a new WebView and appends it to mChinese.
            val mWebView = WebView(this)
            binding.mChinese.addView(mWebView)
            WebViewUtils().initWebSettings(this, mWebView)

            // The HTML loads with no base URL, after surrounding whitespace has been trimmed from
            // the buffer.
            mWebView.loadDataWithBaseURL(
                null, stringBuffer.trim().toString(), "text/html", "utf-8", null
            )
        }
        mViewModel.infoLive.observe(this) {
            // A null status falls back to "0", which maps to index 1. A non-numeric status makes
            // toInt throw NumberFormatException.
            val status = if (it.data.status == null) {
                "0"
            } else {
                it.data.status
            }
            binding.mTvStatus.apply {
                text = healthStr[status!!.toInt() + 1]
                setTextColor(ContextCompat.getColor(this@HealthStatusAct, healthCol[status.toInt() + 1]))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
