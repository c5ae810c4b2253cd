/*
 * Builds a feedback form: a text box, a grid of up to nine picked images and one optional video,
 * sent through FeedBackVm.uploadFeedBack. The isVideo flag, set by whichever tile was tapped last,
 * tells the picker callbacks and onActivityResult whether a result goes to the video tile or to
 * the image grid. The image grid ends with a blank LocalMedia add tile, which the code spots by
 * size 0 and keeps only while fewer than nine images are picked. On submit, a selected video is
 * first compressed into the external cache, and the upload runs from the compressor's success
 * callback. When uploadLive emits, the screen closes.
 */
package com.weltero.mime.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.picture.VideoCompressUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.LoadingView
import com.weltero.mime.R
import com.weltero.mime.adapter.PictureFeedAdapter
import com.weltero.mime.databinding.ActFeedBackBinding
import com.weltero.mime.vm.FeedBackVm
import java.io.File

class FeedBackAct : BaseVmAct<FeedBackVm>() {

    val binding by lazy { ActFeedBackBinding.inflate(layoutInflater) }

    val mAdapter by lazy { PictureFeedAdapter() }
    val textWatch: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    override fun setLayout() = binding.root
    var name = ""
    var userId = ""
    var isVideo = false
    /**
     * Built once and reused. On success it uploads the compressed file's path together with the
     * text and the adapter's whole list, add tile included. Either way it dismisses compressLoad,
     * which the submit button showed before calling compress.
     */
    val compressUtils by lazy {
        VideoCompressUtils({ path ->
            compressLoad.dismiss()
            val content = binding.mEdit.text.toString().trim()
            mViewModel.uploadFeedBack(path, mAdapter.data, content, userId, name)
        }, {
            compressLoad.dismiss()
            CommonToastUtils.showToast("视频压缩失败")
        })
    }
    /**
     * The dialog can't be cancelled by back or outside taps, so it stays up until one of the
     * compressor's callbacks dismisses it.
     */
    val compressLoad by lazy {
        LoadingView.Builder(this).setCancelable(false).setCancelOutside(false)
            .setMessage("视频压缩中，此过程不耗费流量...")
            .cteated()
    }

