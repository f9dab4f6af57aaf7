package com.android.launcher3;

/**
 * Fallback encoder that fails for every object it is given.
 */
public final class EncoderSingleton
	implements Encoder{

	public static final EncoderSingleton INSTANCE = new EncoderSingleton();

	@Override
	public void encode(Object o, Object t) {
		// o must not be null: getClass() would throw NullPointerException before the
		// EncodingException is built.
		throw new EncodingException(StringHelper.newBuilder("Couldn't find encoder for type ")
			.append(o.getClass().getCanonicalName()).toString());
	}
}
