/*
 * Collects a handwritten signature and hands the saved image path to the caller. Submitting reads
 * the signature view's bitmap, checks it for any non-white pixel with clearBlank(), writes the
 * drawing to a timestamped .jpg in the cache folder, passes that path to confirm, and closes.
 */
package com.weltero.health.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout

import com.weltero.base.dialog.BaseDialog
import com.weltero.common.FileUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.DialogSignBinding

import java.io.File
import java.io.IOException

class SignDialog(context: Context, var confirm: (String) -> Unit) :
    BaseDialog(context) {

    val binding: DialogSignBinding by lazy {
        DialogSignBinding.inflate(layoutInflater)
    }

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.mTvSub.setOnClickListener {
            val path =
                FileUtils.getCacheFile(context) + File.separator + System.currentTimeMillis() + ".jpg"
            try {
                val sign = getSingView()
                // A blank canvas shows a prompt toast and keeps the dialog open without writing a
                // file.
                if (!clearBlank(sign, 0)) {
                    CommonToastUtils.showToast("请签名")
                    return@setOnClickListener
                }
                binding.mViewSign.save(path, true, 0)
                binding.mViewSign.clear()
                confirm(path)
            } catch (e: IOException) {
                e.printStackTrace()
                CommonToastUtils.showToast("签名保存失败，请重试")
                return@setOnClickListener
            }
            binding.mViewSign.clear()
            this.dismiss()
        }
        // Cancel clears the drawing but leaves the dialog open.
        binding.mTvCancel.setOnClickListener {
            binding.mViewSign.clear()
        }
    }

    /**
     * Scans rows from the top and bottom and columns from the left and right for the first pixel
     * that is not pure white, recording each edge. An edge with no hit stays 0, so a fully white
     * bitmap returns false.
     */
    private fun clearBlank(bmp: Bitmap, blank: Int): Boolean {
        val height = bmp.height
        val width = bmp.width
        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        var pixs = IntArray(width)
        var isStop: Boolean
        // 扫描上边距不等于背景颜色的第一个点
        var y: Int = 0
        while (y < height) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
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
            y++
        }
        // 扫描下边距不等于背景颜色的第一个点
        y = height - 1
        while (y >= 0) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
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
            y--
        }
        // Column scans need one entry per row, so the buffer is resized to the height; stride 1
        // packs a single column.
        pixs = IntArray(height)
        // 扫描左边距不等于背景颜色的第一个点
        var x = 0
        while (x < width) {
            bmp.getPixels(pixs, 0, 1, x, 0, 1, height)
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
            x++
        }
        // 扫描右边距不等于背景颜色的第一个点
        x = width - 1
        while (x > 0) {
            bmp.getPixels(pixs, 0, 1, x, 0, 1, height)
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
            x--
        }

        // Widens the box by blank pixels, clamped to the bitmap; with the 0 passed by initView()
        // the edges stay as scanned.
        val margin = if (blank < 0) 0 else blank
        // 计算加了边距后，各个边的位置（不能越界）
        left = if (left - margin > 0) left - margin else 0
        top = if (top - margin > 0) top - margin else 0
        right = if (right + margin > width - 1) width - 1 else right + margin
        bottom = if (bottom + margin > height - 1) height - 1 else bottom + margin

        // Any non-zero edge means something was drawn
        return left != 0 || top != 0 || right != 0 || bottom != 0
    }

    /**
     * Reads the signature view's private cacheBitmap field by reflection; getDeclaredField throws
     * NoSuchFieldException if that field is not declared on the view's exact class.
     */
    private fun getSingView(): Bitmap {
        val field = binding.mViewSign::class.java.getDeclaredField("cacheBitmap")
        field.isAccessible = true
        return field.get(binding.mViewSign) as Bitmap
    }
}
