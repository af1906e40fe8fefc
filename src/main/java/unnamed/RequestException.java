package unnamed;

/**
 * Request failure. Both constructors pass straight to BaseException.
 */
public class RequestException extends BaseException {
    /**
     * 创建请求异常实例。
     *
     * @param message 异常信息
     */
    public RequestException(String message) {
        super(message);
    }

    /**
     * 创建请求异常实例。
     *
     * @param message 异常信息
     * @param cause   原始异常
     */
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
