/*
 * Dialog click handler for RedirectDialog subclasses. If the dialog holds an intent, it is started
 * for a result from the dialog's activity, and a missing handler is only logged.
 */
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public abstract class DialogRedirectListener implements DialogInterface.OnClickListener 
{
    @Override
    public void onClick(DialogInterface onClickListener, int n) 
    {
        try 
        {
            RedirectDialog redirect = (RedirectDialog) this;
            Intent intent = redirect.intent;
            if (intent != null)
            {
                redirect.activity.startActivityForResult(intent, redirect.requestCode);
            }
        }
        catch (ActivityNotFoundException ex) 
        {
            Log.e("DialogRedirect", "Failed to start resolution intent", (Throwable)ex);
        }
        finally 
        {
            // Placed in finally so the dialog closes whether the launch succeeded, was skipped for
            // a null intent, or failed.
            onClickListener.dismiss();
        }
    }
}
