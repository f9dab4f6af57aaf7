/*
 * The coroutine body of a restore runs in three steps. It signals the activity with true, then
 * starts the restore on the IO dispatcher without waiting for it. When that job finishes, it
 * signals the activity with false on the UI thread. The inner coroutine reads three checkboxes to
 * choose what restoreProfile restores: wallpaper, settings and home screen. Each invoke first
 * builds a fresh instance through create, which stores the receiver scope in the scope field, and
 * only then runs invokeSuspend. This order means one run's scope is never seen by another run.
 */
package com.android.launcher3;

import androidx.documentfile.provider.DocumentFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import projekt.launcher.activities.backupreset.RestoreActivity;

@DebugMetadata(
   c = "projekt.launcher.activities.backupreset.RestoreActivity$doRestore$1",
   f = "RestoreActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DoRestoreSuspendLambda extends IntContinuation implements BinaryFunction<Object, Object, Object> {
   // Holds the CoroutineScope receiver; only create sets it, so invokeSuspend must run on an
   // instance built by create.
   public Object scope;

   public final RestoreActivity activity;
   public final DocumentFile helper;

   public DoRestoreSuspendLambda(RestoreActivity activity, DocumentFile helper, Continuation<Object> completion) {
      // Arity 2 matches the two invoke arguments: the receiver and the completion continuation.
      super(2, completion);
      this.activity = activity;
      this.helper = helper;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      DoRestoreSuspendLambda function = new DoRestoreSuspendLambda(this.activity, this.helper, (Continuation<Object>) completion);
      function.scope = value;
      return (Continuation<Unit>) (Continuation) function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; the Unit passed by invoke goes
      // through unchanged.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;
      // Sends true before the background work starts; the completion handler later sends false.
      RestoreActivity.postToUiThread(this.activity, true);
      @DebugMetadata(
         c = "projekt.launcher.activities.backupreset.RestoreActivity$doRestore$1$1",
         f = "RestoreActivity.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class DoRestoreInnerSuspendLambda extends IntContinuation implements BinaryFunction<Object, Object, Object> {
         public DoRestoreInnerSuspendLambda(Continuation<Object> completion) {
            super(2, completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new DoRestoreInnerSuspendLambda((Continuation<Object>) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            BackupFileCopier copier = BackupFileCopier.instance;
            RestoreActivity activity = DoRestoreSuspendLambda.this.activity;
            DocumentFile helper = DoRestoreSuspendLambda.this.helper;
            // The checkbox states are read when the IO coroutine runs, not when the restore was
            // requested.
            boolean wallpaper = RestoreActivity.getBinding(activity).checkboxWallpaper.isChecked();
            boolean settings = RestoreActivity.getBinding(DoRestoreSuspendLambda.this.activity).checkboxSettings.isChecked();
            boolean homescreen = RestoreActivity.getBinding(DoRestoreSuspendLambda.this.activity).checkboxHomescreen.isChecked();
            // This call runs on an IO dispatcher thread, and the coroutine completes when it
            // returns or throws.
            copier.restoreProfile(activity, helper, wallpaper, settings, homescreen);
            return Unit.INSTANCE;
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            return ((DoRestoreInnerSuspendLambda) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // The restore itself runs on the IO dispatcher
      Deferred deferred = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (BinaryFunction)(new DoRestoreInnerSuspendLambda(null)));
      // The Deferred result is not read; it is cast to Job only to attach a completion handler.
      Job job = (Job)deferred;
      // With onCancelling false, the handler waits for final completion rather than firing when
      // cancellation starts.
      boolean onCancelling = false;
      // With invokeImmediately true, the handler still runs at once if the job has already
      // completed.
      boolean invokeImmediately = true;
      final class RestoreFailureHandler extends Lambda implements Function1 {
         public RestoreFailureHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object throwable) {
            Throwable e = (Throwable)throwable;
            // The handler ignores the throwable and runs after both normal and failed completion.
            // It switches to the UI thread because it runs on whichever thread finished the job.
            DoRestoreSuspendLambda.this.activity.runOnUiThread((Runnable)(new PostToUiRunnable(DoRestoreSuspendLambda.this.activity, false)));
            return Unit.INSTANCE;
         }
      }

      job.invokeOnCompletion(onCancelling, invokeImmediately, (Function1)(new RestoreFailureHandler()));
      // Returns without waiting, so this coroutine finishes while the restore may still be running
      // on IO.
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Builds a fresh instance bound to the given scope and starts it with Unit as the first
      // result.
      return ((DoRestoreSuspendLambda) (Continuation) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
