/*
 * Wraps picture selection, preview and bitmap saving in static calls. open builds a gallery
 * request from a Config, can pass each chosen image through compressImage, and hands the selection
 * to a lambda. openCamera and openCameraShow instead send results back to the activity under
 * request code 188. previewImage and httpPreviewImage show local media or URL lists full screen.
 * getVideoThumb loads a video frame off the main thread into an ImageView, and saveBitmapToFile
 * writes a bitmap as a PNG.
 */
package com.weltero.common.picture

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.widget.ImageView
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.weltero.common.R
import com.weltero.common.getImageUrl
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureUtils {

    companion object {
        /**
         * 打开相册选择，选完回调所选文件；压缩时图片长边缩到 1280 以内存为缓存目录下的 jpg
         */
        fun open(context: Any, config: Config, onGetResult: (List<LocalMedia>) -> Unit) {
            // The argument must be a Fragment or a Context, because anything else fails the cast
            // with a ClassCastException.
            val selector = if (context is Fragment) com.luck.picture.lib.basic.PictureSelector.create(context)
            else com.luck.picture.lib.basic.PictureSelector.create(context as Context)
            // Single selection is used when singleMode is set or only one item may be chosen, so
            // maxSelectNum 1 gives SINGLE even when singleMode is false. The preview flag applies
            // to both images and videos.
            val model = selector.openGallery(config.chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(config.maxSelectNum)
                .setSelectionMode(if (config.singleMode || config.maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDisplayCamera(config.isDisplayCamera)
                .isPreviewImage(config.isPreview)
                .isPreviewVideo(config.isPreview)
                .isPreviewZoomEffect(config.isZoomAnim)
            // Compression is attached only for image-only selection, so video or mixed modes
            // return the files as they were picked.
            if (config.isCompress && config.chooseMode == SelectMimeType.ofImage()) {
                // Each source URI is reported back keyed by its string form, together with the
                // compressed path, or with null when compressImage fails.
                model.setCompressEngine(CompressFileEngine { ctx, source, call ->
                    source.forEach { call.onCallback(it.toString(), compressImage(ctx, it)) }
                })
            }
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    onGetResult(result)
                }

                // Cancelling does nothing, so onGetResult is called only when a selection is
                // confirmed.
                override fun onCancel() {
                }
            })
        }

        /**
         * Returns the path of a JPEG at quality 80 written to the cache directory, or null if the
         * stream cannot be opened or decoded or anything throws.
         */
        private fun compressImage(context: Context, source: Uri): String? = try {
            // The first pass reads only the dimensions. The stream is opened again below because
            // this decode consumes it.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, options) }
            val longSide = maxOf(options.outWidth, options.outHeight)
            var sample = 1
            // Doubles the sample size until the long side fits within 1280 times it. For example,
            // 5000 px goes 1, 2, 4 (5000 ≤ 5120), so the image decodes at 1250 px. A failed or
            // skipped bounds read leaves a long side of at most 0, so sample stays 1.
            while (longSide > 1280 * sample) sample *= 2
            options.inSampleSize = sample
            options.inJustDecodeBounds = false
            context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, options) }?.let {
                // Files are named by the current time in milliseconds and are not removed here.
                val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { out -> it.compress(Bitmap.CompressFormat.JPEG, 80, out) }
                file.absolutePath
            }
        } catch (e: Exception) {
            null
        }

        /**
         * 打开相册选择图片。
         */
        fun openCamera(
            act: Activity,
            type: Int = SelectMimeType.ofImage(),
            selectMax: Int = 1
        ) {
            // Opens the gallery rather than the camera. The selection comes back through the
            // activity's result handling under request code 188, not through a callback.
            PictureSelector.create(act)
                .openGallery(type)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(selectMax)
                .minimumCompressSize(100)
                .forResult(188)
        }

        /**
         * 打开相册选择图片，并带入已选数据。
         */
        fun openCameraShow(
            act: Activity,
            type: Int = SelectMimeType.ofImage(),
            selectMax: Int,
            list: MutableList<LocalMedia>
        ) {
            // Works the same as openCamera, but the items in list are passed in as already
            // selected.
            PictureSelector.create(act)
                .openGallery(type)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(selectMax)
                .minimumCompressSize(100)
                .selectionData(list)
                .forResult(188)
        }

        /**
         * 预览图片
         */
        fun previewImage(
            act: Activity,
            position: Int,
            result: List<LocalMedia>
        ) {
            // Opens a full-screen preview of result starting at position, with long-press download
            // turned off.
            PictureSelector.create(act)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, result)// 全部预览
        }

        /**
         * 预览网络图片图片。
         */
        fun httpPreviewImage(context: Context, start: Int, list: List<String>, prefixUrl: String = "") {
            val imageInfoList: MutableList<ImageInfo> = ArrayList()
            for (s in list) {
                val imageInfo = ImageInfo()
                // Both URLs come from the same getImageUrl result, so each entry loads one image
                // and no separate thumbnail.
                imageInfo.originUrl = s.getImageUrl(prefixUrl)
                imageInfo.thumbnailUrl = s.getImageUrl(prefixUrl)
                imageInfoList.add(imageInfo)
            }
            ImagePreview
                .getInstance()
                .setContext(context)
                // 当前预览的图片索引
                .setIndex(start)
                // 图片信息集合
                .setImageInfoList(imageInfoList)
                //设置是否显示下载按钮
                .setShowDownButton(false)
                // 图片的缩放级别组合：最小级别，中级级别，最大级别
                .setScaleLevel(1, 3, 8)
                // 设置预览图放大缩小过程中的动画时长
                .setZoomTransitionDuration(500)
                // 打开预览
                .start()
        }

        /**
         * 获取视频缩略图。
         */
        fun getVideoThumb(path: String?, imageView: ImageView) {
            // The frame is grabbed on the IO dispatcher and applied back on the main thread, so
            // this call returns before the image is set.
            MainScope().launch {
                val frame: Bitmap? = withContext(Dispatchers.IO) {
                    val media = MediaMetadataRetriever()
                    try {
                        media.setDataSource(path)
                        // The time is in microseconds, and OPTION_CLOSEST_SYNC takes the nearest
                        // sync frame. A bad path or source yields null.
                        media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    } catch (e: Exception) {
                        null
                    } finally {
                        try {
                            // Release errors are swallowed so they cannot replace the frame
                            // result.
                            media.release()
                        } catch (e: Exception) {
                        }
                    }
                }
                // A null frame clears the view. The tag is set to path only after the bitmap is
                // applied.
                imageView.setImageBitmap(frame)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.tag = path
            }
        }

        /**
         * Returns at once for an empty path. Otherwise it replaces any existing file with the PNG
         * bytes, and I/O errors from opening the file propagate to the caller.
         */
        fun saveBitmapToFile(savePath: String, bitmap: Bitmap) {
            if (TextUtils.isEmpty(savePath)) {
                return
            }
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val bitmapBytes = baos.toByteArray()
            if (bitmapBytes != null) {
                //定义保存图片文件
                val file = File(savePath)
                if (file.exists()) {
                    file.delete()
                }
                val os: OutputStream = FileOutputStream(file)
                os.use { it.write(bitmapBytes) }
                baos.close()
            }
        }
    }

    /**
     * 选择图片或视频的配置
     */
    class Config(
        val chooseMode: Int,
        val maxSelectNum: Int,
        val isDisplayCamera: Boolean = true,
        val isPreview: Boolean = true,
        val isCrop: Boolean = false,
        val isCompress: Boolean = true,
        val singleMode: Boolean = false,
        val isZoomAnim: Boolean = false
    )
}
