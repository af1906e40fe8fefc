/*
 * Fills a link field from the clipboard in a coroutine. It reads the clipboard text, keeps the
 * first URL that extractUrls finds, and writes it into the shared text state with the cursor at
 * the end when URLUtil accepts it. Whatever the outcome, it then flushes the shared
 * AutoSaveWorker. create builds a fresh copy carrying the same three references, and invoke runs
 * that copy at once.
 */
package unnamed;

import android.webkit.URLUtil;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.ui.note.add.link.AddLinkActivityKt$AddLinkPage$2$2$1", f = "AddLinkActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ClipboardPasteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with the page composable; setting it replaces both the field's text and its
    // selection.
    public final MutableState<TextFieldValue> textState;
    public final AutoSaveWorker worker;
    public final ClipboardManager clipboard;

    public ClipboardPasteCoroutine(MutableState<TextFieldValue> mutableState, AutoSaveWorker autoSaveWorker, ClipboardManager clipboardManager, Continuation<? super ClipboardPasteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.textState = mutableState;
        this.worker = autoSaveWorker;
        this.clipboard = clipboardManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AutoSaveWorker autoSaveWorker = this.worker;
        return (Continuation<Unit>) (Continuation) new ClipboardPasteCoroutine(this.textState, autoSaveWorker, this.clipboard, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClipboardPasteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume result before any work is done.
        ResultKt.throwOnFailure(obj);
        String text;
        AnnotatedString text2 = this.clipboard.getText();
        // A missing clip and a clip with no text both become the empty string.
        String strFirstOrNull = (text2 == null || (text = text2.text) == null) ? "" : text;
        // Only the first extracted URL is used; when none is found, the value falls back to the
        // empty string.
        String strFirstOrNull2 = (String) CollectionsKt.firstOrNull(BinaryFieldMath2.extractUrls(strFirstOrNull));
        if (strFirstOrNull2 == null) {
            strFirstOrNull2 = "";
        }
        // URLUtil.isValidUrl rejects the empty string, so the state only changes when a URL was
        // found and accepted.
        if (URLUtil.isValidUrl(strFirstOrNull2)) {
            // Start and end of the selection are packed as the same offset, the text length, which
            // places the cursor after the URL. For "https:abc" both are 9.
            this.textState.setValue(new TextFieldValue(strFirstOrNull2, TextRangeUtils.packRange(strFirstOrNull2.length(), strFirstOrNull2.length()), 4));
        }
        // The flush runs even when nothing was pasted.
        AutoSaveWorker.flush(this.worker);
        return Unit.INSTANCE;
    }
}
