package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskSessionPresenceDisposable;

public final class AskScreenFactory implements bbh {
    public final nek nodeLifecycle;
    public final f4m onBackHandler;
    public final f4m onRetryClick;
    public final f4m onSendClick;
    public final f4m titleState;

    public AskScreenFactory(nek nodeLifecycle, f4m titleState, f4m onSendClick, f4m onRetryClick, f4m onBackHandler) {
        this.nodeLifecycle = nodeLifecycle;
        this.titleState = titleState;
        this.onSendClick = onSendClick;
        this.onRetryClick = onRetryClick;
        this.onBackHandler = onBackHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        ((cxe) obj).getClass();
        f4m title = this.titleState;
        f4m retry = this.onRetryClick;
        f4m back = this.onBackHandler;
        AskScreenObserver askScreenObserver = new AskScreenObserver(title, this.onSendClick, retry, back);
        nek lifecycleOwner = this.nodeLifecycle;
        lifecycleOwner.b().a(askScreenObserver);
        return new AskSessionPresenceDisposable(lifecycleOwner, askScreenObserver, title, back, retry);
    }
}
