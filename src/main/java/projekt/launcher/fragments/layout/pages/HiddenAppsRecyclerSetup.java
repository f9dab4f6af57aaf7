/*
 * Sets up the hidden-apps list once AppsLoader holds its data, as a Kotlin suspend body that takes
 * two arguments. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * invokeSuspend gives binding.recyclerView a vertical layout and the fragment's adapter, hands the
 * view to the fragment and hides the loading view. Every instance reads its fragment and binding
 * through the one loader field.
 */
package projekt.launcher.fragments.layout.pages;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.launcher3.BinaryFunction;
import com.android.launcher3.IntContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "projekt.launcher.fragments.layout.pages.HiddenAppsFragment$onCreateView$1$1",
        f = "HiddenAppsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HiddenAppsRecyclerSetup extends IntContinuation implements BinaryFunction<Object, Object, Object> {
    // Source of the fragment and its view binding, shared by every copy that create makes.
    public final AppsLoader loader;

    // Runs on the main thread after AppsLoader has set mAdapter and mLauncherActivityInfos.
    @Override
    public final Object invokeSuspend(Object object) {
        var unit = Unit.INSTANCE;
        // Rethrows if the incoming result is a failure, so nothing below runs after an error.
        ResultKt.throwOnFailure(object);
        HiddenAppsFragment fragment = loader.fragment;
        var binding = loader.binding;
        var recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // Lets the list skip measuring itself again when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        loader.fragment.requireContext();
        // Vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(loader.fragment.requireContext(), 1, false));
        recyclerView.setAdapter(loader.fragment.mAdapter);
        // Stored only after the adapter is attached; onAppToggled uses it to find visible rows.
        fragment.mRecyclerView = recyclerView;
        var view = loader.binding.loading;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loading");
        // Hides the loading view (GONE) once the list is ready.
        view.setVisibility(8);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the completion is passed on to the new instance.
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new HiddenAppsRecyclerSetup(loader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs the body once on a new instance, with Unit standing for a successful
        // result.
        return ((HiddenAppsRecyclerSetup) (Continuation) create(obj, (Continuation<?>) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public HiddenAppsRecyclerSetup(AppsLoader loader, Continuation continuation) {
        // Arity 2 matches the two parameters of invoke.
        super(2, continuation);
        this.loader = loader;
    }
}
