package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedInt;

/**
 * Optional unsigned int. UnsignedInt.value holds the raw Java int, which the inner converter reads
 * and writes directly, so this class only adds the tag byte.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UnsignedInt> {
  private FfiConverterOptionalUInt() {
  }

  @Override
  public UnsignedInt lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public UnsignedInt liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(UnsignedInt value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(UnsignedInt value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public UnsignedInt read(ByteBuffer buf) {
    // A 0 tag gives null. Any other tag means the int follows.
    if (buf.get() == 0) {
      return null;
    }
    int valueJava = FfiConverterUInt.INSTANCE.read_OGnWXxg(buf);
// A present value is always wrapped in a new UnsignedInt, so a null result only comes from tag 0.
return new UnsignedInt(valueJava);
  }

  @Override
  public long allocationSize_I7RO_PI(UnsignedInt value) {
    if (value == null) {
      return 1;
    } else {
      var value_1 = value.value;
      // Size of the unwrapped int plus 1 for the tag. Null gives 1.
      return 1 + (FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_1));
    }
  }

  @Override
  public void write(UnsignedInt value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    // Unwrapped because the inner converter takes the primitive int.
    var value_1 = value.value;
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value_1, buf);
  }

  public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();
}
