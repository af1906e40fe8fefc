package com.prirelia.ring.internal.ble;

/** The two completions reported back for GATT write and notify operations. */
public interface GattCompletionSink {
    /**
     * correlationId ties this completion to the write it answers.
     */
    public void writeComplete(String correlationId, boolean success, String errorText);

    public void notifyComplete(String correlationId, boolean success, String errorText);
}
