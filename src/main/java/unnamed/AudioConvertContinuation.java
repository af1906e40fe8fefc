/*
 * Suspension state for AudioConverter.convertWithCommand: the L$ and I$ fields keep its locals
 * across a suspension, label records where to resume, and result holds the value the awaited call
 * produced.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioConvertContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public AudioConversionState L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended conversion
        this.label |= Integer.MIN_VALUE;
        // On resumption convertWithCommand takes its state from this continuation rather than from
        // the null and zero arguments.
        return AudioConverter.convertWithCommand(null, null, 0, 0, null, null, this);
    }

    public AudioConvertContinuation(Continuation completion) {
        super(completion);
    }
}
