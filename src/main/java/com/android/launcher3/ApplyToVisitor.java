package com.android.launcher3;

public class ApplyToVisitor implements ExecutorProvider.ModelAction {

    public final MultiValueMap target;

    /**
     * Only the map is kept. The task argument is not stored.
     */
    public ApplyToVisitor(ModelUpdateTask task, MultiValueMap cd) {
         target = cd;
    }


    @Override
    public void accept(ExecutorProvider.ModelWriter modelWriter) {
        modelWriter.applyChanges(target);
    }
}
