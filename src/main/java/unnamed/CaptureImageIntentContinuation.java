/*
 * Saved state of a suspended createImageCaptureIntent call, holding its file, context and resumed
 * result. invokeSuspend stores the result, sets the top bit of resultFlags and re-enters
 * createImageCaptureIntent with null arguments and this object, so the call resumes from these
 * fields.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.extensions.ContextExtensionsKt", f = "ContextExtensions.kt", l = {61}, m = "captureImageIntent", v = 1)
public final class CaptureImageIntentContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int resultFlags;
    public Context context;

    public CaptureImageIntentContinuation(Continuation continuation4) {
        super(continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resultFlags |= 0x80000000;
        return MediaFiles.createImageCaptureIntent(null, null, this);
    }
}
