/*
 * Base for a panel whose content view slides vertically. A translation shift of 0 leaves the
 * content in place, and a shift of 1 moves it down by its full height. A vertical SwipeDetector
 * sends drags to onScroll and flings to onSwipe. The shared slideAnimator moves the shift through
 * translationShiftProperty to settle the panel open or closed. Closing removes the panel from the
 * launcher drag layer.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

public abstract class AbstractSlidingPanel extends NotificationCloser implements SwipeDetector.Listener {
    /**
     * When true, onControllerInterceptTouchEvent returns false at once, so child views keep every
     * touch; setInterceptEnabled sets it to the inverse of its argument.
     */
    public boolean interceptDisabled;

    public View contentView;

    public final Launcher launcher;

    /**
     * Starts at 1, so the content begins pushed down by its whole height until something animates
     * it toward 0.
     */
    public float translationShift;

    /**
     * Used by animateSlide only while a swipe is in progress; onSwipe replaces it with a
     * velocity-based interpolator before asking to close.
     */
    public Interpolator interpolator;

    public final SwipeDetector swipeDetector;

    public final ObjectAnimator slideAnimator;

    public static Property<AbstractSlidingPanel, Float> translationShiftProperty;

    public AbstractSlidingPanel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.translationShift = 1.0f;
        this.launcher = Launcher.fromContext(context);
        this.interpolator = Interpolators.PANEL_DEFAULT;
        this.swipeDetector = new SwipeDetector(context, this, SwipeDetector.VERTICAL);
        ObjectAnimator ofFloat = AnimatorFactory.newPropertyAnimator(this);
        this.slideAnimator = ofFloat;
        ofFloat.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator anim) {
                // Runs after every run of the shared animator, opening or closing, so the detector
                // is back to IDLE before onAnimationSettled runs.
                AbstractSlidingPanel.this.swipeDetector.setState(SwipeDetector.ScrollState.IDLE);
                AbstractSlidingPanel.this.onAnimationSettled();
            }
        });
    }

    /**
     * Closes the panel. If the panel is open and animate is false, it jumps straight to shift 1
     * and closes. Otherwise it animates the shift to 1 and closes when the animation ends. If the
     * detector is idle (a close not driven by a swipe), the given duration and PANEL_CLOSE are
     * used. In the middle of a swipe, the duration and interpolator that onSwipe already set are
     * kept.
     */
    public void animateSlide(boolean animate, long duration) {
        if (isOpen && !animate) {
            slideAnimator.cancel();
            setTranslationShift(1.0f);
            close();
            return;
        }
        slideAnimator.setValues(PropertyValuesHolder.ofFloat(translationShiftProperty, 1.0f));
        slideAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(Animator animator) {
                AbstractSlidingPanel.this.close();
            }
        });
        ObjectAnimator objectAnimator = slideAnimator;
        Interpolator slideInterpolator = interpolator;
        if (swipeDetector.isIdle()) {
            objectAnimator = objectAnimator.setDuration(duration);
            slideInterpolator = Interpolators.PANEL_CLOSE;
        }
        objectAnimator.setInterpolator(slideInterpolator);
        slideAnimator.start();
    }


    @Override
    public boolean onControllerTouchEvent(MotionEvent event) {
        swipeDetector.onTouchEvent(event);
        // Action 1 is ACTION_UP. An up that ends no drag and falls outside the content view counts
        // as a tap outside, and it asks the panel to close.
        if (event.getAction() == 1 && swipeDetector.isIdle() && !launcher.dragLayer.isEventOverView(contentView, event)) {
            requestClose(true);
        }
        return true;
    }

    public void setInterceptEnabled(boolean enabled) {
        interceptDisabled = !enabled;
    }

    public void setTranslationShift(float f) {
        translationShift = f;
        contentView.setTranslationY(f * ((float) contentView.getHeight()));
    }

    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent event) {
        if (interceptDisabled) {
            return false;
        }
        int i = 0;
        if (swipeDetector.isIdle()) {
            i = 2;
        }
        swipeDetector.scrollConditions = i;
        swipeDetector.ignoreSlop = false;
        swipeDetector.onTouchEvent(event);
        // Takes the gesture once a drag has started, or whenever the touch is outside the content,
        // so the panel handles outside taps itself.
        return swipeDetector.isDragging() || !launcher.dragLayer.isEventOverView(contentView, event);
    }

    public void close() {
        isOpen = false;
        launcher.dragLayer.removeView((View) this);
    }

    @Override
    public void onControllerChanged(boolean flag) {
    }

    @Override
    public boolean onScroll(float f, float f2) {
        float height = (float) contentView.getHeight();
        // The drag distance is clamped to 0..height and turned into a fraction. With height 800, a
        // drag of 200 gives a shift of 0.25, and a drag of 1000 gives 1.
        setTranslationShift(ActivityInfoUtils.clampFloat(f, 0.0f, height) / height);
        return true;
    }

    @Override
    public void onSwipe(float f, boolean z) {
        // Closes when z is true with a positive f, or when the panel is already more than half
        // shifted. For example, at shift 0.6 with no fling, the duration comes from the remaining
        // 0.4. Otherwise it springs back to 0 with PANEL_OPEN.
        if ((z && f > 0.0f) || translationShift > 0.5f) {
            this.interpolator = Interpolators.forVelocity(f);
            this.slideAnimator.setDuration(SwipeDetector.calculateDuration(f, 1.0f - this.translationShift));
            requestClose(true);
            return;
        }
        this.slideAnimator.setValues(PropertyValuesHolder.ofFloat(translationShiftProperty, 0.0f));
        this.slideAnimator.setDuration(SwipeDetector.calculateDuration(f, this.translationShift)).setInterpolator(Interpolators.PANEL_OPEN);
        this.slideAnimator.start();
    }

    static {
        Class<Float> cls = Float.class;
        // Lets ObjectAnimator drive the panel: each animated value goes through
        // setTranslationShift, so the content view moves on every frame.
        translationShiftProperty = new Property<AbstractSlidingPanel, Float>(cls, "translationShift") {

            @Override
            public void set(AbstractSlidingPanel panel, Float f) {
                panel.setTranslationShift(f.floatValue());
            }

            @Override
            public Float get(AbstractSlidingPanel panel) {
                return panel.translationShift;
            }
        };
    }
}
