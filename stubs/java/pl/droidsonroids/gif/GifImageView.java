/*
 * Stand-in for GifImageView of android-gif-drawable (pl.droidsonroids.gif), written for this
 * project: the served library decodes GIFs in its native library, which does not load on the JVM
 * (Robolectric). This view is a plain ImageView: a GIF source shows its first frame.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
