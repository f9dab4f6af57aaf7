/*
 * Builds one AnimatorSet that moves a folder between its icon preview and its full open layout,
 * played forward or backward according to the opening flag. The constructor captures the folder's
 * views and loads durations and interpolators. It also registers for preference changes so the
 * background color stays current for the next set built. createOpenAnimator places the folder at
 * its start state, then animates the folder's translation, scale, color, elevation and outline,
 * and adds per-item translation and scale for the preview icons. Most animators go through
 * createFloatAnimator and addAnimator, which fix the direction and the shared duration.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.Property;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.folder.FolderPagedView;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;

public class FolderOpenAnimator implements SharedPreferences.OnSharedPreferenceChangeListener {
   public Folder folder;
   public FolderIcon folderIcon;
   public final TimeInterpolator folderInterpolator;
   public GradientDrawable folderBackground;
   public final TimeInterpolator largeOpenInterpolator;
   public final TimeInterpolator largeCloseInterpolator;
   public AnimatorOwner deviceProfile;
   public final int expandDuration;
   public final int folderDelay;
   public int folderColor;
   public Context context;
   public Launcher launcher;
   public FolderPagedView contentView;
   public final boolean opening;
   /**
    * Scratch output reused for every preview item: layoutItem fills it, and the loop reads x and y
    * before the next item overwrites them.
    */
   public final Position position = new Position(0.0F, 0.0F, 0.0F, 0.0F);

   public FolderOpenAnimator(Folder folder, boolean opening) {
      this.folder = folder;
      this.contentView = folder.contentView;
      this.folderBackground = (GradientDrawable)folder.getBackground();
      this.folderIcon = folder.folderIcon;
      this.deviceProfile = this.folderIcon.launcher;
      this.context = folder.getContext();
      this.launcher = folder.launcher;
      this.opening = opening;
      Resources res = this.contentView.getResources();
      float baseAnimDuration = res.getInteger(R.integer.config_materialFolderExpandDuration);
      // The configured duration is multiplied by the global duration scale and truncated; for
      // example, 300 with a scale of 0.5 gives 150.
      int globalAnimDuration = (int)(GraphicsUtils.getDurationScale() * baseAnimDuration);
      this.expandDuration = globalAnimDuration;
      this.folderDelay = res.getInteger(R.integer.config_folderDelay);
      this.folderInterpolator = AnimationUtils.loadInterpolator(this.context, R.interpolator.folder_interpolator);
      this.largeOpenInterpolator = AnimationUtils.loadInterpolator(this.context, R.interpolator.large_folder_preview_item_open_interpolator);
      this.largeCloseInterpolator = AnimationUtils.loadInterpolator(this.context, R.interpolator.large_folder_preview_item_close_interpolator);
      this.updateFolderColor();
      App.getStore().registerPreferenceListener(this);
   }

   public final void updateFolderColor() {
      this.folderColor = App.getStore().getFolderBackgroundColor();
      // A stored value of -1 makes the folder fall back to the theme's colorPrimary.
      if (this.folderColor == -1) {
         this.folderColor = AdUtilsKt.getThemeColor(this.context, android.R.attr.colorPrimary);
      }
   }

   /**
    * Forces the duration to expandDuration and leaves the start delay as it was. Any later change
    * to the duration, such as the large-folder shortening below, has to happen after this call or
    * it would be overwritten.
    */
   public final void addAnimator(AnimatorSet set, Animator anim) {
      long delay = anim.getStartDelay();
      long duration = (long)this.expandDuration;
      anim.setStartDelay(delay);
      anim.setDuration(duration);
      set.play(anim);
   }

   /**
    * The first value is where the property starts when opening, and closing plays the same pair
    * reversed. So TRANSLATION_X with (startX, 0) runs from startX to 0 on open and from 0 to
    * startX on close.
    */
   public final Animator createFloatAnimator(View v, Property property, float valueOpen, float valueClose) {
      return this.opening ? ObjectAnimator.ofFloat(v, property, new float[]{valueOpen, valueClose}) : ObjectAnimator.ofFloat(v, property, new float[]{valueClose, valueOpen});
   }

   /**
    * Only the two folder-color keys refresh the cached color, and the new value takes effect at
    * the next createOpenAnimator call, which is where the color is read.
    */
   @Override
   public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
      // Clearing the preferences reports a null key (API 30 and later).
      if (key == null) return;
      switch(key) {
      case "pref_folder_background_color":
      case "pref_folder_background_color_toggle":
         this.updateFolderColor();
         break;
      }

   }

   /**
    * Precondition: the folder icon has at least one preview item, because the first item's icon
    * size sets the initial scale.
    */
   public AnimatorSet createOpenAnimator() {
      DragLayer.LayoutParams lp = (DragLayer.LayoutParams)this.folder.getLayoutParams();
      PreviewLayout previewLayout = this.folderIcon.previewLayout;
      List<BubbleTextView> targetViews = this.folderIcon.getPreviewItems();
      Rect overlayArea = new Rect();
      float globalScale = this.launcher.dragLayer.getDescendantScale(this.folderIcon, overlayArea);
      int cellSize = this.deviceProfile.getCellWidth();
      float realTileSize = cellSize * 2 * globalScale;
      float previewScale = previewLayout.getScale(targetViews.size());
      float previewSize = previewLayout.cellSize * previewScale;
      // Scale at which the folder matches the size of its preview in the icon
      float initialScale = previewSize / targetViews.get(0).iconSizePx * globalScale;
      float startScale = this.opening ? initialScale : 1.0F;

      this.folder.setScaleX(startScale);
      this.folder.setScaleY(startScale);
      // The pivot sits at the top-left corner so the translation computed below puts that corner
      // exactly at the preview's position while the folder is scaled.
      this.folder.setPivotX(0.0F);
      this.folder.setPivotY(0.0F);
      // Offset of the preview inside the icon; in right-to-left layouts it is mirrored across the
      // scaled folder width minus one two-cell tile.
      int startLeft = (int)(previewSize / 2.0F);
      if (GraphicsUtils.isRtl(this.context.getResources())) {
         startLeft = (int)(lp.width * initialScale - realTileSize - startLeft);
      }

      int paddingLeft = (int)((this.folder.getPaddingLeft() + this.contentView.getPaddingLeft()) * initialScale);
      int paddingTop = (int)((this.folder.getPaddingTop() + this.contentView.getPaddingTop()) * initialScale);
      int initialX = overlayArea.left + this.deviceProfile.getCellLeft() - paddingLeft - startLeft;
      int initialY = overlayArea.top + this.deviceProfile.getCellTop() - paddingTop;
      // Translations are relative to the folder's layout position, so subtracting lp.x and lp.y
      // gives the offset that animates back to zero.
      float startX = initialX - lp.x;
      float startY = initialY - lp.y;
      int finalBackgroundColor = this.folderColor;
      // The start color is the folder color passed to setAlpha with density times 160, capped at
      // 225. Density 1.0 gives 160, and density 2.0 gives 320, which is clamped to 225.
      int initialBackgroundColor = ColorUtil.setAlpha(finalBackgroundColor, (int)Math.min(225.0F, this.deviceProfile.density * 160.0F));
      this.folderBackground.setColor(this.opening ? initialBackgroundColor : finalBackgroundColor);
      float startRectLeft = paddingLeft + startLeft;
      float startRectTop = paddingTop;
      // The start outline is the preview tile divided by initialScale, which expresses it in the
      // folder's own unscaled coordinates, since the folder is drawn at that scale when the
      // animation starts.
      Rect startRect = new Rect(Math.round(startRectLeft / initialScale), Math.round(startRectTop / initialScale), Math.round((startRectLeft + realTileSize) / initialScale), Math.round((startRectTop + realTileSize) / initialScale));
      Rect endRect = new Rect(0, 0, lp.width, lp.height);
      float cornerRadius = GraphicsUtils.dpToPx(8.0F, this.context.getResources().getDisplayMetrics());
      AnimatorSet animDown = AnimUtils.createAnimatorSet();
      PropertyResetListener resetTextViewAlpha = new PropertyResetListener<>(BubbleTextView.ALPHA_PROPERTY, 1.0F);

      // Only the text of visible items on the current page is animated; when opening, the text is
      // hidden before its animator is created.
      for (BubbleTextView item : (ArrayList<BubbleTextView>)(ArrayList)this.folder.getChildrenOnPage(this.folder.contentView.currentPage)) {
         if (!item.isItemVisible()) {
            continue;
         }

         if (this.opening) {
            item.setTextVisibility(false, false);
         }

         ObjectAnimator textAnimator = item.createTextAnimator(this.opening);
         textAnimator.addListener(resetTextViewAlpha);
         this.addAnimator(animDown, textAnimator);
      }

      this.addAnimator(animDown, this.createFloatAnimator(this.folder, View.TRANSLATION_X, startX, 0.0F));
      this.addAnimator(animDown, this.createFloatAnimator(this.folder, View.TRANSLATION_Y, startY, 0.0F));
      this.addAnimator(animDown, this.createFloatAnimator(this.folder, AnimUtils.SCALE_PROPERTY, initialScale, 1.0F));
      GradientDrawable background = this.folderBackground;
      this.addAnimator(animDown, this.opening ? ObjectAnimator.ofArgb(background, "color", new int[]{initialBackgroundColor, finalBackgroundColor}) : ObjectAnimator.ofArgb(background, "color", new int[]{finalBackgroundColor, initialBackgroundColor}));
      this.addAnimator(animDown, this.folderIcon.dragLayer.createAnimator(!this.opening));
      FolderInfo info = this.folder.info;
      // The fade is added only when the folder info is a mask or already has a folder icon.
      if (info.isMask || info.folderIcon != null) {
         this.addAnimator(animDown, this.createFloatAnimator(this.folder, View.ALPHA, 0.0F, 1.0F));
      }

      this.addAnimator(animDown, FolderAnimations.Transitions.createTransition(this.folder, startRect, endRect, cornerRadius, !this.opening));
      // Elevation uses half the shared duration and skips addAnimator so that it keeps this
      // shorter duration. It runs in the second half when opening and in the first half when
      // closing. With expandDuration 300, it spans 150 to 300 ms on open and 0 to 150 ms on close.
      int translationZDelay = this.expandDuration / 2;
      Animator translationZ = this.createFloatAnimator(this.folder, View.TRANSLATION_Z, -this.folder.getElevation(), 0.0F);
      translationZ.setStartDelay(this.opening ? translationZDelay : 0L);
      translationZ.setDuration(translationZDelay);
      animDown.play(translationZ);
      // Whichever direction ran, the folder ends with no translation and unit scale.
      animDown.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            FolderOpenAnimator.this.folder.setTranslationX(0.0F);
            FolderOpenAnimator.this.folder.setTranslationY(0.0F);
            FolderOpenAnimator.this.folder.setTranslationZ(0.0F);
            FolderOpenAnimator.this.folder.setScaleX(1.0F);
            FolderOpenAnimator.this.folder.setScaleY(1.0F);
         }
      });

      // This runs before the preview-item animators are added, so those keep their own
      // interpolators, while everything added so far shares folderInterpolator.
      for (Animator anim : animDown.getChildAnimations()) {
         anim.setInterpolator(this.folderInterpolator);
      }

      // Cell width minus half the cell gap; it offsets preview positions on both axes below.
      int maxAddedSpacingX = cellSize - this.deviceProfile.cellGap / 2;
      // Ratio of the folder's starting scale to the drag-layer scale, used to convert
      // preview-space positions and sizes into the folder's scaled space.
      float transScale = initialScale / globalScale;
      int gridStartX = startLeft + maxAddedSpacingX;
      PreviewLayout pagePreviewLayout = this.folderIcon.previewLayout;
      int currentPreviewPage = this.folder.contentView.currentPage;
      boolean firstPage = currentPreviewPage == 0;
      List<BubbleTextView> previewItems = firstPage ? this.folderIcon.getPreviewItems() : this.folderIcon.getPreviewItemsForPage(currentPreviewPage);
      int itemCount = previewItems.size();
      // Pages after the first always use a row size of 4, while the first page uses its actual
      // preview count.
      int currentPreviewRowSize = firstPage ? itemCount : 4;

      // Folders with more than four items use the large open or close interpolator for their
      // preview items; smaller folders reuse folderInterpolator.
      TimeInterpolator interpolator = this.folder.getItemCount() > 4 ? (this.opening ? this.largeOpenInterpolator : this.largeCloseInterpolator) : this.folderInterpolator;
      CellContent cellContent = this.contentView.getPageAt(0).cellContent;

      for (int i = 0; i < itemCount; i++) {
         BubbleTextView child = previewItems.get(i);
         CellLayout.LayoutParams childLp = (CellLayout.LayoutParams)child.getLayoutParams();
         childLp.inFolder = true;
         cellContent.addItem(child);
         float disperseScale = pagePreviewLayout.getScale(currentPreviewRowSize);
         float perItemScale = pagePreviewLayout.cellSize * disperseScale / previewItems.get(i).iconSizePx;
         // Dividing by transScale turns the item's preview scale into a scale relative to the
         // folder, which itself starts at initialScale.
         float endScale = perItemScale / transScale;
         float childStartScale = this.opening ? endScale : 1.0F;

         child.setScaleX(childStartScale);
         child.setScaleY(childStartScale);
         pagePreviewLayout.layoutItem(i, currentPreviewRowSize, this.position);
         // Half the scaled difference between the cell width and the icon size, subtracted from x
         // to center the icon in its preview spot.
         int offset = (int)((childLp.width - child.iconSizePx) * perItemScale) / 2;
         int newX = (int)((this.position.x - offset + gridStartX) / transScale);
         int newY = (int)((this.position.y + maxAddedSpacingX) / transScale);
         // Offset from the child's laid-out cell to its preview spot; animating it to zero brings
         // the item into its cell when opening.
         float transX = newX - childLp.x;
         float transY = newY - childLp.y;
         Animator translateX = this.createFloatAnimator(child, View.TRANSLATION_X, transX, 0.0F);
         translateX.setInterpolator(interpolator);
         this.addAnimator(animDown, translateX);
         Animator translateY = this.createFloatAnimator(child, View.TRANSLATION_Y, transY, 0.0F);
         translateY.setInterpolator(interpolator);
         this.addAnimator(animDown, translateY);
         Animator scale = this.createFloatAnimator(child, AnimUtils.SCALE_PROPERTY, endScale, 1.0F);
         scale.setInterpolator(interpolator);
         this.addAnimator(animDown, scale);
         // In large folders, preview items lag by folderDelay on open, starting late and ending
         // with the set. On close they start at once but are shortened by twice the delay, so they
         // finish early. With a duration of 300 and a delay of 50, open spans 50 to 300 ms and
         // close spans 0 to 200 ms.
         if (this.folder.getItemCount() > 4) {
            int delay = this.folderDelay;
            if (!this.opening) {
               delay *= 2;
            }

            if (this.opening) {
               translateX.setStartDelay(delay);
               translateY.setStartDelay(delay);
               scale.setStartDelay(delay);
            }

            translateX.setDuration(translateX.getDuration() - delay);
            translateY.setDuration(translateY.getDuration() - delay);
            scale.setDuration(scale.getDuration() - delay);
         }
         // Each preview item gets its own listener on the whole set, carrying its start offsets
         // and end scale.
         animDown.addListener(new FolderItemAnimatorListener(this, child, transX, transY, endScale));
      }

      return animDown;
   }
}
