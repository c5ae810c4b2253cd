/*
 * Shows a bottom-anchored dialog where the user draws a signature, saves it as an image file and
 * hands the file path to the caller. Pressing submit reads the signature view's private cached
 * bitmap and scans it for any pixel that is not opaque white. It saves only when such a pixel is
 * found, then passes the path to confirm and dismisses. The roll-back button clears the drawing,
 * and cancel dismisses without calling confirm.
 */
package com.weltero.health.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.weltero.base.R
import com.weltero.base.dialog.BaseDialog
import com.weltero.common.FileUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.DialogSign2Binding
import java.io.File
import java.lang.reflect.Field

/**
 * confirm receives the absolute path of the saved image and is called only after a save that did
 * not throw.
 */
class SignDialog2(context: Context, var confirm: (String) -> Unit) :
    BaseDialog(context) {

    val binding by lazy {
        DialogSign2Binding.inflate(layoutInflater)
    }

    override fun setLayout(): RelativeLayout = binding.root

    override fun initView() {
        super.initView()
        window?.decorView?.run {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
        // Any window!! here throws if the dialog has no window; the width has to be written back
        // through attributes to take effect.
        val windowParams = window!!.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = windowParams
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)

        binding.mTvSub.setOnClickListener {
            // The millisecond timestamp keeps successive signatures in the cache directory under
            // distinct names.
            val signPath = FileUtils.getCacheFile(context) + File.separator + System.currentTimeMillis() + ".jpg"
            try {
                // The reflection read is inside the try, so a missing or null cached bitmap ends
                // up in the catch toast instead of crashing.
                val blank = clearBlank(getSingView(), 0)
                if (!blank) {
                    CommonToastUtils.showToast("请签名")
                    return@setOnClickListener
                }
                binding.mViewSign.save(signPath, true, 0)
                // The view is cleared both before and after confirm, so whatever confirm does the
                // dialog is left empty.
                binding.mViewSign.clear()
                confirm.invoke(signPath)
                binding.mViewSign.clear()
                dismiss()
            } catch (e: Exception) {
                CommonToastUtils.showToast("请确认签名")
                e.printStackTrace()
            }
        }

        // 回退
        binding.tvRollBackSign.setOnClickListener {
            binding.mViewSign.clear()
        }

        binding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 判断bitmap中是否有签名内容（非白色像素），全部为白色时返回false
     */
    private fun clearBlank(bmp: Bitmap, blank: Int): Boolean {
        // The four scans look for the first row or column that holds a pixel other than -1, which
        // is opaque white in ARGB. Any bound left at 0 means no such pixel was found from that
        // side.
        val height = bmp.height
        val width = bmp.width

        var minY = 0
        var maxY = 0
        var minX = 0
        var maxX = 0
        var setLength = 0

        // One row buffer is reused for every row read; ps below plays the same role for columns.
        val pixs = IntArray(width)

        //扫描 上
        var isStop = false
        for (y in 0 until height) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                if (pixs[x] != -1) {
                    minY = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        //扫描 下，从最底部往上扫描
        isStop = false
        for (y in height - 1 downTo 0) {
            bmp.getPixels(pixs, 0, width, 0, y, width, 1)
            for (x in 0 until width) {
                if (pixs[x] != -1) {
                    maxY = y
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        //扫描 左
        val ps = IntArray(height)

        isStop = false
        for (x in 0 until width) {
            bmp.getPixels(ps, 0, 1, x, 0, 1, height)
            for (y in 0 until height) {
                if (ps[y] != -1) {
                    minX = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }
        //扫描 右
        isStop = false
        // Columns are read one at a time with a stride of 1, which fills ps with that column top
        // to bottom.
        for (x in width - 1 downTo 1) {
            bmp.getPixels(ps, 0, 1, x, 0, 1, height)
            for (y in 0 until height) {
                if (ps[y] != -1) {
                    maxX = x
                    isStop = true
                    break
                }
            }
            if (isStop) {
                break
            }
        }

        // A negative blank is treated as 0.
        if (blank < 0) {
            setLength = 0
        } else {
            setLength = blank
        }

        // Each bound is widened by setLength and clamped to the bitmap. The result is true when
        // any bound is nonzero, so an all-white bitmap, where every bound stays 0, returns false.
        return (if (minX - setLength > 0) minX - setLength else 0) != 0 || (if (minY - setLength > 0) minY - setLength else 0) != 0 || (if (maxX + setLength > width - 1) width - 1 else maxX + setLength) != 0 || (if (maxY + setLength > height - 1) height - 1 else maxY + setLength) != 0
    }

    /**
     * 通过反射取出签名控件的缓存图片
     */
    private fun getSingView(): Bitmap {
        // getDeclaredField only finds a field declared on the view's own class, not on a
        // superclass.
        val f: Field = binding.mViewSign.javaClass.getDeclaredField("cacheBitmap")
        f.isAccessible = true
        return f.get(binding.mViewSign) as Bitmap
    }
}
