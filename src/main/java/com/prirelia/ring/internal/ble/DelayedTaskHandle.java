/*
 * Declares a handle type whose only operation is a no-argument cancel returning nothing.
 */
package com.prirelia.ring.internal.ble;

public interface DelayedTaskHandle {
    public void cancel();
}
