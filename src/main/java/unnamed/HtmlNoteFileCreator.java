/*
 * Background step that copies a source file into a freshly emptied html_note folder in the app
 * cache, under a sanitised name ending in .html or .htm, and returns the new file. invoke builds a
 * new instance through create and runs it at once, so each call works on the captured context,
 * source file and name.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskKt;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "AskFilePreviewActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class HtmlNoteFileCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $sourceFile;
    public final String $fileName;

    public HtmlNoteFileCreator(Continuation continuation, Context context, File tempFile, String str) {
        super(2, continuation);
        this.$context = context;
        this.$fileName = str;
        this.$sourceFile = tempFile;
    }

    @Override
    public final Object invoke(Object coroutineScope3, Object obj) {
        return ((HtmlNoteFileCreator) (Object) create((CoroutineScope) coroutineScope3, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HtmlNoteFileCreator(continuation, this.$context, this.$sourceFile, this.$fileName);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // The external cache is preferred; the internal cache is used when no external one is
        // available.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        File file = new File(externalCacheDir, "html_note");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Every existing entry in the folder is deleted first, so only the newest copy is kept.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                file2.getClass();
                FileMover.deleteRecursively(file2);
            }
        }
        this.$fileName.getClass();
        String name = new File(this.$fileName).getName();
        name.getClass();
        String str = "html";
        String extension = StringUtils2.substringAfterLast('.', name, "");
        // Only html or htm, in any letter case, is kept; any other extension falls back to html,
        // so notes.txt gets html.
        if (!extension.equalsIgnoreCase("html") && !extension.equalsIgnoreCase("htm")) {
            extension = null;
        }
        if (extension != null) {
            str = extension;
        }
        // A matching trailing extension is dropped before sanitising, so Report.HTM yields base
        // Report rejoined with HTM, while notes.txt keeps its whole name and gains .html.
        File file3 = new File(file, PathJoiner.join(AskKt.sanitizeFileName(kotlin.text.StringsKt.endsWith(name, ".".concat(str), true) ? StringsKt.dropLast(str.length() + 1, name) : name, "HTML"), ".", str));
        FileMover.copyTo(this.$sourceFile, file3);
        return file3;
    }
}
