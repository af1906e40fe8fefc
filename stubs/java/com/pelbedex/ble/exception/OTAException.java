// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a failed firmware update and its kind.
package com.pelbedex.ble.exception;

public class OTAException extends Exception {
    public enum OTAExceptionType {
        UNKNOWN, FILE_LOST, FILE_READ_ERROR, FILE_WRONG_FORMAT, VERSION_WRONG_FORMAT, DEVICE_CODE_NOT_MATCH,
        ID_MARK_NOT_MATCH, SKU_NOT_MATCH, DEVICE_LOST, SERVICE_LOST, MTU_ERROR, REQUEST_ERROR, REQUEST_TIMEOUT,
        UPDATE_STOPPED, VERIFICATION_DATA_ERROR, VERIFICATION_DATA_PACKET_ERROR, VERIFICATION_FILE_ERROR,
        VERIFICATION_FILE_SIZE_LARGE_ERROR, VERIFICATION_TWS_ERROR, VERIFICATION_VERSION_ERROR
    }

    public final OTAExceptionType type;

    public OTAException(OTAExceptionType type, String message) {
        super(message);
        this.type = type;
    }

    public OTAExceptionType getType() {
        return type;
    }
}
