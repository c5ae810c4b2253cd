package com.weltero.health.act

import com.github.mikephil.charting.data.BarEntry
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.UserInfoDefin.bladderIcon
import com.weltero.base.utils.UserInfoDefin.gallIcon
import com.weltero.base.utils.UserInfoDefin.heartIcon
import com.weltero.base.utils.UserInfoDefin.kidneyIcon
import com.weltero.base.utils.UserInfoDefin.largeIcon
import com.weltero.base.utils.UserInfoDefin.liverIcon
import com.weltero.base.utils.UserInfoDefin.lungIcon
import com.weltero.base.utils.UserInfoDefin.lymphIcon
import com.weltero.base.utils.UserInfoDefin.pericardiumIcon
import com.weltero.base.utils.UserInfoDefin.smallIcon
import com.weltero.base.utils.UserInfoDefin.spleenIcon
import com.weltero.base.utils.UserInfoDefin.stomachIcon
import com.weltero.common.setOrganStatus
import com.weltero.common.weight.HealthBodyView
import com.weltero.health.R
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils

/**
 * Screen that shows a report's whole-body status image and twelve organ entries, each of which can
 * be opened into its organ detail view.
 */
class HealthWeekMonthHourReportAct : BaseVmAct<ReportVm>() {

    private var list: List<BarEntry> = ArrayList()

    /**
     * One message per organ, read by the body view's click handler at the same index as the organ,
     * so it needs an entry for every position that can be clicked (0 to 11).
     */
    private val organTimeMsgList = ArrayList<String>()

