/*
 * When invoked, passes its six captured values unchanged to AskAddSheetUiKt.toggleSelectedImage
 * and returns Unit. The field order flag, context, name, flag2, options, uri must match that
 * method's parameter order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportFileAction implements Function0 {
    public final boolean flag;
    public final Context context;
    public final String name;
    public final boolean flag2;
    public final AttachmentViewModel options;
    public final Uri uri;

    public ExportFileAction(boolean flag, Context context, String name, boolean flag2, AttachmentViewModel options, Uri uri) {
        this.flag = flag;
        this.context = context;
        this.name = name;
        this.flag2 = flag2;
        this.options = options;
        this.uri = uri;
    }

    @Override
    public Object invoke() {
        AskAddSheetUiKt.toggleSelectedImage(flag, context, name, flag2, options, uri);
        return Unit.INSTANCE;
    }
}
