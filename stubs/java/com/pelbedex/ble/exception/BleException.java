// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a failed GATT operation, with the GATT status (or -1) and a description.
package com.pelbedex.ble.exception;

public class BleException extends Exception {
    public final int code;
    public final String description;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description=" + description + "}";
    }
}
