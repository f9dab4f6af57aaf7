/*
 * A stateless dialog button handler, shared through one instance, that dismisses whichever dialog
 * was clicked whatever the button index.
 */
package com.android.launcher3;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public static final DialogDismissListener INSTANCE = new DialogDismissListener();
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramDialogInterface, "dialogInterface");
    paramDialogInterface.dismiss();
  }
}
