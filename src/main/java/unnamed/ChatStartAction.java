/*
 * Action for a sidebar chat row that records the row as the current sidebar selection and then
 * asks the navigator to open the ask screen for that chat's id.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatStartAction implements Function0 {
    public final MutableState state;
    public final SidebarChatRow chat;
    public final SidebarNavigator navigator;

    public ChatStartAction(MutableState mutableState, SidebarChatRow sidebarChatRow, SidebarNavigator sidebarNavigator) {
        this.state = mutableState;
        this.chat = sidebarChatRow;
        this.navigator = sidebarNavigator;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // The selection wraps a CHAT-typed DeviceInfo keyed by the row id in ORIGINAL mode; the
        // state is written before openAsk runs, so it is already set when navigation starts.
        SidebarSelection sidebarSelection = new SidebarSelection(new DeviceInfo(SourceType.CHAT, this.chat.id), SelectionMode.ORIGINAL);
        mutableState.setValue(sidebarSelection);
        this.navigator.openAsk(this.chat.id);
        return Unit.INSTANCE;
    }
}
