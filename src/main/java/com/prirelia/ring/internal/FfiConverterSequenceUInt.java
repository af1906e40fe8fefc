package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.UnsignedInt;
import unnamed.UnsignedLong;
import unnamed.UnsignedSums;

/**
 * Converts a list of UnsignedInt to and from a buffer: a 4-byte count, then each element through
 * FfiConverterUInt. The constructor is private, so INSTANCE is the only instance.
 */
public final class FfiConverterSequenceUInt implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceUInt INSTANCE = new FfiConverterSequenceUInt();

    private FfiConverterSequenceUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // The Object overloads cast without checking, so a non-List argument fails with
        // ClassCastException.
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
    public long allocationSize_I7RO_PI(List<UnsignedInt> list) {
        // Each element's size is collected and then summed. An empty list therefore needs only the
        // 4-byte count.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<UnsignedInt> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new UnsignedLong(FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(it.next().data)));
        }
        return 4 + UnsignedSums.sumOfUnsignedLongs(arrayList);
    }

    @Override
    public List<UnsignedInt> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public List<UnsignedInt> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    public RustBuffer.ByValue lower(List<UnsignedInt> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<UnsignedInt> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<UnsignedInt> read(ByteBuffer byteBuffer) {
        // The count is a signed int. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException, and zero yields an empty list.
        int size = byteBuffer.getInt();
        ArrayList<UnsignedInt> arrayList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(new UnsignedInt(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer)));
        }
        return arrayList;
    }

    public void write(List<UnsignedInt> list, ByteBuffer byteBuffer) {
        // Writes the count first, then the elements in list order, which is the order read
        // expects.
        byteBuffer.putInt(list.size());
        for (UnsignedInt item : list) {
            FfiConverterUInt.INSTANCE.write_qim9Vi0(item.data, byteBuffer);
        }
    }
}
