/*
 * Landscape signature screen. The submit button checks the drawing view's internal bitmap for any
 * ink, saves the drawing as a timestamped JPEG in the cache directory, and broadcasts the file
 * path as a SignPathEvent through EventBus before closing. Reset clears the drawing, and cancel
 * closes without saving. The ink check reads the view's private cacheBitmap field by reflection
 * and scans it with clearBlank.
 */
package com.weltero.mime.act

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.FileUtils
import com.weltero.common.event.SignPathEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.DialogSignNewBinding
import com.weltero.mime.vm.AboutVm
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus

class SignatureDialogAct : BaseVmAct<AboutVm>() {
    /**
     * Inflated lazily on first access; setLayout and the click listeners all use this same
     * instance.
     */
    private val binding by lazy { DialogSignNewBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root

    override fun initView() {
        super.initView()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        binding.mTvSub.setOnClickListener {
            // The millisecond timestamp gives each saved signature its own file name, in the form
            // <cache>/<millis>.jpg.
            val path =
                FileUtils.getCacheFile(this) + File.separator + System.currentTimeMillis() + ".jpg"
            try {
                // A blank canvas returns false, so nothing is written and the screen stays open
                // with a prompt.
                val isSign = clearBlank(getSingView(), 0)
                if (!isSign) {
                    CommonToastUtils.showToast("请签名")
                    return@setOnClickListener
                }
                binding.mViewSign.save(
                    path,
                    true,
                    0
                )
                binding.mViewSign.clear()
                // The event is posted only after save returns, so receivers get a path to a file
                // that has already been written.
                EventBus.getDefault().post(SignPathEvent(path))
            } catch (e: IOException) {
                // On a save failure the screen stays open, so the user can submit again.
                e.printStackTrace()
                CommonToastUtils.showToast("签名保存失败")
                return@setOnClickListener
            }
            binding.mViewSign.clear()
            finish()
        }
        binding.mTvReset.setOnClickListener {
            binding.mViewSign.clear()
        }
        binding.mTvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun liveObserver() {}

    // Returns true when the bitmap contains any non-white pixel away from the top-left corner
    private fun clearBlank(bmp: Bitmap, BLANK: Int): Boolean {

        // Each edge is scanned inward until a line with a non-white pixel is found; with an
        // all-white bitmap every bound stays 0. Example: on a 100x50 bitmap with one dark pixel at
        // x=5, y=3, top and bottom become 3, left and right become 5, and the result is true.
        val HEIGHT: Int = bmp.height
        val WIDTH: Int = bmp.width
        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        var pixs = IntArray(WIDTH)
        var isStop: Boolean
        // 从上往下逐行扫描，直到遇到非空行为止
        for (y in 0 until HEIGHT) {
            bmp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            // 该行是否全部为空列数组
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    isStop = true
                    break
                }
            }
            if (isStop) {
                top = y
                break // 遇到非空行即终止循环
            }
        }
        // 从下往上逐行扫描，直到遇到非空行为止
        for (y in HEIGHT - 1 downTo 0) {
            bmp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            // 该行是否全部为空列数组
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    isStop = true
                    break
                }
            }
            if (isStop) {
                bottom = y
                break // 遇到非空行即终止循环
            }
        }
        // The buffer is reallocated for column scans, because a column holds HEIGHT pixels rather
        // than WIDTH.
        pixs = IntArray(HEIGHT)
        // 从左边开始向右逐列扫描，直到遇到非空列为止
        for (x in 0 until WIDTH) {
            // 该列是否全部为空列数组
            isStop = false
            bmp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    isStop = true
                    break
                }
            }
            if (isStop) {
                left = x
                break // 遇到非空列即终止循环
            }
        }
        // 从右边开始向左逐列扫描，直到遇到非空列为止
        for (x in WIDTH - 1 downTo 1) {
            // 该列是否全部为空列数组
            isStop = false
            // This scan stops at column 1, so a mark found only in column 0 leaves right at 0.
            bmp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    isStop = true
                    break
                }
            }
            if (isStop) {
                right = x
                break // 遇到非空列即终止循环
            }
        }
        // A negative margin is treated as 0; with the caller's 0, the bounds are unchanged before
        // they are clamped to the bitmap.
        val blank = if (BLANK >= 0) BLANK else 0
        left -= blank
        top -= blank
        right += blank
        bottom += blank
        if (left <= 0) {
            left = 0
        }
        if (top <= 0) {
            top = 0
        }
        if (right >= WIDTH - 1) {
            right = WIDTH - 1
        }
        if (bottom > HEIGHT - 1) {
            bottom = HEIGHT - 1
        }
        // Only whether any bound moved off 0 is reported; the computed box itself is not used
        // further.
        return left != 0 || top != 0 || right != 0 || bottom != 0
    }

    @Throws(Exception::class)
    private fun getSingView(): Bitmap {
        // A missing field or a non-Bitmap value throws here instead of returning.
        val field = binding.mViewSign.javaClass.getDeclaredField("cacheBitmap")
        field.isAccessible = true
        return field[binding.mViewSign] as Bitmap
    }
}
