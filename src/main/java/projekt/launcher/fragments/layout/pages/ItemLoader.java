/*
 * First stage of loading the list, run as a coroutine body on the main dispatcher. Each start
 * builds a fresh instance through create or invoke that carries the fragment, the binding and the
 * scope. The body writes launcherActivityInfos and adapter into the fragment, then launches
 * RecyclerSetup in the same scope to attach them to the view.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.BinaryFunction;
import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.IntContinuation;
import com.android.launcher3.LabelComparator;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Loads and sorts the launcher apps, creates the adapter and then launches the list setup.
@DebugMetadata(c = "projekt.launcher.fragments.layout.pages.DrawerFolderSelectFragment$onCreateView$1", f = "DrawerFolderSelectFragment.kt", l = {}, m = "invokeSuspend")
public final class ItemLoader
extends IntContinuation
implements BinaryFunction<Object, Object, Object> {
	// The CoroutineScope the body runs in, set by create or invoke. It is used to launch
	// RecyclerSetup and is null on the instance built in onCreateView.
	public Object scope;
	public final DrawerFolderSelectFragment fragment;
	public final CommonRecyclerViewBinding binding;

	public ItemLoader(DrawerFolderSelectFragment fragment, CommonRecyclerViewBinding view, Continuation completion) {
		// 2 is the arity: the body takes a scope and a continuation.
		super(2, completion);
		this.fragment = fragment;
		this.binding = view;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Intrinsics.checkNotNullParameter(completion, "completion");
		// A new instance is made for each start so the template passed to launch is never run
		// itself.
		ItemLoader itemLoader = new ItemLoader(this.fragment, this.binding, (Continuation)completion);
		itemLoader.scope = value;
		return (Continuation<Unit>)(Continuation)itemLoader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure, before any fragment state is
		// touched.
		ResultKt.throwOnFailure(result);
		final CoroutineScope scope = (CoroutineScope)this.scope;
		final DrawerFolderSelectFragment fragment = this.fragment;
		// The call runs on the main thread, since this coroutine was launched with
		// Dispatchers.Main.
		List<LauncherActivityInfo> items = ActivityInfoUtils.getOtherLauncherActivities(fragment.requireContext());
		Intrinsics.checkNotNullExpressionValue(items, "Utilities.getLauncherItems(requireContext())");
		fragment.launcherActivityInfos = items;
		items = this.fragment.launcherActivityInfos;
		if(items == null){
			Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
			throw null;
		}
		Collections.sort(items, LabelComparator.INSTANCE);
		DrawerFolderSelectFragment drawerFolderSelectFragment = this.fragment;
		final List<LauncherActivityInfo> list2 = drawerFolderSelectFragment.launcherActivityInfos;
		if(list2 == null){
			Intrinsics.throwUninitializedPropertyAccessException("mLauncherActivityInfos");
			throw null;
		}
		// The adapter receives the fragment's list itself, not a copy, and the fragment acts as
		// the click listener.
		drawerFolderSelectFragment.adapter = drawerFolderSelectFragment.new FolderAdapter(list2, this.fragment);
		final CoroutineContext contex = Dispatchers.getMain();
		// Launching on Dispatchers.Main while already on the main thread queues the child, so it
		// runs after this body has returned and the adapter field is set.
		BuildersKt.launch(scope, contex, CoroutineStart.DEFAULT,
			  new RecyclerSetup(this, null));
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		Continuation continuation2 = (Continuation)completion;
		Intrinsics.checkNotNullParameter((Object)continuation2, "completion");
		ItemLoader itemLoader = new ItemLoader(this.fragment, this.binding, continuation2);
		itemLoader.scope = value;
		// Starts the body directly with a unit result, which makes the failure check pass.
		return itemLoader.invokeSuspend(Unit.INSTANCE);
	}
}
