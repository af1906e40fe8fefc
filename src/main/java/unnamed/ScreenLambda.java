/*
 * Two-argument lambda whose kind chooses between two screens. Kind 0 handles a memo click in the
 * note detail screen: it logs note_memo_click and opens NoteEditorActivity for that note and memo.
 * Any other kind is the composable content of the quick-create widget config screen: it reads
 * three state values and passes dismiss and saveSelection callbacks, remembered across
 * recompositions, to QuickCreateConfigContent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;
import com.lorleto.prirelia.common.glance.ReadyCheckFunction;
import com.lorleto.prirelia.common.glance.SummaryRequestFunction;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    /**
     * Kind 0 needs a NoteDetailComposeActivity host and (NoteMemoItem, Boolean) arguments. Any
     * other kind needs a QuickCreateWidgetConfigActivity host and (Composer, Integer) arguments.
     */
    public final int kind;
    public final ActivityEvent host;

    public ScreenLambda(ActivityEvent host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ActivityEvent host = this.host;
        switch (kind) {
            case 0: {
                Context context = (NoteDetailComposeActivity) host;
                NoteMemoItem shareModel = (NoteMemoItem) obj;
                boolean auto = ((Boolean) obj2).booleanValue();
                u51<String> key = NoteDetailComposeActivity.STRING_KEY;
                // A null memo throws here, before the event is logged.
                shareModel.getClass();
                EventUtils.INSTANCE.logEvent(context, "note_memo_click", MapsKt.emptyMap());
                Intent intent = new Intent(context, NoteEditorActivity.class);
                intent.putExtra("noteId", shareModel.getNoteId());
                intent.putExtra("memoId", shareModel.getMemoId());
                intent.putExtra("auto", auto);
                // Always true, so the editor opens without bringing up the keyboard.
                intent.putExtra("suppressKeyboardOnOpen", true);
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                QuickCreateWidgetConfigActivity activity = (QuickCreateWidgetConfigActivity) host;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int state = QuickCreateWidgetConfigActivity.STATE_CONSTANT;
                // Example: changed = 2 marks nothing as changed, so (2 & 3) != 2 is false and the
                // composer may skip the whole body.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reading these state values during composition makes the block recompose when
                    // any of them changes.
                    QuickCreateConfigModel model = (QuickCreateConfigModel) activity.previewState.getValue();
                    boolean isLoading = ((Boolean) activity.isLoading.getValue()).booleanValue();
                    boolean hasError = ((Boolean) activity.hasError.getValue()).booleanValue();
                    boolean activityChanged = composer.changedInstance(activity);
                    Object remembered = composer.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    // The callback is rebuilt only when the activity instance changes or the slot
                    // is still empty. Otherwise the same object is reused, so the content receives
                    // a stable callback. The two remember blocks read slots in order, so their
                    // order must not change.
                    if (activityChanged || remembered == emptySlot) {
                        ReadyCheckFunction dismiss = new ReadyCheckFunction(0, activity, QuickCreateWidgetConfigActivity.class, "dismiss", "dismiss()V", 0);
                        composer.updateRememberedValue(dismiss);
                        remembered = dismiss;
                    }
                    Function0 onDismiss = (Function0) (poj) remembered;
                    boolean activityChanged2 = composer.changedInstance(activity);
                    Object remembered2 = composer.rememberedValue();
                    if (activityChanged2 || remembered2 == emptySlot) {
                        // Same remember pattern as above, for the saveSelection callback.
                        remembered2 = new SummaryRequestFunction(1, activity, QuickCreateWidgetConfigActivity.class, "saveSelection", "saveSelection(Lcom/lorleto/prirelia/common/glance/QuickCreateSelection;)V", 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Passes 0 as the change flags, so the callee works out its arguments' change
                    // state itself.
                    QuickCreateConfigContentKt.QuickCreateConfigContent(model, isLoading, hasError, onDismiss, (Function1) (poj) remembered2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
