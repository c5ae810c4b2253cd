package com.weltero.healthuser.fragment

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.R
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.HealthManageListBean
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 新版首页
 */
class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {

    private var onClickListener = View.OnClickListener {
        // Only a stored user_id of 0 counts as logged out and opens the login screen. For a
        // logged-in user this shared listener returns without doing anything.
        if (MMkvHelper.getLong("user_id").toString() == "0") {
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@OnClickListener
        }
    }
    private fun setExpireText(){
        //快到期提醒
        val endTime1 = MMkvHelper.getString("sPeriodic")
        //获取手表类型
        val watchType = MMkvHelper.getInt("Watch_Type")
        val llRenew = binding.mCom.llRenew
        // The result map is read by its "day" and "hour" keys. It is computed before endTime1 is
        // checked for null or empty.
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), endTime1, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        // The renewal bar shows only for a stored expiry time, a watch type other than -1 and
        // showIdInfo equal to "". A null showIdInfo fails this check, so the bar stays hidden.
        if (!endTime1.isNullOrEmpty() && watchType != -1 && showIdInfo == "") {
            // The bar appears from 30 days left onward. For example, 12 days left shows "12天" in
            // tvExpirationTime.
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE
                if (day <= 0) {
                    // When day is exactly 0, the remaining hours decide the text. For example, 5
                    // hours left shows "5小时", and 0 or fewer hours counts as expired.
                    if (day == 0L) {
                        if (hour!! > 0) {
                            binding.mCom.tvExpirationTime.text = "${hour}小时"

                        } else {
                            // The countdown is cleared so that only the expired message in
                            // tvExpire stays visible.
                            binding.mCom.tvExpirationTime.text = ""
                            // Here hour is 0 or negative, so abs gives the elapsed hours. For
                            // example, -5 gives "已过期5小时", and indexOf + 3 skips the
                            // three-character prefix so only "5小时" turns red.
                            var str = SpannableStringBuilder("已过期${abs(hour)}小时")
                            str.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.red_ff
                                    )
                                ), str.indexOf("已过期") + 3, str.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.mCom.tvExpire.text = str
                        }

                    } else {
                        binding.mCom.tvExpirationTime.text = ""
                        // With day negative, -3 becomes "已过期3天", and only "3天" is coloured red.
                        var str = SpannableStringBuilder("已过期${abs(day)}天")
                        str.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.red_ff
                                )
                            ), str.indexOf("已过期") + 3, str.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.mCom.tvExpire.text = str
                    }

                } else {
                    binding.mCom.tvExpirationTime.text = "${day}天"
                }
            } else {
                llRenew.visibility = View.GONE
            }

        } else {
            llRenew.visibility = View.GONE
        }
        // The click listener is attached even when the bar is GONE. The renew page receives
        // showIdInfo as "id".
        llRenew.setOnClickListener {
            bundle!!.clear()
            bundle!!.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }

    private val healthManageList = ArrayList<HealthManageListBean>()
    private val mangerData = mutableListOf<HealthManageHolder>()
    private fun initHealthManage() {

        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        // The order is 14, then 0 only when healthProject is 1, then 6 and 7.
        mangerData.clear()
        mangerData.add(HealthManageHolder(14, "服务计划"))
        if (
            MMkvHelper.getInt("healthProject") == 1
        ) {

            mangerData.add(HealthManageHolder(0, "健康方案"))
        }
        mangerData.add(HealthManageHolder(6, "运动方案"))
        mangerData.add(HealthManageHolder(7, "饮食方案"))
        binding.mChildHomeView.rlvHealthManage.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )

        binding.mChildHomeView.rlvHealthManage.adapter = managerAdapter
        managerAdapter.notifyDataSetChanged()

        managerAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            }
            // The item type picks the route. Types with no branch do nothing beyond the login
            // check.
            val data = adapter.data[position] as HealthManageHolder
            when (data.type) {
                //我的方案
                0 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "我的方案")
                    onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                    // This branch passes showIdInfo as it is, even when it is null or empty. The
                    // other branches fall back to CommonUtils.myUserId.
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        showIdInfo
                    )


                    RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct", bundle)
                }
                //专业方案
                14 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    bundle.clear()
                    // TextUtils.isEmpty is true for both null and "". Either one falls back to the
                    // logged-in user's own id.
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.myUserId
                        else showIdInfo
                    )


                    RouteManager.goAct(
                        "/health/com/weltero/health/act/ProfessionalPlanListAct",
                        bundle
                    )
                }
                //智汇方案
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "智汇方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.myUserId
                        else showIdInfo
                    )


                    RouteManager.goAct(
                        "/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct",
                        bundle
                    )
                }
                6 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "运动方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.myUserId
                        else showIdInfo
                    )


                    RouteManager.goAct("/health/com/weltero/health/act/BodyManagerAct", bundle)
                }
                7 -> {
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "饮食方案")
                    bundle.clear()
                    bundle!!.putString(
                        "userId",
                        if (TextUtils.isEmpty(showIdInfo))
                            CommonUtils.myUserId
                        else showIdInfo
                    )

                    RouteManager.goAct(
                        "/health/com/weltero/health/act/datamanage/YShiDataManageListAct",
                        bundle
                    )


                }
            }
        }


    }

    /**
     * The page index, the list snapshot, the type (as a string) and the title are all sent under
     * the keys defined by DataManageTypeAct.
     */
    private fun goPage(titleName:String,type: Int, page: Int) {
        bundle.clear()
        bundle!!.putString(
            "userId",
            if (TextUtils.isEmpty(showIdInfo))
                CommonUtils.myUserId
            else showIdInfo
        )
        bundle!!.putInt("page", page)
        // The list is sent as it is at call time. Later changes reach the next page only on a new
        // call.
        bundle!!.putParcelableArrayList("healthManageList", healthManageList)
        bundle!!.putString(DataManageTypeAct.getDataType(), type.toString())
        bundle!!.putString(DataManageTypeAct.getExceptionKey(), titleName)
        RouteManager.goAct(
            "/health/com/weltero/health/act/datamanage/HealthDataManagementAct",
            bundle
        )

    }

    private var notifyStatus: Int? = null
    private fun updateWarningStatus() {
        // The warning row can only appear at family adapter position -1 or 0. It shows when
        // notifyStatus is 0, and a null or any other value hides it.
        if (mFamilyAdapter.getPosition() == -1 || mFamilyAdapter.getPosition() == 0) {
            when (notifyStatus) {
                0 -> binding.mCom.llWarning.visibility = View.VISIBLE
                else -> binding.mCom.llWarning.visibility = View.GONE
            }
        } else {
            binding.mCom.llWarning.visibility = View.GONE
        }
    }

    private fun setOnClickListener() {
        binding.mChildHomeView.mGuide1.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide2.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide4.setOnClickListener(onClickListener)
        binding.mChildHomeView.mHealthShrinkageButton.setOnClickListener(onClickListener)
        binding.tvHealthRisk.setOnClickListener(onClickListener)
        binding.llRiskCommit.setOnClickListener(onClickListener)
        binding.llCheckCancer.setOnClickListener(onClickListener)
        binding.llTongueDiagnosis.setOnClickListener(onClickListener)
        binding.llHealthRightsAndInterests.setOnClickListener(onClickListener)
        binding.mChildHomeView.llWatch.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "手表"
            )
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnClickListener
            }
            // Watch type -1 means no watch. The own account (showIdInfo "") goes to binding, while
            // a family member only gets a toast.
            if (Const.getWatchType() == -1) {
                if (showIdInfo == "") {
                    //绑定手表
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    CommonToastUtils.showToast("家人已解绑手表，无法查看")
                }
            } else {
                bundle.clear()
                // showIdInfo is stored as a Serializable and may be null.
                bundle!!.putSerializable("userId", showIdInfo)
                RouteManager.goAct(
                    "/mine/com/weltero/health/act/DevInfoAct",
                    bundle
                )

            }
        }
        binding.mChildHomeView.llXueya.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "血压计"
            )
            // These device entries open the login screen on every tap, whatever the login state.
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "体脂秤"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "血糖仪"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "动态血糖仪"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mChildHomeView.clYangLao.setOnClickListener {
            onEventObject(
                requireContext(),
                UmengEventId.HealthDevice,
                "智慧养老设备"
            )
            startActivity(Intent(requireActivity(), LoginAct::class.java))
            return@setOnClickListener

        }
        binding.mCom.mCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterDk.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterFamily.setOnClickListener(onClickListener)
        binding.mCom.mWearManager.setOnClickListener(onClickListener)

        binding.mCom.mBtnBind.setOnClickListener(onClickListener)
        binding.mMsg.setOnClickListener(onClickListener)
        binding.mMsgLayout.setOnClickListener(onClickListener)
        binding.mOrganView.llCompare.setOnClickListener(onClickListener)
        binding.myManager.setOnClickListener(onClickListener)
        binding.myHealthDa.setOnClickListener(onClickListener)
        binding.mCom.tvWatchLocation.setOnClickListener(onClickListener)
        binding.llThirdClassOneCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.tvHealthReport.setOnClickListener(onClickListener)
        binding.mChildHomeView.llRedactChartBtn.setOnClickListener(onClickListener)
        // The flag is read one second after the listeners are set up, so a value stored within
        // that second is still applied.
        mainScope.launch {
            delay(1000)
            if (MMkvHelper.getInt("isOpenOneCardSolution") == 1) {
                binding.llThirdClassOneCard.visibility = View.VISIBLE
            } else {
                binding.llThirdClassOneCard.visibility = View.GONE
            }
        }
    }

    /**
     * A null value here hides the renewal bar. A non-empty value opens the watch-unbound toast
     * instead of binding. The "" value is what the checks above treat as the user's own account.
     */
    private var showIdInfo: String? = null

}
