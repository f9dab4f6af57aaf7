/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.android.launcher3;

public class UnknownEnumException extends RuntimeException {
}
