/*
 * Background step that loads the other launcher activities, sorts them by label and builds the
 * fragment's adapter. It then launches SetupListCoroutine on the main dispatcher to show them.
 * Results are written straight into the fragment's fields, where SetupListCoroutine and the
 * fragment read them later.
 */
package projekt.launcher.fragments.layout.pages;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.LabelComparator;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Coroutine to handle potentially long running tasks.
 */
@DebugMetadata(
    c = "projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment$onCreateView$1",
    f = "DrawerTabSelectFragment.kt",
    l = {},
    m = "invokeSuspend"
)
public final class LoadAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the CoroutineScope passed to create; invokeSuspend reads it so the UI step is launched
  // as a child of the same scope.
  public Object L$0;
  public final DrawerTabSelectFragment fragment;
  public final CommonRecyclerViewBinding binding;

  public LoadAppsCoroutine(DrawerTabSelectFragment fragment, CommonRecyclerViewBinding binding,
                           Continuation completion
  ) {
    super(2, completion);

    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Each invocation runs on a fresh instance carrying the same fragment and binding.
    LoadAppsCoroutine coroutine = new LoadAppsCoroutine(this.fragment, this.binding, completion);
    coroutine.L$0 = value;

    return (Continuation<Unit>) (Continuation) coroutine;
  }

  /**
   * Loads and sorts the launcher items, creates the adapter and then sets up the list.
   *
   * @param result the result to resume with
   * @return the result of the coroutine
   */
  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    CoroutineScope $this$launch = (CoroutineScope) this.L$0;
    // Runs off the main thread; requireContext throws IllegalStateException if the fragment is no
    // longer attached by then.
    this.fragment.launcherActivityInfos = ActivityInfoUtils.getOtherLauncherActivities(this.fragment.requireContext());
    Collections.sort(this.fragment.launcherActivityInfos, LabelComparator.INSTANCE);

    // The adapter gets the fragment's own list and the fragment as click listener, and sorts that
    // list again with the same comparator; views are only touched in the main-thread step that
    // follows.
    this.fragment.adapter = this.fragment.new AppListAdapter(this.fragment.launcherActivityInfos, this.fragment);

    // switch to the UI thread again
    BuildersKt.launch($this$launch, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new SetupListCoroutine(this, null));

    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object $this$launch, Object completion) {
    // Builds an instance bound to the given scope and runs its body at once, with Unit as the
    // resume value.
    return ((LoadAppsCoroutine) (Continuation) this.create($this$launch, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
