/*
 * Opens a file preview from Intent extras. Callers build the intent through
 * Companion.createIntent, or through toIntent for a synced file record. onCreate reads the extras
 * back, trims them and fills in defaults to form an AskFilePreviewRequest. A request that lacks a
 * filename or url closes the activity. A file type FilePreview cannot show is passed to
 * ShareUtilsKt.openLink instead, and the activity then closes. Any other file is rendered by
 * AskFilePreviewContent.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AskBaseActivity;
import unnamed.AskFilePreviewContent;
import unnamed.AskFilePreviewRequest;
import unnamed.FilePreview;
import unnamed.NoteRepository2;
import unnamed.PreviewType;
import unnamed.ShareUtilsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class AskFilePreviewActivity extends AskBaseActivity {

    public static final Companion COMPANION = new Companion();

    public NoteRepository2 store;

    public static final class Companion {

        // Bits of mask pick the default value for shareTitle, shareDescription and allowShare.
        public static Intent createIntent(Companion companion, Context context, String fileId, String filename, String mimeType, String url, long size, String shareTitle, String shareDescription, int mask) {
            String title = (mask & 0x40) != 0 ? null : shareTitle;
            String description = (mask & 0x80) != 0 ? null : shareDescription;
            boolean allowShare = (mask & 0x100) != 0;
            Intent intent = new Intent(context, AskFilePreviewActivity.class);
            intent.putExtra("fileId", fileId);
            intent.putExtra("filename", filename);
            intent.putExtra("mimeType", mimeType);
            intent.putExtra("url", url);
            intent.putExtra("size", size);
            intent.putExtra("shareTitle", title);
            intent.putExtra("shareDescription", description);
            intent.putExtra("allowShare", allowShare);
            return intent;
        }

        /**
         * Returns true for any type that detectPreviewType does not report as Unsupported. An
         * empty mime type still gets checked, together with the filename.
         */
        public static boolean canPreview(String mimeType, String filename) {
            return FilePreview.INSTANCE.detectPreviewType(mimeType, filename) != PreviewType.Unsupported;
        }

        /**
         * Only Markdown files get a share title: the filename without its last extension. For
         * example, "notes.md" gives "notes". A file with no dot keeps its whole name. ".md" leaves
         * a blank title, so the full filename is used instead. The description is the trimmed
         * body. Other types send a null title.
         */
        public final Intent toIntent(Context context, SyncRecord.FileRecord file) {
            String shareTitle;
            if (FilePreview.INSTANCE.detectPreviewType(file.getMimeType(), file.getFilename()) == PreviewType.Markdown) {
                shareTitle = StringsKt.substringBeforeLast(file.getFilename(), '.', file.getFilename());
                if (StringsKt.isBlank(shareTitle)) {
                    shareTitle = file.getFilename();
                }
            } else {
                shareTitle = null;
            }
            return createIntent(this, context, file.getFileId(), file.getFilename(), file.getMimeType(), file.getUrl(), file.getSize(), shareTitle, StringsKt.trim(file.getBody()).toString(), 256);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String filenameExtra = intent.getStringExtra("filename");
        AskFilePreviewRequest previewRequest = null;
        String filename;
        // The filename, mime type and url are each trimmed, and a missing extra becomes an empty
        // string. This way the emptiness check below catches both a missing value and a
        // whitespace-only one.
        if (filenameExtra != null) {
            filename = StringsKt.trim(filenameExtra).toString();
        } else {
            filename = null;
        }
        if (filename == null) {
            filename = "";
        }
        String mimeTypeExtra = intent.getStringExtra("mimeType");
        String mimeType;
        if (mimeTypeExtra != null) {
            mimeType = StringsKt.trim(mimeTypeExtra).toString();
        } else {
            mimeType = null;
        }
        if (mimeType == null) {
            mimeType = "";
        }
        String urlExtra = intent.getStringExtra("url");
        String url;
        if (urlExtra != null) {
            url = StringsKt.trim(urlExtra).toString();
        } else {
            url = null;
        }
        if (url == null) {
            url = "";
        }
        // A request is built only when both the filename and url are non-empty. A missing file id,
        // share title or share description becomes "". A missing size becomes 0, and a missing
        // allowShare flag defaults to true.
        if (filename.length() != 0 && url.length() != 0) {
            String fileIdExtra = intent.getStringExtra("fileId");
            String fileId = fileIdExtra != null ? StringsKt.trim(fileIdExtra).toString() : null;
            long size = intent.getLongExtra("size", 0L);
            String shareTitleExtra = intent.getStringExtra("shareTitle");
            String shareTitle = shareTitleExtra != null ? StringsKt.trim(shareTitleExtra).toString() : null;
            String shareDescriptionExtra = intent.getStringExtra("shareDescription");
            String shareDescription = shareDescriptionExtra != null ? StringsKt.trim(shareDescriptionExtra).toString() : null;
            previewRequest = new AskFilePreviewRequest(fileId == null ? "" : fileId, filename, mimeType, url, size, shareTitle == null ? "" : shareTitle, shareDescription == null ? "" : shareDescription, intent.getBooleanExtra("allowShare", true));
        }
        if (previewRequest == null) {
            finish();
            return;
        }
        // Types that cannot be previewed are not shown here. The url goes to openLink and the
        // activity finishes, so the user never sees an empty preview screen.
        if (!Companion.canPreview(previewRequest.getMimeType(), previewRequest.getFilename())) {
            ShareUtilsKt.openLink(this, previewRequest.getUrl());
            finish();
            return;
        }
        setComposeContent((Function2) new ComposableLambdaImpl(1367062287, true, new AskFilePreviewContent(previewRequest, this).getContent()));
    }
}
