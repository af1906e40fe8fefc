/*
 * Composable section lambda for the note editor. It receives a modifier, a composer and changed
 * flags, and unless skipping is allowed it places a BannerContent block inside
 * SettingsComposables.ContentContainer, followed by an 8 dp high spacer. The coroutine scope, note
 * state, ContactEditorState, context and AudioSectionController it holds are handed on to
 * BannerContent unchanged.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class NoteEditorContent3 implements Function3 {
    public final Context context;
    public final ContactEditorState navigator;
    public final MutableState noteState;
    public final CoroutineScope viewModel;
    public final AudioSectionController theme;

    public NoteEditorContent3(CoroutineScope viewModel, MutableState noteState, ContactEditorState navigator, Context context, AudioSectionController theme) {
        this.viewModel = viewModel;
        this.noteState = noteState;
        this.navigator = navigator;
        this.context = context;
        this.theme = theme;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier it = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        it.getClass();
        // Bits 0 and 4 are tested together. For example, flags 16 give (16 & 17) == 16, so the
        // group may be skipped, while flags 17 run the body regardless.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The banner is a restartable composable lambda with a fixed key, so it can recompose
            // apart from this section.
            SettingsComposables.ContentContainer(RememberUtilsKt.rememberRestartable(57998099, true, new BannerContent(this.viewModel, this.noteState, this.navigator, this.context, this.theme), composer), composer, 6);
            Spacing spacing = SpacingDefaults.DEFAULT;
            FieldMath.emitLayoutNode(composer, ComposeUnits.height(Modifier.Companion, 8.0F));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
