/*
 * Signature dialog. On submit it checks the pad's bitmap for any non-white pixel, then saves the
 * drawing as a timestamped JPEG under the cache directory and hands that path to confirm. The
 * content check reads a private bitmap from the signature view through reflection and scans it
 * inward from all four edges. Cancel only wipes the pad and leaves the dialog open.
 */
package com.weltero.mime.weight

import android.content.Context
import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.FileUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.DialogSignBinding
import java.io.File
import java.io.IOException

class SignDialog(context: Context, var confirm: (String) -> Unit) :
    BaseDialog(context) {

    val binding by lazy { DialogSignBinding.inflate(layoutInflater) }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.mTvSub.setOnClickListener {
            // A millisecond timestamp names the file, so each submit writes to a new path.
            val files = FileUtils.getCacheFile(context)+File.separator+System.currentTimeMillis()+".jpg"
            try {
                // The blank check runs before saving, so an empty pad shows a toast and keeps the
                // dialog open.
                if (!clearBlank(getSingView(), 0)) {
                    CommonToastUtils.showToast("请签名")
                    return@setOnClickListener
                } else {
                    binding.mViewSign.save(files, true, 0)
                    binding.mViewSign.clear()
                    // confirm receives the same path string that was passed to save.
                    confirm.invoke(files)
                }
            } catch (e: IOException) {
                // On IOException confirm is skipped and the dialog stays open with the signature.
                e.printStackTrace()
                CommonToastUtils.showToast("签名保存失败，请重试")
                return@setOnClickListener
            }
            // Reached only after a successful save; both early returns skip the dismiss.
            binding.mViewSign.clear()
            dismiss()
        }
        binding.mTvCancel.setOnClickListener {
            binding.mViewSign.clear()
        }
    }

    // Finds the bounds of the non-white content and tells whether any bound is non-zero
    private fun clearBlank(bmp: Bitmap, blank: Int): Boolean {
        // blank widens the found bounds by that many pixels, clamped to the image edges; negative
        // values count as 0.
        var blank = blank
        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        val height = bmp.height
        val width = bmp.width
        // A step of 1 visits every row and column; a larger step could miss thin strokes.
        var step = 1
        val pixs = IntArray(width)
        var isStop: Boolean
        var tempPix: Int
        isStop = false
        var y = 0
        while (y < height) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
            tempPix = 0
            while (tempPix < width) {
                // -1 is opaque white as an ARGB int, so any other value, including transparent
                // pixels, counts as ink.
                if (pixs[tempPix] != -1) {
                    top = y
                    isStop = true
                    break
                }
                tempPix += step
            }
            if (isStop) {
                break
            }
            y += step
        }
        isStop = false
        y = height - 1
        while (y >= 0) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
            tempPix = 0
            while (tempPix < width) {
                if (pixs[tempPix] != -1) {
                    bottom = y
                    isStop = true
                    break
                }
                tempPix += step
            }
            if (isStop) {
                break
            }
            y -= step
        }
        val pixs2 = IntArray(height)
        isStop = false
        var x = 0
        while (x < width) {
            // With a stride of 1 and a width of 1, this reads one full column of height pixels
            // into pixs2.
            bmp.getPixels(pixs2, 0, 1, x, 0, 1, height)
            y = 0
            while (y < height) {
                if (pixs2[y] != -1) {
                    left = x
                    isStop = true
                    break
                }
                y += step
            }
            if (isStop) {
                break
            }
            x += step
        }
        isStop = false
        x = width - 1
        while (x > 0) {
            bmp.getPixels(pixs2, 0, 1, x, 0, 1, height)
            y = 0
            while (y < height) {
                if (pixs2[y] != -1) {
                    right = x
                    isStop = true
                    break
                }
                y += step
            }
            if (isStop) {
                break
            }
            x -= step
        }
        if (blank < 0) {
            blank = 0
        }
        left -= blank
        top -= blank
        right += blank
        bottom += blank
        if (left < 0) {
            left = 0
        }
        if (top < 0) {
            top = 0
        }
        if (right > width - 1) {
            right = width - 1
        }
        if (bottom > height - 1) {
            bottom = height - 1
        }
        // Bounds start at 0 and stay there when nothing is found, so an all-white bitmap returns
        // false. Ink spanning rows 10 to 20 gives top 10, so the result is true.
        return left != 0 || top != 0 || right != 0 || bottom != 0
    }

    // Reads the signature view's private cached bitmap via reflection
    private fun getSingView(): Bitmap {
        // getDeclaredField looks only at the runtime class itself and throws NoSuchFieldException
        // if it has no cacheBitmap field.
        val field = binding.mViewSign::class.java.getDeclaredField("cacheBitmap")
        field.isAccessible = true
        val value = field.get(binding.mViewSign)
        return (value as Bitmap)
    }
}
