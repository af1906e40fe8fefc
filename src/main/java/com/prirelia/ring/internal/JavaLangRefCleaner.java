/*
 * Implements UniffiCleaner with one JDK Cleaner, whose thread runs each task after its value
 * becomes phantom reachable.
 */
package com.prirelia.ring.internal;

import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
  private final java.lang.ref.Cleaner cleaner = java.lang.ref.Cleaner.create();

  @Override
  public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
    return new JavaLangRefCleanable(Objects.requireNonNull(
      cleaner.register(value, cleanUpTask)));
  }

  public java.lang.ref.Cleaner getCleaner() { return this.cleaner; }
}
