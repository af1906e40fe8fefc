/*
 * Composable content for the contact edition sheet. It shows CommonInputDialog for the header
 * state, then renders ContactEditionActionSheet with the editor state, three callbacks, a
 * SpeakerPageValidator remembered from prefs and context, and a ContextCallback remembered from
 * context. The remembered values are read in a fixed order from the composer's slots, so
 * reordering the two remember blocks would mix up what each slot holds.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final CardDeviceState header;
    public final ContactEditorState onRefresh;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final SpeakerPageState prefs;
    public final Context context;

    public ScreenContent(CardDeviceState header, ContactEditorState onRefresh, Function0 onSave, Function0 onCancel, Function0 onClose, SpeakerPageState prefs, Context context) {
        super();
        this.header = header;
        this.onRefresh = onRefresh;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SpeakerSettingsKt.CommonInputDialog(this.header, composer, 0);
            var prefs = this.prefs;
            boolean prefsChanged = composer.changedInstance(prefs);
            var context = this.context;
            // The non-short-circuit | makes both changedInstance calls run on every pass, since
            // each call consumes a composer slot; || would skip the second call and misalign later
            // reads.
            boolean anyChanged = prefsChanged | composer.changedInstance(context);
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (anyChanged || value == empty) {
                value = new SpeakerSettingsKt.SpeakerPageValidator(prefs, context, null);
                composer.updateRememberedValue(value);
            }
            var onSpeakerPageChanged = (Function2) value;
            boolean contextChanged = composer.changedInstance(context);
            Object onConfirm = composer.rememberedValue();
            // The callback is rebuilt only when the context instance changes, which keeps one
            // object across recompositions.
            if (contextChanged || onConfirm == empty) {
                onConfirm = new ContextCallback(context);
                composer.updateRememberedValue(onConfirm);
            }
            SpeakerSheetUiKt.ContactEditionActionSheet(this.onRefresh, this.onSave, this.onCancel, this.onClose, onSpeakerPageChanged, (Function1) onConfirm, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
