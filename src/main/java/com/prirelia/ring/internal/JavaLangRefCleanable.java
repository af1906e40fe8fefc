/*
 * Adapts a JDK Cleaner.Cleanable to UniffiCleaner.Cleanable by forwarding clean to it.
 */
package com.prirelia.ring.internal;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
  private final java.lang.ref.Cleaner.Cleanable cleanable;

  public JavaLangRefCleanable(java.lang.ref.Cleaner.Cleanable cleanable) {
    this.cleanable = cleanable;
  }

  @Override
  public void clean() {
    // The JDK runs the registered action at most once, so a repeated clean does nothing.
    cleanable.clean();
  }

  public java.lang.ref.Cleaner.Cleanable getCleanable() { return this.cleanable; }
}
