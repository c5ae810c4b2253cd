package pl.droidsonroids.gif

import java.io.FileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric shadow of android-gif-drawable's native decoder handle: the decoder's native library does not
 * load on the JVM, so the handle skips loading it and opening a file descriptor (as resources and assets open)
 * fails as the library reports a failed open (OPEN_FAILED); GifImageView then shows the image as a plain drawable.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
class ShadowGifInfoHandle {
    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }

        @JvmStatic
        @Implementation
        fun openFileDescriptor(descriptor: FileDescriptor, offset: Long, closeOriginalDescriptor: Boolean): Long =
            throw GifIOException(GifError.OPEN_FAILED.errorCode, "native decoder not loaded")
    }
}
