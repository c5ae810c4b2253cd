/*
 * Shows the current user's family registration list and routes each row's actions to the add,
 * edit, rights-introduction or recharge screens. loadData asks the view model for the user's own
 * record, and only when that arrives is the family list requested, so selfBean is set before the
 * list is rebuilt. Each list response clears and refills the single list that the adapter holds by
 * reference. Deleting a row or receiving KinshipRefreshEvent reloads through the same chain.
 */
package com.weltero.health.act.healthinterest

import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.BabyDeleteDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.KinshipRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.healthinterest.adapter.KinshipRegPersonAdapter
import com.weltero.health.databinding.ActKinshipRegBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.KinshipRegListBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KinshipRegAct: BaseVmAct<RightsAndinterestsVm>() {

    val binding by lazy { ActKinshipRegBinding.inflate(layoutInflater) }

    /**
     * Set from every child click, including edit and status taps, so it always holds the id of the
     * row the user touched last.
     */
    var tappedRowId: Int = 0
    private val mAdapter by lazy { KinshipRegPersonAdapter() }
    /**
     * The adapter is handed this exact instance in initAdapter, so the list is changed in place
     * and never reassigned.
     */
    private val list: MutableList<KinshipRegListBean> = mutableListOf()
    /**
     * The user's own record from the self-message response; it can be null, in which case the
     * fallback row is built from locally stored user info.
     */
    private var selfBean: KinshipRegListBean? = null
    /**
     * The dialog deletes whichever tappedRowId holds when it is confirmed, and the tap handler
     * sets tappedRowId just before it shows the dialog.
     */
    val dialog by lazy { BabyDeleteDialog(this, "删除后列表信息将被移除，请确认是否删除？") {
        mViewModel.deleteAffection(tappedRowId.toString())
    } }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "亲情注册"
        addListener()
        initAdapter()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: KinshipRefreshEvent) {
        loadData()
    }

    private fun loadData() {
        mViewModel.getSelfMessageRequest()
    }
    private fun addData() {
        // Three placeholder rows with ids 1 to 3 and status -1, so their status button opens the
        // add screen for that relation. They are appended after the server rows on every rebuild.
        val item1 = KinshipRegListBean(1, R.mipmap.ic_kinship_children, "","","","","","",1,1,"","","子女","子女","",-1,0,0)
        val item2 = KinshipRegListBean(2, R.mipmap.ic_kinship_man, "","","","","","",1,1,"","","配偶","配偶","",-1,0,0)
        val item3 = KinshipRegListBean(3, R.mipmap.ic_kinship_perent, "","","","","","",1,1,"","","父母","父母","",-1,0,0)
        list.add(item1)
        list.add(item2)
        list.add(item3)
    }

    override fun liveObserver() {
        // The list is rebuilt as an optional self row, then the server rows, then the three
        // placeholders. For example, two server rows with no "本人" entry give 1 + 2 + 3 = 6 rows.
        mViewModel.affectionListLiveData.observe(this) { resp ->
            list.clear()
            // Make sure the user's own entry is present when the server list has none
            if ((resp.data as List<KinshipRegListBean>).filter {
                it.relation == "本人"
                }.isEmpty()) {
                if (selfBean != null) {
                    list.add(selfBean!!)
                } else {
                    // If there is no self record and no stored user info either, no self row is
                    // added.
                    val minfo = CommonUtils.getMyUserInfo()
                    minfo?.let {
                        // The built self row gets id 0 and status 1, so its status button follows
                        // the hasEquity check rather than the add path.
                        val kinship = KinshipRegListBean(0, R.mipmap.ic_kinship_man, it.area, it.city, "", it.district, it.idCard, "", 1, 1, it.phone, "", it.name, "本人", it.userId.toString(), 1,0,it.sex)
                        list.add(kinship)
                    }
                }
            }
            list.addAll(resp.data)
            addData()
            EventBus.getDefault().post(FamilyEvent())
            mAdapter.notifyDataSetChanged()
        }
        mViewModel.selfMessageData.observe(this) { resp ->
            selfBean = resp.data
            // The family list is requested only after the self record arrives, so the list
            // observer never runs with a stale selfBean from an earlier load.
            mViewModel.affectionList()
        }
        mViewModel.delAffectionLiveData.observe(this) {
            CommonToastUtils.showToast("删除成功")
            // Reloading runs the whole chain again, starting with the self record.
            loadData()
        }
    }

    private fun initAdapter() {
        binding.rvPerson.layoutManager = LinearLayoutManager(this)
        binding.rvPerson.adapter = mAdapter
        mAdapter.setNewInstance(list)
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }
        mAdapter.addChildClickViewIds(R.id.btStatus, R.id.mDelete, R.id.mEdit)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as KinshipRegListBean
            tappedRowId = item.id
            when(view.id) {
                R.id.btStatus -> {
                    // Branches are checked in order, so status -1 wins even if hasEquity is 0. The
                    // introduce screen gets isSelf true only when relation equals "本人".
                    when {
                        item.status == -1 -> {//添加
                            bundle.clear()
                            bundle.putString("kinship", item.relation)
                            RouteManager.goAct("/health/com/weltero/health/act/AddKinshipRegAct", bundle)
                        }
                        item.hasEquity == 0 -> {//申请
                            bundle.clear()
                            bundle.putString("userId", item.userId)
                            if ("本人" == item.relation) {
                                bundle.putBoolean("isSelf", true)
                            } else {
                                bundle.putBoolean("isSelf", false)
                            }
                            bundle.putSerializable("kinshipBean", item)
                            RouteManager.goAct("/health/com/weltero/health/act/RightsAndInterestsIntroduceAct", bundle)
                        }
                        else -> {//充值
                            bundle.clear()
                            bundle.putString("idCard", item.idCard)
                            RouteManager.goAct("/health/com/weltero/health/act/RechargeAct", bundle)
                        }
                    }
                }
                R.id.mDelete -> {
                    dialog.show()
                }
                R.id.mEdit -> {
                    bundle.clear()
                    bundle.putBoolean("isUpdate", true)
                    bundle.putSerializable("kinshipBean", item)
                    RouteManager.goAct("/health/com/weltero/health/act/AddKinshipRegAct", bundle)
                }
            }
        }
    }

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }
}
