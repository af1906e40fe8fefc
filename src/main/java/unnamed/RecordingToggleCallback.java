/*
 * Handles a checked-change toggle on a RecorderNode. Enabling may hide the selection and restart a
 * session; disabling stops the session, resets the config's edit state and syncs it. In both cases
 * it then observes the node again through a RecorderStateReader.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordingToggleCallback implements Function1 {
    public final RecorderNode recorder;

    public RecordingToggleCallback(RecorderNode recorder) {
        this.recorder = recorder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        RecorderNode $this$onCheckedChange = this.recorder;
        // Computed before branching: a restart requires the node to be interactive and not
        // read-only.
        boolean shouldReRecording = $this$onCheckedChange.interactive && !$this$onCheckedChange.readOnly;
        if (enabled) {
            Countable hasRecordItem = (Countable) CompositionLocalReader.read($this$onCheckedChange, CompositionLocals.statusLocal);
            // Hides the selection unless the count read from statusLocal is exactly one.
            if (hasRecordItem.size() != 1) {
                $this$onCheckedChange.selectionState.setVisible(false);
            }
            if (shouldReRecording) {
                $this$onCheckedChange.startSession(false);
            }
        } else {
            $this$onCheckedChange.stopSession();
            RingConfig $this$clear = $this$onCheckedChange.config;
            EditableState editable = $this$clear.editable;
            // Steps in order: clear the tracker and the composition, apply the buffer to the
            // config, commit with MergeIfPossible, finish editing, then sync.
            editable.editState.getTracker().clear();
            EditBuffer buffer = editable.editState;
            buffer.setComposition(null);
            $this$clear.apply(buffer);
            EditableState.commit(editable, true, UndoBehavior.MergeIfPossible);
            editable.finishEditing(true);
            $this$onCheckedChange.config.sync();
        }
        SnapshotObserverHelper.observeSnapshot($this$onCheckedChange, new RecorderStateReader($this$onCheckedChange));
        return Unit.INSTANCE;
    }
}
