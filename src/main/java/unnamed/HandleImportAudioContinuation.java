/*
 * The Kotlin coroutine continuation for an audio-import suspend function. Its fields hold the
 * locals that must survive each suspension point, and result receives the value the coroutine
 * resumes with. The DebugMetadata annotation records the function and suspension points for
 * debugging.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Date;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.ShareUtilsKt", f = "ShareUtils.kt", l = {206, 218, 220, 223, 266}, m = "handleImportAudio", v = 1)
public final class HandleImportAudioContinuation extends ContinuationImpl {

    public NoteViewModel2 viewModel;
    public Context context;
    public String audioTitle;
    public List audioTags;
    public Uri audioUri;
    public String audioName;
    public String audioPath;
    public List segments;
    public Context resolverContext;
    public Context appContext;
    public NoteRecord metadata;
    public Date importDate;
    public int step;
    public long durationMillis;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label marks this call as a resumption, so importRecording reads
        // its state from this object instead of from its null arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AudioImportKt.importRecording(null, null, null, null, null, null, null, null, this);
    }

    public HandleImportAudioContinuation(Continuation continuation4) {
        super(continuation4);
    }
}
