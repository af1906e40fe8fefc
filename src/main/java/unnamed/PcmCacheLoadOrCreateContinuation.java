/*
 * Continuation object for the suspend function CardOfflineAskAiPcmCache.loadOrCreate: it keeps
 * that function's locals (two files, a value and a flag) and its resume point in label between
 * suspensions. When resumed, invokeSuspend stores the result and calls loadOrCreate again with
 * this object.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardOfflineAskAiPcmCache",
             f = "CardOfflineAskAiPcmCache.kt",

             l = {0x18,
                                0x1f,

                                0x24,
                                0x20,
                                0x24,
                                0x22,
                                0x24,
                                0x24},
             m = "loadOrCreate",
             v = 1)
public final class PcmCacheLoadOrCreateContinuation
    extends ContinuationImpl {

    public File firstFile;
    public File secondFile;
    public Object spilledValue;
    public boolean spilledFlag;
    public Object result;
    public final CardOfflineAskAiPcmCache cache;
    public int label;

    public PcmCacheLoadOrCreateContinuation(CardOfflineAskAiPcmCache cache,
                                            ContinuationImpl completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed, so loadOrCreate picks up from
        // label instead of starting over.
        this.label |= 0x80000000;
        return this.cache.loadOrCreate(null, null, null,
                      this);
    }
}
