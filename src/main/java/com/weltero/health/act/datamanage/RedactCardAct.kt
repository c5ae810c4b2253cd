/*
 * Lets the user edit which health cards they keep and in what order, using two two-column grids:
 * their own cards and the other available cards. loadData asks the view model for both lists, and
 * liveObserver fills the two adapters from the result. Tapping a card's plus/minus button moves
 * that same listDictionaries object into the other adapter and flips its flags. Only the own-card
 * grid can be reordered by dragging. Confirming sends the own-card list, in its current order, to
 * saveUserHealthCard; a successful save posts MyInfoEvent and closes the screen.
 */
package com.weltero.health.act.datamanage

import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.animation.ScaleInAnimation
import com.weltero.base.act.BaseListAct
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.recycleUtils.HealthManageCardItemHelperCallBack
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.RedactCardListAdapter
import com.weltero.health.databinding.ActRedactCartBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.UserHealthManageCardBean
import com.weltero.network.model.UserHealthManageCardBean.listDictionaries
import org.greenrobot.eventbus.EventBus

class RedactCardAct : BaseListAct<DataManageVm>() {

    private val binding by lazy { ActRedactCartBinding.inflate(layoutInflater) }
    /**
     * The same adapter class serves both grids; the isPlusOrSubtract flag on each item is false in
     * this list and true in the other one.
     */
    private val myCardAdapter by lazy { RedactCardListAdapter() }
    private val otherCardAdapter by lazy { RedactCardListAdapter() }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "编辑卡片"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun initAdapter() {
        // One ScaleInAnimation instance is shared by both adapters, and isAnimationFirstOnly false
        // replays it whenever a row is bound again.
        val scaleInAnimation = ScaleInAnimation()
        binding.rvMyCardList.layoutManager = GridLayoutManager(this@RedactCardAct, 2)
        binding.rvMyCardList.adapter = myCardAdapter
        myCardAdapter.adapterAnimation = scaleInAnimation
        myCardAdapter.animationEnable = true
        myCardAdapter.isAnimationFirstOnly = false

        // The move callback takes the bean out of its old slot and reinserts it at the new one, so
        // dragging index 0 to 2 in [A,B,C] gives [B,C,A]. notifyItemMoved then keeps the grid in
        // step with the list.
        ItemTouchHelper(HealthManageCardItemHelperCallBack({ oldPosition, newPosition ->
            val bean = myCardAdapter.data[oldPosition]
            myCardAdapter.data.remove(bean)
            myCardAdapter.data.add(newPosition, bean)
            myCardAdapter.notifyItemMoved(oldPosition, newPosition)
        }, { actionState ->
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Gives a 70 ms vibration when a drag starts, and only then.
                val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
        }, {
        })).attachToRecyclerView(binding.rvMyCardList)

        myCardAdapter.addChildClickViewIds(R.id.flPlusOrSubtractBtn)
        myCardAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.flPlusOrSubtractBtn -> {
                    // Removal is refused when only one card remains, so the own-card list never
                    // becomes empty through this button.
                    if (myCardAdapter.data.size > 1) {
                        val data = myCardAdapter.data[position] as listDictionaries
                        data.isPlusOrSubtract = true
                        data.isNotButton = false
                        // The object is added to the other list before it is removed from this
                        // one, and both uses happen while position still points at it.
                        otherCardAdapter.addData(data)
                        myCardAdapter.remove(data)
                        // The last remaining card can no longer be removed
                        if (myCardAdapter.data.size == 1) {
                            val data1 =
                                myCardAdapter.data[0] as listDictionaries
                            data1.isNotButton = true
                            myCardAdapter.notifyItemChanged(0)
                        }
                    } else CommonToastUtils.showToast("最少保留一张卡片哦！")
                }
            }
        }


        binding.rvOtherCardList.layoutManager = GridLayoutManager(this@RedactCardAct, 2)
        binding.rvOtherCardList.adapter = otherCardAdapter
        otherCardAdapter.adapterAnimation = scaleInAnimation
        otherCardAdapter.animationEnable = true
        otherCardAdapter.isAnimationFirstOnly = false
        otherCardAdapter.addChildClickViewIds(R.id.flPlusOrSubtractBtn)
        otherCardAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.flPlusOrSubtractBtn -> {
                    val data = otherCardAdapter.data[position] as listDictionaries
                    data.isPlusOrSubtract = false
                    data.isNotButton = false
                    myCardAdapter.addData(data)
                    // A size of 2 after addData means the list held a single card just before, and
                    // that card may still carry isNotButton. The flag is cleared on every item and
                    // each changed row is redrawn. For example, [A(isNotButton)] plus B gives size
                    // 2, so A is cleared.
                    if ((myCardAdapter.data.size - 2) == 0) {
                        for ((index, bean) in myCardAdapter.data.withIndex()) {
                            bean as listDictionaries
                            if (bean.isNotButton) {
                                bean.isNotButton = false
                                myCardAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                    otherCardAdapter.remove(data)
                }
            }
        }
        binding.tvChartConfirm.setOnClickListener {
            // Sends the adapter's live list, so it includes both drag reordering and cards moved
            // in or out.
            mViewModel.saveUserHealthCard(myCardAdapter.data)
        }
    }

    override fun loadData() {
        mViewModel.getUserHealthManageCardRequest()
    }

    override fun liveObserver() {
        mViewModel.getUserHealthManageCardLive.observe(this) {
            if (it.code == 0) {
                val userHealthManageCardBean = it.data as UserHealthManageCardBean
                // Own cards are marked false and other cards true, matching the flags the click
                // handlers set when moving cards between the lists.
                if (userHealthManageCardBean.myList != null && userHealthManageCardBean.myList.size > 0) {
                    for (bean in userHealthManageCardBean.myList) {
                        bean.isPlusOrSubtract = false
                    }
                }
                // toMutableList gives each adapter its own list, which the later add, remove and
                // move calls change in place.
                myCardAdapter.setNewInstance(userHealthManageCardBean.myList?.toMutableList())
                myCardAdapter.notifyDataSetChanged()
                if (userHealthManageCardBean.otherList != null && userHealthManageCardBean.otherList.size > 0) {
                    for (bean in userHealthManageCardBean.otherList) {
                        bean.isPlusOrSubtract = true
                    }
                }
                otherCardAdapter.setNewInstance(userHealthManageCardBean.otherList?.toMutableList())
                otherCardAdapter.notifyDataSetChanged()
            } else CommonToastUtils.showToast("获取健康卡片列表失败${it.msg}")
        }
        mViewModel.saveUserHealthCardLive.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("保存成功")
                // The event is posted before finish(), so subscribers are told about the save
                // before this screen closes.
                EventBus.getDefault().post(MyInfoEvent())
                finish()
            } else CommonToastUtils.showLoserToast("保存失败")
        }
    }
}
