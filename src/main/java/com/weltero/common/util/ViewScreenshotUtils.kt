package com.weltero.common.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View

object ViewScreenshotUtils {
    /**
     * 按视图当前大小画成位图
     */
    fun loadBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * 视图截图存入相册，结果以提示告知
     */
    fun viewSaveToImage(view: View, context: Context) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val saved = uri != null && context.contentResolver.openOutputStream(uri)?.use {
            loadBitmapFromView(view).compress(Bitmap.CompressFormat.PNG, 100, it)
        } == true
        CommonToastUtils.showToast(if (saved) "已保存到相册" else "保存失败")
    }
}
