/*
 * Runs one of two callbacks chosen by kind: kind 0 shows a toast for a string resource id, and any
 * other kind destroys a web view while tracing its release.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

public final class ContextActionHandler implements Function1 {
    public final Object target;
    public final int kind;

    public ContextActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CardRecordingController cardRecordingController = (CardRecordingController)target;
                // The argument must be a boxed Integer resource id; it is resolved through the
                // controller's context, which also hosts the toast.
                int i = ((Integer)obj).intValue();
                Context context = cardRecordingController.context;
                String string = context.getString(i);
                ToastUtils.showCustomToast(context, string);
                return Unit.INSTANCE;
            }
            default: {
                PreviewType previewType = (PreviewType)target;
                WebView2 webView = (WebView2)obj;
                // The trace starts before destroy so it spans the release; when createTrace
                // returns null the view is still destroyed and nothing is finished.
                IncidentDiagnostics.Operation operationA = FilePreview.createTrace("release", previewType, "preview_release", null);
                webView.destroy();
                if (operationA != null) {
                    operationA.finish("released", MapsKt.emptyMap());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
