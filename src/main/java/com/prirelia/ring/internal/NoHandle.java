/*
 * A singleton marker; the private constructor leaves INSTANCE as its only instance.
 */
package com.prirelia.ring.internal;

public final class NoHandle {
  public static final NoHandle INSTANCE = new NoHandle();

  private NoHandle() {}
}
