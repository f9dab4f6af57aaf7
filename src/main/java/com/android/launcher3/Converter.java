/*
 * Single-method generic contract that maps one input value to one output value.
 */
package com.android.launcher3;

public interface Converter<I, O>
	{
	O convert(I input);
	}
