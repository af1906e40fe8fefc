/*
 * Enumerates Bluetooth failure kinds, each pairing a short code with a Chinese message, both held
 * in public final fields set by the constructor.
 */
package unnamed;

public enum BleErrorCode {
    /**
     * Codes are grouped by hundreds: E1xx for connection, E2xx for scanning, E3xx for binding and
     * E4xx for reconnecting after a firmware upgrade. Each xx9 entry covers other failures in its
     * group.
     */
    BleConnectionTimeout("E101", "蓝牙连接超时"),
    BleConnectionInterrupted("E102", "蓝牙连接已中断"),
    BleSessionInvalid("E103", "蓝牙会话失效"),
    PreviousConnectionUnreleased("E104", "上一次连接未释放"),
    BleLinkError("E105", "蓝牙连接异常断开"),
    OtherBleError("E109", "蓝牙连接失败"),
    ScanTimeout("E201", "未扫描到戒指"),
    ScanError("E202", "蓝牙扫描失败"),
    BindingNetworkError("E301", "绑定请求失败"),
    BindingEmptyResponse("E302", "绑定信息为空"),
    BindingMismatch("E303", "绑定信息不匹配"),
    BindingDeviceInfoUnavailable("E304", "无法读取戒指信息"),
    BindingStorageWipeFailed("E305", "戒指录音清除未完成"),
    OtherBindingError("E309", "绑定失败"),
    OtaReconnectFailed("E401", "固件升级后重连失败");

    public final String code;
    public final String message;

    BleErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
