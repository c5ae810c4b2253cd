/*
 * Shows a paged message list in which chat entries open a chat screen, and system notices are
 * marked read before their detail screen opens. Taps on rows go through the adapter's child-click
 * listener to view-model calls (readMsg, deleteMsg, deleteMsgs). Their results come back through
 * the LiveData observers registered in liveObserver, which update the adapter. The click handlers
 * and those observers share clickPosition, clickBean and adapter.deletePos, so each observer
 * relies on the matching tap having set them first. The title's right button turns on multi-select
 * mode, and a successful batch delete turns it off.
 */
package com.weltero.mime.act

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.MessageAdapter
import com.weltero.mime.databinding.ActMessageBinding
import com.weltero.mime.vm.MessageVm
import com.weltero.mime.weight.MessagePop
import com.weltero.network.model.MessageBean

class MessageTypeListAct : BaseListAct<MessageVm>() {
    val binding by lazy { ActMessageBinding.inflate(layoutInflater) }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val adapter by lazy { MessageAdapter() }
    val array by lazy { resources.getStringArray(R.array.msg_array) }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    //为true时处于多选删除模式
    var choiceMode: Boolean = false

    /**
     * Picks how the messageLive observer builds rows: 0 puts the chat entry first and then all
     * system messages, 3 shows only the chat entry, and any other value shows only system
     * messages. It starts at 1, so the first load shows system messages only.
     */
    var nowPosition = 1
    /**
     * The callback gets the chosen index. Choosing the current one does nothing; otherwise page is
     * reset to 1 so the reload starts from the first page.
     */
    val popWindow by lazy {
        MessagePop(this) {
            if (it != nowPosition) {
                page = 1
                nowPosition = it
                loadData()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.title.run {
            statusBar(mView)
            mTvTitle.text = getString(R.string.sys_message)
            mTvRight.visibility = View.VISIBLE
            mTvRight.text = getString(R.string.message_manager)
            mTvRight.setTextColor(ContextCompat.getColor(this@MessageTypeListAct, R.color.col_25C))
            titleBg.setBackgroundColor(ContextCompat.getColor(this@MessageTypeListAct, R.color.white))
            // In choice mode a second tap selects every row. Outside it, entering choice mode is
            // refused while the list is empty.
            mTvRight.setOnClickListener {
                //true的时候全选
                if (choiceMode) {
                    adapter.choiceAll()
                } else {
                    if (adapter.data.isEmpty()) {
                        CommonToastUtils.showToast("暂无数据")
                        return@setOnClickListener
                    }
                    choiceMode(true)
                }
            }
        }
        // Builds a comma-separated id list with a trailing comma: chosen ids 4 and 9 give "4,9,".
        binding.llDelete.setOnClickListener {
            //删除一些消息
            val builder = StringBuilder()
            for (any in adapter.data) {
                any as MessageBean.SysMsg
                if (any.isChoice) {
                    builder.append("${any.id},")
                }
            }
            val ids = builder.toString()
            mViewModel.deleteMsgs(ids)
        }
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    /**
     * Keeps the flag, the adapter's mode, the right button's text and the delete bar in step. It
     * is called with true from the title button and with false after a batch delete.
     */
    private fun choiceMode(model: Boolean) {
        choiceMode = model
        adapter.setChoiceMode(choiceMode)
        if (choiceMode) {
            binding.title.mTvRight.text = getString(R.string.message_choice_all)
            binding.llDelete.visibility = View.VISIBLE
        } else {
            binding.title.mTvRight.text = getString(R.string.message_manager)
            binding.llDelete.visibility = View.GONE
        }
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        // Only these registered child views reach the listener below.
        adapter.addChildClickViewIds(R.id.mContentView, R.id.mDelete, R.id.cbChoice)
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            val bean = quickAdapter.getItem(position)
            when (view.id) {
                R.id.mContentView -> {
                    if (bean is MessageBean.Msg) {
                        //聊天信息
                        bundle.putString("title", bean.realname)
                        // With isMe 1 the ids are passed as they are, with 2 they are swapped, and
                        // any other value passes neither id.
                        when (bean.isMe) {
                            1 -> {
                                bundle.putString("toUserId", bean.to_user_id)
                                bundle.putString("fromUserId", bean.from_user_id)
                            }
                            2 -> {
                                bundle.putString("fromUserId", bean.to_user_id)
                                bundle.putString("toUserId", bean.from_user_id)
                            }
                        }
                        bundle.putString("chatImage", bean.avatar.getImageUrl())
                        RouteManager.goAct("/base/com/weltero/base/act/ChatMsgAct", bundle)
                    } else {
                        //系统通知
                        bean as MessageBean.SysMsg
                        // Remembering clickBean and clickPosition lets the readLive observer
                        // update this row and open its detail once the read call returns.
                        if (bean.notifyStatus == 0) {
                            //没读过
                            clickBean = bean
                            mViewModel.readMsg(bean.id, bean.notifyId)
                            clickPosition = position
                        } else {
                            bundle.clear()
                            bundle.putSerializable("bean", bean)
                            RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
                        }
                    }

                }
                R.id.mDelete -> {
                    //删除消息
                    bean as MessageBean.SysMsg
                    mViewModel.deleteMsg(bean.notifyId)
                }
                // The checked state goes into bean.isChoice, which the delete bar reads to build
                // ids, and into deletePos, which deletesLive uses to remove rows.
                R.id.cbChoice -> {
                    bean as MessageBean.SysMsg
                    val checkbox = view as CheckBox
                    bean.isChoice = checkbox.isChecked
                    if (checkbox.isChecked) {
                        //选择的话
                        adapter.deletePos.add(position)
                    } else {
                        //没选择的话
                        adapter.deletePos.remove(position)
                    }
                }
            }
        }
    }

    var clickPosition = 0
    var clickBean: MessageBean.SysMsg? = null

    override fun liveObserver() {
        // Works on the row saved by the last unread-notice tap. Setting status 1 makes the next
        // tap on that row skip readMsg and open the detail directly.
        mViewModel.readLive.observe(this) {
            //走这里说明读过了
            val any = adapter.data[clickPosition]
            any as MessageBean.SysMsg
            any.notifyStatus = 1
            adapter.notifyItemChanged(clickPosition)
            bundle.clear()
            //跳转到详情
            bundle.putSerializable("bean", clickBean)
            RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct", bundle)
        }
        mViewModel.messageLive.observe(this) {
            //这里根据不同的状态去添加数据
            when (nowPosition) {
                // it.data.message is added as one element, so the chat entry takes a single row
                // ahead of the system messages.
                0 -> {
                    val list = mutableListOf<Any>()
                    //消息聊天
                    list.add(it.data.message)
                    //所有的信息
                    it?.data?.let { msg -> list.addAll(msg.systemMessage) }
                    setDate(adapter, list)
                }
                3 -> {
                    val list = mutableListOf<Any>()
                    list.add(it.data.message)
                    setDate(adapter, list)
                }
                else -> {
                    it?.data?.let { msg -> setDate(adapter, msg.systemMessage as MutableList<Any>) }
                }
            }
        }
        // After a single delete the current page is reloaded rather than the row being removed
        // locally.
        mViewModel.deleteLive.observe(this) { mViewModel.getMessageList(page, 0) }

        mViewModel.deletesLive.observe(this) {
            //拿到这些删除的数据，然后将这些数据从列表中删除
            //从后往前删除，避免下标错位
            for (position in adapter.deletePos.sortedByDescending { pos -> pos }) {
                //这里判断一下发生并发了
                if (adapter.data.size > position) {
                    adapter.data.removeAt(position)
                } else {
                    CommonToastUtils.showLoserToast("删除失败")
                }
            }
            // Clears every selection flag so rows that remain do not start checked the next time
            // choice mode is entered.
            for (any in adapter.data) {
                any as MessageBean.SysMsg
                any.isChoice = false
            }
            adapter.deletePos.clear()
            choiceMode(false)
            CommonToastUtils.showSucceedToast("删除成功")
        }
    }

    /**
     * Clears deletePos because positions saved against the old rows no longer match the reloaded
     * list.
     */
    override fun loadData() {
        adapter.deletePos.clear()
        mViewModel.getMessageList(page, 0)
    }
}
