/*
 * Holds a device identifier alongside the API client that is passed up to ApiClientHolder.
 */
package unnamed;

public final class DeviceViewModel extends ApiClientHolder {
    private final String deviceId;

    public DeviceViewModel(ClientInfo apiClient, String deviceId) {
        super(apiClient);
        // Null arguments fail here with NullPointerException.
        apiClient.getClass();
        deviceId.getClass();
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }
}
