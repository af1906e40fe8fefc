package unnamed;

import androidx.compose.runtime.Composer;

import com.lorleto.prirelia.common.ui.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * WebViewActivity's content: the page at url, titled by titleRes (0 shows the page's own title);
 * the title bar's back button closes the screen.
 */
public final class WebViewScreenContent implements Function2<Composer, Integer, Unit> {
    private final String url;
    private final WebViewActivity activity;
    private final int titleRes;

    public WebViewScreenContent(String url, WebViewActivity activity, int titleRes) {
        this.url = url;
        this.activity = activity;
        this.titleRes = titleRes;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        Function1<String, Boolean> keepInPage = link -> false;
        Function0<Unit> close = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
        WebViewUtilsKt.WebViewScreen(url, titleRes, false, keepInPage, close, composer, 0);
        return Unit.INSTANCE;
    }
}
