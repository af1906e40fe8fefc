/*
 * Click action that asks the user to confirm clearing every offline recording from the ring. It
 * packs the captured coroutine scope, state cells, activity and canClear flag into a
 * RecordingsActions object, then hands that object and the dialog to the show listener.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRecordingDataActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ClearRecordingsAction implements Function0 {
  public final SettingsRecordingDataActivity activity;

  public final CoroutineScope recordingStore;

  public final StateCell playbackState;

  public final boolean canClear;

  public final StateCell selectionState;

  public final StateCell syncState;

  public final StateCell lastSyncState;

  /**
   * The constructor arguments come in a different order from the field declarations: callers pass
   * the scope and the four state cells first, then the activity and canClear.
   */
  public ClearRecordingsAction(
      CoroutineScope recordingStore,
      StateCell playbackState,
      StateCell selectionState,
      StateCell syncState,
      StateCell lastSyncState,
      SettingsRecordingDataActivity activity,
      boolean canClear) {
    this.activity = activity;
    this.recordingStore = recordingStore;
    this.playbackState = playbackState;
    this.canClear = canClear;
    this.selectionState = selectionState;
    this.syncState = syncState;
    this.lastSyncState = lastSyncState;
  }

  @Override
  public final Object invoke() {
    SettingsRecordingDataActivity activity = this.activity;
    int i = SettingsRecordingDataActivity.$stable;
    RecordingsActions actions =
        new RecordingsActions(
            recordingStore,
            playbackState,
            selectionState,
            syncState,
            lastSyncState,
            activity,
            canClear);
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 2132083360);
    int stable = AskStringResources.$stable;
    // The title asks for confirmation and the message warns that the deletion cannot be undone;
    // the message is written straight into the builder's params.
    MaterialAlertDialogBuilder titled = builder.setTitle("清空戒指上的全部离线录音？");
    titled.params.message = "这会删除戒指上的全部离线录音，且无法恢复。已导入闪念贝壳的笔记不受影响。";
    // Both buttons get empty labels, and no click listener is attached to either of them here.
    titled.setPositiveButton("", null);
    titled.setNegativeButton("", null);
    AlertDialog dialog = titled.create();
    // The listener is attached after create because it needs the dialog instance, and before show
    // because the show event fires during show.
    dialog.setOnShowListener(new DialogShowListener2(dialog, activity, actions));
    dialog.show();
    return Unit.INSTANCE;
  }
}
