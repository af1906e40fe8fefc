/*
 * Composable body for the Ask AI chat screen: it remembers and launches a ShareClickTracker tied
 * to the Context, optionally builds a share button, then hands chat actions, entries and layout
 * sizes to NoteSourcePickerKt.actionGrid. The captured loadingState is read here as the loading
 * flag and is also given to both the share button and chat action contents, so either can change
 * what the grid shows; inputState goes only to the chat actions.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.ShareClickTracker;

import java.io.File;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AskAiScreen implements Function2 {

    public final Context context;
    public final AskMarkdownFileShareData shareData;
    public final boolean shareEnabled;
    public final File file;
    public final List entries;
    public final CoroutineScope scope;
    public final String title;
    public final Function0 onShareAction;
    public final MutableState loadingState;
    public final String source;
    public final NoteSharePayload sharePayload;
    public final MutableState inputState;

    public AskAiScreen(Context context, AskMarkdownFileShareData askMarkdownFileShareData, boolean z, File file, List list, CoroutineScope coroutineScope2, String str, Function0 function0, MutableState mutableState, String str2, NoteSharePayload noteSharePayload, MutableState mutableState2) {
        this.context = context;
        this.shareData = askMarkdownFileShareData;
        this.shareEnabled = z;
        this.file = file;
        this.entries = list;
        this.scope = coroutineScope2;
        this.title = str;
        this.onShareAction = function0;
        this.loadingState = mutableState;
        this.source = str2;
        this.sharePayload = noteSharePayload;
        this.inputState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableFunction composableFunction;
        FloatComparer size2;
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The low bits of the changed flags decide whether to run; when shouldExecute returns
        // false the group is skipped and the previous output stays.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Unit unit = Unit.INSTANCE;
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // A new tracker is created on first composition or whenever the Context instance
            // changes; otherwise the remembered one is reused.
            if (contextChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ShareClickTracker(context, null);
                composer.updateRememberedValue(remembered);
            }
            EmptyComposableHolder.launch(composer, (Function2) remembered, unit);
            AskMarkdownFileShareData askMarkdownFileShareData = this.shareData;
            boolean z = this.shareEnabled;
            // The share button exists only when share data is present and sharing is enabled; if
            // either is missing, it is null.
            AskMarkdownFileShareData visibleShareData = (askMarkdownFileShareData == null || !z) ? null : askMarkdownFileShareData;
            String str = this.title;
            MutableState mutableState = this.loadingState;
            if (visibleShareData == null) {
                // Separate group keys for the empty and share branches keep the slot positions
                // distinct when the share button appears or disappears.
                composer.startReplaceGroup(4373254);
                composer.endReplaceGroup();
                composableFunction = null;
            } else {
                composer.startReplaceGroup(4373255);
                composableFunction = ComposableLambdaFactory.create(555820956, true, new ShareButtonContent(visibleShareData, this.scope, context, str, this.onShareAction, mutableState), composer);
                composer.endReplaceGroup();
            }
            // Same condition as visibleShareData, so the 500 size value is set exactly when the
            // share button is.
            if (z && askMarkdownFileShareData != null) {
                size2 = new FloatComparer(500.0f);
            } else {
                size2 = null;
            }
            File file = this.file;
            // 188 without a file and 94 with one, so attaching a file halves this value.
            float f = 188.0f;
            if (file != null) {
                f = 94.0f;
            }
            boolean isLoading = ((Boolean) mutableState.getValue()).booleanValue();
            List list = this.entries;
            // The resource id passed depends on state: with no file and at least one entry the
            // first id is used, otherwise the second, so an empty list with no file also gets the
            // second.
            NoteSourcePickerKt.actionGrid(ComposableLambdaFactory.create(-2102322984, true, new ChatActionsContent(this.scope, mutableState, this.inputState, this.sharePayload, context, this.source, str), composer), list, "askai_chat", composableFunction, size2, f, isLoading, file == null && !list.isEmpty() ? 2132020053 : 2132020066, composer, 390, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
