package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatState;
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;

public final class AskScreenComposable implements pbh {
    public final AskChatState state;
    public final ChatGroup navigator;
    public final boolean showHeader;
    public final TtsSpeaker theme;
    public final boolean enabled;
    public final boolean showBack;
    public final bbh onClick;
    public final int flags;

    public AskScreenComposable(AskChatState state, ChatGroup navigator, boolean showHeader, TtsSpeaker theme, boolean enabled, boolean showBack, bbh onClick, int flags) {
        this.state = state;
        this.navigator = navigator;
        this.showHeader = showHeader;
        this.theme = theme;
        this.enabled = enabled;
        this.showBack = showBack;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object nested_save) {
        pzc comp = (pzc) composer;
        ((Integer) nested_save).intValue();
        int l = pmq.b(this.flags | 1);
        AskComposablesKt.AskAnswerMenuRow(this.state, this.navigator, this.showHeader, this.theme, this.enabled, this.showBack, this.onClick, comp, l);
        return jvx.a;
    }
}
