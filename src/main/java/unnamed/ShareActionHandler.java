/*
 * Runs one of three actions for an image attachment, chosen by the ordinal of a ShareAction: share
 * the image file through a FileProvider content URI, save it in a coroutine launched on the given
 * scope, or show a confirmation dialog whose action carries the callback and the item. The loading
 * state is cleared first, before any branch is chosen. An unrecognised ordinal is reported and
 * makes invoke return null instead of Unit.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ShareActionHandler implements Function0 {
    public final MutableState loadingState;
    public final ShareAction actionType;
    public final Context context;
    public final AttachmentItem.ImageAttachmentItem item;
    public final CoroutineScope scope;
    public final Function1 callback;

    public ShareActionHandler(
            MutableState loadingState,
            ShareAction actionType,
            Context context,
            AttachmentItem.ImageAttachmentItem item,
            CoroutineScope scope,
            Function1 callback) {
        this.loadingState = loadingState;
        this.actionType = actionType;
        this.context = context;
        this.item = item;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cleared before the switch, so it is already false even when sharing fails or the ordinal
        // is unknown.
        this.loadingState.setValue(false);
        switch (this.actionType.ordinal()) {
            case 0 -> {
                try {
                    // The attachment URI's path is used directly as a file path; a null path skips
                    // sharing without any toast.
                    String path = this.item.getUri().getPath();
                    if (path != null) {
                        File file = new File(path);
                        // The authority is the package name plus ".provider" and must match a
                        // declared FileProvider; a file outside its configured paths makes
                        // getUriForFile throw, which the catch below handles.
                        Uri uri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);

                        ShareUtils2.shareImage(this.context, uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while building the URI or starting the share is printed and
                    // shown to the user as a toast.
                    ToastHelper.showToastResource(this.context, 2132017470);
                }
            }
            case 1 -> {
                SaveImageToastAction saveAction = new SaveImageToastAction(this.context, this.item, null);
                // The save runs asynchronously in the given scope with the default start, so
                // invoke returns before it finishes.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveAction);
            }
            case 2 -> {
                String primaryText = context.getString(2132020222);
                String primaryMessage = StringResolver.resolveString(2132017677, primaryText, this.context);
                String secondaryText = context.getString(2132018508);
                String secondaryMessage = StringResolver.resolveString(2132018139, secondaryText, context);
                // The callback is not called here; it is handed, together with the item, to the
                // confirm action that the dialog runs.
                AlertDialogHelper.showConfirmDialogWithDefaults(
                        context,
                        primaryText,
                    primaryMessage,
                        secondaryText,
                    secondaryMessage,
                        new AskPredicateAction(1, this.callback, this.item),
                    null,
                    864
                );
            }
            default -> {
                ErrorLogger.reportUnexpected();
                return null;
            }
        }

        return Unit.INSTANCE;
    }
}
