package me.weltavik.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import projekt.launcher.R;

/**
 * A FloatingActionButton that carries a label (attribute fab_title), shown by the label view its menu
 * stores under the tag R.id.fab_label.
 */
public final class LabeledFloatingActionButton extends FloatingActionButton {

  public String label;

  public LabeledFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    Intrinsics.checkParameterIsNotNull(context, "context");
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledFloatingActionButton, 0, 0);
    label = array.getString(0);
    array.recycle();
  }

  /**
   * The label view is stored under R.id.fab_label after the button is built; it then shows the
   * label. A tag of any other type is treated as absent.
   */
  @Override
  public void setTag(int key, Object tag) {
    super.setTag(key, tag);
    if (key == R.id.fab_label && tag instanceof TextView) {
      ((TextView) tag).setText(this.label);
    }
  }

  /**
   * Keeps the label's visibility matched to the button's.
   */
  @Override
  public void setVisibility(int visibility) {
    Object view = getTag(R.id.fab_label);
    if (!(view instanceof TextView)) {
      view = null;
    }
    TextView label = (TextView) view;
    if (label != null) {
      label.setVisibility(visibility);
    }
    super.setVisibility(visibility);
  }
}
