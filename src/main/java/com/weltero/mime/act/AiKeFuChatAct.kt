/*
 * Runs an AI customer-service chat screen: typed text, quick-question taps, report-dialog choices
 * and report images are sent through AiKeFuVm. The server's streamed events arrive on
 * startSseStreamLiveData and are folded into the last row of chatMsgList. The StringBuffer content
 * gathers type-0 text chunks, so it is reset before each new stream. Older history is prepended
 * page by page through pull-to-refresh. Camera and gallery picks upload a file and add a user
 * bubble plus a placeholder; the upload result then starts the analysis stream.
 */
package com.weltero.mime.act

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.TipDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.event.OneCardEvent
import com.weltero.common.marqueen.util.Util
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.AiChatAdapter
import com.weltero.mime.adapter.AiToolsAdapter
import com.weltero.mime.adapter.ChatRecommendAdapter
import com.weltero.mime.databinding.ActAiKefuChatBinding
import com.weltero.mime.model.AIHistoryMsgBean
import com.weltero.mime.model.AiMessageBean
import com.weltero.mime.model.AiStewardBean
import com.weltero.mime.vm.AiKeFuVm
import com.weltero.mime.weight.AIAnalysisReportDialog
import com.weltero.network.model.AiToolsBean
import com.weltero.network.model.KeeperBean
import com.weltero.network.utils.LogUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiKeFuChatAct : BaseListAct<AiKeFuVm>() {
    /**
     * setLayout hands its root to the base class, so the binding is inflated when the base class
     * first asks for the layout.
     */
    private val binding by lazy { ActAiKefuChatBinding.inflate(layoutInflater) }
    override fun setLayout(): CoordinatorLayout {
        return binding.root
    }

    private val chatAdapter by lazy { AiChatAdapter() }

    private val chatRecommendAdapter by lazy { ChatRecommendAdapter() }

    /**
     * Backing list for chatAdapter, kept oldest-first: history is inserted at index 0, new rows
     * are added at the end, and updateMessage overwrites the last element, so the reply being
     * streamed must stay the final row.
     */
    private var chatMsgList = mutableListOf<AiMessageBean>()

    /**
     * Indexed by the click position of chatRecommendAdapter, so it must be the same list that was
     * given to setNewInstance.
     */
    private var recommendMsgList = mutableListOf<String>()

    /**
     * Holds the streamed type-0 text. Each update rebuilds the bubble from the whole buffer; for
     * example, chunks "Hel" then "lo" show "Hel" and then "Hello".
     */
    private var content = StringBuffer("")

    /**
     * Filled by createConversationLiveData. While it is null, sends still add bubbles, but no
     * stream is started.
     */
    var conversationID: String? = null

    private var userId = ""

    /**
     * History page last requested. It starts at 1 and only grows on pull-to-refresh while it is
     * below totalPages.
     */
    var pageNum = 1

    /**
     * Page count taken from the latest history response.
     */
    var totalPages = 1

    val toolsAdapter by lazy { AiToolsAdapter() }

    /**
     * Remaining free questions. Because it starts at 0, sendMessage shows freeDialog until
     * aiGetFreeCountLiveData delivers a positive count.
     */
    private var freeNum = 0

    /**
     * First entry from keeperLive. Tool type 2 opens a chat only when this is non-null.
     */
    var stewderBean: KeeperBean? = null

    override fun initData() {
        super.initData()
        isDarkBar = true
        // A stored user_id of 0 maps to an empty id; any other value is used as its decimal text.
        userId =
            if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
    }

    override fun initView() {
        super.initView()

        statusBar(binding.mIvBack)
        setOnclick()

        // The sheet is built here so that tool type 4 finds it ready.
        initBottomDialog()
    }

    /**
     * Created on the first refused send. Its callback is empty, so dismissing it does nothing
     * else.
     */
    private val freeDialog by lazy {
        TipDialog(this, "今日免费次数已用完，已无法继续提问，请明日再来，感谢您的支持~", false, "", "我知道了", false, "温馨提示") {

        }
    }

    private fun setOnclick() {
        // Shows the top copy of the free-count hint once the content scrolls past 300 px. For
        // example, scrollY 450 shows it unshifted, while scrollY 200 hides it and sets
        // translationY to 100.
        binding.nestedScrollView.setOnScrollChangeListener { v,
                                                             scrollX,
                                                             scrollY,
                                                             oldScrollX,
                                                             oldScrollY, ->
            when {
                scrollY > 300 -> {
                    binding.tvFreeNumHintTop.visibility = View.VISIBLE
                    binding.tvFreeNumHintTop.translationX = 0f
                    binding.tvFreeNumHintTop.translationY = 0f
                }

                else -> {
                    binding.tvFreeNumHintTop.visibility = View.GONE
                    binding.tvFreeNumHintTop.translationX = 0f
                    binding.tvFreeNumHintTop.translationY = scrollY * 0.5f
                }
            }
        }
        binding.mIvBack.setOnClickListener { finish() }
        // Sends the trimmed input as type "1". sendMessage checks the free count before emptiness,
        // so with no free count even an empty input shows freeDialog.
        binding.sendButton.setOnClickListener { sendMessage(binding.messageEditText.text.toString().trim(), "1") }

        // 在EditText中设置EditorActionListener
        binding.messageEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // 处理发送消息的逻辑
                sendMessage(binding.messageEditText.text.toString().trim(), "1")
                // Returning true consumes the IME send action.
                true
            } else {
                false
            }
        }


        // 启用下拉刷新
        binding.mRefresh.setEnableRefresh(true)

        // 设置下拉刷新监听器
        binding.mRefresh.setOnRefreshListener {


            // Loads older history while pages remain and finishes the spinner after 1000 ms. On
            // the last page, refresh is switched off, and each history response switches it back
            // on. For example, with totalPages 3, two pulls fetch pages 2 and 3, and the third
            // pull disables refresh.
            if (totalPages > pageNum) {
                pageNum += 1
                mViewModel.getChatMsgHistory(userId, pageNum)
                it.setEnableRefresh(true)
                it.finishRefresh(1000) // 通知刷新完成
            } else {
                it.setEnableRefresh(false)
                it.finishRefresh()
            }
        }

        // Load-more stays off; older pages arrive only through refresh at the top.
        binding.mRefresh.setEnableLoadMore(false)
    }

    override fun initAdapter() {
        binding.rvChatList.layoutManager = LinearLayoutManager(this)
        binding.rvChatList.adapter = chatAdapter

        // Only these two child ids reach the child-click listener below.
        chatAdapter.addChildClickViewIds(R.id.tv_apply, R.id.rx_steward)

        chatAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_apply -> {
                    // The inherited bundle is cleared so that earlier route arguments are not
                    // carried along.
                    bundle.clear()
                    RouteManager.goAct("/mine/com/weltero/health/act/ApplyPersionalityProjectAct", bundle)
                }
                R.id.rx_steward -> {
                    val bean = adapter.data[position] as AiMessageBean
                    try {
                        // Type-7 rows hold keeper JSON in content, and its id forms the C2C chat
                        // id "man_<id>". Parse errors are swallowed, so a malformed row does
                        // nothing on click.
                        if (bean.type == 7) {
                            val stewardBean = Gson().fromJson(bean.content, AiStewardBean::class.java)

                            val bundle = Bundle()
                            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
                            bundle.putString("chatId", "man_${stewardBean.id}")
                            TUICore.startActivity("TUIC2CChatActivity", bundle)

                        }
                    } catch (_: Exception) {

                    }
                }
            }

        }

        binding.rvRecommendList.layoutManager = LinearLayoutManager(this)
        binding.rvRecommendList.adapter = chatRecommendAdapter

        // Tapping a quick question sends its text exactly as if it had been typed.
        chatRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            sendMessage(recommendMsgList[position], "1")
        }

        binding.rxAiTools.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Horizontal tool strip with 8 dp gaps between items.
        binding.rxAiTools.addItemDecoration(SpaceItemDecoration(Util.dp2Px(this, 8f), 0, false))
        binding.rxAiTools.adapter = toolsAdapter

        toolsAdapter.setOnItemClickListener { adapter, view, position ->
            when ((adapter.data[position] as AiToolsBean).type) {
                2 -> {//智能服务
                    if (stewderBean != null) {
                        val bundle = Bundle()
                        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
                        bundle.putString("chatId", "man_${stewderBean!!.id}")
                        TUICore.startActivity("TUIC2CChatActivity", bundle)
                    }

                }

                3 -> {//分析报告
                    reportAnalysisDialog.showDialog()
                }

                4 -> {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog?.show()
                    }
                }
            }
        }


    }

    override fun loadData() {
        // These requests are independent. A stream can start only after createConversation has
        // filled conversationID, and history starts at pageNum.
        mViewModel.createConversation()
        mViewModel.aiGetFreeCount()
        mViewModel.getQuickQuestion()
        mViewModel.getChatMsgHistory(userId, pageNum)
        mViewModel.getAiChatBottom()
        mViewModel.getKeeper()
    }

    override fun liveObserver() {


        mViewModel.createConversationLiveData.observe(this) {
            conversationID = it.data
        }

        // An upload result resets content so the new reply does not repeat the previous one. It
        // then streams a fixed prompt with the uploaded URL. Without a conversationID, only the
        // bubbles already added remain.
        mViewModel.imageBeanLive.observe(this) {
            if (conversationID != null) {
                content = StringBuffer("")
                val imageUrlStr = it.data
                mViewModel.startSseStream(conversationID!!, "请帮我分析一下这个报告", "1", imageUrlStr)
            }
        }

        mViewModel.startSseStreamLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            val txt = it.toString()
            if (TextUtils.isEmpty(txt)) {
                return@observe
            }

            // Everything after the first "data:" is parsed as an AiMessageBean. For example,
            // data:{"type":0,"content":"Hi"} gives type 0 with content Hi. If the text has no
            // "data:", the whole text is parsed.
            val jsonData = txt.substringAfter("data:")
            LogUtils.i(TAG, "jsonData:$jsonData")
            val bean = Gson().fromJson(jsonData, AiMessageBean::class.java)
            // Text chunks are appended, and the last row is rebuilt from the full buffer.
            if (bean.type == 0) {
                content.append(bean.content)
                updateMessage(AiMessageBean(content.toString(), false, 0, 0, mutableListOf()))
            }
            // Types 1 to 6 keep the text gathered so far and attach the event's list, with the
            // event type as the row type.
            if (bean.type == 1) {
                updateMessage(AiMessageBean(content.toString(), false, 0, bean.type, bean.list!!))
            }

            if (bean.type == 2 || bean.type == 3 || bean.type == 4 || bean.type == 6 || bean.type == 5) {
                updateMessage(AiMessageBean(content.toString(), false, 0, bean.type, bean.list!!))
            }

            // Replaces the last row with the keeper JSON that rx_steward clicks later parse.
            if (bean.type == 7) {//更多管家信息
                updateMessage(AiMessageBean(bean.content, false, bean.type, bean.type, mutableListOf()))
            }
            if (bean.type == 8) {//申请报告-做报告
                // Unlike the other types, this adds a new row after the reply instead of replacing
                // it.
                updateApplyMessage(AiMessageBean(bean.content, false, bean.type, bean.type, mutableListOf()))
            }

            // These event types trigger a fresh request for the remaining free count.
            if (bean.type == 99 || bean.type == 100) {//更新剩余免费对话数
                mViewModel.aiGetFreeCount()
            }
        }


        mViewModel.quickQuestionLiveData.observe(this) {
            recommendMsgList = it.data!! as MutableList<String>
            chatRecommendAdapter.setNewInstance(recommendMsgList)
        }


        mViewModel.aiGetFreeCountLiveData.observe(this) {
            // An empty value or "0" means none are left. Otherwise the text is parsed; for
            // example, "3" sets freeNum to 3 and both hints show 3.
            if (TextUtils.isEmpty(it.data) || it.data == "0") {//没有免费次数了
                freeNum = 0
                binding.tvFreeNumHint.text = "今日免费次数已用完"
                binding.tvFreeNumHintTop.text = "今日免费次数已用完"
            } else {
                freeNum = it.data.toInt()
                binding.tvFreeNumHint.text = "今日剩余${freeNum}次免费对话"
                binding.tvFreeNumHintTop.text = "今日剩余${freeNum}次免费对话"
            }
        }


        mViewModel.checkServerObservable.observe(this) {
            // Reached from onekeyRequest. With null data the card purchase page opens; otherwise
            // the service request's result opens the web view below.
            if (it.data == null) {//没有三甲一卡通
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            } else {//有三甲一卡通
                mViewModel.getOneCardService(userId)
            }
        }

        //检测管家
        mViewModel.keeperLive.observe(this) {
            // Only the first keeper is kept, and an empty list leaves stewderBean unchanged.
            if (it.data.size >= 1) {
                stewderBean = it.data[0]
            }
        }

        //三甲一卡通服务
        mViewModel.oneCardServerBeanObservable.observe(this) {
            // Route arguments for the web view, with the URL taken from the service result.
            bundle.clear()
            bundle.putString("title", "三甲一卡通")
            bundle.putBoolean("isShowTitle", true)
            bundle.putBoolean("isShowTitleRight", false)
            bundle.putBoolean("quit", true)
            bundle.putString("web_site_url", it.data.url)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }

        mViewModel.msgHistoryLiveData.observe(this) { history ->
            totalPages = history.data.pages
            binding.mRefresh.setEnableRefresh(true)
            val resultList = mutableListOf<AIHistoryMsgBean>()
            history.data.records.forEach {
                // Each record becomes a sent question row and a received answer row, each with its
                // own timestamp.
                if (it.msgType == 0) {
                    resultList.add(AIHistoryMsgBean(it.questionText, true, it.msgType, 0, it.questionTime))
                    resultList.add(AIHistoryMsgBean(it.answerText, false, it.msgType, 0, it.answerTime))
                } else if (it.msgType == 1) {//图片
                    resultList.add(
                        AIHistoryMsgBean(
                            it.questionText,
                            true,
                            it.msgType,
                            0,
                            it.questionTime,
                            it.questionText
                        )
                    )
                    resultList.add(AIHistoryMsgBean(it.answerText, false, 0, 0, it.answerTime))
                }

            }
            // Rows are sorted by createTime parsed as yyyy-MM-dd HH:mm:ss, so questions and
            // answers within a page interleave by time. A timestamp in any other format makes
            // parse throw.
            val dataDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Sort the list of messages by creation time
            resultList.sortBy { dataDateFormat.parse(it.createTime) }
            val msgResultList = mutableListOf<AiMessageBean>()
            resultList.forEach {
                msgResultList.add(AiMessageBean(it.content, it.isSent, it.MediaType, it.type, mutableListOf(), it.imageReport))
            }
            // The converted page is prepended to the chat.
            addHistoryMessage(msgResultList)
        }

        mViewModel.aiBottomToolsLiveData.observe(this) { toolsResp ->
            toolsAdapter.setList(toolsResp.data.filter { item ->
                item.status == 1
            })
        }
    }

    fun sendMessage(message: String, type: String) {
        // A non-positive free count blocks every send, including quick questions and dialog
        // messages.
        if (freeNum <= 0) {
            freeDialog.show()
        } else {
            if (message.isNotEmpty()) {
                // Add the user's message to the chat
                addMessage(AiMessageBean(message, true, 0, 0, mutableListOf()))
                // Clear the input field
                binding.messageEditText.text.clear()
                // Cleared before the stream starts so the reply holds only this answer's chunks.
                content = StringBuffer("")
                addMessage(AiMessageBean("正在思考中...", false, 0, 0, mutableListOf()))
                if (conversationID != null) {
                    // type is passed through unchanged: "1" from the input box and quick
                    // questions, and the dialog's own value from reportAnalysisDialog.
                    mViewModel.startSseStream(conversationID!!, message, type)
                }

            }
        }
    }

    // Function to add a new message to the RecyclerView's adapter
    fun addMessage(message: AiMessageBean) {
        chatMsgList.add(message)
        setDate(chatAdapter, chatMsgList)
        chatAdapter.notifyItemInserted(chatMsgList.size - 1)
        // Scroll to the bottom of the chat to show the latest message
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollTo(
                0,
                binding.nestedScrollView.getChildAt(0).height
            )
        }
    }

    private fun addHistoryMessage(message: List<AiMessageBean>) {
        if (message.isNotEmpty()) {
            // The older page goes to index 0 so the list stays oldest-first. Only the first page
            // scrolls to the bottom; later pages skip the scroll. An empty page changes nothing.
            chatMsgList.addAll(0, message)
            setDate(chatAdapter, chatMsgList)
            chatAdapter.notifyDataSetChanged()
            if (pageNum == 1) {
                binding.nestedScrollView.post {
                    binding.nestedScrollView.scrollTo(
                        0,
                        binding.nestedScrollView.getChildAt(0).height
                    )
                }
            } else {
                chatAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateMessage(message: AiMessageBean) {
        // Requires at least one row. The last row is the placeholder or the partial reply added by
        // sendMessage or the image flow.
        chatMsgList[chatMsgList.size - 1] = message
        LogUtils.e(chatMsgList.size.toString())
        setDate(chatAdapter, chatMsgList)
        chatAdapter.notifyItemChanged(chatMsgList.size - 1)

        // Scroll to the bottom of the chat to show the latest message
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollTo(
                0,
                binding.nestedScrollView.getChildAt(0).height
            )
        }
    }

    private fun updateApplyMessage(message: AiMessageBean) {
        // Appends rather than overwrites, so the reply above it stays in place.
        chatMsgList.add(message)
        setDate(chatAdapter, chatMsgList)
        chatAdapter.notifyItemInserted(chatMsgList.size - 1)
        // Scroll to the bottom of the chat to show the latest message
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollTo(
                0,
                binding.nestedScrollView.getChildAt(0).height
            )
        }
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Builds the upload sheet once. The camera option first shows a confirm dialog and asks for
     * permissions; the gallery option opens the picker directly.
     */
    private fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottom_sheet_dialog)
            val view = LayoutInflater.from(this).inflate(R.layout.bottom_ai_upload_report, null)
            bottomSheetDialog!!.setContentView(view)

            val tvPaiZhao = view.findViewById<TextView>(R.id.tvPaiZhao)
            val tvPhoto = view.findViewById<TextView>(R.id.tvPhoto)
            val closeButton = view.findViewById<ImageView>(R.id.close_button)
            closeButton.setOnClickListener { bottomSheetDialog?.dismiss() }
            tvPaiZhao.setOnClickListener {
                bottomSheetDialog?.dismiss()
                val dialog = FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                    PermissionHelper.requestPermission(
                        2,
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                // If checkStorageConnectPermission passes, the camera opens at
                                // once. Otherwise a version-specific permission set is requested
                                // through PermissionX.
                                if (checkStorageConnectPermission(this@AiKeFuChatAct)) {
                                    takePhoto()
                                } else {
                                    // Camera is always requested. The storage permissions depend
                                    // on SDK: 34 and up adds media images, video and user-selected
                                    // visuals; 33 adds media images and video; 30 to 32 adds
                                    // all-files access; below that, read and write storage.
                                    val PERMISSION = arrayListOf(Manifest.permission.CAMERA)
                                    if (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        PERMISSION.add(Manifest.permission.READ_MEDIA_IMAGES)
                                        PERMISSION.add(Manifest.permission.READ_MEDIA_VIDEO)
                                        PERMISSION.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    } else if (android.os.Build.VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                                        PERMISSION.add(Manifest.permission.READ_MEDIA_IMAGES)
                                        PERMISSION.add(Manifest.permission.READ_MEDIA_VIDEO)
                                    } else if (android.os.Build.VERSION.SDK_INT >= VERSION_CODES.R) {
                                        PERMISSION.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                    } else {
                                        PERMISSION.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        PERMISSION.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    }
                                    PermissionX.init(this@AiKeFuChatAct)
                                        .permissions(PERMISSION)
                                        .request { allGranted, grantedList, deniedList ->
                                            if (allGranted || (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE
                                                    && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                                takePhoto()
                                            } else {
                                                CommonToastUtils.showToast("您拒绝了权限")
                                            }
                                        }
                                }
                            }

                            // Denial at the PermissionHelper step does nothing further.
                            override fun onDenied() {
                            }
                        })
                }
                dialog.show()
            }
            tvPhoto.setOnClickListener {
                bottomSheetDialog?.dismiss()
                PictureUtils.open(
                    this,
                    PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, false, true)
                ) { list ->
                    if (list.size > 0) {
                        if (list.isNotEmpty()) {
                            for (media in list) {
                                // Each picked file is uploaded and gets its own user bubble and
                                // placeholder. The upload result then starts the stream through
                                // imageBeanLive.
                                val s = media.availablePath
                                mViewModel.uploadImagesFile(s)

                                addMessage(
                                    AiMessageBean(
                                        "请帮我分析一下这个报告",
                                        true,
                                        1,
                                        -1,
                                        mutableListOf(),
                                        s
                                    )
                                )
                                addMessage(
                                    AiMessageBean(
                                        "正在思考中...",
                                        false,
                                        0,
                                        0,
                                        mutableListOf()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun takePhoto() {
        val tempFile: File
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A random UUID prefix gives each capture its own file in the app-specific pictures
        // directory.
        tempFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            UUID.randomUUID().toString() + "_" + "upload.jpg"
        )

        // From API 24, a FileProvider content Uri with a read grant is passed to the camera; older
        // versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri: Uri = FileProvider.getUriForFile(
                this,
                "com.weltero.healthuser.fileprovider",
                tempFile
            ) //通过FileProvider创建一个content类型的Uri
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        // Stored before launch so request code 3 in onActivityResult can upload this file.
        mCurrentPhotoPath = tempFile.absolutePath
        startActivityForResult(captureIntent, 3)
    }

    private val reportAnalysisDialog by lazy {
        AIAnalysisReportDialog(this) { type, message ->
            if (conversationID != null) {
                sendMessage(message, type)
            }
        }
    }

    private var mCurrentPhotoPath: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode != -1) return

        when (requestCode) {

            PictureConfig.CHOOSE_REQUEST -> {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0) {
                    for (media in selectList) {

                        // 优先取压缩路径，没有则取真实路径
                        val s = if (media.compressPath.isNullOrEmpty()) media.realPath else media.compressPath
                        mViewModel.uploadImagesFile(s)

                        addMessage(
                            AiMessageBean(
                                "请帮我分析一下这个报告",
                                true,
                                1,
                                -1,
                                mutableListOf(),
                                s
                            )
                        )
                        addMessage(
                            AiMessageBean(
                                "正在思考中...",
                                false,
                                0,
                                0,
                                mutableListOf()
                            )
                        )
                    }
                }
            }

            // Result of takePhoto. The stored path is uploaded and shown the same way as a gallery
            // pick.
            3 -> {
                if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    mCurrentPhotoPath?.let { mViewModel.uploadImagesFile(it) }
                    addMessage(
                        AiMessageBean(
                            "请帮我分析一下这个报告",
                            true,
                            1,
                            -1,
                            mutableListOf(),
                            mCurrentPhotoPath
                        )
                    )
                    addMessage(AiMessageBean("正在思考中...", false, 0, 0, mutableListOf()))
                }
            }
        }
    }

    /**
     * EventBus delivers OneCardEvent on the main thread. The local userId is recomputed from
     * storage and shadows the field, then checkService's answer goes to checkServerObservable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onekeyRequest(event: OneCardEvent) {
        LogUtils.d("xtDataUpdate!!!")
        val userId =
            if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString()
        mViewModel.checkService(userId)
    }

}
