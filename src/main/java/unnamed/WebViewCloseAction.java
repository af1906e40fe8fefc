/*
 * A Function0 callback that finishes the WebViewActivity given at construction whenever it is
 * invoked and returns Unit, so Kotlin code can use it as a no-result lambda.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.web.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewCloseAction implements Function0 {
    public final WebViewActivity activity;

    public WebViewCloseAction(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int requestCode = WebViewActivity.REQUEST_CODE;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