    /**
     * mViewModel.infoLive must already hold a value before this runs: every branch dereferences it
     * with !!, so an unset value throws.
     */
    fun setStatus(respBody: RespBody<ReportBean>){
        // A report with no analyse block counts as status 0, which falls to the no-data image
        // below.
        val status = if (respBody.data.analyse == null) 0 else respBody.data.analyse.status.toInt()
        // Status 1, 2 and 3 pick the health, warning and disease body images. Any other value,
        // including 0, shows the no-data image. In every branch, sex "1" selects the male image
        // and any other value selects the female one.
        val ff =  when (status) {
            1 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_health
                    }else{
                        R.mipmap.ic_female_body_health
                    }
                }
            }
            2 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_warning
                    }else{
                        R.mipmap.ic_female_body_warning
                    }
                }
            }
            3 -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_disease
                    }else{
                        R.mipmap.ic_female_body_disease
                    }
                }

            }
            else -> {
                mViewModel.infoLive.value!!.data.user.sex.let {
                    if (it == "1"){
                        R.mipmap.ic_male_body_none_data // 暂无数据
                    }else{
                        R.mipmap.ic_female_body_none_data
                    }
                }
            }
        }
        binding.child.healthMonitorReport.mBody.setImageResource(ff)
        // The organ data is read once here. All click handlers below capture this snapshot, so the
        // screen only reflects newer infoLive data when setStatus is called again.
        val organ = mViewModel.infoLive.value!!.data.organ
        val names = ArrayList<String>()
        val icons = ArrayList<Int>()
        val statuses = ArrayList<Int>()
        // names, icons and statuses are parallel lists. Index 0 is heart and index 11 is spleen,
        // and this order must match the position cases in onPositionClicked. Reordering one list
        // without the others pairs a label with the wrong organ's icon or detail.
        names.add("心脏")
        names.add("小肠")
        names.add("膀胱")
        names.add("肾")
        names.add("心包")
        names.add("淋巴")
        names.add("胆囊")
        names.add("肝脏")
        names.add("肺")
        names.add("大肠")
        names.add("胃")
        names.add("脾脏")
        // getHealthStatus serves as an index into each organ's icon array, so its result has to
        // stay within that array's bounds. For example, a status of 2 picks heartIcon[2].
        icons.add(heartIcon[getHealthStatus(organ.heart.model)])
        icons.add(smallIcon[getHealthStatus(organ.smallIntestine.model)])
        icons.add(bladderIcon[getHealthStatus(organ.bladder.model)])
        icons.add(kidneyIcon[getHealthStatus(organ.kidney.model)])
        icons.add(pericardiumIcon[getHealthStatus(organ.pericardium.model)])
        icons.add(lymphIcon[getHealthStatus(organ.lymph.model)])
        icons.add(gallIcon[getHealthStatus(organ.cholecyst.model)])
        icons.add(liverIcon[getHealthStatus(organ.liver.model)])
        icons.add(lungIcon[getHealthStatus(organ.lungs.model)])
        icons.add(largeIcon[getHealthStatus(organ.largeIntestine.model)])
        icons.add(stomachIcon[getHealthStatus(organ.stomach.model)])
        icons.add(spleenIcon[getHealthStatus(organ.spleen.model)])
        // This list repeats the same getHealthStatus calls as the icons above, in the same organ
        // order, so the body view gets the status alongside each icon.
        statuses.add(getHealthStatus(organ.heart.model))
        statuses.add(getHealthStatus(organ.smallIntestine.model))
        statuses.add(getHealthStatus(organ.bladder.model))
        statuses.add(getHealthStatus(organ.kidney.model))
        statuses.add(getHealthStatus(organ.pericardium.model))
        statuses.add(getHealthStatus(organ.lymph.model))
        statuses.add(getHealthStatus(organ.cholecyst.model))
        statuses.add(getHealthStatus(organ.liver.model))
        statuses.add(getHealthStatus(organ.lungs.model))
        statuses.add(getHealthStatus(organ.largeIntestine.model))
        statuses.add(getHealthStatus(organ.stomach.model))
        statuses.add(getHealthStatus(organ.spleen.model))
        // The three lists go in together. They must have equal lengths, which is 12 here.
        binding.child.healthMonitorReport.healthBody.setMenuItemIconsAndTexts(
            icons,
            names,statuses

        )
        // This single listener on the body view replaces per-item handlers. The position it
        // receives is the index into the lists built above.
        binding.child.healthMonitorReport.healthBody.setOnClicklisteners(object :
            HealthBodyView.onItemClicked {
            override fun onPositionClicked(postion: Int) {
                LogUtils.e("healthBody", "view:$postion")
                // Positions outside 0 to 11 are ignored. Each case passes that organ's model, its
                // own viscera view, its icon array and its chart data, plus the message at the
                // same index.
                when (postion) {
                    0 -> {
                        refreshOrganHealthView(
                            organ.heart.model,
                            binding.child.mHeart.viscera,
                            heartIcon,
                            organ.heartListData,
                            organTimeMsgList[postion])

                    }
                    1 -> {
                        refreshOrganHealthView(
                            organ.smallIntestine.model,
                            binding.child.mSmall.viscera, smallIcon,
                            organ.smallIntestineListData,
                        organTimeMsgList[postion])
                    }
                    2 -> {
                        refreshOrganHealthView(
                            organ.bladder.model,
                            binding.child.mBladder.viscera,
                            bladderIcon,
                            organ.bladderListData,
                        organTimeMsgList[postion])
                    }
                    3 -> {
                        refreshOrganHealthView(
                            organ.kidney.model,
                            binding.child.mKidney.viscera,
                            kidneyIcon,
                            organ.kidneyListData,
                        organTimeMsgList[postion])
                    }
                    4 -> {
                        refreshOrganHealthView(
                            organ.pericardium.model,
                            binding.child.mPericardium.viscera,
                            pericardiumIcon,
                            organ.pericardiumListData,
                        organTimeMsgList[postion])
                    }
                    5 -> {
                        refreshOrganHealthView(
                            organ.lymph.model,
                            binding.child.mLymph.viscera,
                            lymphIcon,
                            organ.lymphListData,
                        organTimeMsgList[postion])
                    }
                    6 -> {
                        refreshOrganHealthView(
                            organ.cholecyst.model,
                            binding.child.mGallbladder.viscera,
                           gallIcon,
                            organ.cholecystListData,
                        organTimeMsgList[postion])
                    }
                    7 -> {
                        refreshOrganHealthView(
                            organ.liver.model,
                            binding.child.mLiver.viscera,
                            liverIcon,
                            organ.liverListData,
                        organTimeMsgList[postion])
                    }
                    8 -> {
                        refreshOrganHealthView(
                            organ.lungs.model,
                            binding.child.mLung.viscera,
                            lungIcon,
                            organ.lungsListData,
                        organTimeMsgList[postion])
                    }
                    9 -> {
                        refreshOrganHealthView(
                            organ.largeIntestine.model,
                            binding.child.mLarge.viscera,
                            largeIcon,
                            organ.largeIntestineListData,organTimeMsgList[postion])
                    }
                    10 -> {
                        refreshOrganHealthView(
                            organ.stomach.model,
                            binding.child.mStomach.viscera,
                            stomachIcon,
                            organ.stomachListData,organTimeMsgList[postion])
                    }
                    11 -> {
                        refreshOrganHealthView(
                            organ.spleen.model,
                            binding.child.mSpleen.viscera,
                            spleenIcon,
                            organ.spleenListData,organTimeMsgList[postion])
                    }

                }

            }
        })

        // The combined organ view starts out showing the heart, so the screen has content before
        // any organ is tapped. This call also passes that view's own message view.
        refreshOrganHealthView(
            organ.heart.model,
            binding.child.mOrganView.viscera,
            heartIcon,
            organ.heartListData,
        binding.child.mOrganView.visceraMsg)

        //心脏点击
        binding.child.mHeart.setOrganStatus(
            this,
            getHealthStatus(organ.heart.model),
            heartIcon
        ) {
            refreshOrganHealthView(
                organ.heart.model,
                binding.child.mHeart.viscera,
                heartIcon,
                organ.heartListData
            )
        }
        //胃点击
        binding.child.mStomach.setOrganStatus(
            this,
            getHealthStatus(organ.stomach.model),
            stomachIcon
        ) {

            refreshOrganHealthView(
                organ.stomach.model,
                binding.child.mStomach.viscera,
                stomachIcon,
                organ.stomachListData
            )


        }
        //肺点击
        binding.child.mLung.setOrganStatus(
            this,
            getHealthStatus(organ.lungs.model),
            lungIcon
        ) {

            refreshOrganHealthView(
                organ.lungs.model,
                binding.child.mLung.viscera,
                lungIcon,
                organ.lungsListData
            )


        }
        //肾点击
        binding.child.mKidney.setOrganStatus(
            this,
            getHealthStatus(organ.kidney.model),
            kidneyIcon
        ) {

            refreshOrganHealthView(
                organ.kidney.model,
                binding.child.mKidney.viscera,
                kidneyIcon,
                organ.kidneyListData
            )


        }
        //肝脏点击
        binding.child.mLiver.setOrganStatus(
            this,
           getHealthStatus(organ.liver.model),
            liverIcon
        ) {

            refreshOrganHealthView(
                organ.liver.model,
                binding.child.mLiver.viscera,
                liverIcon,
                organ.liverListData
            )


        }
        //脾脏点击
        binding.child.mSpleen.setOrganStatus(
            this,
            getHealthStatus(organ.spleen.model),
            spleenIcon
        ) {

            refreshOrganHealthView(
                organ.spleen.model,
                binding.child.mSpleen.viscera,
                spleenIcon,
                organ.spleenListData
            )


        }
        //大肠点击
        binding.child.mLarge.setOrganStatus(
            this,
            getHealthStatus(organ.largeIntestine.model),
            largeIcon
        ) {

            refreshOrganHealthView(
                organ.largeIntestine.model,
                binding.child.mLarge.viscera,
                largeIcon,
                organ.largeIntestineListData
            )


        }
        //小肠点击
        binding.child.mSmall.setOrganStatus(
            this,
            getHealthStatus(organ.smallIntestine.model),
            smallIcon
        ) {

            refreshOrganHealthView(
                organ.smallIntestine.model,
                binding.child.mSmall.viscera,
                smallIcon,
                organ.smallIntestineListData
            )


        }
        //淋巴点击
        binding.child.mLymph.setOrganStatus(
            this,
            getHealthStatus(organ.lymph.model),
            lymphIcon
        ) {

            refreshOrganHealthView(
                organ.lymph.model,
                binding.child.mLymph.viscera,
                lymphIcon,
                organ.lymphListData
            )


        }
        //胆点击
        binding.child.mGallbladder.setOrganStatus(
            this,
            getHealthStatus(organ.cholecyst.model),
            gallIcon
        ) {

            refreshOrganHealthView(
                organ.cholecyst.model,
                binding.child.mGallbladder.viscera,
               gallIcon,
                organ.cholecystListData
            )


        }
        //膀胱点击
        binding.child.mBladder.setOrganStatus(
            this,
            getHealthStatus(organ.bladder.model),
            bladderIcon
        ) {

            refreshOrganHealthView(
                organ.bladder.model,
                binding.child.mBladder.viscera,
                bladderIcon,
                organ.bladderListData
            )


        }
        //心包点击
        binding.child.mPericardium.setOrganStatus(
            this,
            getHealthStatus(organ.pericardium.model),
            pericardiumIcon
        ) {

            refreshOrganHealthView(
                organ.pericardium.model,
                binding.child.mPericardium.viscera,
                pericardiumIcon,
                organ.pericardiumListData
            )


        }
    }

}
