/*
 * Touch listener that dims a view to 70% opacity while it is pressed and restores full opacity on
 * release or cancel.
 */
package com.renrofen.currency.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PressAlphaTouchListener implements View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(.7f);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        // Returns false so the view's own click handling still gets the event.
        return false;
    }
}
