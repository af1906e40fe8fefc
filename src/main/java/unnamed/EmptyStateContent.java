/*
 * Box content for an empty state. It draws an icon of size 32 from a drawable resource, then a
 * spacer of height 4, then a full-width text line loaded from a string resource through the
 * context and styled with the primary palette color.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class EmptyStateContent implements Function3 {
    public final Context context;

    public EmptyStateContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxScope $this$Box = (BoxScope) p1;
        Composer $composer = (Composer) p2;
        ((Integer) p3).getClass();
        $this$Box.getClass();
        WidgetModifier iconModifier = DimensionHelper.size(32.0F);
        // The icon is drawn with no content description.
        IconKt.Icon(new DrawableResource(2131231563),
                null,
                iconModifier,
                0,
                null,
                $composer,
                48,
                24);
        SpacerHelper.spacer(DimensionHelper.height(4.0F), $composer, 0);
        WidgetModifier textModifier = DimensionHelper.fillMax(WidgetModifier.Companion.INSTANCE);
        String text = this.context.getString(2132020498);
        text.getClass();
        ColorProvider color = ColorPalette.primary;
        // The long from colorOf(11) is wrapped in Color2 and passed in the size slot of
        // TextStyleSpec.
        long fontSize = ColorKt.colorOf(11);
        Color2 size = new Color2(fontSize);
        // On the usual font-weight scale, 700 is bold.
        FontWeight weight = new FontWeight(700);
        TextHelper.basicText(text,
                textModifier,
                new TextStyleSpec(color, size, weight, null, 120),
                0,
                $composer,
                0,
                8);
        return Unit.INSTANCE;
    }
}
