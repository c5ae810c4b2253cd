/*
 * Shows a drawing pad for a signature and, on submit, saves it as a timestamped JPEG in the cache
 * directory, then passes that path to confirm. Before saving, singView reads the pad's backing
 * bitmap through reflection. clearBlank then checks that bitmap, so an empty pad shows a prompt
 * and no file is written. The cancel button only wipes the pad. Cancelling the dialog itself wipes
 * the pad, calls cancel and dismisses.
 */
package com.weltero.mime.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.FileUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.DialogSignBinding
import java.io.File
import java.io.IOException
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * description: 签名弹窗
 */
class SignDialog1(
    context: Context,
    var confirm: (String) -> Unit,
    var cancel: () -> Unit,
) :
    BaseDialog(context) {
    val binding by lazy {
        DialogSignBinding.inflate(layoutInflater)
    }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.mTvSub.setOnClickListener {
            // The name uses the current time in milliseconds, so each submit writes a new file
            // rather than overwriting an earlier one.
            val path = FileUtils.getCacheFile(context) + File.separator + System.currentTimeMillis() + ".jpg"
            try {
                if (!clearBlank(singView, 0)) {
                    CommonToastUtils.showToast("请签名")
                    return@setOnClickListener
                }
                // confirm gets the path only if save returns without an IOException. On failure
                // the strokes stay on the pad and the dialog stays open, so the user can retry.
                binding.mViewSign.save(path, true, 0)
                binding.mViewSign.clear()
                confirm.invoke(path)
            } catch (e: IOException) {
                e.printStackTrace()
                CommonToastUtils.showToast("签名保存失败")
                return@setOnClickListener
            }
            binding.mViewSign.clear()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            // Clears the strokes without closing the dialog, so the user can start over.
            binding.mViewSign.clear()
        }
        // Runs when the dialog is cancelled rather than submitted. The pad is cleared before
        // cancel is reported.
        setOnCancelListener {
            binding.mViewSign.clear()
            cancel.invoke()
            dismiss()
        }
    }

    /**
     * Scans the bitmap for the outermost non-white pixels; returns false when nothing has been drawn.
     */
    private fun clearBlank(bmp: Bitmap, blank: Int): Boolean {
        // Each scan stops at the first row or column that holds a non-white pixel, which gives the
        // bounding box of the strokes. If no edge moves off zero, the method returns false.
        // Example: on a 100×50 bitmap with one dark pixel at (30, 20), top and bottom become 20
        // and left and right become 30, so the cut values are 30, 20, 30, 20 and the result is
        // true.
        val HEIGHT = bmp.height
        val WIDTH = bmp.width
        var blank = blank
        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        var pixs = IntArray(WIDTH)
        var isStop: Boolean
        for (y in 0 until HEIGHT) {
            bmp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    top = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        for (y in HEIGHT - 1 downTo 0) {
            bmp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    bottom = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        // Column scans need one value per row, so the buffer is resized to HEIGHT and read with
        // stride 1.
        pixs = IntArray(HEIGHT)
        for (x in 0 until WIDTH) {
            bmp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    left = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        for (x in WIDTH - 1 downTo 1) {
            bmp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
            isStop = false
            for (pix in pixs) {
                if (pix != Color.WHITE) {
                    right = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        // A negative margin is clamped to zero. The margin widens the box but stays inside the
        // bitmap's bounds.
        if (blank < 0) {
            blank = 0
        }
        val cutLeft = if (left - blank > 0) left - blank else 0
        val cutTop = if (top - blank > 0) top - blank else 0
        val cutRight = if (right + blank > WIDTH - 1) WIDTH - 1 else right + blank
        val cutBottom = if (bottom + blank > HEIGHT - 1) HEIGHT - 1 else bottom + blank
        return cutLeft != 0 || cutTop != 0 || cutRight != 0 || cutBottom != 0
    }


    // Reads the sign view's private drawing buffer via reflection
    private val singView: Bitmap
        get() {
            // The field is read on every access, so the result always holds the pad's current
            // strokes.
            val declaredField = binding.mViewSign.javaClass.getDeclaredField("cacheBitmap")
            declaredField.isAccessible = true
            return declaredField.get(binding.mViewSign) as Bitmap
        }
}
