/*
 * Inflates the create-new-folder dialog layout and holds typed references to its ScrollView root,
 * its EditText and its Spinner. The inflate factory looks up each child by ID and reports the
 * first missing one by its resource name.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import projekt.launcher.R;

public final class FolderDialogBinding {
  public final ScrollView rootView;
  public final EditText edit;
  public final Spinner spinner;
  public FolderDialogBinding(ScrollView rootView, EditText edit, Spinner spinner) {
    this.rootView = rootView;
    this.edit = edit;
    this.spinner = spinner;
  }
  public static FolderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_new_folder_dialog, (ViewGroup) null, false);
    if (attachToParent) {
      // Attaching to a parent is not supported.
      throw null;
    }
    // id always holds the view being looked up, so when a lookup returns null the exception below
    // names that view.
    int id = R.id.edit;
    EditText edit = (EditText) root.findViewById(R.id.edit);
    if (edit != null) {
      id = R.id.spinner;
      Spinner spinner = (Spinner) root.findViewById(R.id.spinner);
      if (spinner != null) {
        // The root is cast to ScrollView, so the layout's top element must be one.
        return new FolderDialogBinding((ScrollView) root, edit, spinner);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
