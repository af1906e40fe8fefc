// Stands in for JPush's cn.jpush.android.api.CustomMessage (the JPush Android SDK is not served
// here): a custom (silent) message as the SDK hands it to the app's receiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String contentType;
    public String extra;
}
