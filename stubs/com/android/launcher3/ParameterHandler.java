// Stand-in: a renamed piece of retrofit 2 (ParameterHandler, package-private there), written from its
// caller in this tree (RequestFactory), which only holds an array of them.
package com.android.launcher3;

/**
 * Declares no apply method, unlike retrofit's ParameterHandler, whose subclasses add their
 * argument to the request.
 */
public abstract class ParameterHandler<T> {
}
