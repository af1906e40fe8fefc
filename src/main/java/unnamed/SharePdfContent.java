package unnamed;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SharePdfActivity's content block (the first commit lacks it; written from the activity's call):
 * the PDF page of the request.
 */
public final class SharePdfContent implements Function2 {
    public final PdfShareRequest request;
    public final Activity activity;

    public SharePdfContent(PdfShareRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SharePdfKt.SharePdfPage(request, activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
