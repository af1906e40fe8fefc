/*
 * Compose snapshot state for a card device screen: a connected flag that starts false, status,
 * title and error texts that start empty, and an event channel.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class CardDeviceState {
    public final MutableState connectedState;
    public final Channel3 events;
    public final MutableState statusText;
    public final MutableState title;
    public final MutableState errorText;

    public CardDeviceState() {
        // With the structural equality policy, writing a value equal to the current one does not
        // notify readers.
        this.connectedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.events = ChannelKt.createDefault(0, 7, null);
        this.statusText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.title = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.errorText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
