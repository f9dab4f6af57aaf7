/*
 * Second stage of loading the list, launched by ItemLoader on the main dispatcher. It reaches the
 * binding and fragment through itemLoader and needs the fragment's adapter already set. It
 * publishes the RecyclerView to the fragment so onItemClick can find row holders. It then installs
 * ConfirmClickListener, which finds the fragment through this instance.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BinaryFunction;
import com.android.launcher3.IntContinuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;

// Attaches the adapter, hides the loading view and wires up the save button.
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerFolderSelectFragment$onCreateView$1$1", f = "DrawerFolderSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class RecyclerSetup
extends IntContinuation
implements BinaryFunction<Object, Object, Object> {
	// The parent stage, used only to reach the fragment and binding.
	public final ItemLoader itemLoader;

	public RecyclerSetup(ItemLoader itemLoader, Continuation completion) {
		super(2, completion);
		this.itemLoader = itemLoader;
	}

	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		// The copy shares the same itemLoader; this stage needs no scope of its own.
		final Continuation<Unit> invokeSuspend = (Continuation<Unit>)(Continuation)new RecyclerSetup(itemLoader, (Continuation)completion);
		return invokeSuspend;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		final ItemLoader l = itemLoader;
		final RecyclerView recyclerView = l.binding.recyclerView;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
		// Row changes never change the list's own size, so RecyclerView can skip remeasuring
		// itself.
		recyclerView.setHasFixedSize(true);
		final Context context = l.fragment.requireContext();
		recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(context));
		final DrawerFolderSelectFragment.FolderAdapter adapter = l.fragment.adapter;
		// ItemLoader assigns the adapter before launching this stage; if it is missing, this
		// throws instead of showing an empty list.
		if(adapter != null) {
			recyclerView.setAdapter(adapter);
		}else{
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}

		// Until this assignment, onItemClick has no view to refresh.
		l.fragment.recyclerView = recyclerView;
		final View loading = l.binding.loading;
		Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
		loading.setVisibility(View.GONE);
		l.fragment.getSettingsActivity().setSearchMode(true);
		// The listener gets this instance and reaches the fragment's selection through itemLoader
		// when tapped.
		l.fragment.getSettingsActivity().setSaveClickListener(new ConfirmClickListener(this));
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Builds a fresh instance through create and runs its body at once.
		return ((RecyclerSetup)(Continuation)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}
}
