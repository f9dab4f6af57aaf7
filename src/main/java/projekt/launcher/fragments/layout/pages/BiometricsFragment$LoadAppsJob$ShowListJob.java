/*
 * Second stage of loading the locked-apps list. Once the app list and adapter exist, it attaches
 * them to the screen's RecyclerView with a vertical linear layout. It then stores that view on the
 * fragment for later click handling and removes the loading view. It reaches the fragment and the
 * inflated views only through the enclosing loading job, so it can run only after that job has
 * assigned the fragment's adapter. LoadAppsJob launches it on the main dispatcher because every
 * step here changes views.
 */
package projekt.launcher.fragments.layout.pages;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BinaryFunction;
import com.android.launcher3.IntContinuation;
import com.android.launcher3.LockedAppsAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.BiometricsFragment$onCreateView$1$1", f = "BiometricsFragment.kt", l = {}, m = "invokeSuspend")
public final class BiometricsFragment$LoadAppsJob$ShowListJob extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Enclosing loading job, which gives access to both the fragment and the binding that holds
    // the recyclerView and loading views.
    public final BiometricsFragment$LoadAppsJob this$1;

    public BiometricsFragment$LoadAppsJob$ShowListJob(BiometricsFragment$LoadAppsJob loadAppsJob, Continuation continuation) {
        super(2, continuation);
        this.this$1 = loadAppsJob;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new BiometricsFragment$LoadAppsJob$ShowListJob(this.this$1, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        BiometricsFragment$LoadAppsJob loadAppsJob = this.this$1;
        BiometricsFragment biometricsFragment = loadAppsJob.this$0;
        RecyclerView recyclerView = loadAppsJob.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Declares that adapter changes never alter the RecyclerView's own size, so item updates
        // such as checkbox toggles need not trigger a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.this$1.this$0.requireContext(), 1, false));
        LockedAppsAdapter adapter = this.this$1.this$0.adapter;
        // A null adapter means the loading job has not assigned it; that path throws instead of
        // showing an empty list.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            Unit unit = Unit.INSTANCE;
            // Saved so onItemClick can find the view holder of a clicked row; clicks before this
            // assignment throw.
            biometricsFragment.recyclerView = recyclerView;
            View view = this.this$1.binding.loading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
            // 8 is View.GONE, which removes the loading view from layout rather than only making
            // it invisible.
            view.setVisibility(8);
            return unit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Unit unit = Unit.INSTANCE;
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        BiometricsFragment$LoadAppsJob loadAppsJob = this.this$1;
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        BiometricsFragment biometricsFragment = loadAppsJob.this$0;
        RecyclerView recyclerView = loadAppsJob.binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(loadAppsJob.this$0.requireContext(), 1, false));
        LockedAppsAdapter adapter = loadAppsJob.this$0.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            biometricsFragment.recyclerView = recyclerView;
            View view = loadAppsJob.binding.loading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
            view.setVisibility(8);
            return unit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
