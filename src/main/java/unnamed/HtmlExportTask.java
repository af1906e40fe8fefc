/*
 * Builds an HTML export of a note and hands it to another app. It loads the template asset and
 * renders a header from the note's title and its create and update times. It then appends the
 * images, the note's own content block, and one content block per memo-list entry. The result
 * replaces {content} in the template and is sent together with the stored path.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class HtmlExportTask implements Function0 {

    public final Context context;

    public final NoteRecord memo;

    public final ShareActionSheetState exporter;

    public final String path;

    public HtmlExportTask(NoteRecord noteRecord, ShareActionSheetState importExportManager, Context context, String str) {
        this.context = context;
        this.memo = noteRecord;
        this.exporter = importExportManager;
        this.path = str;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        Context context = this.context;
        NoteRecord noteRecord = this.memo;
        String readAssetContent = AssetReader.readText(context, "html/export_template.html");
        String headerHtml = HtmlExporter.headerHtml(context, noteRecord.getTitle(), noteRecord.getCreateTime(), noteRecord.getUpdateTime());
        List<ImageItem> images = noteRecord.getImages();
        // A null image list is rendered as an empty one.
        String headerAndImages = headerHtml.concat(HtmlExporter.imageGroupHtml(context, images == null ? EmptyList.INSTANCE : images));
        // Each content block is a bottom1 div containing a newline and then a contentP div with
        // the processed text.
        String body = headerAndImages.concat(StringsKt.replace("<div class=\"bottom1\">{memo_group}</div>", "{memo_group}", "\n" + StringsKt.replace("<div><div class=\"contentP\">{memo_content}</div></div>", "{memo_content}", TextProcessor.process(noteRecord.getContent()), false), false));
        Collection<NoteRecord2> memoList = noteRecord.getMemoList();
        // For a null or empty memo list the loop is skipped, so the body holds only the header,
        // the images and the main content.
        if (!(memoList == null || memoList.isEmpty())) {
            String memoHtml = "";
            for (NoteRecord2 item : noteRecord.getMemoList()) {
                // Memo blocks are appended in list order, each built the same way as the main
                // content block.
                memoHtml = memoHtml.concat(StringsKt.replace("<div class=\"bottom1\">{memo_group}</div>", "{memo_group}", "\n" + StringsKt.replace("<div><div class=\"contentP\">{memo_content}</div></div>", "{memo_content}", TextProcessor.process(item.getContent()), false), false));
            }
            body = body.concat(memoHtml);
        }
        // The matching is case-sensitive because of the false argument, and every occurrence of
        // {content} in the template is replaced.
        String html = StringsKt.replace(readAssetContent, "{content}", body, false);
        ShareActionSheetState importExportManager = this.exporter;
        importExportManager.getClass();
        ShareActionSheetState.sendNoteToApp(context, this.path, html);
        return UnitValue.UNIT;
    }
}
