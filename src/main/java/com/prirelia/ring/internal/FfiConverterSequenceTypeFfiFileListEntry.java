package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each entry through
 * FfiConverterTypeFfiFileListEntry in list order. read consumes entries in that order, one per
 * counted slot.
 */
public final class FfiConverterSequenceTypeFfiFileListEntry implements FfiConverterRustBuffer<List<FfiFileListEntry>> {
    public static final FfiConverterSequenceTypeFfiFileListEntry INSTANCE = new FfiConverterSequenceTypeFfiFileListEntry();

    @Override
    public RustBuffer.ByValue lower(List<FfiFileListEntry> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiFileListEntry> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<FfiFileListEntry> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<FfiFileListEntry> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceTypeFfiFileListEntry() {
    }

    /**
     * Entry sizes come from FfiConverterTypeFfiFileListEntry and are summed unsigned, plus 4 for
     * the count. An empty list gives 4, and entries sized 6 and 6 give 16.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FfiFileListEntry> list) {
        Iterable<FfiFileListEntry> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<FfiFileListEntry> it = iterable.iterator();
        while (it.hasNext()) {
            FfiFileListEntry entry = it.next();
            long size = FfiConverterTypeFfiFileListEntry.INSTANCE.allocationSize_I7RO_PI(entry);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<FfiFileListEntry> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            list.add(FfiConverterTypeFfiFileListEntry.INSTANCE.read(buf));
        }
        return (List) list;
    }

    @Override
    public void write(List<FfiFileListEntry> list, ByteBuffer buf) {
        // The count is written before any entry, so a failure mid-loop leaves buf holding a
        // partial sequence.
        buf.putInt(list.size());
        Iterator<FfiFileListEntry> it = list.iterator();
        while (it.hasNext()) {
            FfiFileListEntry entry = it.next();
            FfiConverterTypeFfiFileListEntry.INSTANCE.write(entry, buf);
        }
    }
}
