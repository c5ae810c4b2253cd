/*
 * Shows a family member's latest health readings and wearing status, and links each reading to a
 * detail screen. initData reads the member id from the launching intent. initView tints four row
 * backgrounds, wires each row to goPage with a page index and requests all info and settings from
 * the view model. liveObserver fills every reading row when allData emits. The id is used by those
 * requests and by goPage, so it must be read before initView runs.
 */
package com.weltero.healthuser.act

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActFamilyInfoBinding
import com.weltero.healthuser.vm.HealthVm

class FamilyMainAct : BaseVmAct<HealthVm>() {

    val binding: ActFamilyInfoBinding by lazy {
        ActFamilyInfoBinding.inflate(layoutInflater)
    }

    val healthStr: Array<String> by lazy {
        resources.getStringArray(R.array.status_array)
    }

    /**
     * Indexed by health + 1, so health values -1 to 3 map onto these five entries, while healthStr
     * is indexed by health itself; for health 2, the text is healthStr[2] and the colour is
     * col_e0b.
     */
    val healthCol: Array<Int> by lazy {
        arrayOf(R.color.col_c3d, R.color.col_c3d, R.color.col_009, R.color.col_e0b, R.color.col_ea7)
    }

    /**
     * Uses the same health + 1 offset as healthCol, so health 2 picks ic_disease.
     */
    val healthIcon: Array<Int> by lazy {
        arrayOf(
            R.mipmap.icon_health_none, R.mipmap.icon_health_none, R.mipmap.ic_sub_health,
            R.mipmap.ic_disease, R.mipmap.icon_health
        )
    }

    var id: String = ""

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Throws if the intent has no extras; a missing "id" key becomes the text "null" through
        // toString.
        id = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        binding.mIvBack.setOnClickListener {
            finish()
        }
        statusBar(binding.statusBar)

        changeBg(binding.mLine2, R.color.col_fff)
        changeBg(binding.mLine3, R.color.col_d2f)
        changeBg(binding.mLine5, R.color.col_fff)
        changeBg(binding.mLine6, R.color.col_d2f)

        // mSub and mLine1 both open page 0, and mLine4 opens page 6, so page numbers do not follow
        // the row numbering.
        binding.mSub.setOnClickListener { goPage(0) }
        binding.mLine1.setOnClickListener { goPage(0) }
        binding.mLine2.setOnClickListener { goPage(1) }
        binding.mLine3.setOnClickListener { goPage(2) }
        binding.mLine5.setOnClickListener { goPage(3) }
        binding.mLine6.setOnClickListener { goPage(4) }
        binding.mLine7.setOnClickListener { goPage(5) }
        binding.mLine4.setOnClickListener { goPage(6) }

        binding.mCom.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/HealthStatusAct")
        }

        mViewModel.getAllInfo(id, true)
        mViewModel.getMySetting()

    }

    fun goPage(page: Int) {
        // The bundle is reused across calls, so it is cleared to keep keys from an earlier
        // navigation out of this one.
        bundle.clear()
        bundle.putString("id", id)
        bundle.putInt("page", page)
        RouteManager.goAct("/health/com/weltero/health/act/HealthMainAct", bundle)
    }

    override fun liveObserver() {
        mViewModel.allData.observe(this) {
            val data = it.data
            if (data != null) {
                binding.mXlInfo.text = data.hrData.hr.toString()
                // Times arrive in seconds and are turned into milliseconds; converting to Long
                // before multiplying keeps large values such as 1700000000 from overflowing Int.
                binding.mXlTime.text =
                    RxTimeTool.milliseconds2String(data.hrData.hrTime.toLong() * 1000)
                binding.mXlStatus.text = data.hrData.hrMessage

                // Shows the two blood pressure values joined by a slash.
                binding.mXyaInfo.text = "${data.dbpData.gDbp}/${data.dbpData.dDbp}"
                binding.mXyaTime.text =
                    RxTimeTool.milliseconds2String(data.dbpData.dbpTime.toLong() * 1000)
                binding.mXyaStatus.text = data.dbpData.dbpMessage

                binding.mXyInfo.text = data.soData.so.toString()
                binding.mXyTime.text =
                    RxTimeTool.milliseconds2String(data.soData.soTime.toLong() * 1000)
                binding.mXyStatus.text = data.soData.soMessage

                binding.mHxlStatus.text = data.respiratoryData.respiratoryMessage
                binding.mHxlInfo.text = data.respiratoryData.respiratory.toString()
                binding.mHxlTime.text =
                    RxTimeTool.milliseconds2String(data.respiratoryData.respiratoryTime.toLong() * 1000)

                binding.mTwStatus.text = data.tempData.tempMessage
                // Temperature is rebuilt from whole and fractional parts, so tempInt 36 and
                // tempFloat 5 display as "36.5".
                binding.mTwInfo.text = "${data.tempData.tempInt}.${data.tempData.tempFloat}"
                binding.mTwTime.text =
                    RxTimeTool.milliseconds2String(data.tempData.tempTime.toLong() * 1000)

                binding.mSmStatus.text = data.sleepData.sleepMessage
                // Sleep is given in seconds and converted by TimeUtils.secToHour before being
                // passed to the view.
                binding.mSleep.setData(TimeUtils.secToHour(data.sleepData.sleep.toLong()))
                binding.mSmTime.text =
                    RxTimeTool.milliseconds2String(data.sleepData.sleepTime.toLong() * 1000)

                binding.mAll.setValue(data.adorn.wearCount.toString())
                binding.mActive.setValue(data.adorn.activeWear.toString())
                binding.mDor.setValue(data.adorn.dormancy.toString())

                binding.mDesc.text = healthStr[data.adorn.health]
                binding.mDesc.setTextColor(ContextCompat.getColor(this,healthCol[data.adorn.health + 1]))
                // Health 3 clears the icon; other values show the icon at its minimum size, which
                // setCompoundDrawables needs because it uses the drawable's bounds.
                if (data.adorn.health == 3) {
                    binding.mHealthStatus.setCompoundDrawables(null,null,null,null)
                } else {
                    val drawableLeft = ContextCompat.getDrawable(this,healthIcon[data.adorn.health + 1])
                    drawableLeft!!.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
                    binding.mHealthStatus.setCompoundDrawables(drawableLeft, null, null, null)
                }
            }
        }
    }

    /**
     * The view's background must be a GradientDrawable, otherwise the cast throws
     * ClassCastException.
     */
    fun changeBg(view: View, colId: Int) {
        val drawable = view.background as GradientDrawable
        drawable.setColor(ContextCompat.getColor(this, colId))
        drawable.mutate()
    }
}
