/*
 * Keeps the paused state of AskChatViewModel.cancelAndRestart for the view model held in this$0.
 * invokeSuspend records the resumed value and calls cancelAndRestart again with that view model,
 * three null arguments and this continuation, whose label tells where to continue.
 */
package com.lorleto.prirelia.common.ui.ask;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState", f = "AskChatState.kt", l = 2145, m = "handleTokenInsufficient", v = 1)
public final class TokenInsufficientContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AskChatViewModel this$0;

    public TokenInsufficientContinuation(AskChatViewModel askChatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = askChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AskChatViewModel.cancelAndRestart(this.this$0, null, null, null, this);
    }
}
