/*
 * Function that maps a Context to the label string AppStore computes for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ServiceInfoProvider implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AppStore.wechatLabel((Context) obj);
    }
}
