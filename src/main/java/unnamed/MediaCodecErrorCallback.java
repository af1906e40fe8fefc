/*
 * Failure callback that forwards errors to the owner's listener with a code: 1 for
 * MediaCodec.CodecException and 0 for anything else. Success results are ignored.
 */
package unnamed;

import android.media.MediaCodec;

public final class MediaCodecErrorCallback implements ErrorCallback {
    public final CodecCallbackOwner owner;

    public MediaCodecErrorCallback(CodecCallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable th) {
        boolean z = th instanceof MediaCodec.CodecException;
        // Read when the failure arrives, so whichever listener the owner holds at that moment
        // receives the error.
        CodecErrorListener listener = this.owner.listener;
        if (z) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
            listener.onError(1, codecException.getMessage(), codecException);
            return;
        }
        listener.onError(0, th.getMessage(), th);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void voidR = (Void) obj;
    }
}
