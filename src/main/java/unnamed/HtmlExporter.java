/*
 * Builds export HTML by filling placeholders in templates with StringsKt.replace. headerHtml makes
 * the title block with optional created and updated lines. memoGroupHtml$default wraps memo text
 * passed through TextProcessor.process. buildHtml and buildHtmlFromNote read
 * html/export_template.html and put header and memo into its {content} placeholder. imageGroupHtml
 * separately inlines local image files as base64 data URIs.
 */
package unnamed;

import android.content.Context;
import android.text.Html;

import com.lorleto.prirelia.R;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HtmlExporter {
    public static final HtmlExporter INSTANCE = new HtmlExporter();

    public static String escapeHtmlText(String text) {
        // Escapes markup characters so titles and labels appear as text instead of HTML tags.
        String result = Html.escapeHtml(text);
        return result;
    }

    public static String buildHtmlSimple$default(Context context, String str, String str2, int i) {
        // Both dates are passed as null, so the header gets no created or updated lines.
        return INSTANCE.buildHtml(context, str, str2, null, null);
    }

    public static String memoGroupHtml$default(HtmlExporter htmlExporter, Context context, String str, int i) {
        // The memo text goes through TextProcessor.process, not escapeHtmlText. It is wrapped in a
        // contentP div, then placed after a newline inside a bottom1 div.
        return StringsKt.replace("<div class=\"bottom1\">{memo_group}</div>", "{memo_group}", "\n".concat(StringsKt.replace("<div><div class=\"contentP\">{memo_content}</div></div>", "{memo_content}", TextProcessor.process(str), false)), false);
    }

    public static String headerHtml(Context context, String str, Date date, Date date2) {
        String header = StringsKt.replace("<div class=\"title\">{title}</div>", "{title}", escapeHtmlText(str), false)
                .concat("<div class=\"line\"></div>");
        // Entries are collected first so CREATED always comes before UPDATED; a null date just
        // leaves its entry out, e.g. only date2 gives one UPDATED line.
        List infos = CollectionsKt.createListBuilder();
        if (date != null) {
            // Locale.ROOT fixes the digits and pattern regardless of device locale;
            // SimpleDateFormat still uses the default time zone.
            String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
            infos.add(new HeaderInfo(HeaderInfoType.CREATED, created));
        }
        if (date2 != null) {
            String updated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date2);
            infos.add(new HeaderInfo(HeaderInfoType.UPDATED, updated));
        }
        ListIterator iterator = CollectionsKt.build(infos).listIterator(0);
        String infoGroup = "";
        while (iterator.hasNext()) {
            HeaderInfo info = (HeaderInfo) iterator.next();
            String label;
            String template;
            String placeholder;
            switch (info.type) {
                case CREATED:
                    // The formatted date is the format argument of the resource string; the
                    // resulting label is escaped when it is added below.
                    label = context.getString(R.string.export_created_at, info.value);
                    template = "<div class=\"grey header-created\">{created_date}</div>";
                    placeholder = "{created_date}";
                    break;
                case UPDATED:
                    label = context.getString(R.string.export_updated_at, info.value);
                    template = "<div class=\"grey\" style=\"margin-top: 3px;\">{other_info}</div>";
                    placeholder = "{other_info}";
                    break;
                default:
                    // Reached only if HeaderInfoType gains a value that this switch does not
                    // handle.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            infoGroup = infoGroup + StringsKt.replace(template, placeholder, escapeHtmlText(label), false);
        }
        // With no dates, infoGroup stays empty and the header ends in an empty <div></div>.
        return StringsKt.replace("<div class=\"top\">{header}</div>", "{header}",
                header + StringsKt.replace("<div>{info_group}</div>", "{info_group}", infoGroup, false), false);
    }

    @SuppressWarnings("unchecked")
    public static String imageGroupHtml(Context context, List list) {
        try {
            String images = "";
            // An empty list gives "", but a non-empty list whose images have no local path still
            // gives an empty container div.
            if (list.isEmpty()) {
                return "";
            }
            for (ImageAttachment image : (List<ImageAttachment>) list) {
                // Images whose localPath is null are skipped.
                if (image.localPath(context) != null) {
                    String path = image.localPath(context);
                    // The whole file is read into memory before encoding.
                    byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(new FileInputStream(path));
                    // Base64-encode the image bytes into a data URI
                    String encoded = kotlin.io.encoding.Base64.Default.encode(bytes, 0, bytes.length);
                    // Every image is embedded with the image/jpg data URI prefix and a fixed width
                    // of 300.
                    images = images + StringsKt.replace("<div class=\"imgDiv\"><img src=\"{image_info}\" width=\"300\"/></div>",
                            "{image_info}", "data:image/jpg;base64,".concat(encoded), false);
                }
            }
            return StringsKt.replace("<div class=\"container\">{image_group}</div>", "{image_group}", images, false);
        } catch (Throwable t) {
            // Any failure, including an IOException from reading a file, propagates unchanged; no
            // partial HTML is returned.
            throw sneakyThrow(t);
        }
    }

    public final String buildHtml(Context context, String str, String str2, Date date, Date date2) {
        // The memo block is always added here, even for empty str2, unlike buildHtmlFromNote.
        return StringsKt.replace(AssetTextReader.readAsset(context, "html/export_template.html"), "{content}", headerHtml(context, str, date, date2) + memoGroupHtml$default(this, context, str2, 10), false);
    }

    public final String buildHtmlFromNote(Context context, NoteRecord note, String str, Date date, Date date2) {
        String template = AssetTextReader.readAsset(context, "html/export_template.html");
        String header = headerHtml(context, note.getTitle(), date, date2);
        // The title comes from the note, and the memo block is added only when str is non-empty.
        return StringsKt.replace(template, "{content}", str.length() > 0 ? header + memoGroupHtml$default(this, context, str, 10) : header, false);
    }

    // Rethrows checked exceptions (such as from reading the image file) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }
}
