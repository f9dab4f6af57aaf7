/*
 * Coroutine body that builds preview items for launcher activities and then shows them. Its
 * receiver must be a CoroutineScope. It fetches activities through ActivityInfoUtils and wraps
 * each one as an IconPreviewItem titled with the activity's label. Each item goes into the
 * fragment's iconItems. It then launches an inner coroutine on the main dispatcher, which hides
 * iconView and has the fragment populate preview icons. The inner class reads the outer fragment
 * and iconView directly.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "projekt.launcher.fragments.theming.iconography.BaseIconographyFragment$prepareIcons$1", f = "BaseIconographyFragment.kt", l = {}, m = "invokeSuspend")
public final class PrepareIconsLambda extends IntContinuation implements BinaryFunction<Object, Object, Object> {

    // Supplies the Context for the activity query and item construction, and receives the built
    // items in iconItems.
    public final AbstractIconPreviewFragment fragment;

    // View set to GONE by the inner coroutine once every item has been added.
    public final View iconView;

    // Receiver handed to create or invoke; invokeSuspend casts it to CoroutineScope, so any other
    // type throws ClassCastException there.
    public Object capturedValue;

    public PrepareIconsLambda(AbstractIconPreviewFragment fragment, View iconView, Continuation continuation) {
        // Arity 2 matches the (value, continuation) shape of invoke.
        super(2, continuation);
        this.fragment = fragment;
        this.iconView = iconView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        PrepareIconsLambda lambda = new PrepareIconsLambda(this.fragment, iconView, completion);
        lambda.capturedValue = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any items are built.
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.capturedValue;
        // A null list makes the non-null check below throw before iteration starts.
        List<LauncherActivityInfo> launcherActivityInfos = ActivityInfoUtils.getOtherLauncherActivities(fragment.getContext());
        // Every item is built for the calling process's user.
        UserHandle currentUserHandle = Process.myUserHandle();

        Intrinsics.checkNotNullExpressionValue(launcherActivityInfos, "launcherActivityInfos");
        Iterator iterator = launcherActivityInfos.iterator();

        while (iterator.hasNext()) {
            LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) iterator.next();

            ItemInfo itemInfo = new IconPreviewItem(fragment.getContext(),  launcherActivityInfo, currentUserHandle);
            Intrinsics.checkNotNullExpressionValue(launcherActivityInfo, "launcherActivityInfo");
            // The title is assigned after construction from the activity's label.
            itemInfo.title = launcherActivityInfo.getLabel();
            ((List)fragment.iconItems).add(itemInfo);
        }

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched only after the loop, so populatePreviewIcons sees the complete list; the main
        // dispatcher keeps the View update on the UI thread.
        ResultUtils.launch(
                scope, MainDispatcherHolder.mainDispatcher,
                null, new PrepareIconsHideLambda(null), 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        PrepareIconsLambda lambda = new PrepareIconsLambda(this.fragment, iconView, completion);
        lambda.capturedValue = value;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @DebugMetadata(c = "projekt.launcher.fragments.theming.iconography.BaseIconographyFragment$prepareIcons$1$2", f = "BaseIconographyFragment.kt", l = {}, m = "invokeSuspend")
    private final class PrepareIconsHideLambda extends IntContinuation implements BinaryFunction<Object, Object, Object> {

        PrepareIconsHideLambda(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new PrepareIconsHideLambda(completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            // 8 is View.GONE: the view is hidden and takes no layout space.
            iconView.setVisibility(8);
            AbstractIconPreviewFragment.populatePreviewIcons(fragment);
            return Unit.INSTANCE;
        }

        // Runs the body directly instead of creating a new instance.
        @Override
        public final Object invoke(Object value, Object continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            PrepareIconsLambda outer = PrepareIconsLambda.this;
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            ResultUtils.throwOnFailure(unit);
            // Repeats the invokeSuspend steps inline on the outer instance's view and fragment.
            outer.iconView.setVisibility(8);
            AbstractIconPreviewFragment.populatePreviewIcons(outer.fragment);
            return unit;
        }
    }
}
