/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView, the zoomable ImageView of the PhotoView library
 * (served on JitPack only, not on Maven Central): a plain ImageView that shows the photo without zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
