/*
 * Receives a Retrofit call's outcome: its error on failure, or its response on success.
 */
package com.android.launcher3;

import retrofit2.Call;
import retrofit2.Response;

public interface TaskCompletionCallback<T> {
   void onFailure(Call<T> handle, Throwable error);

   void onSuccess(Call<T> handle, Response<T> result);
}
