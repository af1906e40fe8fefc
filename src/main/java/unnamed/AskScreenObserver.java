/*
 * Forwards each lifecycle event to AskPageKt.dispatchLifecycleEvent together with a title and
 * three callbacks. All four are held as Compose state holders rather than plain values, so the
 * observer can be registered once and still pass along whatever they hold later.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AskScreenObserver implements LifecycleEventObserver {
    public final MutableState titleState;

    public final MutableState onSend;

    public final MutableState onRetry;

    public final MutableState onBack;

    public AskScreenObserver(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.titleState = mutableState;
        this.onSend = mutableState2;
        this.onRetry = mutableState3;
        this.onBack = mutableState4;
    }

    @Override // androidx.lifecycle.l
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The values are read when the event arrives, not when the observer is built, so a
        // callback replaced after registration is the one passed on; a holder containing the wrong
        // type fails its cast here.
        AskPageKt.dispatchLifecycleEvent(event, (String) this.titleState.getValue(), (Function1) this.onSend.getValue(), (Function1) this.onRetry.getValue(), null, null, (Function0) this.onBack.getValue(), 48);
    }
}
