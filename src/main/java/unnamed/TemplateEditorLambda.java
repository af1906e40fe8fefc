/*
 * Composes the template editor sheet. It remembers a coroutine scope, reads the local context and
 * remembers four pieces of editor state. It then launches a coroutine built from the captured
 * title, body and activity together with those states. Three of the states go to
 * NoteAudioTranscriptionSheetTemplate along with save, optional and action callbacks, and each
 * callback is rebuilt only when an activity, scope or context it captures changes instance. The
 * optional callback exists only once the first state holds a value; until then the sheet receives
 * null for it.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity.LoadEditorStateCoroutine;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TemplateEditorLambda implements Function2 {
    public final String $title;
    public final TemplateEditorActivity $$this$setContent;
    public final String $body;
    
    public TemplateEditorLambda(final String $title, final TemplateEditorActivity $$this$setContent, final String $body) {
        this.$title = $title;
        this.$$this$setContent = $$this$setContent;
        this.$body = $body;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        int n = (Integer)o2;
        final int editorMode = TemplateEditorActivity.EDITOR_MODE;
        // The body runs when the low two bits of n are not 2, or when the composer is not
        // skipping; otherwise skipToGroupEnd reuses the last output.
        if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
            Object rememberedScope = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The scope is created once from the composer's apply coroutine context and kept for
            // as long as this slot stays in composition.
            if (rememberedScope == empty) {
                final CompositionScope defaultScope = PreferenceEffects.defaultScope;
                rememberedScope = ComposeScopes.createScope(composer.getApplyCoroutineContext(), composer);
                composer.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope scope = (CoroutineScope) rememberedScope;
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedState = composer.rememberedValue();
            // Stays null unless the first state turns out non-null below.
            Function0 optionalCallback = null;
            if (rememberedState == empty) {
                // The first state starts as null and decides below whether an optional callback is
                // built; the other three start as an empty string and are passed to the sheet.
                rememberedState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            final MutableState mutableState = (MutableState) rememberedState;
            Object rememberedState2 = composer.rememberedValue();
            if (rememberedState2 == empty) {
                rememberedState2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState2);
            }
            final MutableState mutableState2 = (MutableState) rememberedState2;
            Object rememberedState3 = composer.rememberedValue();
            if (rememberedState3 == empty) {
                rememberedState3 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState3);
            }
            final MutableState mutableState3 = (MutableState) rememberedState3;
            Object rememberedState4 = composer.rememberedValue();
            if (rememberedState4 == empty) {
                rememberedState4 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState4);
            }
            final MutableState mutableState4 = (MutableState) rememberedState4;
            final Unit unit = Unit.INSTANCE;
            final String title = this.$title;
            // The load coroutine is rebuilt when the title or body changes by equality, or when
            // the activity changes instance. The |= keeps each changed call running, so every key
            // takes its slot.
            boolean loadChanged = composer.changed(title);
            TemplateEditorActivity activity = this.$$this$setContent;
            loadChanged |= composer.changedInstance(activity);
            final String body = this.$body;
            loadChanged |= composer.changed(body);
            Object loadEffect = composer.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new LoadEditorStateCoroutine(title, activity, mutableState, mutableState2, mutableState3, mutableState4, body, null);
                composer.updateRememberedValue(loadEffect);
            }
            // The key passed is Unit, so rebuilding the coroutine object does not by itself change
            // the key.
            PreferenceEffects.launchedEffect(composer, (Function2) loadEffect, unit);
            // The save callback holds all four MutableState objects themselves, so changing their
            // values does not rebuild it; only new instances of the activity, scope or context do.
            final boolean saveChanged = composer.changedInstance(activity) | composer.changedInstance(scope) | composer.changedInstance(context);
            Object rememberedSave = composer.rememberedValue();
            if (saveChanged || rememberedSave == empty) {
                rememberedSave = new TemplateSaveCallback(activity, scope, mutableState, mutableState2, mutableState3, mutableState4, context);
                composer.updateRememberedValue(rememberedSave);
            }
            final Function0 saveCallback = (Function0) rememberedSave;
            // The two replace groups use distinct keys, so the optional callback's slot exists
            // only in the non-null branch and flipping between branches cannot misread slots.
            if (mutableState.getValue() == null) {
                composer.startReplaceGroup(-985894470);
            } else {
                composer.startReplaceGroup(-985874195);
                final boolean optionalChanged = composer.changedInstance(scope) | composer.changedInstance(context) | composer.changedInstance(activity);
                Object rememberedOptional = composer.rememberedValue();
                if (optionalChanged || rememberedOptional == empty) {
                    rememberedOptional = new TemplateOptionalCallback(scope, context, mutableState, activity);
                    composer.updateRememberedValue(rememberedOptional);
                }
                optionalCallback = (Function0) rememberedOptional;
            }
            composer.endReplaceGroup();
            final boolean activityChanged = composer.changedInstance(activity);
            Object rememberedAction = composer.rememberedValue();
            // Rebuilt only when the activity instance changes.
            if (activityChanged || rememberedAction == empty) {
                rememberedAction = new ActivityActionCallback(activity, 1);
                composer.updateRememberedValue(rememberedAction);
            }
            // The first state is not passed on; only the three text states reach the sheet.
            NoteAudioTranscriptionSheetContent.NoteAudioTranscriptionSheetTemplate(mutableState2, mutableState3, mutableState4, saveCallback, optionalCallback, (Function0) rememberedAction, composer, 438);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
