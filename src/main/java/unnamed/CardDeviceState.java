package unnamed;

public final class CardDeviceState {
    public final MutableState2 connectedState;
    public final Channel3 events;
    public final MutableState2 statusText;
    public final MutableState2 title;
    public final MutableState2 errorText;

    public CardDeviceState() {
        this.connectedState = StateFactory.mutableStateOf(Boolean.FALSE);
        this.events = ChannelKt.createDefault(0, 7, null);
        this.statusText = StateFactory.mutableStateOf("");
        this.title = StateFactory.mutableStateOf("");
        this.errorText = StateFactory.mutableStateOf("");
    }
}
