/*
 * Restartable lambda that redraws the ask-answer menu row. The constructor captures the chat
 * state, six further arguments and the caller's flags. Each invoke passes them unchanged, with the
 * given composer, to AskComposablesKt.AskAnswerMenuRow. The second invoke argument is unboxed and
 * dropped, so only the captured flags shape the call.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskChatState;
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AskScreenComposable implements Function2 {
    public final AskChatState state;
    public final ChatGroup navigator;
    public final boolean showHeader;
    public final TtsSpeaker theme;
    public final boolean enabled;
    public final boolean showBack;
    public final Function1 onClick;
    public final int flags;

    public AskScreenComposable(AskChatState state, ChatGroup navigator, boolean showHeader, TtsSpeaker theme, boolean enabled, boolean showBack, Function1 onClick, int flags) {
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
        Composer comp = (Composer) composer;
        ((Integer) nested_save).intValue();
        // The captured flags are ORed with 1 before updateChangedFlags, so bit 0 is set whatever
        // the caller stored; for example, flags 6 becomes 7.
        int l = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AskComposablesKt.AskAnswerMenuRow(this.state, this.navigator, this.showHeader, this.theme, this.enabled, this.showBack, this.onClick, comp, l);
        return Unit.INSTANCE;
    }
}
