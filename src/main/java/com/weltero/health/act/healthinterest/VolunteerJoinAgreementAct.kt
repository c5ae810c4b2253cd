/*
 * Shows the volunteer joining page and takes the user through signing two agreements before the
 * application screen. initView asks the view model for page info and, when an idCard extra
 * arrived, for the agreement list; liveObserver fills the header, stores the list and sets the two
 * agreement titles. Each agreement tap opens the web signing screen for a result with request code
 * AGREE or LETTER. onActivityResult records the returned signature URL, sets the matching flag and
 * opens the other agreement until both are signed, then forwards the user's data and both URLs to
 * the apply screen.
 */
package com.weltero.health.act.healthinterest

import android.content.Intent
import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.BodyFatDeviceDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.RightsRefreshEvent
import com.weltero.common.setImage
import com.weltero.health.databinding.ActVolunteerJoinAgreementBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.VolunteerAgreeBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description :签订协议的页面
 */

class VolunteerJoinAgreementAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding: ActVolunteerJoinAgreementBinding by lazy { ActVolunteerJoinAgreementBinding.inflate(layoutInflater) }
    /**
     * Only a RESULT_OK return for LETTER sets isAgreement, and only one for AGREE sets isPrivacy;
     * together they decide whether the checkbox toggles and whether onActivityResult forwards to
     * the apply screen.
     */
    private var isAgreement = false // 兼职人员任职承诺书
    private var isPrivacy = false //服务协议
    private var userName: String? = ""
    private var relation: String? = ""
    private var idCard: String? = null
    private var serviceSignUrl: String? = null
    private var commitmentSignUrl: String? = null
    /**
     * Request codes passed to goActRequest and matched again in onActivityResult: LETTER for the
     * entry at index 1, AGREE for the entry at index 0.
     */
    private val LETTER = 10000
    val AGREE = 10001
    /**
     * Index 0 holds the service agreement and index 1 the commitment letter. The list is empty
     * until volunteerGetAgreementLiveData delivers, and a tap that needs an entry it lacks does
     * nothing.
     */
    internal var agreeList: List<VolunteerAgreeBean> = mutableListOf()
    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Any of these may be null when the extra is absent; the apply screen receives the same
        // values unchanged.
        idCard = intent.getStringExtra("idCard")
        userName = intent.getStringExtra("userName")
        relation = intent.getStringExtra("relation")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康辽宁·志愿者人道救助公益活动"
        binding.title.mIvBack.setOnClickListener { finish() }

        mViewModel.getVolunteerInfo()
        // Without an idCard the list is never requested, agreeList stays empty and every agreement
        // tap returns early.
        idCard?.let { mViewModel.volunteerAgreementList(it) }

        //签署协议
        binding.seleck.setOnClickListener {
            // Until both agreements are signed, a tap on the box opens the service agreement
            // instead of selecting it.
            if (isAgreement && isPrivacy) {
                it.isSelected = !it.isSelected
            } else {
                bundle.clear()
                bundle.putString("title", "志愿者服务协议")
                // The elvis return abandons the tap before navigation when there is no entry 0,
                // leaving the shared bundle cleared but unused.
                bundle.putString("content", agreeList.getOrNull(0)?.content ?: return@setOnClickListener)
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                    this, AGREE, bundle
                )
            }
        }

        binding.tvHint1.setOnClickListener {

            bundle.clear()
            bundle.putInt("type", 1)
            bundle.putString("title", "志愿者服务协议")
            bundle.putString("content", agreeList.getOrNull(0)?.content ?: return@setOnClickListener)

            RouteManager.goActRequest(
                "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                this, AGREE, bundle
            )
        }

        binding.tvHint2.setOnClickListener {
            bundle.clear()
            bundle.putInt("type", 2)
            bundle.putString("title", "兼职人员任职承诺书")
            // Needs at least two entries, so with a one-entry list this tap does nothing.
            bundle.putString("content", agreeList.getOrNull(1)?.content ?: return@setOnClickListener)
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                this, LETTER, bundle
            )
        }

        binding.tvPurchase.setOnClickListener {
            // The box is only selected once both agreements are signed, so until then submitting
            // shows the prompt dialog.
            if (!binding.seleck.isSelected) {
                butlerBinddialog.show()
                return@setOnClickListener
            }

            //去提交信息的页面
            bundle.clear()
            bundle.putString("idCard", idCard)
            bundle.putString("serviceSignUrl", serviceSignUrl)
            bundle.putString("commitmentSignUrl", commitmentSignUrl)
            bundle.putString("userName", userName)
            bundle.putString("relation", relation)
            RouteManager.goAct("/health/com/weltero/health/act/VolunteerApplyJoinAct", bundle)
            // Closing here means back from the apply screen does not return to this page.
            finish()
        }
    }

    /**
     * Built once, on the first blocked submit. Its confirm action opens the service agreement the
     * same way the checkbox does, and its cancel action does nothing beyond closing.
     */
    private val butlerBinddialog by lazy {
        BodyFatDeviceDialog(this,
            "温馨提示", "请阅读并同意志愿者服务协议\n和兼职人员任职承诺书",
            false, "去阅读", "取消", false,
            {
                bundle.clear()
                bundle.putString("title", "志愿者服务协议")
                bundle.putString("content", agreeList.getOrNull(0)?.content ?: return@BodyFatDeviceDialog)
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                    this, AGREE, bundle
                )
            },
            {

            })
    }

    override fun liveObserver() {

        mViewModel.volunteerInfoLiveData.observe(this){
            it.data?.let {
                binding.ivTopImg.setImage(this,it.help_url)
                binding.tvContent.text = it.info
            }

        }

        mViewModel.volunteerGetAgreementLiveData.observe(this) {
            // Every delivery replaces the list. A size other than 1 or 2 leaves both titles at
            // their layout defaults while the list is still stored.
            agreeList = it.data!!
            if(it.data!!.size==1){
                binding.tvHint1.text = "《"+it.data!![0].name+"》"
            }
            if(it.data!!.size==2){
                binding.tvHint1.text = "《"+it.data!![0].name+"》"
                binding.tvHint2.text = "《"+it.data!![1].name+"》"
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled returns change no flag or URL, so the user can open the same agreement again.
        if (resultCode == RESULT_OK) {
            if (requestCode == LETTER) {
                isAgreement = true
                commitmentSignUrl = data?.getStringExtra("commitmentSignUrl")
                LogUtils.i(TAG, "isPrivacy:$isPrivacy--isAgreement:$isAgreement--commitmentSignUrl:$commitmentSignUrl")
                // Signing the letter first chains to the service agreement. For example: tap
                // tvHint2, LETTER returns OK and opens AGREE, AGREE returns OK with isAgreement
                // already true, and the apply screen opens.
                if (!isPrivacy) {
                    bundle.clear()
                    bundle.putString("title", "志愿者服务协议")
                    bundle.putInt("type", 1)
                    bundle.putString("content", agreeList[0].content)
                    RouteManager.goActRequest(
                        "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                        this, AGREE, bundle
                    )
                }
                // Reached here only when the service agreement was signed earlier. This path does
                // not finish the page, unlike tvPurchase.
                if (isAgreement && isPrivacy) {
                    binding.seleck.isSelected = true

                    bundle.clear()
                    bundle.putString("idCard", idCard)
                    bundle.putString("serviceSignUrl", serviceSignUrl)
                    bundle.putString("commitmentSignUrl", commitmentSignUrl)
                    bundle.putString("userName", userName)
                    bundle.putString("relation", relation)
                    RouteManager.goAct("/health/com/weltero/health/act/VolunteerApplyJoinAct", bundle)
                }
            }else if(requestCode == AGREE){
                serviceSignUrl = data?.getStringExtra("serviceSignUrl")
                isPrivacy = true
                LogUtils.i(TAG, "isPrivacy:$isPrivacy--isAgreement:$isAgreement--serviceSignUrl:$serviceSignUrl")
                // The size check stops the chain when only one agreement exists; isAgreement then
                // stays false, so neither the box nor the forward to the apply screen is reached.
                if (!isAgreement && agreeList.size > 1) {
                    bundle.clear()
                    bundle.putInt("type", 2)
                    bundle.putString("title", "兼职人员任职承诺书")
                    bundle.putString("content", agreeList[1].content)
                    RouteManager.goActRequest(
                        "/health/com/weltero/health/act/VolunteerAgreementWebAct",
                        this, LETTER, bundle
                    )
                }
                // Same forwarding as tvPurchase, with the box marked as selected first.
                if (isAgreement && isPrivacy) {
                    binding.seleck.isSelected = true

                    bundle.clear()
                    bundle.putString("idCard", idCard)
                    bundle.putString("serviceSignUrl", serviceSignUrl)
                    bundle.putString("commitmentSignUrl", commitmentSignUrl)
                    bundle.putString("userName", userName)
                    bundle.putString("relation", relation)
                    RouteManager.goAct("/health/com/weltero/health/act/VolunteerApplyJoinAct", bundle)
                }
            }
        }

    }

    /**
     * EventBus handler on the main thread that closes the page whenever a RightsRefreshEvent
     * reaches it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rightsChage(rightsRefreshEvent: RightsRefreshEvent) {
        finish()
    }
}
