package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional holiday setting, written as a tag byte and then, only when present, the setting itself.
 */
public final class FfiConverterOptionalTypeFfiHolidaySetting implements FfiConverterRustBuffer<FfiHolidaySetting> {
  private FfiConverterOptionalTypeFfiHolidaySetting() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiHolidaySetting value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiHolidaySetting value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiHolidaySetting lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiHolidaySetting liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiHolidaySetting read(ByteBuffer buf) {
    // Write only ever emits 0 or 1, but read treats any non-zero tag as present.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiHolidaySetting.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiHolidaySetting value) {
    if (value == null) {
      return 1;
    } else {
      // This must equal the bytes write puts: 1 for the tag plus the setting's own size. If the
      // two drift apart, the size and the written data disagree.
      return 1 + (FfiConverterTypeFfiHolidaySetting.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiHolidaySetting value, ByteBuffer buf) {
    // For null, only the tag is written and the setting converter is not called.
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    FfiConverterTypeFfiHolidaySetting.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiHolidaySetting INSTANCE = new FfiConverterOptionalTypeFfiHolidaySetting();
}
