/*
 * When invoked, builds HTML from the stored account id, title, start time and end time through
 * HtmlExporter, then passes it to SharePdfKt.sharePdf along with the same context and account id,
 * and returns Unit.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCalendarEventAction implements Function0 {
    public final Context context;
    public final String accountId;
    public final Date endTime;
    public final Date startTime;
    public final String title;

    /**
     * Arguments map by position: str is the account id, str2 the title, date the start time and
     * date2 the end time.
     */
    public AddCalendarEventAction(Context context, String str, String str2, Date date, Date date2, ShareActionSheetState shareActionSheetState) {
        this.context = context;
        this.accountId = str;
        this.title = str2;
        this.startTime = date;
        this.endTime = date2;
    }

    @Override
    public final Object invoke() {
        Date date = this.endTime;
        HtmlExporter htmlExporter = HtmlExporter.INSTANCE;
        Context context = this.context;
        String str = this.accountId;
        SharePdfKt.sharePdf(context, str, htmlExporter.buildHtml(context, str, this.title, this.startTime, date));
        return Unit.INSTANCE;
    }
}
