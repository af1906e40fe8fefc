package unnamed;

import android.content.Context;
import android.text.Html;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public final class HtmlExporter {
    public static final HtmlExporter INSTANCE = new HtmlExporter();

    public static String escapeHtmlText(String text) {
        String result = Html.escapeHtml(text);
        return result;
    }

    public static String buildHtmlSimple$default(Context context, String str, String str2, int i) {
        return INSTANCE.buildHtml(context, str, str2, null, null);
    }

    public static String memoGroupHtml$default(HtmlExporter htmlExporter, Context context, String str, int i) {
        return jjv.p("<div class=\"bottom1\">{memo_group}</div>", "{memo_group}", "\n".concat(jjv.p("<div><div class=\"contentP\">{memo_content}</div></div>", "{memo_content}", TextProcessor.process(str), false)), false);
    }

    public static String headerHtml(Context context, String str, Date date, Date date2) {
        String header = jjv.p("<div class=\"title\">{title}</div>", "{title}", escapeHtmlText(str), false)
                .concat("<div class=\"line\"></div>");
        List infos = CollectionsKt.createListBuilder();
        if (date != null) {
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
                    label = context.getString(2132018556, info.value);
                    template = "<div class=\"grey header-created\">{created_date}</div>";
                    placeholder = "{created_date}";
                    break;
                case UPDATED:
                    label = context.getString(2132018547, info.value);
                    template = "<div class=\"grey\" style=\"margin-top: 3px;\">{other_info}</div>";
                    placeholder = "{other_info}";
                    break;
                default:
                    WhenErrors.noBranch();
                    return null;
            }
            infoGroup = infoGroup + jjv.p(template, placeholder, escapeHtmlText(label), false);
        }
        return jjv.p("<div class=\"top\">{header}</div>", "{header}",
                header + jjv.p("<div>{info_group}</div>", "{info_group}", infoGroup, false), false);
    }

    @SuppressWarnings("unchecked")
    public static String imageGroupHtml(Context context, List list) {
        try {
            String images = "";
            if (list.isEmpty()) {
                return "";
            }
            for (ImageAttachment image : (List<ImageAttachment>) list) {
                if (image.localPath(context) != null) {
                    String path = image.localPath(context);
                    byte[] bytes = my3.b(new FileInputStream(path));
                    // Base64-encode the image bytes into a data URI
                    f13 codec = f13.e;
                    int length = bytes.length;
                    p7.a.a(0, length, bytes.length);
                    int capacity = codec.a(length);
                    byte[] encoded = new byte[capacity];
                    p7.a.a(0, length, bytes.length);
                    int needed = codec.a(length);
                    if (capacity < 0) {
                        IndexErrors.fail(MessageText.withNumber(capacity, "destination offset: 0, destination size: "));
                        return null;
                    }
                    if (needed < 0 || needed > capacity) {
                        IndexErrors.fail(RangeMessageText.withNumbers(capacity, needed,
                                "The destination array does not have enough capacity, destination offset: 0, destination size: ",
                                ", capacity needed: "));
                        return null;
                    }
                    byte[] alphabet = codec.a ? l13.c : l13.a;
                    int lineGroups = codec.b ? codec.d : Integer.MAX_VALUE;
                    int src = 0;
                    int dst = 0;
                    // full 3-byte groups, with a line separator after each full line
                    while (src + 2 < length) {
                        int groups = Math.min((length - src) / 3, lineGroups);
                        for (int g = 0; g < groups; g++) {
                            int bits = (bytes[src] & 0xff) << 16 | (bytes[src + 1] & 0xff) << 8 | bytes[src + 2] & 0xff;
                            src += 3;
                            encoded[dst] = alphabet[bits >>> 18];
                            encoded[dst + 1] = alphabet[bits >>> 12 & 0x3f];
                            encoded[dst + 2] = alphabet[bits >>> 6 & 0x3f];
                            encoded[dst + 3] = alphabet[bits & 0x3f];
                            dst += 4;
                        }
                        if (groups == lineGroups && src != length) {
                            encoded[dst] = f13.f[0];
                            encoded[dst + 1] = f13.f[1];
                            dst += 2;
                        }
                    }
                    int remaining = length - src;
                    if (remaining == 1) {
                        int bits = (bytes[src] & 0xff) << 4;
                        encoded[dst] = alphabet[bits >>> 6];
                        encoded[dst + 1] = alphabet[bits & 0x3f];
                        encoded[dst + 2] = 61;
                        encoded[dst + 3] = 61;
                        src++;
                    } else if (remaining == 2) {
                        int bits = (bytes[src] & 0xff) << 10 | (bytes[src + 1] & 0xff) << 2;
                        encoded[dst] = alphabet[bits >>> 12];
                        encoded[dst + 1] = alphabet[bits >>> 6 & 0x3f];
                        encoded[dst + 2] = alphabet[bits & 0x3f];
                        encoded[dst + 3] = 61;
                        src += 2;
                    }
                    if (src != length) {
                        StateErrors.fail("Check failed.");
                        return null;
                    }
                    images = images + jjv.p("<div class=\"imgDiv\"><img src=\"{image_info}\" width=\"300\"/></div>",
                            "{image_info}", "data:image/jpg;base64,".concat(new String(encoded, Charsets.d)), false);
                }
            }
            return jjv.p("<div class=\"container\">{image_group}</div>", "{image_group}", images, false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String buildHtml(Context context, String str, String str2, Date date, Date date2) {
        return jjv.p(AssetTextReader.readAsset(context, "html/export_template.html"), "{content}", headerHtml(context, str, date, date2) + memoGroupHtml$default(this, context, str2, 10), false);
    }

    public final String buildHtmlFromNote(Context context, NoteRecord note, String str, Date date, Date date2) {
        String template = AssetTextReader.readAsset(context, "html/export_template.html");
        String header = headerHtml(context, note.getTitle(), date, date2);
        return jjv.p(template, "{content}", str.length() > 0 ? header + memoGroupHtml$default(this, context, str, 10) : header, false);
    }

    // Rethrows checked exceptions (such as from reading the image file) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
