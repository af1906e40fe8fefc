/*
 * A widget composable lambda that draws one clickable title row for a group of calendar day items;
 * label and colours come from the first entry, and a tap runs the launcher action.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.lorleto.prirelia.R;

public final class MultiItemTitleRenderer implements Function3 {
    public final Context context;
    public final ArrayList items;

    public MultiItemTitleRenderer(Context context, ArrayList arrayList) {
        this.items = arrayList;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        Context context = this.context;
        // One item shows its source label; otherwise calendar_widget_more is formatted with the
        // count, e.g. three items pass 3. An empty list throws once get(0) is reached.
        String strSourceLabel = size == 1 ? CalendarWidgetUi.sourceLabel(context, ((CalendarWidgetDayItem) arrayList.get(0)).entry) : context.getString(R.string.calendar_widget_more, Integer.valueOf(arrayList.size()));
        // Modifiers wrap from the inside out: fill, size 30, outer padding, the entry's light
        // palette as background, clip at 7, padding 4, then the click action.
        WidgetModifier modifierClickable = ModifierHelper.clickable(PaddingHelper.padding(SizeHelper.clip(OffsetHelper.background(PaddingHelper.paddingOuter(DimensionHelper.size(DimensionHelper.fill(WidgetModifier.Companion.INSTANCE), 30.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7), CalendarWidgetUi.lightPalette(((CalendarWidgetDayItem) arrayList.get(0)).entry.colorIndex)), 7.0f), 4.0f), CalendarWidgetUi.launcherAction(context));
        WidgetColor textColor = CalendarWidgetUi.darkPalette(((CalendarWidgetDayItem) arrayList.get(0)).entry.colorIndex);
        long fontSize = TextUnitHelper.sp(11);
        TextSize textSize = new TextSize(fontSize);
        LabelledRowKt.LabelledRow(strSourceLabel, modifierClickable, new WidgetTextStyle(textColor, textSize, null, null, 124), 1, composer2, 3072, 0);
        return Unit.INSTANCE;
    }
}
