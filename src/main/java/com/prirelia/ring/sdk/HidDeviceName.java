package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiException;

import unnamed.Charsets;
import unnamed.IndexedStrings;

public final class HidDeviceName {
    public static final HidDeviceName INSTANCE;
    public static final String DEFAULT = "example-ring";

    /**
     * Returns value unchanged only when its encoded length is 1..20 bytes. The limit counts bytes,
     * not characters.
     */
    public final String requireFits(final String value) {
        byte[] bytes = value.getBytes(Charsets.b);
        int byteLength = bytes.length;
        boolean fits = false;
        // The test byteLength < 21 caps the length at 20 bytes, and the empty string (0 bytes)
        // fails.
        if (1 <= byteLength && byteLength < 21) {
            fits = true;
        }

        if (!fits) {
            String message = IndexedStrings.concat(byteLength, "hidDeviceName must contain 1..=20 UTF-8 bytes; got ");
            // Raised as FfiException.Other without a throws clause.
            throw sneakyThrow(new FfiException.Other(message));
        } else {
            return value;
        }
    }

    static {
        INSTANCE = new HidDeviceName();
    }

    // Throws a possibly checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
