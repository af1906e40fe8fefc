package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each string through FfiConverterString in list
 * order. read decodes them back in that order.
 */
public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {

    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    @Override
    public RustBuffer.ByValue lower(List<String> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceString() {
    }

    /**
     * Per-string sizes come from FfiConverterString and are summed unsigned, plus 4 for the count.
     * Strings sized 3 and 9 give 3 + 9 + 4 = 16.
     */
    @Override
    public long allocationSize_I7RO_PI(List<String> list) {
        Iterable<String> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<String> it = iterable.iterator();
        while (it.hasNext()) {
            String item = it.next();
            long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return (List) list;
    }

    @Override
    public void write(List<String> list, ByteBuffer buf) {
        // The count goes first, because read sizes the list from it before decoding any string.
        buf.putInt(list.size());
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String item = it.next();
            FfiConverterString.INSTANCE.write(item, buf);
        }
    }
}
