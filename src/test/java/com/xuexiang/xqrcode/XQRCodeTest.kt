package com.xuexiang.xqrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.client.android.utils.ZXingUtils
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class XQRCodeTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Saves the picture as the album would hand it over and scans it. */
    private fun scan(bitmap: Bitmap, name: String): String? {
        val file = folder.newFile(name)
        val png = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
        file.writeBytes(png.toByteArray())
        var text: String? = "not called"
        XQRCode.analyzeQRCode(file.path, object : QRCodeAnalyzeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(bitmap: Bitmap, result: String) {
                text = result
            }

            override fun onAnalyzeFailed() {
                text = null
            }
        })
        return text
    }

    @Test
    fun codesMadeForShareLinksScanBackToTheSameLink() {
        val link = "https://share.example/api/mobile/shareApi/register/13800000000?inviteType=1"
        assertEquals(link, scan(ZXingUtils.createQRCodeImage(link), "invite.png"))
        assertEquals(link, scan(XQRCode.createQRCodeWithLogo(link, null), "organ.png"))
    }

    @Test
    fun aPictureWithoutACodeFailsTheScan() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        blank.eraseColor(Color.WHITE)
        assertNull(scan(blank, "blank.png"))
    }
}
