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
        if (composer.m(n & 0x1, (n & 0x3) != 0x2)) {
            Object rememberedScope = composer.p();
            final Object empty = Composer.a.a;
            if (rememberedScope == empty) {
                final CompositionScope defaultScope = PreferenceEffects.defaultScope;
                rememberedScope = ComposeScopes.createScope(composer.F(), composer);
            }
            final CoroutineScope scope = (CoroutineScope) rememberedScope;
            final Context context = (Context) composer.x(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedState = composer.p();
            Function0 optionalCallback = null;
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(null);
                composer.G(rememberedState);
            }
            final MutableState mutableState = (MutableState) rememberedState;
            Object rememberedState2 = composer.p();
            if (rememberedState2 == empty) {
                rememberedState2 = SnapshotStateKt.mutableStateOf("");
                composer.G(rememberedState2);
            }
            final MutableState mutableState2 = (MutableState) rememberedState2;
            Object rememberedState3 = composer.p();
            if (rememberedState3 == empty) {
                rememberedState3 = SnapshotStateKt.mutableStateOf("");
                composer.G(rememberedState3);
            }
            final MutableState mutableState3 = (MutableState) rememberedState3;
            Object rememberedState4 = composer.p();
            if (rememberedState4 == empty) {
                rememberedState4 = SnapshotStateKt.mutableStateOf("");
                composer.G(rememberedState4);
            }
            final MutableState mutableState4 = (MutableState) rememberedState4;
            final Unit unit = Unit.INSTANCE;
            final String title = this.$title;
            boolean loadChanged = composer.y(title);
            TemplateEditorActivity activity = this.$$this$setContent;
            loadChanged |= composer.q(activity);
            final String body = this.$body;
            loadChanged |= composer.y(body);
            Object loadEffect = composer.p();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new LoadEditorStateCoroutine(title, activity, mutableState, mutableState2, mutableState3, mutableState4, body, null);
                composer.G(loadEffect);
            }
            PreferenceEffects.launchedEffect(composer, (Function2) loadEffect, unit);
            final boolean saveChanged = composer.q(activity) | composer.q(scope) | composer.q(context);
            Object rememberedSave = composer.p();
            if (saveChanged || rememberedSave == empty) {
                rememberedSave = new TemplateSaveCallback(activity, scope, mutableState, mutableState2, mutableState3, mutableState4, context);
                composer.G(rememberedSave);
            }
            final Function0 saveCallback = (Function0) rememberedSave;
            if (mutableState.getValue() == null) {
                composer.z(-985894470);
            } else {
                composer.z(-985874195);
                final boolean optionalChanged = composer.q(scope) | composer.q(context) | composer.q(activity);
                Object rememberedOptional = composer.p();
                if (optionalChanged || rememberedOptional == empty) {
                    rememberedOptional = new TemplateOptionalCallback(scope, context, mutableState, activity);
                    composer.G(rememberedOptional);
                }
                optionalCallback = (Function0) rememberedOptional;
            }
            composer.g();
            final boolean activityChanged = composer.q(activity);
            Object rememberedAction = composer.p();
            if (activityChanged || rememberedAction == empty) {
                rememberedAction = new ActivityActionCallback(activity, 1);
                composer.G(rememberedAction);
            }
            NoteAudioTranscriptionSheetContent.NoteAudioTranscriptionSheetTemplate(mutableState2, mutableState3, mutableState4, saveCallback, optionalCallback, (Function0) rememberedAction, composer, 438);
        }
        else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
