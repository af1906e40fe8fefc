package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.ColorKt;

public final class ThumbnailRenderer implements Function3 {
    public final CalendarWidgetEntry model;
    public final CalendarWidgetPlacement style;
    public final Context context;
    public final float density;

    public ThumbnailRenderer(float f, CalendarWidgetEntry calendarWidgetEntry, CalendarWidgetPlacement calendarWidgetPlacement, Context context) {
        this.model = calendarWidgetEntry;
        this.style = calendarWidgetPlacement;
        this.context = context;
        this.density = f;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int lineCount;
        float height = this.style.height;
        eur scope = (eur) scopeArg;
        Composer composer = (Composer) composerArg;
        String todoId = this.model.todoId;
        int color = this.model.color;
        if (todoId != null) {
            composer.startReplaceGroup(1534418648);
            CalendarWidgetUi.CompleteTodoButton(this.model, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1534420667);
            Modifier2 bar = DimensionHelper.width(3.0F);
            float f = height - 4.0f;
            float barHeight = f;
            // The bar is 4 shorter than the placement but at least 1: height 20 gives 16, and
            // height 3 gives 1.
            if (f < 1.0f) {
                barHeight = 1.0f;
            }
            LayoutHostKt.Content(OffsetHelper.apply(DimensionHelper.height(bar, barHeight), new ColorFill(ColorKt.Color(color))), null, LayoutAlignment.preset, composer, 384, 2);
            composer.endReplaceGroup();
        }
        String label = CalendarWidgetUi.sourceLabel(this.context, this.model);
        Modifier2 padded = PaddingHelper.padding(scope.a(), 2.0f, 0.0f, 0.0f, 0.0f, 14);
        ColorToken darkPalette = CalendarWidgetUi.darkPalette(color);
        // Text uses the dark palette of the entry colour at 10 sp.
        TextStyle2 textStyle2 = new TextStyle2(darkPalette, new Color2(TextUnitKt.getSp(10)), null, null, 124);
        // Number of 15-unit lines, scaled by density, that fit in the height, truncated and at
        // least 1: height 100 with density 2 gives 3, and height 20 gives 0, which becomes 1.
        int fitLines = (int) (height / (15.0f * this.density));
        if (fitLines < 1) {
            lineCount = 1;
        } else {
            lineCount = fitLines;
        }
        LabelledRowKt.LabelledRow(label, padded, textStyle2, lineCount, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
