/*
 * Builds and shows a rename dialog for a drawer folder when invoked with a folder holder and its
 * position, prefilling the folder's current title and raising the keyboard. The positive button
 * gets a RenameClickListener holding the binding, folder info and position, while the negative
 * button has no listener.
 */
package com.android.launcher3;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import projekt.launcher.providers.DrawerFolderInfo;

public final class RenameFolderDialog extends Lambda implements BinaryFunction {
    public final FolderMenuHandler owner;

    public RenameFolderDialog(FolderMenuHandler owner) {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FolderHolder fH = (FolderHolder) obj;
        int position = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(fH, "$receiver");
        DrawerFolderInfo info = (DrawerFolderInfo) fH.getItem();
        DialogRenameBinding inflate = DialogRenameBinding.inflate(this.owner.host.this$0.getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "CreateNewFolderDialogBin…outInflater, null, false)");
        DialogHelper.Builder builder = new DialogHelper.Builder(this.owner.host.this$0.getContext());
        builder.setView(inflate.rootView);
        builder.setTitle(projekt.launcher.R.string.pages_drawer_tabs_rename);
        builder.setPositiveButton(17039370, new RenameClickListener(this, inflate, info, position));
        builder.setNegativeButton(17039360, null);
        DialogHelper dialogHelper = builder.show();
        ((Button) dialogHelper.getButton(-1)).setEnabled(false);
        // The title is set before the watcher is added, so the prefill does not reach the watcher.
        inflate.edit.setText(info.title);
        TextView textView = inflate.edit;
        Intrinsics.checkNotNullExpressionValue(textView, "dialogBinding.edit");
        textView.addTextChangedListener(new TitleWatcher(dialogHelper));
        EditText editText = inflate.edit;
        Intrinsics.checkNotNullExpressionValue(editText, "dialogBinding.edit");
        Intrinsics.checkNotNullParameter(editText, "$this$showSoftInput");
        // Open the keyboard once the field has taken focus
        if (editText.requestFocus()) {
            // Posting defers the keyboard request to the view's message queue, after the focus
            // change has been processed.
            editText.post(new ShowSoftInputRunnable(editText));
        }
        return Unit.INSTANCE;
    }
}
