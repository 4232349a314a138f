/*
 * Stand-in for DraggableView of the drag library com.meetic.dragueur, which is not served, written
 * from the calls of the four game screens: a FrameLayout that holds its tile image and follows the
 * finger. Let go past the threshold, it reports the end of the drag with its direction; let go
 * near its place, it goes back and reports a cancel.
 */
package com.meetic.dragueur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DraggableView extends FrameLayout {

    /** What a DraggableView reports of a drag. */
    public interface a_2 {

        /** The drag went past the threshold, in this direction. */
        void a(DraggableView view, com.meetic.dragueur.a_2 direction);

        /** The finger moved; the offsets are in pixels from the view's place. */
        void b(DraggableView view, float offsetX, float offsetY);

        /** Let go past the threshold. */
        void b(DraggableView view, com.meetic.dragueur.a_2 direction);

        /** Let go near its place. */
        void a(DraggableView view);
    }

    private static final int DURATION = 200;
    private static final int THRESHOLD_DP = 48;

    float rotationValue;
    boolean rotationEnabled;
    private boolean draggable = true;
    private boolean started;
    private float downX, downY;
    private a_2 dragListener;
    private k<DraggableView> viewAnimator = new g<>();

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationValue(float rotationValue) {
        this.rotationValue = rotationValue;
    }

    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setDragListener(a_2 dragListener) {
        this.dragListener = dragListener;
    }

    public void setViewAnimator(k<DraggableView> viewAnimator) {
        this.viewAnimator = viewAnimator;
    }

    /** Sends the view back to its place through its view animator. */
    public void a(int duration) {
        viewAnimator.a(this, duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return false;
        }
        float offsetX = event.getRawX() - downX;
        float offsetY = event.getRawY() - downY;
        com.meetic.dragueur.a_2 direction = direction(offsetX, offsetY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                started = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                viewAnimator.a(this, offsetX, offsetY);
                if (!started && direction != null) {
                    started = true;
                    dragListener.a(this, direction);
                }
                dragListener.b(this, offsetX, offsetY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction == null) {
                    viewAnimator.a(this, DURATION);
                    dragListener.a(this);
                } else {
                    viewAnimator.a(this, direction, DURATION);
                    dragListener.b(this, direction);
                }
                return true;
            default:
                return false;
        }
    }

    private com.meetic.dragueur.a_2 direction(float offsetX, float offsetY) {
        float threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
        if (Math.abs(offsetX) < threshold && Math.abs(offsetY) < threshold) {
            return null;
        }
        if (Math.abs(offsetX) > Math.abs(offsetY)) {
            return offsetX > 0 ? com.meetic.dragueur.a_2.RIGHT : com.meetic.dragueur.a_2.LEFT;
        }
        return offsetY > 0 ? com.meetic.dragueur.a_2.BOTTOM : com.meetic.dragueur.a_2.TOP;
    }
}
