package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedLong;
import unnamed.UnsignedShort;
import unnamed.UnsignedSums;

/**
 * Converts a list of UnsignedShort to and from a buffer: a 4-byte element count, then each element
 * through FfiConverterUShort. INSTANCE is the sole instance.
 */
public final class FfiConverterSequenceUShort implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceUShort INSTANCE = new FfiConverterSequenceUShort();

    private FfiConverterSequenceUShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // An unchecked cast. Passing anything other than a List throws ClassCastException.
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }

    // The sequence is prefixed with a 4-byte element count.
    public long allocationSize_I7RO_PI(List<UnsignedShort> list) {
        // Per-element sizes are gathered and then summed. With no elements, only the 4-byte count
        // is left.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<UnsignedShort> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new UnsignedLong(FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(it.next().data)));
        }
        return 4 + UnsignedSums.sumOfUnsignedLongs(arrayList);
    }

    @Override
    public List<UnsignedShort> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<UnsignedShort> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    public RustBuffer.ByValue lower(List<UnsignedShort> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<UnsignedShort> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<UnsignedShort> read(ByteBuffer byteBuffer) {
        // A negative count throws IllegalArgumentException from the ArrayList constructor. A zero
        // count reads no elements.
        int size = byteBuffer.getInt();
        ArrayList<UnsignedShort> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(new UnsignedShort(FfiConverterUShort.INSTANCE.read_BwKQO78(byteBuffer)));
        }
        return arrayList;
    }

    public void write(List<UnsignedShort> list, ByteBuffer byteBuffer) {
        // The count goes before the elements. Changing this order breaks read, which takes the
        // count first.
        byteBuffer.putInt(list.size());
        for (UnsignedShort item : list) {
            FfiConverterUShort.INSTANCE.write_vckuEUM(item.data, byteBuffer);
        }
    }
}
