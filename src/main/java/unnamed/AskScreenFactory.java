/*
 * Builds, on each invoke, an AskScreenObserver from the four MutableState holders and registers it
 * through nodeLifecycle.b().a(...). It then returns an AskSessionPresenceDisposable that receives
 * the same lifecycle owner and observer, plus the title, back and retry states. onSendClick goes
 * only to the observer.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskSessionPresenceDisposable;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class AskScreenFactory implements Function1 {
    public final nek nodeLifecycle;
    public final MutableState onBackHandler;
    public final MutableState onRetryClick;
    public final MutableState onSendClick;
    public final MutableState titleState;

    public AskScreenFactory(nek nodeLifecycle, MutableState titleState, MutableState onSendClick, MutableState onRetryClick, MutableState onBackHandler) {
        this.nodeLifecycle = nodeLifecycle;
        this.titleState = titleState;
        this.onSendClick = onSendClick;
        this.onRetryClick = onRetryClick;
        this.onBackHandler = onBackHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ((cxe) obj).getClass();
        MutableState title = this.titleState;
        MutableState retry = this.onRetryClick;
        MutableState back = this.onBackHandler;
        AskScreenObserver askScreenObserver = new AskScreenObserver(title, this.onSendClick, retry, back);
        nek lifecycleOwner = this.nodeLifecycle;
        lifecycleOwner.b().a(askScreenObserver);
        // The disposable takes its states in the order title, back, retry, while the observer
        // takes title, send, retry, back, so keep the two argument lists distinct when editing.
        return new AskSessionPresenceDisposable(lifecycleOwner, askScreenObserver, title, back, retry);
    }
}
