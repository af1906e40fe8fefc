package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedByte;

/**
 * Optional unsigned byte. The inner converter works on the raw Java byte held in
 * UnsignedByte.value, so write unwraps it and read wraps it again.
 */
public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<UnsignedByte> {
  private FfiConverterOptionalUByte() {
  }

  @Override
  public UnsignedByte lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public UnsignedByte liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UnsignedByte value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UnsignedByte value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UnsignedByte read(ByteBuffer buf) {
    // A 0 tag gives null. Any other tag is followed by the byte value.
    if (buf.get() == 0) {
      return null;
    }
    byte valueJava = FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf);
// Every present value comes back as a new UnsignedByte, so null only ever means tag 0.
return new UnsignedByte(valueJava);
  }

  @Override
  public long allocationSize_I7RO_PI(UnsignedByte value) {
    if (value == null) {
      return 1;
    } else {
      var value_1 = value.value;
      // The size is taken from the unwrapped byte, plus 1 for the tag.
      return 1 + (FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value_1));
    }
  }

  @Override
  public void write(UnsignedByte value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    // Unwrapped before writing because the inner converter takes the primitive value.
    var value_1 = value.value;
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(value_1, buf);
  }

  public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();
}
