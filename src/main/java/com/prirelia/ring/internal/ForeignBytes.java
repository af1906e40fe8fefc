/*
 * JNA mapping of a native byte buffer given as a length and a data pointer.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * JNA lays out fields in this order, so it must match the native struct.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    // Variant passed or returned by value instead of by pointer.
    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
