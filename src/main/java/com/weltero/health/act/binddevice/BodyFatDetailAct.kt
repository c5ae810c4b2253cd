/*
 * Shows one body-fat measurement as a report: a header with avatar, name, weight and time, four
 * read-only gauges (BMI, body-fat rate, muscle, bone) and a three-column grid of labels that opens
 * a detail screen when tapped. initData reads a history record, a health-data record and a report
 * id from the intent. initView then draws the health-data record through setManageData and the
 * history record through setData, and asks BindDeviceVm for the report, whose responses come back
 * through setData again. Each gauge maps interval end values from the data to fixed seekbar
 * positions and interpolates between them.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.BodyFatDetailAdapter
import com.weltero.health.databinding.ActBodyFatDetailBinding
import com.weltero.health.vm.BindDeviceVm
import com.weltero.network.model.BodyFatBean
import com.weltero.network.model.BodyFatHistoryBean
import com.weltero.network.model.HealthDataBean

class BodyFatDetailAct : BaseVmAct<BindDeviceVm>() {

    /**
     * Report id from the "pbfId" extra; initView requests the report details only when it is
     * non-null.
     */
    var id: String? = null
    /**
     * Health-data record from the "manageInfo" extra; setManageData fills the header and BMI gauge
     * from it, and setData reads it only to decide whether the no-data panel stays.
     */
    var manageInfo: HealthDataBean? = null
    /**
     * History record from the "bodyData" extra; setData draws it after setManageData, so its
     * header values win when both extras are present.
     */
    var bodyData: BodyFatHistoryBean? = null
    private val binding by lazy { ActBodyFatDetailBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root

    /**
     * Default avatars chosen by sex: index 0 for sex 1 or below, index 1 for sex 2.
     */
    private val defaultIcon: Array<Int> = arrayOf(
        R.mipmap.ic_default_man,
        R.mipmap.ic_default_women
    )

    /**
     * Rows come from setManageData, from setData and from every view-model response, so the grid
     * can hold more than one BMI row until a parsed report arrives.
     */
    val mDetailAdapter: BodyFatDetailAdapter by lazy {
        BodyFatDetailAdapter()
    }

    override fun initData() {
        super.initData()
        // The casts to nullable types give null when an extra is missing and throw
        // ClassCastException if the extra holds another type.
        bodyData = intent.getSerializableExtra("bodyData") as BodyFatHistoryBean?
        manageInfo = intent.getSerializableExtra("manageInfo") as HealthDataBean?
        id = intent.getStringExtra("pbfId")
    }

    override fun liveObserver() {
        // Each response replaces the header and seekbar values and puts its labels in the grid.
        mViewModel.pbfDetail.observe(this) {
            setData(it.data)
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "体脂报告"
        binding.title.mIvBack.setOnClickListener { finish() }
        // Without a report id no request is made, and the page shows only what the two extras
        // carry.
        if (id != null) {
            mViewModel.getPbfInfo(id!!)
        }
        //详情列表
        mDetailAdapter.run {
            binding.rlcDetail.layoutManager = GridLayoutManager(this@BodyFatDetailAct, 3)
            binding.rlcDetail.adapter = this
            // Each tap writes the tapped label under "itemDetail", replacing any earlier one, then
            // routes to the item detail screen; the cast requires every grid row to be a
            // BodyFatBean.Label.
            setOnItemClickListener { adapter, _, position ->
                bundle.putSerializable("itemDetail", adapter.data[position] as BodyFatBean.Label)
                RouteManager.goAct("/health/com/weltero/health/act/BodyFatItemDetailAct", bundle)
            }
        }
        // setData runs second, so a history record overwrites the header text and avatar set here.
        // The BMI row that setManageData adds stays in the grid unless setData parses a report,
        // which clears the grid.
        setManageData(manageInfo)
        setData(bodyData)

    }

    /**
     * A null record leaves the screen untouched. Otherwise it fills the header, shows only the BMI
     * gauge with the no-data panel, and appends one BMI row to the grid.
     */
    private fun setManageData(manage: HealthDataBean?) {
        if (manage == null) return
        //头像赋值
        if (manage.avatarUrl.isNullOrEmpty()) {
            binding.ivHeadIcon.setImageResource(
                defaultIcon[if (manage.sex - 1 < 0) {
                    0
                } else {
                    manage.sex - 1
                }]
            )
        } else {
            binding.ivHeadIcon.setImage(this@BodyFatDetailAct, manage.avatarUrl)
        }

        //测量时间赋值
        binding.name.text = manage.userName
        binding.tvWeight.text = manage.dataValue.toString()
        binding.tvTestTime.text = "${manage.time} 测量"
        // Disabled so the user cannot drag the gauge; only code sets its progress.
        binding.bmiLayout.seekbar.isEnabled = false

        // The panels start in the no-interpretation state; setData switches them back when a
        // parsed report has at least two labels.
        binding.llDetailLayout.visibility = View.GONE
        binding.llNoDataLayout.visibility = View.VISIBLE

        binding.bodyFatLayout.bodyFatLayout.visibility = View.GONE
        binding.muscleLayout.muscleLayout.visibility = View.GONE
        binding.stoneLayout.stoneLayout.visibility = View.GONE

        val bmiInfo = manage.bmiInfo
        var bmiStyle = ""
        // TextUtils.isEmpty is true for null as well, so a missing level name becomes "" on the
        // label.
        if (!TextUtils.isEmpty(bmiInfo.levelName)) {
            bmiStyle = bmiInfo.levelName
        }
        val bmi = bmiInfo.bmi
        var bmiIntervalList = bmiInfo.levelIntervalList
        // An empty interval list is swapped for a new ArrayList before it goes into the label.
        if (bmiIntervalList.isEmpty()) {
            bmiIntervalList = ArrayList<BodyFatBean.LevelInterval>()
        }
        val bmiLabel = BodyFatBean.Label("BMI", null, null, bmiStyle, null, "", bmi, bmiIntervalList)
        // addData appends rows and does not replace earlier ones. A parsed report in setData
        // replaces all rows already in the grid.
        mDetailAdapter.addData(bmiLabel)
        var bmiStartValue = 0.0
        var bmiMidlleValue = 0.0
        var bmiEndValue = 0.0
        // Needs at least four intervals but reads only the first three end values, which become
        // the gauge's 25, 50 and 75 marks; with fewer intervals all three marks stay 0.0.
        if (bmiInfo.levelIntervalList.size > 3) {
            val firstInterval = bmiInfo.levelIntervalList[0]
            val secondInterval = bmiInfo.levelIntervalList[1]
            val thirdInterval = bmiInfo.levelIntervalList[2]
            bmiStartValue = firstInterval.endValue
            bmiMidlleValue = secondInterval.endValue
            bmiEndValue = thirdInterval.endValue

        }
        binding.bmiLayout.tvBmiValue.text = "BMI ${bmiInfo.bmi}"
        binding.bmiLayout.tvStartValue.text = bmiStartValue.toString()
        binding.bmiLayout.tvMidlleValue.text = bmiMidlleValue.toString()
        binding.bmiLayout.tvEndValue.text = bmiEndValue.toString()
        // Piecewise mapping between the marks. With ends 18.5, 24 and 28, a BMI of 18.5 gives
        // exactly 25, because each bound is inclusive, and a BMI of 22 gives 25 + 25 * 3.5 / 5.5 ≈
        // 40.9.
        if (bmiInfo.bmi <= bmiStartValue) {
            binding.bmiLayout.seekbar.progress = (25 * bmiInfo.bmi / bmiStartValue).toFloat()
        } else {
            if (bmiInfo.bmi <= bmiMidlleValue) {
                binding.bmiLayout.seekbar.progress =
                    (25 + 25 * (bmiInfo.bmi - bmiStartValue) / (bmiMidlleValue - bmiStartValue)).toFloat()
            } else {
                if (bmiInfo.bmi <= bmiEndValue) {
                    binding.bmiLayout.seekbar.progress =
                        (50 + 25 * (bmiInfo.bmi - bmiMidlleValue) / (bmiEndValue - bmiMidlleValue)).toFloat()
                } else {
                    if (bmiInfo.bmi > bmiEndValue) {
                        // Past the last mark each unit adds one point from 75, capped at 100. With
                        // the last mark at 28, a BMI of 30 gives 77 and a BMI of 60 gives 100.
                        // With all marks at 0.0, a BMI of 22 lands at 97.
                        if (75 + bmiInfo.bmi - bmiEndValue >= 100) {
                            binding.bmiLayout.seekbar.progress = (100).toFloat()
                        } else {
                            binding.bmiLayout.seekbar.progress =
                                (75 + bmiInfo.bmi - (bmiEndValue)).toFloat()
                        }

                    } else {
                        binding.bmiLayout.seekbar.progress = (100).toFloat()
                    }
                }
            }
        }
    }

    /**
     * Fills the page from one history record: header first, then interpretInfo parsed as
     * BodyFatBean JSON. A null parse result takes a BMI-only path like setManageData. Otherwise
     * all four gauges are shown, the grid rows are replaced by the report labels, and each gauge
     * is set from the label with its name.
     */
    fun setData(bodyData: BodyFatHistoryBean?) {
        // A null bodyData hides the no-data panel unless manageInfo is shown. Any header and BMI
        // set earlier by setManageData stay on screen.
        if (bodyData == null && manageInfo == null) binding.llNoDataLayout.visibility = View.GONE
        if (bodyData != null) {
            //头像赋值
            if (bodyData.avatarUrl.isNullOrEmpty()) {
                binding.ivHeadIcon.setImageResource(
                    defaultIcon[if (bodyData.sex - 1 < 0) {
                        0
                    } else {
                        bodyData.sex - 1
                    }]
                )
            } else {
                binding.ivHeadIcon.setImage(this@BodyFatDetailAct, bodyData.avatarUrl)
            }

            //测量时间赋值
            binding.name.text = bodyData.userName
            // Shows the record's weight, whereas setManageData shows the health-data record's
            // dataValue.
            binding.tvWeight.text = bodyData.weight.toString()
            binding.tvTestTime.text = "${bodyData.createTime} 测量"
            //BMI
            binding.bmiLayout.tvBmiValue.text = "BMI ${bodyData.bmi}"
            //体脂率
            binding.bodyFatLayout.tvBodyFatValue.text = "体脂率 ${bodyData.pbf}%"
            //肌肉
            binding.muscleLayout.tvMuscleValue.text = "肌肉量 ${bodyData.muscle}kg"
            //骨量
            binding.stoneLayout.tvStoneValue.text = "骨量 ${bodyData.bone}kg"
            //是否拖动
            binding.bmiLayout.seekbar.isEnabled = false
            binding.bodyFatLayout.seekbar.isEnabled = false
            binding.muscleLayout.seekbar.isEnabled = false
            binding.stoneLayout.seekbar.isEnabled = false
            // A null result takes the BMI-only branch below; a non-null result takes the
            // full-report branch.
            val bean = JSON.parseObject<BodyFatBean>(
                bodyData.interpretInfo, BodyFatBean::class.java
            )

            if (bean == null) {
                binding.llDetailLayout.visibility = View.GONE
                binding.llNoDataLayout.visibility = View.VISIBLE
                // Repeats setManageData's BMI steps from the record's own bmiInfo, but passes the
                // level name and interval list into the label unchanged. The BMI value text set
                // above stays as it is.
                val bmiInfo = bodyData.bmiInfo
                val bmiLabel = BodyFatBean.Label(
                    "BMI",
                    null, null, bmiInfo.levelName, null, "", bmiInfo.bmi, bmiInfo.levelIntervalList
                )
                mDetailAdapter.addData(bmiLabel)
                var bmiStartValue = 0.0
                var bmiMidlleValue = 0.0
                var bmiEndValue = 0.0
                // Same rule as setManageData: at least four intervals, and the first three end
                // values become the 25, 50 and 75 marks.
                if (bmiInfo.levelIntervalList.size > 3) {
                    val firstInterval = bmiInfo.levelIntervalList[0]
                    val secondInterval = bmiInfo.levelIntervalList[1]
                    val thirdInterval = bmiInfo.levelIntervalList[2]
                    bmiStartValue = firstInterval.endValue
                    bmiMidlleValue = secondInterval.endValue
                    bmiEndValue = thirdInterval.endValue
                }
                binding.bmiLayout.tvStartValue.text = bmiStartValue.toString()
                binding.bmiLayout.tvMidlleValue.text = bmiMidlleValue.toString()
                binding.bmiLayout.tvEndValue.text = bmiEndValue.toString()
                if (bmiInfo.bmi <= bmiStartValue) {
                    binding.bmiLayout.seekbar.progress = (25 * bmiInfo.bmi / bmiStartValue).toFloat()
                } else {
                    if (bmiInfo.bmi <= bmiMidlleValue) {
                        binding.bmiLayout.seekbar.progress =
                            (25 + 25 * (bmiInfo.bmi - bmiStartValue) / (bmiMidlleValue - bmiStartValue)).toFloat()
                    } else {
                        if (bmiInfo.bmi <= bmiEndValue) {
                            binding.bmiLayout.seekbar.progress =
                                (50 + 25 * (bmiInfo.bmi - bmiMidlleValue) / (bmiEndValue - bmiMidlleValue)).toFloat()
                        } else {
                            if (bmiInfo.bmi > bmiEndValue) {
                                if (75 + bmiInfo.bmi - bmiEndValue >= 100) {
                                    binding.bmiLayout.seekbar.progress = (100).toFloat()
                                } else {
                                    binding.bmiLayout.seekbar.progress =
                                        (75 + bmiInfo.bmi - (bmiEndValue)).toFloat()
                                }

                            } else {
                                binding.bmiLayout.seekbar.progress = (100).toFloat()
                            }
                        }
                    }
                }
                // Only the BMI gauge stays visible when the report has no interpretation.
                binding.bodyFatLayout.bodyFatLayout.visibility = View.GONE
                binding.muscleLayout.muscleLayout.visibility = View.GONE
                binding.stoneLayout.stoneLayout.visibility = View.GONE
            }
            if (bean != null) {
                // Shown again because setManageData, or an earlier unparsed record, may have
                // hidden them.
                binding.bodyFatLayout.bodyFatLayout.visibility = View.VISIBLE
                binding.muscleLayout.muscleLayout.visibility = View.VISIBLE
                binding.stoneLayout.stoneLayout.visibility = View.VISIBLE
                //体脂描述
                binding.tvstyle.text = bean.bodyStyleText
                binding.tvStyleDetail.text = bean.bodyAdviceText
                //详情列表
                mDetailAdapter.data.clear()
                mDetailAdapter.notifyDataSetChanged()
                mDetailAdapter.addData(bean.labelList)
                // A report with fewer than two labels counts as having no detail, so the no-data
                // panel replaces the detail panel.
                if (bean.labelList.size < 2) {
                    binding.llDetailLayout.visibility = View.GONE
                    binding.llNoDataLayout.visibility = View.VISIBLE
                } else {
                    binding.llDetailLayout.visibility = View.VISIBLE
                    binding.llNoDataLayout.visibility = View.GONE
                }
                // Gauges are matched by exact label name. A label with any other name appears only
                // in the grid, and a gauge with no matching label keeps its earlier values.
                for (label in bean.labelList) {
                    when (label.label) {
                        "BMI" -> {
                            var bmiStartValue = 0.0
                            var bmiMidlleValue = 0.0
                            var bmiEndValue = 0.0
                            // At least four intervals are needed; the first three end values
                            // become the 25, 50 and 75 marks.
                            if (label.levelIntervalList.size > 3) {
                                val firstInterval = label.levelIntervalList[0]
                                val secondInterval = label.levelIntervalList[1]
                                val thirdInterval = label.levelIntervalList[2]
                                bmiStartValue = firstInterval.endValue
                                bmiMidlleValue = secondInterval.endValue
                                bmiEndValue = thirdInterval.endValue
                            }
                            binding.bmiLayout.tvStartValue.text = bmiStartValue.toString()
                            binding.bmiLayout.tvMidlleValue.text = bmiMidlleValue.toString()
                            binding.bmiLayout.tvEndValue.text = bmiEndValue.toString()

                            // The gauge follows the label's value, not the record's bmi, while the
                            // BMI text above still shows the record's bmi.
                            if (label.labelValue <= bmiStartValue) {
                                binding.bmiLayout.seekbar.progress =
                                    (25 * label.labelValue / bmiStartValue).toFloat()
                            } else {
                                if (label.labelValue <= bmiMidlleValue) {
                                    binding.bmiLayout.seekbar.progress =
                                        (25 + 25 * (label.labelValue - bmiStartValue) / (bmiMidlleValue - bmiStartValue)).toFloat()
                                } else {
                                    if (label.labelValue <= bmiEndValue) {
                                        binding.bmiLayout.seekbar.progress =
                                            (50 + 25 * (label.labelValue - bmiMidlleValue) / (bmiEndValue - bmiMidlleValue)).toFloat()
                                    } else {
                                        if (label.labelValue > bmiEndValue) {
                                            if (75 + label.labelValue - bmiEndValue >= 100) {
                                                binding.bmiLayout.seekbar.progress =
                                                    (100).toFloat()
                                            } else {
                                                binding.bmiLayout.seekbar.progress =
                                                    (75 + label.labelValue - (bmiEndValue)).toFloat()
                                            }

                                        } else {
                                            binding.bmiLayout.seekbar.progress = (100).toFloat()
                                        }
                                    }
                                }
                            }
                        }
                        "体脂率" -> {
                            var bodyFatstartValue = 0.0
                            var bodyFatmidlleValue = 0.0
                            var bodyFatendValue = 0.0
                            if (label.levelIntervalList.size > 3) {
                                val firstInterval = label.levelIntervalList[0]
                                val secondInterval = label.levelIntervalList[1]
                                val thirdInterval = label.levelIntervalList[2]
                                bodyFatstartValue = firstInterval.endValue
                                bodyFatmidlleValue = secondInterval.endValue
                                bodyFatendValue = thirdInterval.endValue
                            }
                            binding.bodyFatLayout.tvStartValue.text =
                                "${bodyFatstartValue}${label.labelUnit}"
                            binding.bodyFatLayout.tvMidlleValue.text =
                                "${bodyFatmidlleValue}${label.labelUnit}"
                            binding.bodyFatLayout.tvEndValue.text =
                                "${bodyFatendValue}${label.labelUnit}"

                            // Same 25, 50 and 75 marks as BMI, with the unit appended to each
                            // mark's text. With ends 10, 20 and 25, a rate of 15 gives 25 + 25 * 5
                            // / 10 = 37.5.
                            if (label.labelValue <= bodyFatstartValue) {
                                binding.bodyFatLayout.seekbar.progress =
                                    (25 * label.labelValue / bodyFatstartValue).toFloat()
                            } else {
                                if (label.labelValue <= bodyFatmidlleValue) {
                                    binding.bodyFatLayout.seekbar.progress =
                                        (25 + 25 * (label.labelValue - bodyFatstartValue) / (bodyFatmidlleValue - bodyFatstartValue)).toFloat()
                                } else {
                                    if (label.labelValue <= bodyFatendValue) {
                                        binding.bodyFatLayout.seekbar.progress =
                                            (50 + 25 * (label.labelValue - bodyFatmidlleValue) / (bodyFatendValue - bodyFatmidlleValue)).toFloat()
                                    } else {
                                        if (label.labelValue > bodyFatendValue) {
                                            // Above the last mark the body-fat gauge counts up
                                            // from 85, not 75. With the last mark at 25, a rate of
                                            // 28 gives 88, and a rate of 40 or more caps at 100.
                                            if (85 + label.labelValue - bodyFatendValue >= 100) {
                                                binding.bodyFatLayout.seekbar.progress =
                                                    (100).toFloat()
                                            } else {
                                                binding.bodyFatLayout.seekbar.progress =
                                                    (85 + label.labelValue - (bodyFatendValue)).toFloat()
                                            }

                                        } else {
                                            binding.bodyFatLayout.seekbar.progress = (100).toFloat()
                                        }
                                    }
                                }
                            }
                        }
                        "肌肉量" -> {
                            var muscleStartValue = 0.0
                            var muscleendValue = 0.0
                            // Needs at least three intervals and uses the first two end values as
                            // the 33 and 66 marks; with fewer intervals both marks stay 0.0.
                            if (label.levelIntervalList.size > 2) {
                                val firstInterval = label.levelIntervalList[0]
                                val secondInterval = label.levelIntervalList[1]
                                muscleStartValue = firstInterval.endValue
                                muscleendValue = secondInterval.endValue
                            }
                            binding.muscleLayout.tvStartValue.text =
                                "${muscleStartValue}${label.labelUnit}"
                            binding.muscleLayout.tvEndValue.text =
                                "${muscleendValue}${label.labelUnit}"

                            // Thirds instead of quarters. With marks 40 and 50, a muscle value of
                            // 45 gives 33 + 33 * 5 / 10 = 49.5. A value of 55 gives 66 + 5 = 71,
                            // and the gauge caps at 100 once the value exceeds the last mark by
                            // 34.
                            if (label.labelValue <= muscleStartValue) {
                                binding.muscleLayout.seekbar.progress =
                                    (33 * label.labelValue / muscleStartValue).toFloat()
                            } else {
                                if (label.labelValue <= muscleendValue) {
                                    binding.muscleLayout.seekbar.progress =
                                        (33 + 33 * (label.labelValue - muscleStartValue) / (muscleendValue - muscleStartValue)).toFloat()
                                } else {
                                    if (label.labelValue > muscleendValue) {
                                        if (66 + label.labelValue - muscleendValue >= 100) {
                                            binding.muscleLayout.seekbar.progress = (100).toFloat()
                                        } else {
                                            binding.muscleLayout.seekbar.progress =
                                                (66 + label.labelValue - (muscleendValue)).toFloat()
                                        }

                                    } else {
                                        binding.muscleLayout.seekbar.progress = (100).toFloat()
                                    }
                                }
                            }
                        }
                        "骨量" -> {
                            var stoneendValue = 0.0
                            // Needs at least two intervals and uses only the first end value,
                            // shown as the middle mark.
                            if (label.levelIntervalList.size > 1) {
                                val firstInterval = label.levelIntervalList[0]
                                stoneendValue = firstInterval.endValue
                            }
                            binding.stoneLayout.tvMidlleValue.text =
                                "${stoneendValue}${label.labelUnit}"
                            // Progress is the value as a share of twice the mark, so the mark sits
                            // at 50. With a mark of 2.5, a bone value of 3.0 gives 100 * 3 / 5 =
                            // 60.
                            binding.stoneLayout.seekbar.progress =
                                (100 * label.labelValue / (2 * stoneendValue)).toFloat()
                        }
                    }
                }
            }
        }

    }
}
