/*
 * Unchecked exception whose message comes from the raw response, for example "HTTP 404 Not Found".
 */
package com.android.launcher3;

import retrofit2.Response;

public class HttpException extends RuntimeException {
    public HttpException(Response<?> response) {
        super("HTTP " + response.raw().code() + " " + response.raw().message());
        //noinspection unused
        int code = response.raw().code();
    }
}
