/*
 * Loads the apps list for the hidden-apps screen as a two-argument coroutine body. It runs off the
 * main thread: it queries the launchable activities, sorts them by label and stores both the
 * sorted list and a new adapter on the owning fragment. It then launches a second coroutine on the
 * main dispatcher to set up the RecyclerView. That coroutine gets this object, so it can reach the
 * fragment and the binding.
 */
package projekt.launcher.fragments.layout.pages;

import com.android.launcher3.BinaryFunction;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.IntContinuation;
import com.android.launcher3.ItemClickHost;
import com.android.launcher3.LabelComparator;
import com.android.launcher3.ActivityInfoUtils;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@DebugMetadata(
        c = "projekt.launcher.fragments.layout.pages.HiddenAppsFragment$onCreateView$1",
        f = "HiddenAppsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AppsLoader extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Filled by create before invokeSuspend runs and read there as the CoroutineScope for the
    // main-thread step.
    public Object coroutineScope;
    public final HiddenAppsFragment fragment;
    public final CommonRecyclerViewBinding binding;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        var scope = (CoroutineScope) coroutineScope;
        // get all launchable LauncherActivityInfo items
        this.fragment.mLauncherActivityInfos = ActivityInfoUtils.getOtherLauncherActivities(this.fragment.requireContext());

        // the activities needs to be ordered in the RecyclerView
        Collections.sort(this.fragment.mLauncherActivityInfos, LabelComparator.INSTANCE);
        // create the new adapter
        this.fragment.mAdapter = new ItemClickHost(this.fragment.mLauncherActivityInfos, this.fragment);
        // set up the RecyclerView on the main thread

        BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new HiddenAppsRecyclerSetup(this, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each start gets a fresh instance, so the scope stored by one run is never shared with
        // another.
        AppsLoader appsLoader = new AppsLoader(fragment, binding, continuation);
        appsLoader.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) appsLoader;
    }

    @Override
    public final Object invoke(Object fragment, Object binding) {
        // The first argument becomes the coroutine scope and the second the completion. The body
        // then runs straight away with a Unit result.
        return ((AppsLoader) (Continuation) create(fragment, (Continuation<Unit>) binding)).invokeSuspend(Unit.INSTANCE);
    }

    public AppsLoader(HiddenAppsFragment fragment, CommonRecyclerViewBinding c, Continuation continuation) {
        // The 2 is the arity of this lambda: scope and completion.
        super(2, continuation);
        this.fragment = fragment;
        this.binding = c;
    }
}
