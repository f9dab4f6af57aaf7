/*
 * Computes where a task window sits while it animates between a recents thumbnail and its
 * full-size bounds. initFromThumbnail measures the drag layer and the start bounds (the full drag
 * layer, or one split-screen half), then passes the thumbnail's rect to initFromState, which fills
 * startRectF, targetRect and clipRect. computeWindowRect then interpolates between targetRect and
 * the scaled start rect for a progress value, adds the translation, derives the crop rect and
 * applies the surface changes. The rect fields are reused across calls, so one of the init methods
 * must run before computeWindowRect.
 */
package com.android.launcher3;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.RemoteException;
import android.view.animation.Interpolator;

import com.android.quickstep.RecentsModel;
import com.android.quickstep.views.TaskThumbnailView;

import java.util.function.BiFunction;

import projekt.launcher.R;

/**
 * Util class to handle various interpolation to adjust the position of windows in quickstep.
 **/
@TargetApi(28)
public class RecentsTransformHelper {

    /**
     * Screen bounds of the full-size window; its width and height bound targetRect, clipRect and
     * currentRect.
     */
    public final Rect startRect = new Rect();
    public final Rect insets = new Rect();
    public final RectF targetRect = new RectF();
    public final RectF startRectF = new RectF();
    /**
     * Extra offset added in computeWindowRect, where it is read while holding a lock on this
     * object.
     */
    public final PointF translation = new PointF();
    /**
     * Holds crop amounts per edge, not coordinates: right and bottom are distances in from
     * startRect's right and bottom edges.
     */
    public final RectF clipRect = new RectF();
    public final Rect dragLayerRect = new Rect();
    public final Rect currentRect = new Rect();
    public final RectFEvaluator rectEvaluator = new RectFEvaluator();
    public final Matrix matrix = new Matrix();
    public final RectF scaledStartRect = new RectF();

    public float startScale = 1;
    public float targetScale = 1;

    public Interpolator rectInterpolator = Interpolators.LINEAR;
    public Interpolator scaleInterpolator = Interpolators.LINEAR;
    public int orientation = -1;
    public BiFunction<RemoteAnimationTargetCompat, Float, Float> progressFunction = FloatPassThrough.INSTANCE;

    /**
     * Fills startRectF from the state's rect and scale, fits a copy to the target width at the
     * inset corner, and stores what that copy leaves uncovered in clipRect.
     */
    public void initFromState(Bounds state) {
        targetScale = state.scale;
        targetRect.set(insets.left,
                insets.top,
                startRect.width() - insets.right,
                startRect.height() - insets.bottom);

        startRectF.set(state.rect);
        ActivityInfoUtils.scaleRectF(startRectF, state.scale);
        // Moves the rect from drag-layer coordinates into coordinates relative to startRect's
        // origin.
        startRectF.offset(dragLayerRect.left - startRect.left,
                dragLayerRect.top - startRect.top);

        // That's where the window is in the app's coordinate system.
        RectF windowRect = new RectF(startRectF);
        // First we scale it to the target width.
        ActivityInfoUtils.scaleRectF(windowRect, targetRect.width() / startRectF.width());
        // Then we move it to the top left corner of the target rect.
        windowRect.offsetTo(targetRect.left, targetRect.top);
        // clipRect notes what's cut off from the top, left, right, bottom of the full-up app.
        clipRect.set(
                Math.max(windowRect.left, 0),
                Math.max(windowRect.top, 0),
                Math.max(startRect.width() - windowRect.right, 0),
                Math.max(startRect.height() - windowRect.bottom, 0));
        // From here on, targetRect holds the fitted window rect rather than the inset box it was
        // built from, and computeWindowRect interpolates against it.
        targetRect.set(windowRect);
    }

