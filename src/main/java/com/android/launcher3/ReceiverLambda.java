/*
 * One-argument lambda that, when given a Builder, registers a badge preference action, a selection
 * action and a rename dialog, each bound to this lambda, and returns Unit.
 */
package com.android.launcher3;

/**
 * Lambda that configures a {@link Builder} with actions bound to this lambda.
 */
public final class ReceiverLambda extends Lambda<Unit> implements Consumer {
  public final Host receiver;

    public ReceiverLambda(final Host receiver) {
        super(1);
        this.receiver = receiver;
    }

    @Override
    public Object invoke(final Object o) {
        // The argument must be a Builder; anything else throws ClassCastException.
        final Builder builder = (Builder)o;
        Intrinsics.rrguNUKWsDa(builder, "$receiver");

        builder.preference(Keys.badgeKey, new PreferenceChangeAction(this));
        builder.selection(new DrawerSelectionAction(this));
        builder.rename(new RenameFolderDialog(this));
        return Unit.INSTANCE;
    }
}
