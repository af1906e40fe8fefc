/*
 * Suspend lambda that classifies an audio preparation request by the file at its path and returns
 * a FileState. create puts the request into L$0 on a fresh instance, and invoke runs invokeSuspend
 * on that instance at once. invokeSuspend has no suspension points; it only checks existence, file
 * type and length.
 */
package unnamed;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "", f = "AudioFilePreparationCoordinator.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AudioFileReadinessCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the PrepRequest given to create; invokeSuspend casts it back.
    public Object L$0;

    public AudioFileReadinessCheck(int i2, Continuation continuation) {
        super(i2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        AudioFileReadinessCheck continuation2 = new AudioFileReadinessCheck(2, continuation);
        continuation2.L$0 = value;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioFileReadinessCheck) (Object) create((AudioFileStateHolder.PrepRequest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AudioFileStateHolder.PrepRequest request = (AudioFileStateHolder.PrepRequest) this.L$0;
        String path = request.path;
        AudioFileStateHolder.FileState aVar = AudioFileStateHolder.FileState.INVALID;
        // A null or empty path gives INVALID. Otherwise a missing file gives MISSING, and a
        // directory or zero-length file gives INVALID. Only a regular file of at least one byte
        // gives READY; for example, an existing empty file returns INVALID, not MISSING.
        if (path != null && path.length() != 0) {
            File file = new File(path);
            if (!file.exists()) {
                return AudioFileStateHolder.FileState.MISSING;
            }
            if (!file.isFile() || file.length() <= 0) {
                return aVar;
            }
            return AudioFileStateHolder.FileState.READY;
        }
        return aVar;
    }
}
