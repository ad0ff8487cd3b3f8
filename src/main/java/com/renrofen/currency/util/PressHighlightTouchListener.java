/*
 * Touch listener that highlights a pressed view and restores it on release. On press it saves the
 * current background, makes TextView text white, fills the view light_blue and sets 70% opacity.
 * On release or cancel it colours TextView text light_blue, puts the saved background back and
 * sets full opacity. The release step depends on the press step having stored savedBackground.
 */
package com.renrofen.currency.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renrofen.currency.R;

public class PressHighlightTouchListener implements View.OnTouchListener {

    Context context;
    /**
     * Captured on each press; if a release arrives without a prior press, it is null or left over
     * from an earlier press.
     */
    Drawable savedBackground;

    /**
     * The activity is kept only for colour lookups through its resources.
     */
    public PressHighlightTouchListener(AppCompatActivity context) {
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            savedBackground = view.getBackground();
            // Views that are not TextViews only get the background change
            try {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
            } catch (Exception e) {}

            view.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            view.setAlpha(.7f);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // After release the text is set to light_blue rather than back to the colour it had
            // before the press.
            try {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.light_blue));
            } catch (Exception e) {}
            view.setBackground(savedBackground);
            view.setAlpha(1f);
        }
        // Returns false so clicks and other listeners on the view still run.
        return false;
    }
}
