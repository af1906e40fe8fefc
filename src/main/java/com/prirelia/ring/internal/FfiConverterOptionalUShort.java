package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

/**
 * Optional unsigned short. The inner converter handles the raw Java short stored in
 * UnsignedShort.value, and this class adds the tag byte and the wrapping.
 */
public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UnsignedShort> {
  private FfiConverterOptionalUShort() {
  }

  @Override
  public UnsignedShort lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public UnsignedShort liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UnsignedShort value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UnsignedShort value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UnsignedShort read(ByteBuffer buf) {
    // A 0 tag gives null. Any other tag is followed by the short value.
    if (buf.get() == 0) {
      return null;
    }
    short valueJava = FfiConverterUShort.INSTANCE.read_BwKQO78(buf);
// Every present value comes back as a new UnsignedShort, so null only ever means tag 0.
return new UnsignedShort(valueJava);
  }

  @Override
  public long allocationSize_I7RO_PI(UnsignedShort value) {
    if (value == null) {
      return 1;
    } else {
      var value_1 = value.value;
      // Size of the unwrapped short plus one tag byte. For null it is 1.
      return 1 + (FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value_1));
    }
  }

  @Override
  public void write(UnsignedShort value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    // Unwrapped because the inner converter takes the primitive short.
    var value_1 = value.value;
    FfiConverterUShort.INSTANCE.write_vckuEUM(value_1, buf);
  }

  public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();
}
