/*
 * A JNA callback type that maps a long handle to a long and may throw InternalException.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
  public long callback(long uniffiHandle) throws InternalException;
}
