package com.android.launcher3;

import java.io.IOException;

import org.json.JSONException;

/**
 * Maps a result to a follow-up task.
 */
public interface Continuation<TResult, TContinuationResult> {

    TaskHandle<TContinuationResult> then(TResult r) throws IOException, JSONException;
}
