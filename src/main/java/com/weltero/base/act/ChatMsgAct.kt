/*
 * Runs a one-to-one chat screen: it reads the two user ids from the launching intent, loads the
 * history and connection info through ChatMsgVm, and shows messages in a bottom-anchored list.
 * Text, picked images, compressed videos and recorded voice clips go to the view model, and its
 * LiveData results are added to the list as local beans. Incoming messages arrive as MqttReceive
 * events and go through the same addList path. fileType and fileUrl are shared state: each send
 * path sets them before the picker, recorder or upload runs, and the sendMedic observer reads them
 * later to build the bean it shows.
 */
package com.weltero.base.act

import android.app.Service
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.R
import com.weltero.base.adapter.ChatMSgAdapter
import com.weltero.base.databinding.ActChatMsgBinding
import com.weltero.base.view.AudioRecorderButton
import com.weltero.base.vm.ChatMsgVm
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.FileUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.audioUtils.RecordAudio
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.event.MqttReceive
import com.weltero.common.getImageUrl
import com.weltero.common.picture.PictureUtils
import com.weltero.common.picture.VideoCompressUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import com.weltero.network.model.ChatBean
import com.weltero.network.utils.LogUtils
import com.permissionx.guolindev.PermissionX
import android.os.Build
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.Serializable
import kotlin.math.ceil

class ChatMsgAct : BaseVmAct<ChatMsgVm>() {

    /**
     * Only assigned when the MQTT info response arrives, where it takes the value just copied from
     * fromUserId.
     */
    var userId: String = ""//发送者id
    var toUserId: String = ""//接收者id
    /**
     * Filled from the intent in initData; a missing extra becomes the text "null" because the
     * value is built with a string template.
     */
    var fromUserId: String = ""
    var chatImage: String = ""
    /**
     * Lazy, so chatImage is read at first access in initRecycle; initData must have set it by then
     * or the adapter keeps the empty string.
     */
    val madapter: ChatMSgAdapter by lazy { ChatMSgAdapter(chatImage) }
    /**
     * One player shared by every audio bubble; it is paused, resumed and released along with the
     * activity lifecycle.
     */
    val audioUtils: RecordAudio by lazy {
        RecordAudio()
    }
    /**
     * Inflated on first use; setLayout hands its root to the base class, so every view lookup
     * below goes through this binding.
     */
    val binding: ActChatMsgBinding by lazy { ActChatMsgBinding.inflate(layoutInflater) }

    /**
     * True while the hold-to-talk button replaces the text field; the mAudio click flips it.
     */
    var isAudio: Boolean = false
    /**
     * Stores the last applied root height (visible height plus status bar); 0 means nothing has
     * been applied yet, so the first measured layout always sets it.
     */
    var oldHeight = 0//上次计算的布局高度
    /**
     * Message kind of the send in progress: 0 text, 1 image, 2 audio, 3 video. The same codes go
     * into process_type in the sendMedic observer, and picker callbacks check it to choose upload
     * versus compression.
     */
    var fileType: Int = 0
    /**
     * Local path of the media being sent; for video it is the compressed output file, not the
     * picked one. The sendMedic observer uses it as the bean's file_path.
     */
    var fileUrl: String = ""
    /**
     * Set false when playback starts and true when it completes.
     */
    var isMedicComplete:Boolean = false//本地音频是否播放完成

    //定义一个文件夹用于储存录音
    val audioFile by lazy { "${FileUtils.getCacheFile(this)}${File.separator}audio" }

    /**
     * Cannot be dismissed by the user; only the second compressUtils callback closes it, just
     * before the compressed video is uploaded.
     */
    val compressLoad: LoadingView by lazy {
        LoadingView.Builder(this)
            .setCancelable(false)
            .setCancelOutside(false)
            .setMessage("视频压缩中...")
            .cteated()
    }

    //本地音频播放动画
    var mAnimView:ImageView? = null

    //录音时长
    var audioTime:Int = 1

    /**
     * The return type requires the layout's root view to be a LinearLayout.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * The activity must be started with an extras bundle; the !! calls throw if none was passed.
     */
    override fun initData() {
        super.initData()
        isKeyBoard = false
        isDarkBar = true
        // May be null, which leaves the title empty rather than failing.
        val title = intent.extras!!.getString("title")
        toUserId = "${intent.extras!!.getString("toUserId")}"
        fromUserId = "${intent.extras!!.getString("fromUserId")}"
        chatImage = "${intent.extras!!.getString("chatImage")}"

        binding.title.mTvTitle.text = title
    }

