/*
 * Click handler that runs a callback and then shows a confirmation dialog for a sidebar chat row.
 * The confirm action is an InsertItemAction built from every captured collaborator plus the row's
 * id, which is read when the click happens. The captured state is passed through unchanged and is
 * not touched here.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ConfirmDialogAction implements Function0 {
    public final Function0 onConfirm;
    public final SidebarChatRow profile;
    public final Context context;
    public final SnapshotStateList repository;
    public final CoroutineScope navigator;
    public final MutableState prefs;
    public final ChatSelection session;
    public final SidebarViewModel cache;
    public final SidebarNavigator logger;

    public ConfirmDialogAction(Function0 onConfirm, SidebarChatRow profile, Context context, SnapshotStateList repository, CoroutineScope navigator, MutableState prefs, ChatSelection session, SidebarViewModel cache, SidebarNavigator logger) {
        this.onConfirm = onConfirm;
        this.profile = profile;
        this.context = context;
        this.repository = repository;
        this.navigator = navigator;
        this.prefs = prefs;
        this.session = session;
        this.cache = cache;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // onConfirm runs before the dialog opens, so it fires even if the user later cancels the
        // dialog.
        onConfirm.invoke();
        String id = profile.id;
        String title = context.getString(2132019921);
        // The message is formatted from a string resource with the title as its argument. The
        // fifth argument below is built the same way from cancelLabel.
        String message = StringResources.resolveString(2132017677, title, context);
        String cancelLabel = context.getString(2132018508);
        // The InsertItemAction created here is handed to the dialog helper as one of its actions.
        // It carries the row id and all captured fields.
        DialogUtils.showConfirmDialogWithDefaults(context, title, message, cancelLabel, StringResources.resolveString(2132018139, cancelLabel, context), new InsertItemAction(repository, profile, navigator, prefs, id, session, cache, logger, context), null, 864);
        return Unit.INSTANCE;
    }
}
