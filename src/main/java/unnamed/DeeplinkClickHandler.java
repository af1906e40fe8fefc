package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The push message page's action button (ArticleUiKt.articleItem): hands the message's link to the page's callback. */
public final class DeeplinkClickHandler implements Function0<Unit> {
    public final Function1<? super String, Unit> callback;
    public final String deeplink;

    public DeeplinkClickHandler(Function1<? super String, Unit> callback, String deeplink) {
        this.callback = callback;
        this.deeplink = deeplink;
    }

    @Override
    public Unit invoke() {
        callback.invoke(deeplink);
        return Unit.INSTANCE;
    }
}