    /**
     * The list and adapter are set up before the view model requests start, so the history
     * observer always has an adapter to fill.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // The back button's parent bar is painted white, and a tap closes the screen.
        binding.title.mIvBack.also {
            (it.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    com.weltero.base.R.color.white
                )
            )
            it.setOnClickListener { finish() }
        }
        initRecycle()
        mViewModel.getHistoryMsgList(fromUserId, toUserId)//聊天记录
        // Its response is handled in liveObserver, where it starts the MQTT service with this
        // chat's bean.
        mViewModel.getMqttInfo()
        //edit输入操作处理
        binding.mEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed first, so "   " counts as empty and keeps the more button visible.
                val isContent = s.toString().trim().isNotEmpty()
                binding.mSend.visibility = if (isContent) View.VISIBLE else View.GONE
                binding.mImageMore.visibility = if (isContent) View.GONE else View.VISIBLE
            }
        })
        // Only gaining focus hides the more panel; losing focus leaves it as it is.
        binding.mEdit.setOnFocusChangeListener { _, b ->
            if (b) binding.mLinMore.visibility = View.GONE
        }
        // All five buttons share one listener that dispatches on the view id.
        binding.mImageMore.setOnClickListener(onClickListener)
        binding.mSend.setOnClickListener(onClickListener)
        binding.mPhoto.setOnClickListener(onClickListener)
        binding.mVideo.setOnClickListener(onClickListener)//视频
        binding.mAudio.setOnClickListener(onClickListener)//音频
        // When recording stops, the clip is uploaded as fileType 2 together with its length in
        // whole seconds.
        binding.mPressTalk.setAudioFinishRecorderListener(object :
            AudioRecorderButton.AudioFinishRecorderListener {
            override fun onFinish(seconds: Float, filePath: String?) {
                if (filePath!!.isNullOrEmpty()) return
                // Rounded up, so a 2.3 s recording is sent and shown as 3 s, and any recording
                // under a second counts as 1 s.
                audioTime = ceil(seconds).toInt()
                // Set before saveChatMedia so the sendMedic observer builds an audio bean from
                // this path and audioTime.
                fileType = 2
                fileUrl = filePath
                mViewModel.saveChatMedia(
                    fileUrl,
                    "SN_MSG" + fromUserId,
                    fileType,
                    toUserId,
                    fromUserId,
                    audioTime
                )
            }
        })
    }

    private fun initRecycle() {
        binding.mRecycle.addItemDecoration(RecycleItem(this, 20))
        val manager = LinearLayoutManager(this)
        // Items fill from the bottom, so a short history sits just above the input bar, as a chat
        // does.
        manager.stackFromEnd = true
        binding.mRecycle.setHasFixedSize(true)
        binding.mRecycle.layoutManager = manager
        binding.mRecycle.adapter = madapter
        // Only these child views raise item-child clicks; the handler below picks what to do from
        // the bean's process_type.
        madapter.addChildClickViewIds(
            R.id.mVideoRightBg,
            R.id.mVideoLeftBg,
            R.id.mAudioLeftBg,
            R.id.mAudioRightBg
        )
        madapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.getItem(i) as ChatBean
            // Only the sender's own bubbles get the selected state while their clip plays.
            var isMe = bean.itemType == 1 //是否是自己发送的消息
            when (bean.process_type) {
                1 -> {
                    // A local image is wrapped as an already-compressed LocalMedia so the
                    // previewer reads file_path directly.
                    if (bean.isLocalFIle) {
                        val medic = LocalMedia()
                        medic.compressPath = bean.file_path
                        medic.isCompressed = true
                        PictureUtils.previewImage(
                            this@ChatMsgAct,
                            0,
                            mutableListOf(medic)
                        )
                    } else {
                        // A remote image is previewed from its stored path, with the server base
                        // address passed separately.
                        PictureUtils.httpPreviewImage(
                            this, 0, mutableListOf(bean.file_path),
                            "https://media.example/api/"
                        )
                    }
                }
                3 -> {//视频
                    // bundle belongs to the base class and may hold keys from an earlier use, so
                    // it is cleared before the video extras are added.
                    bundle.clear()
                    // Local files play from their path as stored; remote ones are first expanded
                    // by getImageUrl. The "local" flag tells the player which of the two it got.
                    if (bean.isLocalFIle) bundle.putString(
                        "video",
                        bean.file_path
                    ) else if (!bean.isLocalFIle) bundle.putString(
                        "video",
                        bean.file_path.getImageUrl()
                    )
                    bundle.putBoolean("local", bean.isLocalFIle)
                    RouteManager.goAct("/base/com/weltero/base/act/VideoPlayerAct", bundle)
                }
                2 -> {
                    // A path that contains the package name is treated as a file on this device
                    // and played directly; any other path is expanded into a remote address.
                    val audioUrl = if (bean.file_path.contains(packageName))
                    bean.file_path
                else bean.file_path.getImageUrl()
                    LogUtils.d("音频地址:$audioUrl")
                    audioUtils.audioPlay(
                        audioUrl,
                        object : RecordAudio.AudioPlayStateListener {
                            // view is the bubble that was tapped; selecting it marks it as
                            // playing, but only for the sender's own messages.
                            override fun onStart() {
                                isMedicComplete = false
                                view.isSelected = isMe
                            }

                            // Clears the selected state on any bubble once playback completes.
                            override fun onComplet() {
                                isMedicComplete = true
                                view.isSelected = false
                            }
                        }
                    )
                }
            }
        }
        //recycleView 触摸取消焦点
        binding.mRecycle.setOnTouchListener { _, _ ->
            binding.mBottom.clearFocus()
            // Touching the list closes the more panel and the keyboard along with input focus.
            binding.mLinMore.visibility = View.GONE
            RxKeyboardTool.hideSoftInput(this)
            // Returning false leaves the touch unconsumed, so the list still scrolls and its items
            // still receive clicks.
            false
        }
    }

    //点击事件处理
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            // The keyboard is hidden and focus cleared after the panel is shown; the focus
            // listener only reacts to gaining focus, so this order keeps the panel open.
            R.id.mImageMore -> {
                RxKeyboardTool.hideSoftInput(this)
                binding.mLinMore.visibility = View.VISIBLE
                binding.mBottom.clearFocus()
            }
            // fileType is reset to 0 for text; the reply arrives through sendLive, which clears
            // the field and adds the message.
            R.id.mSend -> {
                val content = binding.mEdit.text.toString().trim()
                fileType = 0
                mViewModel.saveChat(fromUserId, toUserId, content)
            }
            R.id.mPhoto -> {//照片
                // Set before the picker opens, because the callback runs later and checks fileType
                // to choose between direct upload and compression.
                fileType = 1
                // With access already granted the picker opens at once; otherwise a dialog
                // explains why and asks for the permissions first.
                if (checkStorageConnectPermission(this)) {
                    PictureUtils.open(
                        this,
                        PictureUtils.Config(
                            SelectMimeType.ofImage(),
                            1,
                            true,
                            true,
                            isCompress=true
                        )
                    ) {
                        // An empty selection, such as a cancelled picker, does nothing.
                        if (it.size > 0 && it.isNotEmpty()) {
                            if (fileType == 1) {
                                // The path stored here is what the local bean shows once sendMedic
                                // fires.
                                fileUrl = it[0].availablePath
                                mViewModel.saveChatMedia(
                                    it[0].availablePath,
                                    "SN_MSG" + fromUserId,
                                    fileType,
                                    toUserId,
                                    fromUserId
                                )
                            } else if (fileType == 3) {
                                compressLoad.show()
                                fileUrl = getExternalCacheDir()!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                                compressUtils.compress(it[0].availablePath, fileUrl)
                            }
                        }
                    }
                } else {
                    // The requested set depends on the API level: 34+ adds partial-media access,
                    // 33 uses the media permissions, 30 to 32 use all-files access, and older
                    // releases use read/write storage.
                    FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                        PermissionX.init(this).permissions(mutableListOf<String>().apply {
                            add(android.Manifest.permission.CAMERA)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                                add(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            } else {
                                add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }).request { allGranted, grantedList, deniedList ->
                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                        && grantedList.containsAll(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                PictureUtils.open(
                                    this,
                                    PictureUtils.Config(
                                        SelectMimeType.ofImage(),
                                        1,
                                        true,
                                        true,
                                        isCompress=true
                                    )
                                ) {
                                    if (it.size > 0 && it.isNotEmpty()) {
                                        if (fileType == 1) {
                                            fileUrl = it[0].availablePath
                                            mViewModel.saveChatMedia(
                                                it[0].availablePath,
                                                "SN_MSG" + fromUserId,
                                                fileType,
                                                toUserId,
                                                fromUserId
                                            )
                                        } else if (fileType == 3) {
                                            compressLoad.show()
                                            fileUrl = getExternalCacheDir()!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                                            compressUtils.compress(it[0].availablePath, fileUrl)
                                        }
                                    }
                                }
                            } else {
                                // Nothing opens; the user only sees a toast.
                                CommonToastUtils.showToast("您拒绝了权限")
                            }
                        }
                    }.show()
                }
            }
            R.id.mVideo -> {//视频
                // Video goes through compression: the callback writes a new mp4 in the external
                // cache, named by the current time in milliseconds, and the upload happens in the
                // compressUtils callback.
                fileType = 3
                if (checkStorageConnectPermission(this)) PictureUtils.open(
                    this, PictureUtils.Config(
                        SelectMimeType.ofVideo(),
                        1,
                        true,
                        true,
                        isCompress=true
                    )
                ) {
                    if (it.size > 0 && it.isNotEmpty()) {
                        if (fileType == 1) {
                            fileUrl = it[0].availablePath
                            mViewModel.saveChatMedia(
                                it[0].availablePath,
                                "SN_MSG" + fromUserId,
                                fileType,
                                toUserId,
                                fromUserId
                            )
                        } else if (fileType == 3) {
                            // The dialog is shown before compression starts; only the second
                            // compressUtils callback dismisses it.
                            compressLoad.show()
                            // Needs external cache storage; getExternalCacheDir() returning null
                            // would throw here.
                            fileUrl = getExternalCacheDir()!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                            compressUtils.compress(it[0].availablePath, fileUrl)
                        }
                    }
                } else {
                    FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                        PermissionX.init(this).permissions(mutableListOf<String>().apply {
                            add(android.Manifest.permission.CAMERA)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                                add(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            } else {
                                add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }).request { allGranted, grantedList, deniedList ->
                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                        && grantedList.containsAll(listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                PictureUtils.open(
                                    this,
                                    PictureUtils.Config(
                                        SelectMimeType.ofVideo(),
                                        1,
                                        true,
                                        true,
                                        isCompress=true
                                    )
                                ) {
                                    if (it.size > 0 && it.isNotEmpty()) {
                                        if (fileType == 1) {
                                            fileUrl = it[0].availablePath
                                            mViewModel.saveChatMedia(
                                                it[0].availablePath,
                                                "SN_MSG" + fromUserId,
                                                fileType,
                                                toUserId,
                                                fromUserId
                                            )
                                        } else if (fileType == 3) {
                                            compressLoad.show()
                                            fileUrl = getExternalCacheDir()!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                                            compressUtils.compress(it[0].availablePath, fileUrl)
                                        }
                                    }
                                }
                            } else {
                                CommonToastUtils.showToast("您拒绝了权限")
                            }
                        }
                    }.show()
                }
            }
            // Toggles between text entry and hold-to-talk and swaps the icon to show the other
            // mode.
            R.id.mAudio -> {
                if (isAudio) {
                    isAudio = false
                    binding.mPressTalk.visibility = View.GONE
                    binding.mEdit.visibility = View.VISIBLE
                    binding.mAudio.setImageResource(R.mipmap.ic_audio)
                } else {//此处应该去检查一下录音权限
                    isAudio = true
                    // Hiding the keyboard first keeps it from staying open over the talk button.
                    RxKeyboardTool.hideSoftInput(this)
                    binding.mPressTalk.visibility = View.VISIBLE
                    binding.mEdit.visibility = View.GONE
                    binding.mAudio.setImageResource(R.mipmap.ic_keyboard)
                }
            }
        }
    }

    override fun liveObserver() {
        mViewModel.chatList.observe(this) {
            // Each bean's itemType is set from is_me so the adapter lays out history on the
            // correct side.
            it.data.forEach { bean ->
                bean.itemType = bean.is_me//初始化时 上下显示问题
            }
            // Replaces the whole list. The scroll is posted so it runs after the new items are
            // laid out, and lands on the last index.
            madapter.setNewInstance(it.data.toMutableList())
            binding.mRecycle.post { binding.mRecycle.scrollToPosition(madapter.itemCount - 1) }
        }
        mViewModel.mqttChat.observe(this) {
            // The service class is looked up through the router. Only its class is used to build
            // the Intent, and the bean goes in as a Serializable extra with appUserId replaced by
            // fromUserId.
            val serve = RouteManager.getAny("/common/com/weltero/common/services/MqTTService") as Service
            val intent = Intent(this, serve.javaClass)
            it.data.appUserId = fromUserId
            intent.putExtra("bean", it.data as Serializable)
            startService(intent)
            userId = it.data.appUserId
        }
        // Text send result: its side is set from is_me, the input field is cleared, and the
        // message is appended.
        mViewModel.sendLive.observe(this) {
            it.data.itemType = it.data.is_me
            binding.mEdit.setText("")
            addList(it.data)
        }
        // Media send result: the bean shown is built locally from fileUrl and marked as a local
        // file, so it displays the device copy instead of the uploaded one.
        mViewModel.sendMedic.observe(this) {
            val bean = ChatBean(1).also {chatBean->
                chatBean.fileLength = audioTime.toString()
                chatBean.file_path = fileUrl//本地路径
                chatBean.isLocalFIle = true
            }.also {chatBean->
                when (fileType) {
                    1 -> {
                        chatBean.process_type = 1
                    }
                    2 -> {
                        chatBean.process_type = 2
                    }
                    3 -> {
                        chatBean.process_type = 3
                    }
                }
            }
            addList(bean)
        }
    }

    /**
     * Lazy and reused for every video. The first callback does nothing; the second closes the
     * dialog and uploads fileUrl, the compressed output, with the current fileType.
     */
    val compressUtils: VideoCompressUtils by lazy {
        VideoCompressUtils(
            { },
            {
                compressLoad.dismiss()
                mViewModel.saveChatMedia(
                    fileUrl, "SN_MSG$fromUserId",
                    fileType, toUserId, fromUserId
                )
            }
        )
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {
        // The payload is parsed as a ChatBean; its side comes from is_me, and it is marked remote
        // so taps resolve its path through the server.
        val bean = Gson().fromJson(event.msg, ChatBean::class.java).apply {
            itemType = is_me
            isLocalFIle = false
        }
        addList(bean)
    }

    /**
     * Appends one message without rebinding the list. With 5 items, the new one becomes index 5
     * and itemCount becomes 6.
     */
    private fun addList(bean: ChatBean) {
        madapter.data.add(bean)
        madapter.notifyItemInserted(madapter.itemCount - 1)
        // Posted so the scroll runs after the insertion is laid out.
        binding.mRecycle.post { binding.mRecycle.scrollToPosition(madapter.itemCount - 1) }
    }

    /**
     * Keeps the latest message in view as the layout changes size, and resizes the root to the
     * visible window height so it tracks the keyboard.
     */
    private fun getLKeyBoardHeight() {
        binding.mRecycle.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            //底部布局位置改变，将Recyclerview的位置滚到最后一栏
            if (madapter.itemCount > 0) {
                binding.mRecycle.scrollToPosition(madapter.itemCount - 1)
            }
        }
        // Runs on every global layout; the height is recomputed each time, but layout params are
        // only reassigned when it changes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            /**
             * 获取程序显示的区域，不包括状态栏。
             */
            binding.root.getWindowVisibleDisplayFrame(r)
            //可见区域高度
            val h = r.bottom - r.top
            // The height set here takes effect only when the params are assigned back, on the
            // branches below.
            val layoutParam = binding.root.layoutParams as ViewGroup.LayoutParams

            //加上状态栏高度
            layoutParam.height = statusBarHeight + h

            // Skipped until the root has been measured, so a zero-height first pass is never
            // stored.
            if (binding.root.height > 0) {
                if (oldHeight == 0) {
                    oldHeight = h + statusBarHeight
                    binding.root.layoutParams = layoutParam
                } else if (oldHeight != h + statusBarHeight) {
                    oldHeight = h + statusBarHeight
                    binding.root.layoutParams = layoutParam
                }
            }
        }
    }

    /**
     * Picker results that come back as activity results follow the same rules as the callbacks:
     * images upload their compressed path, and videos are compressed from their real path first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //结果回调
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // 图片选择结果回调
                    if (selectList.size > 0 && selectList.isNotEmpty()) {
                        if (fileType == 1) {
                            fileUrl = selectList[0].compressPath
                            mViewModel.saveChatMedia(
                                selectList[0].compressPath,
                                "SN_MSG" + fromUserId,
                                fileType,
                                toUserId,
                                fromUserId
                            )
                        } else if (fileType == 3) {
                            compressLoad.show()
                            fileUrl = getExternalCacheDir()!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
                            compressUtils.compress(selectList[0].realPath, fileUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pauses any clip that is playing while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        audioUtils.pause()
    }

    /**
     * Resumes the clip that onPause paused.
     */
    override fun onResume() {
        super.onResume()
        audioUtils.resume()
    }

    /**
     * The player is released before the recordings folder is deleted, and both happen before
     * super.onDestroy().
     */
    override fun onDestroy() {
        audioUtils.release()
        FileUtils.deleteAllFile(audioFile)//删除录音文件夹
        super.onDestroy()
    }
}
