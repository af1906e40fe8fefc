/*
 * Deferred action that opens the file preview screen for one file record. It does so only when the
 * preview activity accepts that record's MIME type and filename.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity;
import com.lorleto.prirelia.common.ui.ask.SyncRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AskFilePreviewLauncher implements Function0 {
    public final SyncRecord.FileRecord request;
    public final Context context;

    public AskFilePreviewLauncher(Context context, SyncRecord.FileRecord fileRecord) {
        this.request = fileRecord;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AskFilePreviewActivity.Companion companion = AskFilePreviewActivity.COMPANION;
        SyncRecord.FileRecord request = this.request;
        // Both the MIME type and the filename go to canPreview; a false result starts no activity,
        // and invoke still returns Unit.
        if (AskFilePreviewActivity.Companion.canPreview(request.getMimeType(), request.getFilename())) {
            Context context = this.context;
            context.startActivity(companion.toIntent(context, request));
        }
        return Unit.INSTANCE;
    }
}
