/*
 * Shares Markdown text as a file. It empties a directory under the app's external cache and writes
 * the content to a file named from the sanitized title. It then makes a content URI through the
 * app's FileProvider, starts a share typed text/markdown, and finally runs the onShared callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lorleto.prirelia.common.ui.ask.AskKt;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareFileAction implements Function0 {
    public final Context context;
    public final AskMarkdownFileShareData shareData;
    public final Function0 onShared;

    public ShareFileAction(Context context, AskMarkdownFileShareData askMarkdownFileShareData, Function0 function0) {
        this.context = context;
        this.shareData = askMarkdownFileShareData;
        this.onShared = function0;
    }

    @Override
    public final Object invoke() {
        AskMarkdownFileShareData askMarkdownFileShareData = this.shareData;
        String title = askMarkdownFileShareData.title;
        String content = askMarkdownFileShareData.content;
        Context context = this.context;
        File file = new File(context.getExternalCacheDir(), "");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Clear previously shared files before writing the new one
        File[] listFiles = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and the loop is then
        // skipped. Delete results are ignored, so a non-empty subdirectory would stay.
        if (listFiles != null) {
            for (File file2 : listFiles) {
                file2.delete();
            }
        }
        File markdownFile = new File(file, AskKt.sanitizeFileName(title, "Markdown").concat(""));
        FileTextUtils.writeText(markdownFile, content);
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", markdownFile);
        FileSharing.shareUri(context, uri, "text/markdown");
        // Runs only after the share has started; an exception from writing or from URI creation
        // skips it.
        this.onShared.invoke();
        return Unit.INSTANCE;
    }
}
