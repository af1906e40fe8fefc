package com.prirelia.ring.internal;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds an optional list of alarm clock records as one tag byte, then the sequence encoding only
 * when the list is non-null. An empty list is still non-null, so it gets tag 1 and the sequence
 * converter's output, which keeps it distinct from null.
 */
public final class FfiConverterOptionalSequenceTypeFfiAlarmClockRecord implements FfiConverterRustBuffer<List<FfiAlarmClockRecord>> {
  private FfiConverterOptionalSequenceTypeFfiAlarmClockRecord() {
  }

  @Override
  public RustBuffer.ByValue lower(List<FfiAlarmClockRecord> value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(List<FfiAlarmClockRecord> value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public List<FfiAlarmClockRecord> lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public List<FfiAlarmClockRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public List<FfiAlarmClockRecord> read(ByteBuffer buf) {
    // Any non-zero tag counts as present. The tag is consumed first, so the sequence read starts
    // at its own first byte.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterSequenceTypeFfiAlarmClockRecord.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(List<FfiAlarmClockRecord> value) {
    if (value == null) {
      return 1;
    } else {
      // Must equal what write puts: the tag byte plus the sequence's own size.
      return 1 + (FfiConverterSequenceTypeFfiAlarmClockRecord.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(List<FfiAlarmClockRecord> value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    FfiConverterSequenceTypeFfiAlarmClockRecord.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalSequenceTypeFfiAlarmClockRecord INSTANCE = new FfiConverterOptionalSequenceTypeFfiAlarmClockRecord();
}
