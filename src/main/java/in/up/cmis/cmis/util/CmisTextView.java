/*
 * Adds nothing to AppCompatTextView: both constructors pass the context, the layout's attributes
 * and, when given, the default style attribute straight to the superclass.
 */
package in.up.cmis.cmis.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView the app's layouts use.
 */
public class CmisTextView extends AppCompatTextView {

    public CmisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CmisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
