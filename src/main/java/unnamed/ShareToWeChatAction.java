package unnamed;

public final class ShareToWeChatAction implements ThunkCallback {

    public final SingleParamCallback callback;

    public ShareToWeChatAction(final SingleParamCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The choice is always WeChat, whatever the caller offered.
        callback.invoke(SharePlatform.WeChat);
        return UnitValue.UNIT;
    }
}
