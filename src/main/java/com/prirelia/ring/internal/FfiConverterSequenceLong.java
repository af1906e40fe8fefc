package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each value through FfiConverterLong in list order.
 * read consumes exactly that sequence, so both must keep it.
 */
public final class FfiConverterSequenceLong implements FfiConverterRustBuffer<List<Long>> {
    public static final FfiConverterSequenceLong INSTANCE = new FfiConverterSequenceLong();

    @Override
    public RustBuffer.ByValue lower(List<Long> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Long> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<Long> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<Long> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceLong() {
    }

    /**
     * Element sizes come from FfiConverterLong and are summed as unsigned values, plus 4 for the
     * count. Three elements of size s give 3s + 4, and an empty list gives 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<Long> list) {
        Iterable<Long> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<Long> it = iterable.iterator();
        while (it.hasNext()) {
            long longValue = ((Number) it.next()).longValue();
            long size = FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(longValue);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<Long> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            long longValue = ((Number) FfiConverterLong.INSTANCE.read(buf)).longValue();
            list.add(Long.valueOf(longValue));
        }
        return (List) list;
    }

    @Override
    public void write(List<Long> list, ByteBuffer buf) {
        buf.putInt(list.size());
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            // A null element fails unboxing here with NullPointerException after the count has
            // already been written.
            long longValue = it.next().longValue();
            FfiConverterLong.INSTANCE.write(longValue, buf);
        }
    }
}
