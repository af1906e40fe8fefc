package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TodoExportTask implements Function0 {

    public final Context context;

    public final TodoCardModel checklist;

    public final AskViewModel2 askViewModel;

    public final String fileName;

    public TodoExportTask(Context context, TodoCardModel checklist, AskViewModel2 askViewModel, String fileName) {
        this.context = context;
        this.checklist = checklist;
        this.askViewModel = askViewModel;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String template = AssetUtils.readAssetText(context, "html/export_template.html");
        TodoCardModel checklist = this.checklist;
        String headerHtml = HtmlExporter.headerHtml(context, checklist.resolveTitle(), checklist.createTime, checklist.updateTime);
        Iterable<TodoRecord> items = checklist.list;
        StringBuilder sb = new StringBuilder();
        sb.append("<ul class=\"todo-export\">");
        // Every checkbox is disabled so that the export is read-only. A completed record also gets
        // the checked attribute.
        for (TodoRecord record : items) {
            sb.append("<li><input type=\"checkbox\" disabled");
            if (record.isCompleted()) {
                sb.append(" checked");
            }
            sb.append("><div>");
            Date date = record.getDate();
            // Records without a date skip the timestamp prefix. Dated ones get minutes precision
            // in the device's default locale, followed by a space.
            if (date != null) {
                sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date));
                sb.append(" ");
            }
            List<TextProcessorStep> list = TextProcessor.processors;
            String content = record.getContent();
            // Blank content produces an empty div. Other content is parsed into tokens and then
            // cleaned before it is appended.
            sb.append(StringsKt.isBlank(content) ? "" : TextProcessor.cleaner.getValue().clean(TextProcessor.tokenizer.getValue().parse(content)));
            sb.append("</div></li>");
        }
        // The innermost substitution comes first: the item list fills memo_content, that div fills
        // memo_group, and the header plus the group fills the template's content token.
        String replaceToken2 = StringsKt.replaceToken(template, "{content}",
                headerHtml.concat(StringsKt.replaceToken("<div class=\"bottom1\">{memo_group}</div>", "{memo_group}",
                StringsKt.replaceToken("<div><div class=\"contentP\">{memo_content}</div></div>", "{memo_content}",
                sb.append("").toString(), false), false)), false);
        ShareActionSheetState chatService = this.askViewModel.chatService;
        String str = this.fileName;
        // An empty name falls back to a generated identifier, so the shared file always has a
        // non-empty name.
        if (str.length() == 0) {
            FileConstants companion = TextUtils3.lrcLinePattern;
            str = IdGenerator2.generate();
        }
        chatService.getClass();
        SharePdfKt.sharePdf(context, str, replaceToken2);
        return Unit.INSTANCE;
    }
}
