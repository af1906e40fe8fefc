package unnamed;

public final class ChatStartAction implements ThunkCallback {
    public final f4m state;
    public final SidebarChatRow chat;
    public final SidebarNavigator navigator;

    public ChatStartAction(f4m mutableState, SidebarChatRow sidebarChatRow, SidebarNavigator sidebarNavigator) {
        this.state = mutableState;
        this.chat = sidebarChatRow;
        this.navigator = sidebarNavigator;
    }

    @Override
    public final Object invoke() {
        f4m mutableState = this.state;
        SidebarSelection sidebarSelection = new SidebarSelection(new DeviceInfo(SourceType.CHAT, this.chat.id), SelectionMode.ORIGINAL);
        mutableState.setValue(sidebarSelection);
        this.navigator.openAsk(this.chat.id);
        return UnitValue.UNIT;
    }
}
