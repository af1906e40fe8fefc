/*
 * Composable content that renders each string of the list as a rounded, clickable text row. Each
 * row's click runs an ItemClickAction made from onItemClick and that row's string.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.lorleto.prirelia.R;

public final class StringListContent implements Function3 {
    public final List items;
    public final Function1 onItemClick;

    public StringListContent(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ComposeScope2 composeScope2 = (ComposeScope2) o;
        Composer composer = (Composer) o1;
        int intValue = ((Integer) o2).intValue();
        // getClass() fails fast with NullPointerException if the scope is null.
        composeScope2.getClass();
        // The body runs only when shouldExecute allows it, given the change flags; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Each row is clipped to RoundedShape.DEFAULT and given FlowDurationOps.withDelay
                // with the transparent color before the click handler is attached.
                Modifier clip = ClipOps.clip(Modifier.Companion, RoundedShape.DEFAULT);
                long colorResource = ColorResources_androidKt.colorResource(R.color.app_transparent, composer, 0);
                Modifier withDelay = FlowDurationOps.withDelay(clip, colorResource, ShapeDefaults.DEFAULT);
                Function1 singleParamCallback = onItemClick;
                // Remembered values are matched by call position within the loop. A row's click
                // action is rebuilt when the callback or the string at that position changes, or
                // when no value is stored yet; without the str check, a changed list would keep a
                // stale action.
                boolean changed = composer.changed(singleParamCallback) | composer.changed(str);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ItemClickAction(singleParamCallback, str);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Modifier clickable = ComposeUnits.clickable(withDelay, false, null, null, (Function0) rememberedValue2, 15);
                ColorPalette colorPalette = PaletteDefaults.DEFAULT;
                // The padding of 12 and 8 sits inside the clickable area, and the text is 13sp in
                // the secondary text color.
                Modifier paddingHorizontalVertical = ComposeUnits.padding(clickable, 12.0f, 8.0f);
                long color = TextUnitKt.getSp(13);
                TextDecorationSpan durationSettings = TextDecorationSpan.WEIGHT;
                ComposeUnits.text(str, paddingHorizontalVertical, ColorResources_androidKt.colorResource(R.color.app_text_secondary, composer, 0), color, null, durationSettings, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
