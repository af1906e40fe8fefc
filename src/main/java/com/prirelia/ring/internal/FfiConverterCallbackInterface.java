package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter<CallbackInterface, Long> {
  private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

  public final void drop(long handle) {
    this.handleMap.remove(handle);
  }

  public CallbackInterface lift(long value) {
    // Looks up a handle previously produced by lower on this converter.
    return this.handleMap.get(value);
  }

  @Override
  public CallbackInterface lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  public Long lower(CallbackInterface value) {
    // Stores the object in the handle map and passes the returned handle; the entry stays until
    // drop removes it.
    return this.handleMap.insert(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CallbackInterface value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  public long allocationSize(CallbackInterface value) {
    // A handle is always written as an eight-byte long.
    return 8;
  }

  public CallbackInterface read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  public void write(CallbackInterface value, ByteBuffer buf) {
    buf.putLong(lower(value).longValue());
  }

  public final UniffiHandleMap<CallbackInterface> getHandleMap() {
    return this.handleMap;
  }
}
