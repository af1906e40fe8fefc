/*
 * Holds the suspended state of loadSession between suspension points: the L$, Z$ and I$ fields
 * keep its locals, result receives the resumed value, and owner is the object whose loadSession is
 * re-entered.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState", f = "AskChatState.kt", l = {2807, 2819, 2835, 2844,
        2860, 2877, 2886}, m = "loadSession", v = 1)
public final class LoadSessionContinuation extends ContinuationImpl {
    public String L$0;
    public LoadedSession L$1;
    public SessionContent L$2;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int suspendFlags;
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 owner;

    public LoadSessionContinuation(com.lorleto.prirelia.common.ui.ask.AskViewModel2 askViewModel2, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = askViewModel2;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadSession it is being resumed with this continuation. It
        // then restores its state from these fields instead of creating a new continuation, which
        // is why the other arguments are null and false.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.loadSession(null, false, false, null, this);
    }
}
