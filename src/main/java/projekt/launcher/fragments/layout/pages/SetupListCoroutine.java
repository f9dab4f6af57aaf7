/*
 * Main-thread step after LoadAppsCoroutine. It attaches the loaded adapter to the binding's
 * RecyclerView, hides the loading view, and turns on the settings toolbar's search mode and save
 * button. It reaches the fragment and binding through the loader that launched it.
 */
package projekt.launcher.fragments.layout.pages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "projekt.launcher.fragments.layout.pages.DrawerTabSelectFragment$onCreateView$1$1",
    f = "DrawerTabSelectFragment.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SetupListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final LoadAppsCoroutine loader;

  public SetupListCoroutine(LoadAppsCoroutine loader, Continuation completion) {
    super(2, completion);

    this.loader = loader;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new SetupListCoroutine(this.loader, completion);
  }

  /**
   * Attaches the adapter to the list, hides the loading view and sets up the toolbar.
   *
   * @param result the result to resume with
   * @return the result of the coroutine
   */
  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    final RecyclerView rv = loader.binding.recyclerView;

    // Declares the list's own size independent of its contents, which lets RecyclerView skip
    // relayout when items change.
    rv.setHasFixedSize(true);
    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
    rv.setLayoutManager(new LinearLayoutManager(loader.fragment.requireContext(), 1, false));
    rv.setAdapter(loader.fragment.adapter);

    // Stored so AppListAdapter.handleItemClick can look up the clicked row's view holder.
    loader.fragment.recyclerView = rv;

    View loading = loader.binding.loading;
    loading.setVisibility(View.GONE);

    loader.fragment.getSettingsActivity().setSearchMode(true);
    // Save becomes active only here, once the adapter exists and the list is visible; the listener
    // reaches the selection through this coroutine's loader.
    loader.fragment.getSettingsActivity().setSaveClickListener(new SaveSelectionListener(this));

    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object $this$launch, Object completion) {
    return ((SetupListCoroutine) (Continuation) this.create($this$launch, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
