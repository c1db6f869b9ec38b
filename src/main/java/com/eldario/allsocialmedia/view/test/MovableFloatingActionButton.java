/*
 * Makes a floating action button that can be dragged and still works as a button. It registers
 * itself as its own touch listener. On press it records the raw point and the offset from the
 * finger to the button. On move it places the button at finger plus offset, clamped inside the
 * parent. On release it counts the gesture as a click if the finger stayed near where it started.
 */
package com.eldario.allsocialmedia.view.test;

import android.content.Context;
import android.support.design.R;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MovableFloatingActionButton extends FloatingActionButton
        implements View.OnTouchListener {
    public float downRawX;
    public float downRawY;
    public float offsetX;
    public float offsetY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        // The theme's floatingActionButtonStyle is passed as the default style, so the button is
        // styled as it would be when inflated.
        super(context, attrs, R.attr.floatingActionButtonStyle);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.downRawX = event.getRawX();
            this.downRawY = event.getRawY();
            // The offset turns screen coordinates into parent coordinates. For example, with x at
            // 100 and rawX at 300 the offset is -200, and a move to rawX 350 places the button at
            // 150, keeping the same grip point while the parent stays put.
            this.offsetX = (view.getX() - this.downRawX);
            this.offsetY = (view.getY() - this.downRawY);
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            View parent = (View) view.getParent();
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            // Keep the button inside the parent's bounds
            float targetX = Math.min(parentWidth - viewWidth - 1, Math.max(1.0F, event.getRawX() + this.offsetX));
            float targetY = Math.min(parentHeight - viewHeight - 1, Math.max(1.0F, event.getRawY() + this.offsetY));
            // A zero duration makes the button jump to the finger with no animated lag.
            view.animate().x(targetX).y(targetY).setDuration(0L).start();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();
            // A release close to the press point counts as a click
            if ((Math.abs(upRawX - this.downRawX) < 10.0F) && (Math.abs(upRawY - this.downRawY) < 10.0F)) {
                return performClick();
            }
            // A longer drag is consumed without a click.
            return true;
        } else {
            // Other actions, such as a cancel, go to the button's own touch handling.
            return super.onTouchEvent(event);
        }
    }
}
