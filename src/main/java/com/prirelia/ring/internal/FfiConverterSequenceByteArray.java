package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each array through FfiConverterByteArray in list
 * order. read consumes the same sequence, so both sides must keep that order.
 */
public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {
    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    @Override
    public RustBuffer.ByValue lower(List<byte[]> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<byte[]> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<byte[]> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<byte[]> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceByteArray() {
    }

    /**
     * This is the byte count write will emit. An empty list gives 4, and arrays sized 5 and 7 give
     * 5 + 7 + 4 = 16.
     */
    @Override
    public long allocationSize_I7RO_PI(List<byte[]> list) {
        Iterable<byte[]> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<byte[]> it = iterable.iterator();
        while (it.hasNext()) {
            byte[] item = it.next();
            long size = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(item);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<byte[]> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            list.add(FfiConverterByteArray.INSTANCE.read(buf));
        }
        return (List) list;
    }

    @Override
    public void write(List<byte[]> list, ByteBuffer buf) {
        buf.putInt(list.size());
        Iterator<byte[]> it = list.iterator();
        while (it.hasNext()) {
            byte[] item = it.next();
            FfiConverterByteArray.INSTANCE.write(item, buf);
        }
    }
}
