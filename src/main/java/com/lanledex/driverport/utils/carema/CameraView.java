/*
 * Turns touches on a layer over the preview into commands for its one OnViewTouchListener. A
 * gesture that never had a second finger ends in a focus request where the finger lifts. A
 * two-finger pinch sends one zoom step each time the gap between the fingers changes by more than
 * 20 pixels. Without a listener, touches go to View's own handling.
 */
package com.lanledex.driverport.utils.carema;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在相机预览上的触摸层：单指点按对焦，双指张合缩放
 */
public class CameraView extends View {

    public interface OnViewTouchListener {
        void handleFocus(float x, float y);

        void handleZoom(boolean isZoomIn);
    }

    private OnViewTouchListener mListener;
    private float mLastDistance;
    private boolean mZooming;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        mListener = listener;
    }

    public void removeOnZoomListener() {
        // Clearing the only listener makes later touches fall back to View's handling.
        mListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture counts as a tap until a second finger lands.
                mZooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mZooming = true;
                // The gap is measured from the moment the second finger lands.
                mLastDistance = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    float distance = distance(event);
                    // 两指距离变化超过 20 像素算一次缩放
                    if (Math.abs(distance - mLastDistance) > 20) {
                        // For example, a gap that grows from 300 to 325 pixels zooms in once and
                        // becomes the new base, so a long pinch gives several steps.
                        mListener.handleZoom(distance > mLastDistance);
                        mLastDistance = distance;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mZooming) {
                    // Any gesture that stayed on one finger, a drag included, asks for focus at
                    // the lift point, in this view's coordinates.
                    mListener.handleFocus(event.getX(), event.getY());
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Needs at least two pointers; it is called only when a second finger has just landed or
        // exactly two are down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
