/*
 * Composable content that draws a card surface with a fixed drawable icon and wires its click to a
 * ClickableIconAction. That action is built from the captured coroutine scope, contact editor
 * state, context and speaker page state. It is kept in the composition and rebuilt only when one
 * of those four values changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.painter.Painter;

public final class ClickableIconContent implements Function2 {
    public final CoroutineScope scope;
    public final ContactEditorState viewModel;
    public final Context context;
    public final SpeakerPageState state;

    public ClickableIconContent(
            CoroutineScope coroutineScope,
            ContactEditorState contactListViewModel,
            Context context,
            SpeakerPageState speakerListState) {
        this.scope = coroutineScope;
        this.viewModel = contactListViewModel;
        this.context = context;
        this.state = speakerListState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n = (Integer) object2;
        // With no changes reported by the caller and skipping allowed, the body is skipped and the
        // previous output is kept.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            Painter painter = PainterResources_androidKt.painterResource(2131231140, composer, 0);
            Object scope = this.scope;
            boolean bl = composer.changed(scope);
            Object object3 = this.viewModel;
            boolean changed = bl | composer.changed(object3);
            Object object4 = this.context;
            boolean changed2 = changed | composer.changed(object4);
            Object object5 = this.state;
            // The four changed checks are OR-ed, so any single differing input forces a new click
            // action.
            boolean changed3 = changed2 | composer.changed(object5);
            Object object6 = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, which is the case on the
            // first composition.
            if (changed3 || object6 == Composer.Companion.getEmpty()) {
                object6 = new ClickableIconAction((CoroutineScope) scope, (ContactEditorState) object3, (Context) object4, (SpeakerPageState) object5);
                composer.updateRememberedValue(object6);
            }
            // The remembered action becomes the card's click handler, so its identity stays stable
            // across recompositions while its inputs are unchanged.
            SettingsComposablesKt.CardSurface(null, painter, 0.0f, false, false, 0L, null, (Function0) object6, null, composer, 64, 381);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
