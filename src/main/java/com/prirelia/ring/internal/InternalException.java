/*
 * A checked exception that carries only a message string.
 */
package com.prirelia.ring.internal;

public final class InternalException extends Exception {
  public InternalException(String message) {
    super(message);
  }
}
