/*
 * Keeps one Matrix as the picture's whole transform. fitImage resets it to the fit scale whenever
 * the picture or the view size changes; zoom and move post changes onto it and then call
 * keepInView to pull the picture back into place. Touches go first to the scale detector and, when
 * no pinch is under way, to the gesture detector; both report to one listener. fitScale is the
 * lower bound for zooming and the baseline for double tap and for canScrollHorizontally.
 */
package com.quavanor.mobile.ershoufang.agent.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view and can be zoomed up to four times by pinching or by a
 * double tap (which toggles between fit and double size), and moved while zoomed. A single tap is
 * a click. While zoomed, a parent ViewPager only pages once the picture's edge is reached.
 */
public class ZoomableImageView extends ImageView {
    /**
     * Upper zoom bound, as a multiple of fitScale.
     */
    private static final float MAX_ZOOM = 4f;

    private Matrix matrix = new Matrix();
    /**
     * Scale at which the whole picture fits; zoom never goes below it.
     */
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Matrix mode makes the view draw through the matrix passed to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        ZoomGestureListener listener = new ZoomGestureListener();
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture is refitted, which drops any zoom.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing refits too and resets any zoom.
        fitImage();
    }

    /** Scales the picture to fit the view, centred. */
    private void fitImage() {
        Drawable d = getDrawable();
        // matrix is still null while the ImageView constructor sets an XML source
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller ratio lets both sides fit. A 1000x500 picture in a 400x400 view gives
        // min(0.4, 0.8) = 0.4, so the picture is 400x200 with 100 px above and below.
        fitScale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float getScale() {
        // Only the x scale is read. The matrix is always scaled equally on both axes here, so this
        // value stands for both.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // The picture's bounds in view pixels after the current transform.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The target is clamped to the range from fitScale to 4 x fitScale. The posted factor is
        // target / scale, so the result lands exactly on the target. At fitScale 0.5 and scale
        // 1.8, a factor of 1.5 asks for 2.7 but gets 2.0, so the matrix is scaled by 2.0 / 1.8.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale * factor));
        // Scaling about the focus point keeps the pixel under the fingers in place.
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInView();
    }

    void move(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        keepInView();
    }

    /** Centres a side smaller than the view, and keeps a larger side covering the view. */
    private void keepInView() {
        RectF r = getImageRect();
        if (r == null) {
            return;
        }
        matrix.postTranslate(correction(r.left, r.right, getWidth()), correction(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift along one axis. A side no longer than the view is centred: a side 200 long
     * in 400, starting at 50, gives (400 - 200) / 2 - 50 = 50. A longer side is moved so no gap
     * shows at its start or end.
     */
    private static float correction(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = getImageRect();
        // At or within 1% of the fit scale the picture counts as unzoomed, so a parent pager may
        // always take the swipe.
        if (r == null || getScale() <= fitScale * 1.01f) {
            return false;
        }
        // A negative direction asks whether more picture lies to the left. The 1 px slack ignores
        // rounding at an edge.
        return direction < 0 ? r.left < -1 : r.right > getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it notices a second finger. The gesture detector
        // is skipped mid-pinch, so pinching does not also drag.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always true so the view keeps getting the gesture's later events.
        return true;
    }

    class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the old position minus the new one, so they are negated
            // to follow the finger.
            move(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = getScale();
            // When zoomed more than 1% over fit, the factor fitScale / scale returns the picture
            // to fit; otherwise it doubles the scale about the tapped point.
            zoom(scale > fitScale * 1.01f ? fitScale / scale : 2f, e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Confirmed means no second tap followed, so a double tap is never also a click.
            return performClick();
        }
    }
}
