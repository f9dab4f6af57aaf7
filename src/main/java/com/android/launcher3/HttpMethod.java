/*
 * Enumerates the four request methods GET, POST, PUT and DELETE.
 */
package com.android.launcher3;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
