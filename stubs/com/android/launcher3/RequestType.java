// Stand-in: a renamed piece of an HTTP client (a request line: its url and query), written from its
// caller SesameLibUtils.kt.
package com.android.launcher3;

public final class RequestType {
    public final String url;
    public final String query;

    public RequestType(String url, String query) {
        this.url = url;
        this.query = query;
    }
}
