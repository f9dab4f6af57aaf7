/*
 * Provides the shared base for sliding widget panels. It tints a wallpaper-colored scrim that
 * follows the slide, switches the status bar style, and reports its container type to event
 * logging. A short click only shows a toast asking for a long press. A long press on a widget cell
 * whose preview is loaded measures that preview and hands it to a preview task, with this panel as
 * the drag source.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.android.launcher3.widget.WidgetCell;
import com.android.launcher3.widget.WidgetImageView;

import projekt.launcher.R;

public abstract class BaseWidgetsContainer extends AbstractSlidingPanel
        implements View.OnClickListener, View.OnLongClickListener, DragSource {

    /**
     * Kept so the next click can cancel the toast still on screen before a new one is shown,
     * instead of letting them pile up.
     */
    public Toast mWarningToast;
    public final AlphaColorOverlayDrawable mScrimController;

    public BaseWidgetsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int defaultValue = AlphaColorOverlayDrawable.TRANSPARENT;
        WallpaperColorInfo colors = WallpaperColorInfo.getInstance(getContext());
        int alpha = AlphaColorOverlayDrawable.getGradientAlpha(getResources());
        // The scrim color is the wallpaper's main color with its alpha replaced by the theme's
        // gradient alpha. It is stored both in the view tag and in the field, so code holding only
        // the view can still reach it.
        AlphaColorOverlayDrawable scrim = new AlphaColorOverlayDrawable(this,
                ColorUtil.setAlpha(colors.color, alpha), Interpolators.DEFAULT);
        // The scrim is attached to this view through its tag
        setTag(R.id.view_scrim, scrim);
        mScrimController = scrim;
    }

    @Override
    public final void logEvent(int touch) {
        // Uses the same log type and container type that fillLogInfo writes, so events logged here
        // and drags described there carry matching fields.
        LogInfo logInfo = LogEventFactory.newInfo(5);
        logInfo.containerType = getContainerType();
        launcher.getUserEventDispatcher().log(touch, logInfo, null);
    }

    public abstract int getContainerType();

    @Override
    public void onDragEnded(View dragView, DropTarget.QuickstepTransitionState state, boolean success) {
    }

    @Override
    public void setTranslationShift(float translationShift) {
        super.setTranslationShift(translationShift);
        // Scrim opacity runs opposite to the slide: shift 0 gives progress 1, shift 1 gives 0, and
        // shift 0.25 gives 0.75.
        mScrimController.setProgress(1.0F - translationShift);
    }

    public void updateStatusBarStyle() {
        // The second style value follows the theme flag: 2 when the main color is marked dark,
        // otherwise 1. onSlideReset later writes 0 into the same first slot.
        final boolean darkText =
                Themes.getAttrBoolean(launcher, R.attr.isMainColorDark);

        launcher.getSystemUiController()
                .setStyle(2, darkText ? 2 : 1);
    }

    @Override
    public void onSlideReset() {
        super.onSlideReset();
        launcher.getSystemUiController().setStyle(2, 0);
    }

    @Override
    public final void onClick(View v) {
        // Let the user know that they have to long press to add a widget
        if (mWarningToast != null) mWarningToast.cancel();
        // The spoken form is taken from the accessible string, so screen readers announce
        // different wording than the visible toast text.
        CharSequence msg = SpanUtils.applyTtsSpan(
                getContext().getText(R.string.long_press_widget_to_add),
                getContext().getString(R.string.long_accessible_way_to_add));
        mWarningToast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        mWarningToast.show();
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning false when drags are off lets the long press fall through. A view that is not
        // a widget cell is consumed without starting anything.
        if (!WidgetDragHelper.isDragEnabled(launcher)) return false;
        if (!(v instanceof WidgetCell)) return true;
        WidgetCell widget = (WidgetCell) v;
        WidgetImageView image = widget.image;

        // Compute World position and width of widget image
        if (image.source != null) {
            int imagePosition[] = new int[2];
            launcher.dragLayer.getLocationInDragLayer(image, imagePosition);
            WidgetPreviewTask task = new WidgetPreviewTask(widget);
            // Bounds are refreshed before being rounded to whole pixels, so the preview uses the
            // image's current layout rather than stale bounds.
            image.updateBounds();
            Rect imageBounds = new Rect();
            image.bounds.round(imageBounds);
            // The start point is the image's top-left corner in drag-layer coordinates, and this
            // panel is passed as the drag source.
            task.drawPreview(imageBounds, image.source.getWidth(), image.getWidth(),
                    new Point(imagePosition[0], imagePosition[1]), this,
                    new GestureState());
            // Interception is turned on only after the preview task has been started. With no
            // loaded source, the method returns false and nothing starts.
            setInterceptEnabled(true);
            return true;
        }
        return false;
    }

    @Override
    public void fillLogInfo(
            View view, ItemInfo itemInfo, LogInfo targetTypeInfo, LogInfo targetInfo) {
        targetInfo.type = 5;
        targetInfo.containerType = getContainerType();
    }
}
