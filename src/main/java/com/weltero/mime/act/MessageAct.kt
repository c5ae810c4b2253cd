/*
 * Shows a paged, pull-to-refresh list that mixes chat entries (Msg) and system notices (SysMsg),
 * and sends taps to the chat screen or the detail screen. Taps either call the view model (read,
 * delete) or go straight to a route. The view model answers through readLive, messageLive and
 * deleteLive, whose observers update the adapter and navigate. nowPosition decides how a message
 * response becomes rows, and the pop-up filter resets page to 1 before reloading. An unread notice
 * opens only after the read call answers, so clickBean and clickPosition carry the tapped row from
 * the tap to the observer.
 */
package com.weltero.mime.act

import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.mime.R
import com.weltero.mime.adapter.MessageAdapter
import com.weltero.mime.databinding.ActMessageBinding
import com.weltero.mime.vm.MessageVm
import com.weltero.mime.weight.MessagePop
import com.weltero.network.model.MessageBean.Msg
import com.weltero.network.model.MessageBean.SysMsg

class MessageAct : BaseListAct<MessageVm>() {
    val binding: ActMessageBinding by lazy {
        ActMessageBinding.inflate(layoutInflater)
    }

    val adapter: MessageAdapter by lazy {
        MessageAdapter()
    }

    val array: Array<String> by lazy {
        resources.getStringArray(R.array.msg_array)
    }

    /**
     * The unread notice waiting for readLive; it is set on tap and passed to the detail screen
     * once the read answer arrives.
     */
    var clickBean: SysMsg? = null

    var clickPosition = 0


    /**
     * Filter picked in the pop-up: 0 shows the chat entry followed by the system notices, 3 shows
     * the chat entry only, and any other value shows system notices only. It starts at 1.
     */
    var nowPosition = 1
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    // Reloads from the first page when another filter is picked
    val popWindow by lazy {
        MessagePop(this) {
            if (it != nowPosition) {
                page = 1
                nowPosition = it
                loadData()
            }
        }
    }


    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.sys_message)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        adapter.addChildClickViewIds(R.id.mContentView,R.id.mDelete)
        // Both the row body and its delete button are registered, so the listener branches on
        // view.id.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            when(view.id){
                R.id.mContentView->{
                    when(item){
                        is Msg->{
                            bundle.clear()
                            bundle.putString("title",item.realname)
                            // isMe 1 passes the ids unchanged and 2 swaps them, so to_user_id A
                            // with from_user_id B gives fromUserId A and toUserId B. Any other
                            // value leaves both ids out of the bundle.
                            when(item.isMe){
                                1->{
                                    bundle.putString("toUserId",item.to_user_id)
                                    bundle.putString("fromUserId",item.from_user_id)
                                }
                                2->{
                                    bundle.putString("fromUserId",item.to_user_id)
                                    bundle.putString("toUserId",item.from_user_id)
                                }
                            }
                            bundle.putString("chatImage",getImageUrl(item.avatar))
                            RouteManager.goAct("/base/com/weltero/base/act/ChatMsgAct",bundle)
                        }
                        else->{
                            val msg = item as SysMsg
                            // An unread notice (status 0) is first marked read through the view
                            // model and opened later in the readLive observer; a notice already
                            // read opens at once.
                            if (msg.notifyStatus==0){
                                clickBean = msg
                                (mViewModel as MessageVm).readMsg(msg.id,msg.notifyId)
                                clickPosition = position
                            }else{
                                bundle.clear()
                                bundle.putSerializable("bean", msg)
                                RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct",bundle)
                            }
                        }
                    }
                }
                R.id.mDelete->{
                    (mViewModel as MessageVm).deleteMsg((item as SysMsg).notifyId)
                }
            }
        }
    }

    override fun liveObserver() {
        mViewModel.readLive.observe(this){
            // Uses the position saved at tap time and marks that row read in place instead of
            // reloading the list.
            adapter.data[clickPosition].let {
                (it as SysMsg).notifyStatus = 1
            }
            adapter.notifyItemChanged(clickPosition)
            bundle.clear()
            bundle.putSerializable("bean", clickBean)
            RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct",bundle)
        }
        mViewModel.messageLive.observe(this) { body ->
            when (nowPosition) {
                0 -> {
                    // Puts the single chat entry first, then every system notice.
                    val list = mutableListOf<Any>()
                    list.add(body.data.message)
                    body?.data?.let { list.addAll(it.systemMessage) }
                    setDate(adapter, list)
                }
                3 -> {
                    val list = mutableListOf<Any>()
                    list.add(body.data.message)
                    setDate(adapter, list)
                }
                else -> {
                    setDate(adapter, body.data.systemMessage as MutableList<Any>)
                }
            }
        }
        mViewModel.deleteLive.observe(this){
            // After a delete, the current page is requested again with the same arguments as
            // loadData.
            mViewModel.getMessageList(page,0)
        }
    }

    override fun loadData() {
        // Requests the current page. The second argument is always 0 here; nowPosition only
        // changes how the messageLive result is turned into rows.
        mViewModel.getMessageList(page,0)
    }
}
