/*
 * Composable content lambda that draws a header: a resource icon sized 26.0 and tinted with a
 * color read from the context, then a spacer padded by 4, then a label from a string resource in
 * the tertiary color at 10 sp. The tab container and changed-flags arguments are only
 * null-checked, so the output is the same whichever tab is passed.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentHeaderRenderer implements Function3 {

    public final Context context;

    public ContentHeaderRenderer(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TabContainer it = (TabContainer) p1;
        Composer composer = (Composer) p2;
        ((Integer) p3).getClass();
        it.getClass();

        // Call order sets layout order: icon, then spacer, then label.
        IconComposables.Icon(
                new ResourceIcon(2131231563),
                null,
                DimensionHelper.size(26.0F),
                0,
                new TintProvider(
                        new TintColor(
                                new ColorValue(
                                        ColorConverter.fromArgb(context.getColor(2131099962))))),
                composer,
                32816,
                8);
        TextHelper.Spacer(
                DimensionHelper.padding(Modifier2.companion.empty, 4.0F),
                composer,
                0);
        String string = context.getString(2132020498);
        string.getClass();
        LabelledRowKt.LabelledRow(
                string,
                null,
                new TextStyle2(
                        QuickOpenWidgetComposables.tertiaryColors,
                        new TextUnitValue(TextUnits.getSp(10)),
                        null,
                        null,
                        124),
                2,
                composer,
                3072,
                2);

        return Unit.INSTANCE;
    }
}
