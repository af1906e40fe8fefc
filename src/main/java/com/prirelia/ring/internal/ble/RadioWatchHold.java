/*
 * Declares a hold type whose only operation is a no-argument release returning nothing.
 */
package com.prirelia.ring.internal.ble;

public interface RadioWatchHold {
    public void release();
}
