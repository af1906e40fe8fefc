/*
 * Compose lambda that, when the composer decides to run it, emits three components from its
 * constructor fields. It always returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt;
import kotlin.Unit;

/**
 * Composable content lambda invoked with (composer, flags); composes the finger popup,
 * the template pager action sheet and the action sheet in order.
 */
public final class NoteDetailContent implements Lambda2 {
    public final PolicyHolder theme;
    public final NoteData note;
    public final TranslationRequestState state;
    public final Lambda1 onAction;

    public NoteDetailContent(PolicyHolder theme, NoteData note, TranslationRequestState state, Lambda1 onAction) {
        this.theme = theme;
        this.note = note;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object composer, Object intBit) {
        ComposeContext c = (ComposeContext) composer;
        int flags = (Integer) intBit;
        // If the low two bits of flags equal 2, shouldExecute receives false. When shouldExecute
        // returns false, the group is skipped and none of the three components below are composed.
        if (!c.shouldExecute((flags & 3) != 2, flags & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // These calls occupy successive positions in the composition, so reordering them changes
        // which remembered state each one meets on recomposition. The trailing integers are
        // forwarded to each callee unchanged.
        FingerPopupKt.FingerPopup(theme, c, 8);
        TemplateActionSheetKt.TemplatePagerActionSheet(note, state, onAction, c, 64);
        ActionSheetKt.ActionSheet(null, state, null, c, 64, 5);
        return Unit.INSTANCE;
    }
}
