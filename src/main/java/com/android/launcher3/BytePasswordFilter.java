package com.android.launcher3;

/**
 * A filter that processes a password inline. Note that this filter operates directly on a
 * byte[].
 */
public interface BytePasswordFilter
{
    /**
     * Applies filtering to the password.
     *
     * @param password utf-8 bytes of password
     * @return filtered password bytes
     * @throws IllegalArgumentException if the password fails preconditions.
     */
    byte[] apply(byte[] password);

    /**
     * Shared length check; subclasses only choose the maximum byte count.
     */
    abstract class BaseMaxLengthFilter implements BytePasswordFilter
    {
        public final int maxLength;

        public BaseMaxLengthFilter(int maxLength)
        {
            this.maxLength = maxLength;
        }

        @Override
        public byte[] apply(byte[] password)
        {
            // The limit excludes a null terminator, so length equal to maxLength is rejected: with
            // maxLength 8, seven bytes pass and eight throw.
            if (password.length >= maxLength)
            {
                throw new IllegalArgumentException(
                        "password must not be longer than " + maxLength + " "
                                + "bytes plus null terminator encoded in utf-8, was "
                                + password.length);
            }
            // The same array is returned unchanged when it fits.
            return password;
        }
    }

    /**
     * A filter which will limit the length of the password.
     */
    final class MaxLengthFilter extends BaseMaxLengthFilter
    {
        public MaxLengthFilter(int maxLength)
        {
            super(maxLength);
        }
    }
}
