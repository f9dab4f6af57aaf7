package com.android.launcher3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter for encoding, kept at runtime so reflection can read the encoding and optional
 * identifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {
	/**
 	* Indicates the type of encoding to use. Defaults to "binary" if not specified.
 	*/
	String encoding() default "binary";
	/**
 	* Returns the identifier of the parameter if explicitly supplied.
 	*/
	String value() default "";
}