    /**
     * @return the RectF that the target window should be at, based on the progress of the
     * animation.
     */
    public RectF computeWindowRect(RemoteAnimationTargets targets, float progress,
            TransactionHelper transactionHelper) {
        // Rebuilt from startRectF on every call, so changes to startScale take effect at the next
        // frame.
        scaledStartRect.set(startRectF);
        ActivityInfoUtils.scaleRectF(scaledStartRect, startScale);
        float scaleProgress = scaleInterpolator.getInterpolation(progress);
        float rectProgress = rectInterpolator.getInterpolation(progress);

        // Interpolates between targetRect and scaledStartRect by the rect-interpolated progress.
        RectF current = rectEvaluator.evaluate(rectProgress, targetRect, scaledStartRect);

        synchronized (translation) {
            // x is scaled by targetScale and the rect progress, y only by the scale progress; e.g.
            // translation.x 20, targetScale 2, rectProgress 0.5 gives an x offset of 20.
            current.offset(translation.x * targetScale * rectProgress,
                    translation.y * scaleProgress);
        }

        // currentRect is the crop of the launcher app window at this progress.
        currentRect.left = (int) (clipRect.left * rectProgress);
        currentRect.top = (int) (clipRect.top * rectProgress);
        // Example: clipRect (0,100,0,0) in a 1000x2000 startRect at progress 0.5 gives currentRect
        // (0,50,1000,2000); at progress 0 it is the whole window.
        currentRect.right = (int) (startRect.width() - (clipRect.right * rectProgress));
        currentRect.bottom = (int) (startRect.height() - (clipRect.bottom * rectProgress));

        RemoteAnimationTargetCompat[] items = targets.items;
        int len = items.length;
        TransactionHelper.Change[] changes = new TransactionHelper.Change[len];
        if (targets.items.length > 0) {
            // Non-empty target lists fail here with a NullPointerException.
            throw null;
        }
        // With a helper the changes are handed to it; otherwise a new SurfaceTransaction gets each
        // change on its leash, is prepared, and is then applied.
        if (transactionHelper != null) {
            transactionHelper.applyChanges(changes);
        } else {
            SurfaceTransaction surfaceTransaction = new SurfaceTransaction();
            for (int i = 0; i < len; i++) {
                TransactionHelper.applyChange(surfaceTransaction.transaction, changes[i], surfaceTransaction.leash);
            }
            surfaceTransaction.prepare();
            surfaceTransaction.transaction.apply();
        }
        return current;
    }

    /**
     * Sets dragLayerRect, startRect and insets from the thumbnail's launcher, then seeds
     * initFromState with the thumbnail's bounds inside the drag layer.
     */
    public void initFromThumbnail(TaskThumbnailView thumbnail, OverviewPanel overview,
            RemoteAnimationTargetCompat endTarget) {
        Launcher activity = Launcher.fromContext(thumbnail.getContext());
        DragLayer dragLayer = activity.getDragLayer();
        int[] tmp = new int[2];
        dragLayer.getLocationOnScreen(tmp);

        dragLayerRect.set(0, 0, dragLayer.getWidth(), dragLayer.getHeight());
        // dragLayerRect becomes the drag layer's screen bounds; e.g. a 1080x2200 layer at screen
        // (0,80) gives (0,80,1080,2280).
        dragLayerRect.offset(tmp[0], tmp[1]);

        if (endTarget != null) {
            // An end target fails here with a NullPointerException.
            insets.set(null);
            startRect.set(null);
            throw null;
        }
        // In split screen the bounds come from the system UI proxy; a missing proxy or a
        // RemoteException leaves hasSplitBounds false and the half is computed locally.
        if (overview.isSplitScreen()) {
            SystemUiProxy systemUiProxy = RecentsModel.getInstance(activity).getSystemUiProxy();
            boolean hasSplitBounds = false;
            try {
                if (systemUiProxy != null) {
                    startRect.set(systemUiProxy.getSplitScreenBounds());
                    hasSplitBounds = true;
                }
            } catch (RemoteException e) { }

            if (!hasSplitBounds) {
                DeviceProperties p = activity.getDeviceProfile().getDeviceProperties();
                int w = p.widthPx;
                int h = p.heightPx;
                int divider = activity.getResources()
                        .getDimensionPixelSize(R.dimen.multi_window_task_divider_size) / 2;
                Rect startRectT = new Rect();
                WindowBoundsUtils.fillWindowBounds(startRectT);

                // The side that splits is halved, less half the divider; e.g. landscape width 2400
                // with a 20px divider gives w = 1200 - 10 = 1190.
                if (p.isLandscape) {
                    w = w / 2 - divider;
                } else {
                    h = h / 2 - divider;
                }
                // Without RTL the rect is right-aligned: left 0, widthPx 2400, w 1190 gives 1210;
                // the top below likewise bottom-aligns it.
                int left = activity.getDeviceProfile().isRtl()
                        ? startRectT.left
                        : startRectT.left + p.widthPx - w;
                startRect.set(0, 0, w, h);
                startRect.offset(left, startRectT.top + p.heightPx - h);
            }
        } else {
            // Outside split screen the window covers the whole drag layer, inset by the device
            // insets.
            startRect.set(dragLayerRect);
            insets.set(activity.getDeviceProfile().insets);
        }

        Bounds state = new Bounds();
        dragLayer.getDescendantRect(thumbnail, state.rect);

        initFromState(state);

        if (endTarget == null) {
            // crop to match the task view.
            float scale = startRectF.width() / targetRect.width();
            // Rescales the crop from full-window size to thumbnail size; e.g. a 300-wide thumbnail
            // and a 1000-wide target give 0.3, so a top crop of 100 becomes 30.
            clipRect.left *= scale;
            clipRect.top *= scale;
            clipRect.right *= scale;
            clipRect.bottom *= scale;
        }
    }
}
