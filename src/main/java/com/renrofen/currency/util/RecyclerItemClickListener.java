/*
 * Reports taps on RecyclerView rows to an OnItemClickListener. Every intercepted event that lands
 * on a child is fed to a GestureDetector. When it recognises a single tap, the child under the
 * touch and its adapter position are passed to the callback. It never claims events, so scrolling
 * and the rows' own touch handling carry on as usual.
 */
package com.renrofen.currency.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final OnItemClickListener listener) {

        this.listener = listener;

        // Returning true makes gestureDetector.onTouchEvent report true for the up event of a
        // single tap. The other gestures keep the SimpleOnGestureListener defaults.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // Because of the && order, the detector only sees events that land on a child while a
        // listener is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) if the child is no
            // longer bound to an adapter position.
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }

        // Never intercepting leaves the touch stream with the RecyclerView and its children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
