/*
 * Continuation that holds a suspended decode call on ResponseStreamSource. On resumption it stores
 * the resumed value in result and calls decode again, passing itself. The source and options
 * fields give decode a place to keep values across the suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.decode.BitmapFactoryDecoder", f = "BitmapFactoryDecoder.kt", l = {232, 46}, m = "decode")
public final class BitmapDecodeContinuation extends ContinuationImpl {
    public final ResponseStreamSource decoder;
    public Object result;
    public int resumeState;
    public Object source;
    public DecodeOptions options;

    public BitmapDecodeContinuation(ResponseStreamSource responseStreamSource, ContinuationImpl continuation) {
        super(continuation);
        this.decoder = responseStreamSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entering decode and leaves the lower bits as
        // they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.decoder.decode(this);
    }
}
