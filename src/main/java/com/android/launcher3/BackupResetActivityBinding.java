/*
 * Inflates the screen that lists backups and holds its views: the list together with its loading
 * and empty-list states, and a floating action menu whose labelled buttons sit over a shade view.
 * Every lookup happens once, in the constructor.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import me.weltavik.floatingactionbutton.LabeledFloatingActionButton;
import projekt.launcher.R;

/** View binding of layout/backup_reset_activity. */
public final class BackupResetActivityBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final ProgressBar progressCircular;
    public final TextView noBackupsPlaceholder;
    public final View shade;
    public final FloatingActionsMenu floatingActionsMenu;
    public final LabeledFloatingActionButton backupButton;
    public final LabeledFloatingActionButton browseButton;
    public final LabeledFloatingActionButton importButton;

    /**
     * A view missing from the layout leaves its field null.
     */
    private BackupResetActivityBinding(FrameLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        progressCircular = root.findViewById(R.id.progress_circular);
        noBackupsPlaceholder = root.findViewById(R.id.no_backups_placeholder);
        shade = root.findViewById(R.id.shade);
        floatingActionsMenu = root.findViewById(R.id.floating_actions_menu);
        backupButton = root.findViewById(R.id.backup_button);
        browseButton = root.findViewById(R.id.browse_button);
        importButton = root.findViewById(R.id.import_button);
    }

    public static BackupResetActivityBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout; any other root makes inflate
        // throw ClassCastException. With no parent given, the root comes back detached.
        return new BackupResetActivityBinding((FrameLayout) inflater.inflate(R.layout.backup_reset_activity, null, false));
    }
}
