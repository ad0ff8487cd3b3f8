/*
 * TextView that draws its text with a typeface loaded from the asset "loto_black.ttf". The one-
 * and two-argument constructors chain to the three-argument one with null attributes and style 0.
 */
package com.renrofen.currency.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class LatoTextView extends TextView {

    private static Typeface typeface;

    public LatoTextView(Context context) {
        this(context, null);
    }

    public LatoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The typeface is loaded once and shared by all instances
        if (typeface == null && !isInEditMode()) {
            // In the layout editor this is skipped, so typeface can stay null there and the
            // default font is used.
            typeface = Typeface.createFromAsset(context.getAssets(), "loto_black.ttf");
        }
        setTypeface(typeface);
    }

}
