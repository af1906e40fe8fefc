/*
 * A Function1 that takes a Dispatcher2 and schedules composable pieces on it, keyed by offsets
 * from startTime. The intro header always goes at startTime + 3 and trailing content at + 4. A
 * title at startTime and an outro at + 1 appear only when their flags are set, and a multi-item
 * title at + 2 only when items is non-empty. The timeline piece is keyed by the window's own start
 * instead of an offset.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLayoutBuilder implements Function1 {

    public final CalendarWidgetWindow style;
    public final Context context;
    public final CalendarWidgetTimeline theme;
    public final float scale;
    public final ArrayList items;
    public final long startTime;
    public final boolean showIntro;
    public final boolean showOutro;
    public final long duration;

    public ContentLayoutBuilder(long startTime, boolean showIntro, boolean showOutro, ArrayList items, CalendarWidgetWindow style, Context context, CalendarWidgetTimeline theme, float scale, long duration) {
        this.startTime = startTime;
        this.showIntro = showIntro;
        this.showOutro = showOutro;
        this.items = items;
        this.style = style;
        this.context = context;
        this.theme = theme;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object value) {
        Dispatcher2 dispatcher = (Dispatcher2) value;
        dispatcher.getClass();
        long j = this.startTime;
        HeaderRenderer intro = new HeaderRenderer(this.showIntro);
        // Scheduled whether or not showIntro is set; the flag goes to the renderer instead.
        dispatcher.schedule(j + 3, new ComposableLambdaImpl(-1340956155, true, intro));
        Context context = this.context;
        if (this.showIntro) {
            TitleTextRenderer title = new TitleTextRenderer(context);
            dispatcher.schedule(j, new ComposableLambdaImpl(-1958219616, true, title));
        }
        if (this.showOutro)
            dispatcher.schedule(j + 1, ContentLayoutSingletons.outroContent);

        ArrayList items = this.items;
        // An empty list adds nothing at startTime + 2.
        if (!items.isEmpty()) {
            MultiItemTitleRenderer itemTitle = new MultiItemTitleRenderer(context, items);
            dispatcher.schedule(j + 2, new ComposableLambdaImpl(2072894808, true, itemTitle));
        }
        // This key comes from the window, not from startTime.
        long start = style.start;
        CallbackInvoker4 callbackInvoker4 = new CallbackInvoker4(theme, scale, duration);
        dispatcher.schedule(start, new ComposableLambdaImpl(742106492, true, callbackInvoker4));
        dispatcher.schedule(j + 4, ContentLayoutSingletons.trailingContent);
        return Unit.INSTANCE;
    }
}
