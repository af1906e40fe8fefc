/*
 * Coroutine body that shares a log file: it maps the file to a content URI through the app's
 * FileProvider and passes it to shareFile as application/zip. create copies the captured context
 * and file into a fresh instance, and invoke runs that instance's body at once with Unit. A file
 * the provider cannot map produces a toast instead of a thrown error.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lorleto.prirelia.R;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.extensions.ContextUiExtensionsKt$shareLogFile$2", f = "ContextUiExtensions.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ShareLogFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final File logFile;

    public ShareLogFileCoroutine(Context context, File file, Continuation<? super ShareLogFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.logFile = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareLogFileCoroutine(context, logFile, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareLogFileCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            // The authority is the package name plus .provider and must match the manifest entry;
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
            Uri forFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.logFile);
            forFile.getClass();
            ShareUtilsKt.shareFile(context, forFile, "application/zip");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ToastHelper.showToastResource(context, R.string.add_preview_save_failed);
        }
        return Unit.INSTANCE;
    }
}
