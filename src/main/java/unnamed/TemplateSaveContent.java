package unnamed;

import android.content.Context;

public final class TemplateSaveContent implements pbh {
    public final boolean $editable;
    public final ContactRecord $note;
    public final CoroutineScope3 $templateState;
    public final ContactEditorState $tagState;
    public final SpeakerPageState $saveState;
    public final Context $context;

    public TemplateSaveContent(boolean editable, ContactRecord note, CoroutineScope3 templateState, ContactEditorState tagState, SpeakerPageState saveState, Context context) {
        this.$editable = editable;
        this.$note = note;
        this.$templateState = templateState;
        this.$tagState = tagState;
        this.$saveState = saveState;
        this.$context = context;
    }

    @Override // unnamed.pbh
    public final Object invoke(Object p0, Object p1) {
        pzc composer = (pzc) p0;
        int changed = ((Integer) p1).intValue();
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            CoroutineScope3 templateState = this.$templateState;
            ContactEditorState tagState = this.$tagState;
            // The non-short-circuit | makes every q call run each time.
            boolean invalid = composer.q(templateState) | composer.q(tagState);
            SpeakerPageState saveState = this.$saveState;
            invalid |= composer.q(saveState);
            ContactRecord note = this.$note;
            invalid |= composer.q(note);
            Context context = this.$context;
            invalid |= composer.q(context);
            Object remembered = composer.p();
            // A new TemplateSaveAction is built and given to G when any q check is true or p
            // returns pzc.a.a; otherwise the value from p is used as it is.
            if (invalid || remembered == pzc.a.a) {
                TemplateSaveAction saveAction = new TemplateSaveAction(templateState, tagState, saveState, note, context);
                composer.G(saveAction);
                remembered = saveAction;
            }

            // The value from p must be a ThunkCallback.
            ThunkCallback onLongClick = (ThunkCallback) remembered;
            // The save action is passed as the item's long-click handler.
            SpeakerSettingsKt.SpeakerListItem(this.$editable, this.$note, false, null, null, onLongClick, composer, 0, 28);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
