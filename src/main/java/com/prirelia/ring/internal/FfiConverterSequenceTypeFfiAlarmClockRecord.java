package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedCollections;
import unnamed.UnsignedLong;

/**
 * Wire form is a 4-byte count from putInt, then each record through
 * FfiConverterTypeFfiAlarmClockRecord in list order. read rebuilds the list in that order, so the
 * element converter must read exactly what it writes.
 */
public final class FfiConverterSequenceTypeFfiAlarmClockRecord implements FfiConverterRustBuffer<List<FfiAlarmClockRecord>> {
    public static final FfiConverterSequenceTypeFfiAlarmClockRecord INSTANCE = new FfiConverterSequenceTypeFfiAlarmClockRecord();

    @Override
    public RustBuffer.ByValue lower(List<FfiAlarmClockRecord> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiAlarmClockRecord> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<FfiAlarmClockRecord> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<FfiAlarmClockRecord> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    private FfiConverterSequenceTypeFfiAlarmClockRecord() {
    }

    /**
     * Record sizes come from FfiConverterTypeFfiAlarmClockRecord and are summed unsigned, plus 4
     * for the count. Records sized 10 and 12 give 10 + 12 + 4 = 26.
     */
    @Override
    public long allocationSize_I7RO_PI(List<FfiAlarmClockRecord> list) {
        Iterable<FfiAlarmClockRecord> iterable = list;
        List<UnsignedLong> sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator<FfiAlarmClockRecord> it = iterable.iterator();
        while (it.hasNext()) {
            FfiAlarmClockRecord record = it.next();
            long size = FfiConverterTypeFfiAlarmClockRecord.INSTANCE.allocationSize_I7RO_PI(record);
            sizes.add(new UnsignedLong(size));
        }
        // 4 bytes for the element count prefix
        return UnsignedCollections.sumOfUnsignedLongs(sizes) + 4L;
    }

    @Override
    public List<FfiAlarmClockRecord> read(ByteBuffer buf) {
        int count = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List list = new ArrayList(count);
        for (int it = 0; it < count; it++) {
            list.add(FfiConverterTypeFfiAlarmClockRecord.INSTANCE.read(buf));
        }
        return (List) list;
    }

    @Override
    public void write(List<FfiAlarmClockRecord> list, ByteBuffer buf) {
        // The count is written before any record, so a failure mid-loop leaves buf holding a
        // partial sequence.
        buf.putInt(list.size());
        Iterator<FfiAlarmClockRecord> it = list.iterator();
        while (it.hasNext()) {
            FfiAlarmClockRecord record = it.next();
            FfiConverterTypeFfiAlarmClockRecord.INSTANCE.write(record, buf);
        }
    }
}
