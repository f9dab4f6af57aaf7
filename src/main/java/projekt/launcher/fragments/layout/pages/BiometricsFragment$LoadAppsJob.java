/*
 * Background work that fills the locked-apps screen. It fetches a list of LauncherActivityInfo
 * entries through ActivityInfoUtils, sorts it with LabelComparator, and stores both the list and a
 * new LockedAppsAdapter on the fragment. It then launches ShowListJob on the main dispatcher to
 * attach them to the views. The fragment starts this job from onCreateView on the default
 * dispatcher, so the query and the sort stay off the main thread. The binding is only carried
 * along here so the UI step can reach the inflated views.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BinaryFunction;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.IntContinuation;
import com.android.launcher3.LabelComparator;
import com.android.launcher3.LockedAppsAdapter;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadAppsJob extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Coroutine scope this job runs in; create and invoke set it, and the UI step is launched in
    // that same scope.
    public Object L$0;
    public final BiometricsFragment this$0;
    // Binding inflated in onCreateView; not read here, only handed on to ShowListJob through this
    // job.
    public final CommonRecyclerViewBinding binding;

    public BiometricsFragment$LoadAppsJob(BiometricsFragment biometricsFragment, CommonRecyclerViewBinding commonRecyclerViewBinding, Continuation continuation) {
        super(2, continuation);
        this.this$0 = biometricsFragment;
        this.binding = commonRecyclerViewBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadAppsJob biometricsFragment$LoadAppsJob = new BiometricsFragment$LoadAppsJob(this.this$0, this.binding, completion);
        biometricsFragment$LoadAppsJob.L$0 = obj;
        return (Continuation<Unit>) (Continuation) biometricsFragment$LoadAppsJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast relies on create or invoke having stored the scope before invokeSuspend runs.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        BiometricsFragment biometricsFragment = this.this$0;
        List<LauncherActivityInfo> appsList = ActivityInfoUtils.getOtherLauncherActivities(biometricsFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(appsList, "Utilities.getLauncherItems(requireContext())");
        // Kept on the fragment because onItemClick maps click positions back to entries in this
        // same list.
        biometricsFragment.launcherActivityInfos = appsList;
        List<LauncherActivityInfo> list = this.this$0.launcherActivityInfos;
        if (list != null) {
            // Sorting in place before the adapter is built keeps adapter positions and the
            // fragment's list in the same order, and onItemClick depends on that match.
            Collections.sort(list, LabelComparator.INSTANCE);
            BiometricsFragment biometricsFragment2 = this.this$0;
            List<LauncherActivityInfo> list2 = biometricsFragment2.launcherActivityInfos;
            if (list2 != null) {
                // Assigned before ShowListJob is launched, because that job throws if the
                // fragment's adapter is still null.
                biometricsFragment2.adapter = new LockedAppsAdapter(list2, biometricsFragment2);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Hands the view updates to the main dispatcher; this method returns right away
                // without waiting for that job to finish.
                BuildersKt.launch(coroutineScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new BiometricsFragment$LoadAppsJob$ShowListJob(this, null));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadAppsJob biometricsFragment$LoadAppsJob = new BiometricsFragment$LoadAppsJob(this.this$0, this.binding, completion);
        biometricsFragment$LoadAppsJob.L$0 = obj;
        Unit unit = Unit.INSTANCE;
        biometricsFragment$LoadAppsJob.invokeSuspend(unit);
        return unit;
    }
}
