// Stand-in: the launcher base's search box controller (host program, not in this repository): what
// is typed goes to the search algorithm, an empty box clears the search, the keyboard's search key
// submits it.
package com.android.launcher3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchHelper implements TextWatcher, TextView.OnEditorActionListener {
    public interface SearchCallback {
        void onSearchResult(String query, ArrayList<PackageUserKey> apps);

        boolean onSubmit();

        void onClearSearch();
    }

    private AppSearchAlgorithm mAlgorithm;
    private SearchCallback mCallback;
    public Launcher launcher;
    public String query;

    public void initialize(AppSearchAlgorithm algorithm, ExtendedEditText input, Launcher launcher, SearchCallback callback) {
        mAlgorithm = algorithm;
        mCallback = callback;
        this.launcher = launcher;
        input.addTextChangedListener(this);
        input.setOnEditorActionListener(this);
    }

    /** The apps changed: the current search runs again. */
    public void refresh() {
        if (query != null && !query.isEmpty()) {
            mAlgorithm.doSearch(query, mCallback);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        query = s.toString();
        if (query.isEmpty()) {
            mCallback.onClearSearch();
        } else {
            mAlgorithm.doSearch(query, mCallback);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            return mCallback.onSubmit();
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
