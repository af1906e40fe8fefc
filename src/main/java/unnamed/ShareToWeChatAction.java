/*
 * Each invocation passes SharePlatform.WeChat to the stored callback and returns Unit, so a
 * no-argument action selects that platform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareToWeChatAction implements Function0 {

    public final Function1 callback;

    public ShareToWeChatAction(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(SharePlatform.WeChat);
        return Unit.INSTANCE;
    }
}
