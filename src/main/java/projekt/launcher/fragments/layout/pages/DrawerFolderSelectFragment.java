/*
 * Lets the user tick launcher apps in a scrolling list and keeps the ticked ComponentNames in
 * selectedItems. onCreate seeds the selection from the navigation arguments. onCreateView starts
 * ItemLoader, which fills launcherActivityInfos and adapter; ItemLoader then starts RecyclerSetup,
 * which attaches the adapter and stores recyclerView. Row clicks reach onItemClick through
 * FolderViewHolder. onItemClick toggles the selection and refreshes that row's checkbox.
 * ConfirmClickListener later reads selectedItems to return the result.
 */
package projekt.launcher.fragments.layout.pages;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.CommonRecyclerViewBinding;
import com.android.launcher3.DrawerTabSelectFragmentArgs;
import com.android.launcher3.ItemClickHost;
import com.android.launcher3.LabelComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public final class DrawerFolderSelectFragment
extends Fragment
implements ItemClickHost.ItemClickListener {
	/**
	 * Stays null until ItemLoader assigns it. The adapter holds this same list object, so an
	 * adapter position indexes this list directly.
	 */
	public List<LauncherActivityInfo> launcherActivityInfos;
	/**
	 * Read by every bind and by ConfirmClickListener, and changed only by onCreate and
	 * onItemClick.
	 */
	public final List<ComponentName> selectedItems = new ArrayList<ComponentName>();
	/**
	 * Set by ItemLoader before RecyclerSetup runs.
	 */
	public FolderAdapter adapter;
	/**
	 * Set only by RecyclerSetup, so it is null until the list is attached.
	 */
	public RecyclerView recyclerView;

	/**
	 * Inner class, so binding reads the enclosing fragment's selectedItems directly.
	 */
	public final class FolderAdapter 
	extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
		public final List<LauncherActivityInfo> launcherActivityInfos;
		public final ItemClickHost.ItemClickListener clickListener;

		public FolderAdapter(final List<LauncherActivityInfo> mLauncherActivityInfos,
							final ItemClickHost.ItemClickListener mClickListener) {
			super();
			Intrinsics.checkNotNullParameter(mLauncherActivityInfos, "mLauncherActivityInfos");
			Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
			this.launcherActivityInfos = mLauncherActivityInfos;
			this.clickListener = mClickListener;
			// Sorts in place. Because the list is the fragment's own, the fragment's order changes
			// too and stays aligned with row positions.
			CollectionsKt.sortWith(mLauncherActivityInfos, LabelComparator.INSTANCE);
		}

		@Override
		public FolderAdapter.FolderViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			Intrinsics.checkNotNullParameter(parent, "parent");
			// attachToRoot is false because RecyclerView attaches row views itself; the parent is
			// passed only for layout parameters.
			final View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
			Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
			final ItemClickHost.ItemClickListener listener = this.clickListener;
			return new FolderViewHolder(itemLayoutView, listener);
		}

		@Override
		public void onBindViewHolder(final FolderAdapter.FolderViewHolder folderViewHolder, int position) {
			Intrinsics.checkNotNullParameter((Object)folderViewHolder, "viewHolder");
			final String cn = launcherActivityInfos.get(position).getComponentName().flattenToString();
			Intrinsics.checkNotNullExpressionValue(cn, "mLauncherActivityInfos[p\u2026entName.flattenToString()");
			folderViewHolder.label.setText(launcherActivityInfos.get(position).getLabel());
			folderViewHolder.icon.setImageDrawable(launcherActivityInfos.get(position).getIcon(0));
			// The checked state is recomputed from the selection on every bind, so a recycled
			// holder never keeps another row's tick. ComponentName compares by package and class,
			// so the round-tripped name matches stored entries.
			folderViewHolder.check.setChecked(
				CollectionsKt.contains(
					selectedItems, 
					ComponentName.unflattenFromString(cn))
			);
		}

		@Override
		public int getItemCount() {
			return launcherActivityInfos.size();
		}

		/**
		 * The whole row is clickable, not only the checkbox, and the click is forwarded as a
		 * position.
		 */
		public final class FolderViewHolder
		extends RecyclerView.ViewHolder
		implements View.OnClickListener {
			public final TextView label;
			public final ImageView icon;
			public final CheckBox check;
			public final ItemClickHost.ItemClickListener listener;

			public FolderViewHolder(final View itemLayoutView, final ItemClickHost.ItemClickListener listener) {
				super(itemLayoutView);
				Intrinsics.checkNotNullParameter(itemLayoutView, "itemLayoutView");
				Intrinsics.checkNotNullParameter(listener, "listener");
				this.listener = listener;
				final View viewById = itemLayoutView.findViewById(R.id.label);
				Intrinsics.checkNotNullExpressionValue(viewById, "itemLayoutView.findViewById(R.id.label)");
				this.label = (TextView)viewById;
				final View viewById2 = itemLayoutView.findViewById(R.id.icon);
				Intrinsics.checkNotNullExpressionValue(viewById2, "itemLayoutView.findViewById(R.id.icon)");
				this.icon = (ImageView)viewById2;
				final View viewById3 = itemLayoutView.findViewById(R.id.check);
				Intrinsics.checkNotNullExpressionValue(viewById3, "itemLayoutView.findViewById(R.id.check)");
				this.check = (CheckBox)viewById3;
				itemLayoutView.setOnClickListener((View.OnClickListener)this);
			}

			@Override
			public void onClick(final View v) {
				Intrinsics.checkNotNullParameter(v, "v");
				// getAdapterPosition gives -1 (NO_POSITION) for a holder that is no longer bound,
				// which onItemClick ignores.
				this.listener.onItemClick(this.getAdapterPosition());
			}
		}
	}

	@Override
	public void onItemClick(final int pos) {
		// Negative positions come from clicks on rows being removed; indexing the list with them
		// would throw.
		if (pos >= 0) {
			final ComponentName fromFragment = launcherActivityInfos.get(pos).getComponentName();
			final FolderAdapter adapter = this.adapter;
			final String string = fromFragment.flattenToString();
			Intrinsics.checkNotNullExpressionValue(string, "cn.flattenToString()");
			final RecyclerView recyclerView = this.recyclerView;
			// Throws if the adapter is unset, but rows can only be clicked after RecyclerSetup has
			// attached it.
			Objects.requireNonNull(adapter);
			Intrinsics.checkNotNullParameter((Object)string, "componentName");
			// Flattening and unflattening gives a name equal to fromFragment. For example,
			// "pkg/pkg.Main" becomes package "pkg" and class "pkg.Main".
			final ComponentName unflattenFromString = ComponentName.unflattenFromString(string);
			Intrinsics.checkNotNull((Object)unflattenFromString);
			Intrinsics.checkNotNullExpressionValue((Object)unflattenFromString, "ComponentName.unflattenFromString(componentName)!!");
			// Toggle the clicked component in the selection
			if (selectedItems.contains(unflattenFromString)) {
				selectedItems.remove(unflattenFromString);
			}
			else {
				selectedItems.add(unflattenFromString);
			}
			// Returns null when the row is off screen or not yet laid out. In that case the next
			// bind picks up the new state from selectedItems.
			final FolderAdapter.FolderViewHolder folderViewHolder = (FolderAdapter.FolderViewHolder)recyclerView.findViewHolderForAdapterPosition(pos);
			if (folderViewHolder != null) {
				folderViewHolder.check.setChecked(CollectionsKt.contains(selectedItems, ComponentName.unflattenFromString(string)));
			}
		}
	}

	@Override
	public void onPause() {
		// Drops the save action, so a later save must be wired again.
		super.onPause();
		// RecyclerSetup puts the activity into search mode and sets a save listener; this undoes
		// those toolbar changes when the page is paused.
		getSettingsActivity().resetToolbarIcons();
		getSettingsActivity().setSaveClickListener(null);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
		final CommonRecyclerViewBinding inflate = CommonRecyclerViewBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue((Object)inflate, "CommonRecyclerViewBindin\u2026flater, container, false)");
		// The ItemLoader built here has no scope; launch creates the running instance. The
		// coroutine is tied to the fragment's lifecycle scope and runs on the main thread, while
		// the view is returned at once with its loading indicator still shown.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
		  new ItemLoader(this, inflate, null));
		return inflate.getRoot();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = this.getArguments();
		if (arguments != null) {
			// onCreate runs before onCreateView, so the selection is seeded before any row is
			// bound. Without arguments the selection starts empty.
			final DrawerTabSelectFragmentArgs fromBundle = DrawerTabSelectFragmentArgs.fromBundle(arguments);
			Intrinsics.checkNotNullExpressionValue((Object)fromBundle, "DrawerTabSelectFragmentArgs.fromBundle(it)");
			final ComponentName[] selectedItems = fromBundle.getSelectedItems();
			Intrinsics.checkNotNullExpressionValue((Object)selectedItems, "DrawerTabSelectFragmentA\u2026mBundle(it).selectedItems");
			this.selectedItems.addAll(ArraysKt.toList((ComponentName[])Arrays.copyOf(selectedItems, selectedItems.length)));
		}
	}

	/**
	 * The cast throws if the fragment is hosted by any activity other than SettingsActivity.
	 */
	public final SettingsActivity getSettingsActivity() {
		return (SettingsActivity) this.requireActivity();
	}
}
