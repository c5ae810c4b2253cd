/*
 * Shows a paged list of redemption codes for one service category and sends a tap on an unused
 * code to the matching redeem or purchase screen. The category arrives in the launching intent as
 * codeType and goes out with each page request. Results come back through the LiveData observers
 * that liveObserver registers. A tap stores the chosen row in interestCodeListBean, and later
 * observer callbacks read that field, so the code they route belongs to the last tapped row. An
 * EventBus event restarts the list from page one.
 */
package com.weltero.mime.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.TongueDiagnosisExchangeListAdapter
import com.weltero.mime.databinding.ActTongueDiagnosisExchangeListBinding
import com.weltero.mime.vm.MyInterestVm
import com.weltero.network.model.InterestCodeListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TongueDiagnosisExchangeListAct : BaseListAct<MyInterestVm>() {

    private val binding: ActTongueDiagnosisExchangeListBinding by lazy {
        ActTongueDiagnosisExchangeListBinding.inflate(layoutInflater)
    }
    private val mAdapter by lazy { TongueDiagnosisExchangeListAdapter() }
    var codeType = 0
    private var titleType = ""
    private var name: String? = ""
    private var isOffline = false
    /**
     * Set on each row tap and read by the dialog and the observers once their async replies
     * arrive. It stays null until the first tap, so any code extra put before then is null.
     */
    var interestCodeListBean: InterestCodeListBean? = null
    /**
     * The lazy builds the dialog on its first show(), so the message keeps whatever titleType held
     * at that first call. The confirm action routes by the current codeType to OpenOrRenewAct with
     * an empty expireTime, while the status observer passes the server's expireTime.
     */
    private val completeDialogBind: TipDialog by lazy {
        TipDialog(
            this@TongueDiagnosisExchangeListAct,
            "您的账号尚未开通${titleType}监测服务，现在有机会享受100天的免费体验！",
            true,
            "取消",
            "立即体验", true
        ) {
            when (codeType) {
                1 -> RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                    // clear() drops extras that an earlier navigation left in the shared bundle,
                    // so only the keys below reach the next screen.
                    clear()
                    putString("code", interestCodeListBean?.code)
                    putString("expireTime", "")
                    putString(
                        "userId",
                        CommonUtils.getMyUserId()
                    )
                    putInt("pageType", 2)
                })

                2 -> RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                    clear()
                    putString("code", interestCodeListBean?.code)
                    putString("expireTime", "")
                    putString(
                        "userId",
                        CommonUtils.getMyUserId()
                    )
                    putInt("pageType", 3)
                })

                7 -> RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                    clear()
                    putString("code", interestCodeListBean?.code)
                    putString("expireTime", "")
                    putString(
                        "userId",
                        CommonUtils.getMyUserId()
                    )
                    putInt("pageType", 1)
                })
            }
        }
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The default of 0 matches no tap branch and no status branch. With it, taps do nothing
        // unless isOffline is set.
        codeType = intent.getIntExtra("codeType", 0)
        name = intent.getStringExtra("name")
        isOffline = intent.getBooleanExtra("isOffline", false)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text="权益列表"
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Only the status view of each row is registered, so the child-click listener fires just
        // for it; the view.id check below repeats that filter.
        mAdapter.addChildClickViewIds(R.id.tvRedeemCodeStatus)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            interestCodeListBean = mAdapter.data[position]
            // Both flags are read again on every tap. A tap in a watch-bound category goes ahead
            // only when demonstrate is not 1 and Watch_Type is not -1. Otherwise a toast asks the
            // user to bind a watch before redeeming.
            val demonstrate = MMkvHelper.getInt("demonstrate")
            val watchType = MMkvHelper.getInt("Watch_Type")
            // Only rows whose state is 0 react; a row in any other state ignores the tap.
            if (interestCodeListBean?.state == 0) {
                when (view.id) {
                    R.id.tvRedeemCodeStatus -> {
                        // Offline codes bypass the category switch and open a detail screen with
                        // the whole bean serialized into the bundle.
                        if (isOffline) {
                            bundle.apply {
                                clear()
                                putSerializable("bean", interestCodeListBean)
                            }.also {
                                RouteManager.goAct("/mine/com/weltero/health/act/OfflineInterestDetailAct", it)
                            }
                            return@setOnItemChildClickListener
                        }
                        when (codeType) {
                            //尿酸
                            1 -> {
                                // Here titleType is set before the watch check, while category 7
                                // sets it only after the check passes.
                                titleType = "尿酸"
                                if (demonstrate != 1 && watchType != -1) {
                                    // The decision between renewal and trial continues in the
                                    // userFunctionInfoLiveData observer when the reply arrives.
                                    mViewModel.getUserFunctionInfo()
                                } else {
                                    CommonToastUtils.showToast("当前账号未绑定手表，请绑定手表后再兑换")
                                    return@setOnItemChildClickListener
                                }
                            }
                            //血脂
                            2 -> {
                                titleType = "血脂"
                                if (demonstrate != 1 && watchType != -1) {
                                    mViewModel.getUserFunctionInfo()
                                } else {
                                    CommonToastUtils.showToast("当前账号未绑定手表，请绑定手表后再兑换")
                                    return@setOnItemChildClickListener
                                }
                            }
                            3 -> {
                                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",
                                    bundle.apply {
                                        clear()
                                        putString("code", interestCodeListBean?.code)
                                    }
                                )
                            }
                            //服务续费
                            4 -> {
                                if (demonstrate != 1 && watchType != -1) {
                                    bundle.apply {
                                        clear()
                                        putString("code", interestCodeListBean?.code)
                                    }.also {
                                        RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", it)
                                    }
                                } else {
                                    CommonToastUtils.showToast("当前账号未绑定手表，请绑定手表后再兑换")
                                    return@setOnItemChildClickListener
                                }

                            }
                            5 -> {
                                RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle.apply {
                                    clear()
                                    putString("code", interestCodeListBean?.code)
                                    putString(
                                        "id",
                                        CommonUtils.getMyUserId()
                                    )
                                })
                            }
                            //三甲一卡通
                            6 -> {
                                // The user id is read from MMKV as a long and passed as its
                                // decimal string; the answer arrives in checkServerObservable.
                                mViewModel.checkService(
                                    MMkvHelper.getLong("user_id").toString()
                                )
                            }
                            //血糖兑换码
                            7 -> {
                                if (demonstrate != 1 && watchType != -1) {
                                    titleType = "血糖"
                                    mViewModel.getUserFunctionInfo()
                                } else {
                                    CommonToastUtils.showToast("当前账号未绑定手表，请绑定手表后再兑换")
                                    return@setOnItemChildClickListener
                                }
                            }

                        }

                    }

                }
            }
        }
    }

    override fun loadData() {
        // The same codeType filters every page request, so the list holds one category only.
        mViewModel.userServiceCodeList(codeType, page)
    }

    override fun liveObserver() {
        mViewModel.userServiceCodeListLive.observe(this) {
            if (it.code == 0) {
                // On the first page the adapter data is replaced and page moves to 2, so the next
                // loadData asks for the following page. Later pages go through setDate.
                if (page == 1) {
                    mAdapter.setNewInstance(it.data.records.toMutableList())
                    page++
                } else {
                    setDate(mAdapter, it.data.records)
                }
            } else {
                // A non-zero code shows the server message after a load-failed text; the adapter
                // and page stay as they were.
                CommonToastUtils.showToast("获取兑换码列表失败" + it.msg)
            }
        }
        mViewModel.checkServerObservable.observe(this) {
            // Null data means no existing service, so the user goes to the purchase screen with
            // the tapped code. Otherwise the service details are fetched, and the next observer
            // opens their URL.
            if (it.data == null) {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle.apply {
                    clear()
                    putString("code", interestCodeListBean?.code)
                })
            } else {
                mViewModel.getOneCardService(MMkvHelper.getLong("user_id").toString())
            }
        }
        mViewModel.oneCardServerBeanObservable.observe(this) {
            // Opens the one-card service page in a web view titled with the service name. The
            // title bar is shown, the right-hand title action is hidden and the quit flag is set.
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle.apply {
                clear()
                putString("title", "三甲一卡通")
                putBoolean(
                    "isShowTitle",
                    true
                )
                putBoolean(
                    "isShowTitleRight",
                    false
                )
                putBoolean(
                    "quit",
                    true
                )
                putString(
                    "web_site_url",
                    it.data.url
                )
            })
        }
        mViewModel.userFunctionInfoLiveData.observe(this) {
            // This branches on the category rather than on the request, so it relies on codeType
            // staying fixed for the screen. A non-zero status for that category's service opens
            // OpenOrRenewAct with the service's expireTime, and status 0 shows the trial dialog.
            // For example, codeType 2 with bloodFat.status 1 routes with pageType 3.
            when (codeType) {
                //1 尿酸 2 血脂 7 血糖
                1 -> {
                    if (it.data.uricAcid.status != 0) {
                        RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                            clear()
                            putString("code", interestCodeListBean?.code)
                            putString("expireTime", it.data.uricAcid.expireTime)
                            putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            putInt("pageType", 2)
                        })
                    } else {
                        completeDialogBind.show()
                    }
                }
                //2 血脂
                2 -> {
                    if (it.data.bloodFat.status != 0) {
                        RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                            clear()
                            putString("code", interestCodeListBean?.code)
                            putString("expireTime", it.data.bloodFat.expireTime)
                            putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            putInt("pageType", 3)
                        })
                    } else {
                        completeDialogBind.show()
                    }
                }
                //血糖兑换码
                7 -> {
                    if (it.data.bloodSugar.status != 0) {
                        RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle.apply {
                            clear()
                            putString("code", interestCodeListBean?.code)
                            putString("expireTime", it.data.bloodSugar.expireTime)
                            putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            putInt("pageType", 1)
                        })
                    } else {
                        completeDialogBind.show()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tongueDiagnosisExchangeRefreshList(event: TongueDiagnosisExchangeListEvent) {
        // Setting page to 1 before loadData makes the reply take the setNewInstance path, so the
        // list is replaced. Clearing and notifying first empties the screen while the request
        // runs.
        page = 1
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
        loadData()
    }
}
