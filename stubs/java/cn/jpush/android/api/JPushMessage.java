// Stands in for JPush's cn.jpush.android.api.JPushMessage (the JPush Android SDK is not served
// here): the result of a tag operation, by the sequence number the app gave it.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
