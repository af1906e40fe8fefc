package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each entry through FfiConverterTypeFfiLogEntry in
 * list order. read must consume it in that same order.
 */
public final class FfiConverterSequenceTypeFfiLogEntry implements FfiConverterRustBuffer<List<FfiLogEntry>> {
    public static final FfiConverterSequenceTypeFfiLogEntry INSTANCE = new FfiConverterSequenceTypeFfiLogEntry();

    @Override
    public RustBuffer.ByValue lower(List<FfiLogEntry> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiLogEntry> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<FfiLogEntry> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<FfiLogEntry> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceTypeFfiLogEntry() {
    }

    /**
     * Entry sizes come from FfiConverterTypeFfiLogEntry and are summed unsigned, plus 4 for the
     * count. Entries sized 4 and 8 give 4 + 8 + 4 = 16, and an empty list gives 4.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FfiLogEntry> list) {
        Iterable<FfiLogEntry> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<FfiLogEntry> it = iterable.iterator();
        while (it.hasNext()) {
            FfiLogEntry entry = it.next();
            long size = FfiConverterTypeFfiLogEntry.INSTANCE.allocationSize_I7RO_PI(entry);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<FfiLogEntry> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            list.add(FfiConverterTypeFfiLogEntry.INSTANCE.read(buf));
        }
        return (List) list;
    }

    @Override
    public void write(List<FfiLogEntry> list, ByteBuffer buf) {
        // The count is written before any entry, so a failure mid-loop leaves buf holding a
        // partial sequence.
        buf.putInt(list.size());
        Iterator<FfiLogEntry> it = list.iterator();
        while (it.hasNext()) {
            FfiLogEntry entry = it.next();
            FfiConverterTypeFfiLogEntry.INSTANCE.write(entry, buf);
        }
    }
}
