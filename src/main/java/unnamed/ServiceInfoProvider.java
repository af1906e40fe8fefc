package unnamed;

import android.content.Context;

/**
 * Maps a Context to AppStore.wechatLabel; a non-Context argument throws ClassCastException.
 */
public final class ServiceInfoProvider implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return AppStore.wechatLabel((Context) obj);
    }
}
