package com.android.launcher3;

import java.io.IOException;

import org.json.JSONException;
import com.google.android.gms.tasks.Task;

/**
 * Maps a result to a follow-up task.
 */
public interface Continuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult r) throws IOException, JSONException;
}
