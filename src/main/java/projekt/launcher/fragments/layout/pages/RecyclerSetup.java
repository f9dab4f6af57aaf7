package projekt.launcher.fragments.layout.pages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BinaryFunction;
import com.android.launcher3.Continuation2;
import com.android.launcher3.DebugMetadata;
import com.android.launcher3.IntContinuation;
import com.android.launcher3.Intrinsics;
import com.android.launcher3.KotlinUtils;
import com.android.launcher3.Unit;

// Attaches the adapter, hides the loading view and wires up the save button.
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerFolderSelectFragment$onCreateView$1$1", f = "DrawerFolderSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class RecyclerSetup
extends IntContinuation
implements BinaryFunction {
	public final ItemLoader itemLoader;

	public RecyclerSetup(ItemLoader itemLoader, Continuation2<? super RecyclerSetup> completion) {
		super(2, completion);
		this.itemLoader = itemLoader;
	}

	@Override
	public final Continuation2<Unit> create(final Object value, final Continuation2<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		final Continuation2<Unit> invokeSuspend = (Continuation2<Unit>)(Continuation2)new RecyclerSetup(itemLoader, (Continuation2)completion);
		return invokeSuspend;
	}

	@Override
	public final Object resumeState(Object result) {
		KotlinUtils.throwOnFailure(result);
		final ItemLoader l = itemLoader;
		final RecyclerView recyclerView = l.binding.recyclerView;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
		// Rows are fixed-height items and the list never changes size here, so RecyclerView can
		// skip relayout of itself.
		recyclerView.setHasFixedSize(true);
		final Context context = l.fragment.requireContext();
		recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(context));
		final DrawerFolderSelectFragment.FolderAdapter adapter = l.fragment.adapter;
		if(adapter != null) {
			recyclerView.setAdapter(adapter);
		}else{
			// Reached only if ItemLoader did not set the adapter before launching this step.
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}

		// Stored only now; onItemClick dereferences it, which is safe since clicks need the
		// adapter attached on this line's preceding step.
		l.fragment.recyclerView = recyclerView;
		final View loading = l.binding.loading;
		Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
		loading.setVisibility(View.GONE);
		l.fragment.getSettingsActivity().setSearchMode(true);
		// Save is wired only after the list is shown, so it cannot fire before the selection is
		// loaded.
		l.fragment.getSettingsActivity().setSaveClickListener(new ConfirmClickListener(this));
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((RecyclerSetup)create(p1, (Continuation2)p2)).resumeState(Unit.INSTANCE);
	}
}
