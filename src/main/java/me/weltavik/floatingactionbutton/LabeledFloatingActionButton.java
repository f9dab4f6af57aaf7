/*
 * A floating action button that reads its label text from its styleable attributes when
 * constructed. It keeps a TextView stored under its R.id.fab_label tag in step with the button:
 * the label text is copied to it once, and every visibility change is mirrored to it.
 */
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
    // getString returns null when the XML leaves the attribute unset, so the label field may be
    // null.
    label = array.getString(0);
    Object view = getTag(R.id.fab_label);
    // Anything other than a TextView stored under the tag is treated as having no label view.
    if (!(view instanceof TextView)) {
      view = null;
    }
    TextView label = (TextView) view;
    if (label != null) {
      label.setText(this.label);
    }
    array.recycle();
  }

  @Override
  public void setVisibility(int visibility) {
    Object view = getTag(R.id.fab_label);
    if (!(view instanceof TextView)) {
      view = null;
    }
    TextView label = (TextView) view;
    // The label view changes before the button so that both end up with the same visibility;
    // without a tagged TextView, only the button changes.
    if (label != null) {
      label.setVisibility(visibility);
    }
    super.setVisibility(visibility);
  }
}
