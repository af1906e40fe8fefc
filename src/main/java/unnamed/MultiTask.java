/*
 * Zero-argument callback with three behaviours, picked by a kind code. Kind 0 clears a boolean
 * state and then runs an action, kind 1 stops a media muxer through a PCM sink, and any other kind
 * reads a content URI fully as UTF-8 text. Checked exceptions from any branch leave through
 * sneakyThrow without being wrapped.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMuxer;
import android.net.Uri;

import com.prirelia.ring.internal.audio.MediaCodecPcmSink;

import java.io.InputStream;
import java.nio.charset.Charset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class MultiTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    Function0 action = (Function0) this.target;
                    ((State) this.extra).setValue(Boolean.FALSE);
                    action.invoke();
                    return Unit.INSTANCE;
                case 1:
                    return MediaCodecPcmSink.stopMuxerIfStarted((MediaCodecPcmSink) this.target, (MediaMuxer) this.extra);
                default:
                    Context context = (Context) this.target;
                    Uri uri = (Uri) this.extra;
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    // A null stream from the content resolver yields an empty string rather than
                    // an error.
                    if (openInputStream != null) {
                        String str;
                        try {
                            byte[] bytes = StreamUtils.readBytes(openInputStream);
                            Charset charset = Charset.forName("UTF-8");
                            str = new String(bytes, charset);
                        } catch (Throwable th) {
                            // On a read failure the stream is closed through closeFinally and the
                            // same throwable is rethrown.
                            try {
                                throw th;
                            } finally {
                                CloseUtils.closeFinally(openInputStream, th);
                            }
                        }
                        // On success the stream is closed here before the text is returned.
                        openInputStream.close();
                        return str;
                    }
                    return "";
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
