package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

public final class FfiConverterTypeFfiConnectionState implements FfiConverterRustBuffer<FfiConnectionState> {
  public static final FfiConverterTypeFfiConnectionState INSTANCE = new FfiConverterTypeFfiConnectionState();

  private FfiConverterTypeFfiConnectionState() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiConnectionState value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiConnectionState value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiConnectionState lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiConnectionState liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiConnectionState value) {
    value.getClass();
    // Every state is encoded as one int, a fixed 4 bytes whatever the value.
    return 4L;
  }

  @Override
  public void write(FfiConnectionState value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    // Enum values are encoded 1-based
    buf.putInt(value.ordinal() + 1);
  }

  @Override
  public FfiConnectionState read(ByteBuffer buf) {
    buf.getClass();
    try {
      // The wire value is ordinal + 1, so 1 maps to the first entry and 3 to index 2. A wire value
      // of 0, or one past the last entry, gives an out-of-range index.
      return (FfiConnectionState) FfiConnectionState.getEntries().get(buf.getInt() - 1);
    } catch (IndexOutOfBoundsException e) {
      // An unknown discriminant is reported through ExceptionThrower instead of mapping to some
      // state.
      ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }
}
