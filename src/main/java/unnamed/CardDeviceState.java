package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class CardDeviceState {
    public final MutableState2 connectedState;
    public final Channel3 events;
    public final MutableState2 statusText;
    public final MutableState2 title;
    public final MutableState2 errorText;

    public CardDeviceState() {
        this.connectedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
        this.events = ChannelKt.createDefault(0, 7, null);
        this.statusText = SnapshotStateKt.mutableStateOf("");
        this.title = SnapshotStateKt.mutableStateOf("");
        this.errorText = SnapshotStateKt.mutableStateOf("");
    }
}
