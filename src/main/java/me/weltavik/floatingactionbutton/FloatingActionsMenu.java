/*
 * Extends the library menu so that labelled buttons of this package also get label views, built
 * once after inflation.
 */
package me.weltavik.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import projekt.launcher.R;

/**
 * The served menu with a label view for each {@link LabeledFloatingActionButton}: the served menu makes
 * labels only for its own button class, then lays out and animates any label stored under R.id.fab_label.
 */
public class FloatingActionsMenu extends com.getbase.floatingactionbutton.FloatingActionsMenu {

  public FloatingActionsMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // count is read before the loop, so the labels added by addView are never visited. Each
    // labelled button gets one TextView child, appended after all the original children.
    for (int i = 0, count = getChildCount(); i < count; i++) {
      View child = getChildAt(i);
      if (child instanceof LabeledFloatingActionButton && ((LabeledFloatingActionButton) child).label != null) {
        TextView label = new TextView(getContext());
        label.setText(((LabeledFloatingActionButton) child).label);
        addView(label);
        child.setTag(R.id.fab_label, label);
      }
    }
  }
}
