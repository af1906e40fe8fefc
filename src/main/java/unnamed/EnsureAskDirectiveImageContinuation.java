/*
 * Coroutine continuation: its fields hold the suspending call's saved values and its resume label.
 * invokeSuspend re-enters AskComposablesKt.resolveCardText with null arguments and this
 * continuation.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = {834, 837}, m = "ensureAskDirectiveImageLocalPath", v = 1)
public final class EnsureAskDirectiveImageContinuation extends ContinuationImpl {
            public Context context;
            public AskDirectiveImage directive;
            public Object result;
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit of label marks the call as a resumption, so the called function
                // reads its state from this object rather than from its null arguments.
                this.label |= Integer.MIN_VALUE;
                return AskComposablesKt.resolveCardText(null, null, this);
            }

            public EnsureAskDirectiveImageContinuation(Continuation completion) {
                super(completion);
            }
        }
