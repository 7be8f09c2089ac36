package js.baselibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose top image (the first child of its first child) grows while the content is
 * pulled down past the top, and shrinks back to its size when the finger lifts.
 */
public class DropZoomScrollView extends ScrollView {

    private View mZoomView;
    private int mZoomWidth;
    private int mZoomHeight;
    private float mFirstY;
    private boolean mScaling;
    private float mDistance;

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView == null) {
            View content = getChildAt(0);
            if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
                return super.onTouchEvent(ev);
            }
            mZoomView = ((ViewGroup) content).getChildAt(0);
        }
        if (mZoomWidth <= 0 || mZoomHeight <= 0) {
            mZoomWidth = mZoomView.getMeasuredWidth();
            mZoomHeight = mZoomView.getMeasuredHeight();
            if (mZoomWidth <= 0 || mZoomHeight <= 0) {
                return super.onTouchEvent(ev);
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!mScaling) {
                    // Zooming starts only from the top; elsewhere the view just scrolls.
                    if (getScrollY() != 0) {
                        break;
                    }
                    mFirstY = ev.getY();
                }
                // Half of the finger's way goes into the zoom.
                float distance = (ev.getY() - mFirstY) * 0.5f;
                if (distance < 0) {
                    mScaling = false;
                    setZoom(0);
                    break;
                }
                mScaling = true;
                setZoom(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScaling = false;
                springBack();
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Widens the view by distance, keeping its aspect ratio and its centre.
     */
    private void setZoom(float distance) {
        mDistance = distance;
        MarginLayoutParams lp = (MarginLayoutParams) mZoomView.getLayoutParams();
        lp.width = (int) (mZoomWidth + distance);
        lp.height = (int) (mZoomHeight * (mZoomWidth + distance) / mZoomWidth);
        lp.setMargins(-(int) (distance / 2), lp.topMargin, -(int) (distance / 2), lp.bottomMargin);
        mZoomView.setLayoutParams(lp);
    }

    private void springBack() {
        if (mDistance <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mDistance, 0f).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
