package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each value through FfiConverterShort in list
 * order. read relies on that same order, so write and read must change together.
 */
public final class FfiConverterSequenceShort implements FfiConverterRustBuffer<List<Short>> {
    public static final FfiConverterSequenceShort INSTANCE = new FfiConverterSequenceShort();

    @Override
    public RustBuffer.ByValue lower(List<Short> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Short> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<Short> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<Short> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceShort() {
    }

    /**
     * Element sizes come from FfiConverterShort and are summed as unsigned values, plus 4 for the
     * count. Two elements of size s give 2s + 4, and an empty list gives 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<Short> list) {
        Iterable<Short> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<Short> it = iterable.iterator();
        while (it.hasNext()) {
            // A null element throws NullPointerException here.
            short shortValue = ((Number) it.next()).shortValue();
            long size = FfiConverterShort.INSTANCE.allocationSize_I7RO_PI_2(shortValue);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<Short> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            short shortValue = ((Number) FfiConverterShort.INSTANCE.read(buf)).shortValue();
            list.add(Short.valueOf(shortValue));
        }
        return (List) list;
    }

    @Override
    public void write(List<Short> list, ByteBuffer buf) {
        buf.putInt(list.size());
        Iterator<Short> it = list.iterator();
        while (it.hasNext()) {
            // A null element fails here after the count is in the buffer, which leaves a partial
            // sequence.
            short shortValue = it.next().shortValue();
            FfiConverterShort.INSTANCE.write(shortValue, buf);
        }
    }
}
