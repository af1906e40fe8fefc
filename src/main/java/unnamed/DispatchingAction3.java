/*
 * One Function0 that runs one of three actions, chosen by kind, on an untyped target: handing the
 * calendar read permission to a LauncherResultObserver, sharing a note's audio file, or cancelling
 * a gesture recording. Each branch casts the target to the type it needs, so the caller must pair
 * kind and target or a ClassCastException follows. Every branch returns Unit.
 */
package unnamed;

import android.app.Application;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.todo.CalendarSettingsDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.R;

public final class DispatchingAction3 implements Function0 {
    public final int kind;
    public final Object target;
    
    public DispatchingAction3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                LauncherResultObserver launcher = (LauncherResultObserver) target;
                
                int defaultFlag = CalendarSettingsDetailActivity.DEFAULT_FLAG;
                // Kind 0 passes the READ_CALENDAR permission name to the observer.
                launcher.onResult("android.permission.READ_CALENDAR");
                return Unit.INSTANCE;
            case 1:
                // Kind 1 shares the current audio. It reads the memo and the file from the view
                // model's live values.
                NoteEditorActivity activity = (NoteEditorActivity) target;
                int state = NoteEditorActivity.INITIAL_STATE;
                AiMemoViewModel viewModel = activity.getViewModel();
                Application application = viewModel.application;
                NoteRecord2 memo = (NoteRecord2) viewModel.currentMemo.getValue();
                AudioNote audioNote = (AudioNote) viewModel.currentFile.getValue();
                
                // The memo's path takes precedence over the audio file's path; with neither,
                // nothing is shared.
                String localPath = memo != null
                        ? memo.getLocalFilePath(application)
                        : audioNote != null
                        ? audioNote.getLocalFilePath(application)
                        : null;
                
                if (localPath != null) {
                    AiMemoViewModel viewModel2 = activity.getViewModel();
                    NoteRecord2 memo2 = (NoteRecord2) viewModel2.currentMemo.getValue();
                    AudioNote note2 = (AudioNote) viewModel2.currentFile.getValue();
                    
                    // Duration is looked up in the same memo-first order as the path, so both come
                    // from the same source while the values are unchanged.
                    Double duration = memo2 != null
                            ? memo2.getDuration()
                            : note2 != null
                            ? note2.getDuration()
                            : null;
                    
                    String title = null;
                    if (duration != null) {
                        FileConstants fileConstants = TextUtils3.lrcLinePattern;
                        // Duration is multiplied by 1000 and truncated to a long before
                        // formatting, e.g. 65.5 becomes 65500.
                        title =
                                activity.getString(
                                        R.string.common_audio_share_title,
                                        TextUtils3.formatDuration(
                                                (long) (duration.doubleValue() * 1000)));
                    }
                    
                    NoteRecord noteRecord = (NoteRecord) activity.getViewModel().noteState.getValue();
                    String noteRecordTitle = noteRecord != null ? noteRecord.getTitle() : null;
                    // Title order: the note's own title, then the duration-based title, then a
                    // freshly generated id.
                    String shareTitle =
                            noteRecordTitle != null
                                    ? noteRecordTitle
                                    : title != null
                                    ? title
                                    : IdGenerator2.newId();
                    
                    ShareUtilsKt.shareAudioFile(activity, shareTitle, localPath);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 cancels the gesture recording with the
                // confirmed-finish event name.
                RingAudioGestureProcessor processor = (RingAudioGestureProcessor) target;
                
                String eventName = "touch_audio_finish_confirmed";
                processor.cancelGestureRecording(eventName);
                return Unit.INSTANCE;
        }
    }
}
