/*
 * Stand-in for android-gif-drawable's GifImageView, whose native GIF decoder does not load on the
 * JVM. It is a plain ImageView: the image shows through ImageView's own setImageResource.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Only the XML-inflation constructor exists here, and a GIF resource shows as a still image,
 * unlike the library class, which animates it through a GifDrawable.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
