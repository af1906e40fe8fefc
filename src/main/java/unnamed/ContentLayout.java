/*
 * A composable lambda that fills the available size with a themed container aligned to its bottom
 * centre and places a remembered body inside it. The body captures the dialog state, record,
 * title, content and action blocks, the context and the close callback. Each call either skips the
 * group or rebuilds the container.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class ContentLayout implements Function2 {
    public final DialogState dialogState;
    public final TodoRecord todoRecord;
    public final Function3 titleContent;
    public final Function2 contentBlock;
    public final Function2 actionsBlock;
    public final Context context;
    public final Function1 onClose;

    public ContentLayout(DialogState dialogState, TodoRecord todoRecord, Function3 titleContent,
                  Function2 contentBlock, Function2 actionsBlock, Context context, Function1 onClose) {
        this.dialogState = dialogState;
        this.todoRecord = todoRecord;
        this.titleContent = titleContent;
        this.contentBlock = contentBlock;
        this.actionsBlock = actionsBlock;
        this.context = context;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The low two bits of changed decide skipping: a value of 2 reports no change, so
        // shouldExecute may return false and the whole group is skipped.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // The body is remembered under a fixed key, so repeated compositions reuse one
            // restartable lambda instead of creating a new one each time.
            RestartableLambda content = RememberUtilsKt.rememberRestartable(-869224542, true, new ContentLayoutBody(this.dialogState, this.todoRecord, this.titleContent, this.contentBlock, this.actionsBlock, this.context, this.onClose), composer);
            ThemedContentKt.ThemedContent(fillModifier, Alignment.Companion.getBottomCenter(), content, composer, 3126, 4);
        }
        return Unit.INSTANCE;
    }
}