    /**
     * Both extras are required. The !! throws if the intent carries no extras bundle. A missing
     * key turns into the text "null", because toString is called on the nullable result of
     * getString.
     */
    override fun initData() {
        super.initData()
        isDarkBar = true
        name = intent.extras!!.getString("name").toString()
        userId = intent.extras!!.getString("id").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.apply {
            mIvBack.setOnClickListener { finish() }
            mTvTitle.text = getString(R.string.feed_back)
            mTvRight.run {
                text = getString(R.string.feed_back_history)
                visibility = View.VISIBLE
                setOnClickListener {
                    RouteManager.goAct("/mine/com/weltero/health/act/FeedBackListAct")
                }
            }
        }

        binding.mEdit.addTextChangedListener(textWatch)

        // isVideo is set before the picker opens, so the result callback, and onActivityResult if
        // the result comes back that way, send the pick to the video tile and not to the image
        // grid.
        binding.mVideo.setOnClickListener {
            isVideo = true
            val ctx = this@FeedBackAct
            if (checkStorageConnectPermission(ctx)) {
                // Opens the picker for a single video, with crop and preview on and no compression
                // at pick time. Compression waits until submit.
                PictureUtils.open(
                    ctx,
                    PictureUtils.Config(
                        SelectMimeType.ofVideo(),
                        1,
                        isCompress = false,
                        isCrop = true,
                        isPreview = true
                    ),
                    { result: List<LocalMedia> ->
                        val select = result.firstOrNull()
                        // firstOrNull gives null on an empty result, and that null is handed to
                        // getVideoThumb as the path.
                        val selectList = select?.availablePath
                        if (isVideo) {
                            binding.mVideoClose.visibility = View.VISIBLE
                            PictureUtils.getVideoThumb(selectList, binding.mVideo)
                        } else {
                            if (result.size > 0) {
                                changeList(result as MutableList<LocalMedia>)
                            }
                        }
                    }
                )
            } else {
                // The dialog asks for permission before the system prompt. The permission set
                // depends on the API level: CAMERA always; from API 33 the two media-read
                // permissions; from API 30 to 32 MANAGE_EXTERNAL_STORAGE; below 30 the legacy read
                // and write storage permissions.
                FactorySettingDialog(ctx, "选择图片需要访问图片、存储、相机权限。") {
                    val arr = mutableListOf(Manifest.permission.CAMERA)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arr.add(Manifest.permission.READ_MEDIA_IMAGES)
                        arr.add(Manifest.permission.READ_MEDIA_VIDEO)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        arr.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        arr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    // PermissionX calls back once for the whole set. The picker opens only when
                    // every permission in arr is granted; any denial only shows a toast.
                    PermissionX.init(ctx).permissions(arr)
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                PictureUtils.open(
                                    ctx,
                                    PictureUtils.Config(
                                        SelectMimeType.ofVideo(),
                                        1,
                                        isCompress = false,
                                        isCrop = true,
                                        isPreview = true
                                    ),
                                    { result: List<LocalMedia> ->
                                        val select = result.firstOrNull()
                                        val selectList = select?.availablePath
                                        if (isVideo) {
                                            binding.mVideoClose.visibility = View.VISIBLE
                                            PictureUtils.getVideoThumb(selectList, binding.mVideo)
                                        } else {
                                            if (result.size > 0) {
                                                changeList(result as MutableList<LocalMedia>)
                                            }
                                        }
                                    }
                                )
                            } else {
                                CommonToastUtils.showToast("您拒绝了权限")
                            }
                        }
                }.show()
            }
        }
        binding.mTvConfirm.setOnClickListener {
            // The timestamp in milliseconds names the output, so each submit writes a new .mp4 in
            // the app's external cache, for example <cache>/1700000000000.mp4.
            val videoPath =
                externalCacheDir!!.absolutePath + File.separator + System.currentTimeMillis() + ".mp4"
            // the video ImageView's tag holds the path of the selected video
            val one = if (binding.mVideo.tag == null) "" else binding.mVideo.tag.toString()
            // With no video the upload starts at once with an empty path. Otherwise it is deferred
            // to the compressor's success callback, which reads the text again at that moment.
            if (one.isEmpty()) {
                val content = binding.mEdit.text.toString().trim()
                mViewModel.uploadFeedBack(one, mAdapter.data, content, userId, name)
            } else {
                compressLoad.show()
                compressUtils.compress(one, videoPath)
            }
        }
        // Clearing the tag is what removes the video from the upload, since submit checks only the
        // tag. Resetting the image and scale type just brings back the add icon.
        binding.mVideoClose.setOnClickListener {
            it.visibility = View.GONE
            binding.mVideo.apply {
                tag = null
                setImageResource(R.mipmap.ic_picture_add)
                scaleType = ImageView.ScaleType.CENTER
            }
        }
        initAdapter()
    }

    private fun initAdapter() {
        val ctx = this@FeedBackAct
        // Uses the same 40 spacing in both directions. The grid has three columns, so nine images
        // fill three rows.
        val item = RecycleItem(ctx, 40, 1)
        item.setSpace(40, 40)
        binding.mRecycle.apply {
            addItemDecoration(item)
            layoutManager = GridLayoutManager(ctx, 3)
            adapter = mAdapter
        }
        mAdapter.apply {
            addChildClickViewIds(R.id.imageDefault, R.id.mImage, R.id.mClose)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imageDefault -> {
                        // The add tile opens the image picker with a limit of nine. It passes
                        // every item except the last, the add tile, as the current selection, so
                        // earlier picks come back preselected.
                        isVideo = false
                        if (checkStorageConnectPermission(ctx)) {
                            PictureUtils.openCameraShow(
                                ctx,
                                SelectMimeType.ofImage(),
                                9,
                                mAdapter.data.subList(0, mAdapter.data.size - 1)
                            )
                        } else {
                            FactorySettingDialog(ctx, "选择图片需要访问图片、存储、相机权限。") {
                                val arr = mutableListOf(Manifest.permission.CAMERA)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    arr.add(Manifest.permission.READ_MEDIA_IMAGES)
                                    arr.add(Manifest.permission.READ_MEDIA_VIDEO)
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    arr.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                } else {
                                    arr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                                PermissionX.init(ctx).permissions(arr)
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            PictureUtils.openCameraShow(
                                                ctx,
                                                SelectMimeType.ofImage(),
                                                9,
                                                mAdapter.data.subList(0, mAdapter.data.size - 1)
                                            )
                                        } else {
                                            CommonToastUtils.showToast("您拒绝了权限")
                                        }
                                    }
                            }.show()
                        }
                    }
                    // position comes from the full adapter list. When the add tile is present it
                    // is always last, so removing it from the copy leaves every real image at the
                    // same index.
                    R.id.mImage -> {
                        // the trailing placeholder item (size 0) is left out of the preview
                        if (mAdapter.data[mAdapter.data.size - 1].size == 0L) {
                            PictureUtils.previewImage(
                                ctx,
                                position,
                                mutableListOf<LocalMedia>().also {
                                    it.addAll(mAdapter.data)
                                    it.removeAt(it.size - 1)
                                }
                            )
                        } else {
                            PictureUtils.previewImage(ctx, position, mAdapter.data)
                        }
                    }
                    R.id.mClose -> {
                        // Only the tapped image is dropped. remove then puts back an add tile if
                        // the grid was full.
                        remove(position)
                    }
                }
            }
        }
        // Seeds the grid with just the add tile, so the first tap on it goes through the
        // imageDefault branch.
        mAdapter.addData(LocalMedia())
    }

    /**
     * Covers picker results delivered as an activity result. For a video it takes realPath from
     * the first selection; for images it replaces the grid with the returned list, which is the
     * full selection, earlier picks included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selects = PictureSelector.obtainSelectorList(data)
                    if (isVideo) {
                        binding.mVideoClose.visibility = View.VISIBLE
                        PictureUtils.getVideoThumb(selects[0].realPath, binding.mVideo)
                    } else {
                        if (selects.size > 0) {
                            changeList(selects)
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the list it is given, and the adapter then holds that same list. For example, 4
     * picks become 5 items with the add tile, while 9 picks stay at 9 with no add tile, so no more
     * can be added.
     */
    fun changeList(newList: MutableList<LocalMedia>) {
        if (newList.size < 9) {
            newList.add(LocalMedia())
        }
        mAdapter.setNewInstance(newList)
    }

    /**
     * Any emission counts as success: a toast is shown and the screen closes, and there is no
     * failure path here.
     */
    override fun liveObserver() {
        mViewModel.uploadLive.observe(this) {
            CommonToastUtils.showToast(R.string.submit_success)
            finish()
        }
    }

    /**
     * Walks the list from the end and removes only the index equal to position, so the indices
     * still to be checked are not shifted.
     */
    private fun remove(position: Int) {
        for (i in mAdapter.data.size - 1 downTo 0) {
            if (i == position) {
                mAdapter.data.removeAt(i)
            }
        }
        // Puts the add tile back when the last item is a real image. For example, with 9 images
        // and no add tile, removing position 2 leaves 8 images, the last one not of size 0, so a
        // blank LocalMedia is appended, giving 9 items again. The full notifyDataSetChanged
        // redraws the grid after these in-place edits.
        if (mAdapter.data[mAdapter.data.size - 1].size != 0L) {
            mAdapter.data.add(LocalMedia())
        }
        mAdapter.notifyDataSetChanged()
    }

}
