package com.pelbedex.ble.callback;

import com.pelbedex.ble.data.PelbeDexFile;
import com.pelbedex.ble.exception.FilesReceiverException;

import java.util.List;

/**
 * 文件管理的回调，WiFi传输状态也在这里回调给用户。
 */
public interface PelbeDexBleFilesCallback {

    /**
     * WiFi状态
     */
    enum WifiStatus {
        /**
         * Declaration order fixes ordinal() and compareTo(), so reordering or inserting constants
         * changes both for any code that stores or compares them. The trailing comma is legal Java
         * and adds no constant.
         */
        OPENING, OPENED, CONNECTING, CONNECTED, STOPPING, STOPPED, CANCELLED,
    }

    /**
     * SDK停止WiFi传输的原因
     */
    enum StopReason {
        /**
         * 由App停止
         */
        BY_APP,
        /**
         * 由硬件设备停止
         */
        BY_DEVICE
    }

    /**
     * 设备打开热点(硬件在onWifiStatus/OPENED回调前传)
     *
     * @param ssid       SSID
     * @param port       端口
     * @param user       用户名
     * @param timeoutSec 连接超时时长
     * @param address    IP地址
     * @param password   密码
     */
    void onWifiOpened(String ssid, int port, String user, int timeoutSec, String address,
                      String password);

    /**
     * WiFi状态
     *
     * @param status WIFI状态
     */
    void onWifiStatus(WifiStatus status);

    /**
     * 异常回调
     *
     * @param e 异常
     */
    void onException(FilesReceiverException e);

    /**
     * 文件列表
     *
     * @param list 文件列表(此列表包含所有文件，不理会是否获取过状态)
     */
    void onFilesList(List<PelbeDexFile> list);

    /**
     * 删除文件回调
     *
     * @param fileIndex 文件索引
     * @param msg       失败的话返回消息
     */
    void onDeleteFile(boolean isMany, int fileIndex, String msg);

    /**
     * 开/闭流的回调
     *
     * @param start        start为true的时候，其他参数不用管、
     *                     根据isEnd判断是否要写文件，numberOfBytes是本帧的字节数，后续的字节数需要在另一个onFileStream里面去拿
     *                     fileIndex可用来再次获取文件
     */
    void onFileStream(boolean start, int fileIndex, int currentFrame, int finalFrame,
                      byte[] numberOfBytes);

    /**
     * 文件已读取完成
     *
     * @param list 文件列表是删除了传输过的文件的
     */
    void onFinished(List<PelbeDexFile> list);

    /**
     * SDK自动传输停止(在某些条件可能收到)
     * 收到此回调意味着SDK将不再继续传输
     *
     * @param reason 停止的原因
     */
    default void onStopDownload(StopReason reason) {

    }
}
