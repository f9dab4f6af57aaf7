/*
 * Shows a biometric prompt naming the app whose component arrives in the target_component extra,
 * then returns the outcome to the caller as an activity result and finishes. On success it stores
 * FALSE for the component in App.flagCache. When the fingerprint_lock_timeout preference is zero
 * or more minutes, it also starts a LockCountDownTimer kept in App.timers. On an authentication
 * error it shows a toast and returns RESULT_CANCELED. Any failure while setting up the prompt is
 * rethrown unchanged through sneakyThrow.
 */
package projekt.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.android.launcher3.LockCountDownTimer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class LockPromptActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle bundle) {
    try {
      super.onCreate(bundle);
      Parcelable parcelableExtra = getIntent().getParcelableExtra("target_component");
      // The extra is required: if target_component is missing, onCreate fails here before any
      // prompt is shown.
      Intrinsics.checkNotNull(parcelableExtra);
      Intrinsics.checkNotNullExpressionValue(parcelableExtra,
          "intent.getParcelableExtr\u2026EXTRA_TARGET_COMPONENT)!!");
      ComponentName cn = (ComponentName) parcelableExtra;
      // getApplicationInfo throws a checked NameNotFoundException when the package is not
      // installed, and the outer catch rethrows it as it is.
      CharSequence packageLabel =
          getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(cn.getPackageName(), 0));
      Intrinsics.checkNotNullExpressionValue(packageLabel,
          "packageManager.getApplic\u2026nInfo(cn.packageName, 0))");
      BiometricPrompt biometricPrompt =
          new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
              Intrinsics.checkNotNullParameter(errString, "errString");
              Toast toast;
              // For codes 7 and 9, the app's own biometrics warning string replaces the system
              // message. Every error returns RESULT_CANCELED and closes the activity.
              if (errorCode != 7 && errorCode != 9) {
                toast = Toast.makeText(LockPromptActivity.this, errString, Toast.LENGTH_SHORT);
              } else {
                toast =
                    Toast.makeText(LockPromptActivity.this, R.string.pref_biometrics_warning, Toast.LENGTH_SHORT);
              }
              toast.show();
              LockPromptActivity.this.setResult(RESULT_CANCELED);
              LockPromptActivity.this.finish();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
              Intrinsics.checkNotNullParameter(result, "result");
              App.Companion companion = App.Companion;
              String flattenToString = cn.flattenToString();
              Intrinsics.checkNotNullExpressionValue(flattenToString, "cn.flattenToString()");
              Intrinsics.checkNotNullParameter(flattenToString, "componentName");
              App.flagCache.remove(flattenToString);
              App.flagCache.put(flattenToString, Boolean.FALSE);
              String string = App.getStore().prefs.getString("fingerprint_lock_timeout", "-1");
              Intrinsics.checkNotNull(string);
              Intrinsics.checkNotNullExpressionValue(string, "prefs.getString(KEY_FING\u2026T_LOCK_COUNTDOWN, \"-1\")!!");
              // The preference holds minutes as a string. With the default "-1", the flag entry
              // just added is removed again and no timer starts. With "5", for example, 5 × 60000
              // = 300000 ms is passed as each of the timer's three duration arguments. A value
              // that is not a number makes parseInt throw.
              long timeout = (long) Integer.parseInt(string);
              if (timeout < 0) {
                App.flagCache.remove(flattenToString);
              } else {
                long millis = TimeUnit.MINUTES.toMillis(timeout);
                LockCountDownTimer countdown =
                    new LockCountDownTimer(flattenToString, millis, millis, millis);
                Set<CountDownTimer> set = App.timers;
                // A Set's add keeps an equal element that is already present, so any old entry is
                // removed first to let this new timer take its place.
                set.remove(countdown);
                set.add(countdown);
                countdown.start();
              }
              // The caller gets RESULT_OK with an empty Intent, unlike the bare RESULT_CANCELED
              // sent on an error.
              setResult(RESULT_OK, new Intent());
              LockPromptActivity.this.finish();
            }
          });
      String string = getString(R.string.biometric_title_app);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.biometric_title_app)");
      // Both the title and the subtitle format strings take the app label as their only argument.
      String title = String.format(string, Arrays.copyOf(new Object[]{packageLabel}, 1));
      Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(this, *args)");
      String string2 = getString(R.string.biometric_title_app_subtitle);
      Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.biometric_title_app_subtitle)");
      String subtitle = String.format(string2, Arrays.copyOf(new Object[]{packageLabel}, 1));
      Intrinsics.checkNotNullExpressionValue(subtitle, "java.lang.String.format(this, *args)");
      String string3 = getString(android.R.string.cancel);
      // Validate the prompt settings before creating the prompt info
      if (TextUtils.isEmpty(title)) {
        // An empty title or empty cancel text stops the activity here with an exception, before
        // any prompt info is built.
        throw new IllegalArgumentException("Title must be set and non-empty.");
      }
      if (TextUtils.isEmpty(string3)) {
        throw new IllegalArgumentException("Negative text must be set and non-empty.");
      }
      TextUtils.isEmpty(string3);
      BiometricPrompt.PromptInfo build =
          new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle)
              .setNegativeButtonText(string3).setConfirmationRequired(true).build();
      Intrinsics.checkNotNullExpressionValue(build, "PromptInfo.Builder()\n   \u2026\n                .build()");
      // The call returns at once; the outcome arrives later in the callback above through the main
      // executor, and that callback is what sets the result and finishes the activity.
      biometricPrompt.authenticate(build);
    } catch (Throwable thrown) {
      // The caught throwable leaves unchanged, checked ones included, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
