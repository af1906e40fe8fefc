// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a failed file list, download or Wi-Fi transfer and its kind.
package com.pelbedex.ble.exception;

public class FilesReceiverException extends Exception {
    public enum FilesExceptionType {
        FILES_LIST_ERROR, FILE_NOT_EXIST, BLE_INIT_ERROR, BLE_CONNECT_ERROR, BLE_DISCONNECT, BLE_REQUEST_TIMEOUT,
        WIFI_CONNECT_ERROR, WIFI_REQUEST_TIMEOUT, WIFI_OPERATION_TIMEOUT
    }

    public final FilesExceptionType type;

    public FilesReceiverException(FilesExceptionType type, String message) {
        super(message);
        this.type = type;
    }

    public FilesExceptionType getType() {
        return type;
    }
}
