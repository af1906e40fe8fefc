/*
 * Composable item lambda that draws two text options from string resources, in list order, and
 * marks the one whose index equals selectedIndex. Each option is clipped to a rounded shape,
 * filled with one of two colors, and made clickable with a remembered ShellConfigOptionList6 that
 * carries its index and the shared onClick callback. The background and text colors trade places
 * for the selected option.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;

public final class ShellConfigOptionList implements Function3 {
    public final int selectedIndex;
    public final Function1 onClick;

    public ShellConfigOptionList(int i, Function1 singleParamCallback) {
        this.selectedIndex = i;
        this.onClick = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Mask 0x11 checks bits 0 and 4; when they equal 16 and skipping is allowed, the previous
        // output is reused.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            int i2 = 0;
            for (Object next : CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(2132019991, composer, 0), StringResources_androidKt.stringResource(2132018472, composer, 0)})) {
                int i3 = i2 + 1;
                // Guards against an index past Integer.MAX_VALUE; with two options it never fires.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                int selected;
                // Exactly one option is selected when selectedIndex is 0 or 1; any other value,
                // such as 2 or -1, leaves both unselected.
                if (this.selectedIndex == i2) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                RoundedCornerShape shape = byj.b.l;
                Modifier modifier = ComposeUnits.background(ClipKt.clip(Modifier.Companion, shape),
                        selected != 0 ? v9.c(composer, 882886721, 2131099920, composer) : v9.c(composer, 882887871, 2131100965, composer),
                        RectangleShapeKt.getRectangleShape());
                Function1 thunkCallback = this.onClick;
                // The click lambda is rebuilt only when onClick or the index changed, or when
                // nothing is remembered yet; otherwise the stored instance is reused, so clickable
                // receives a stable callback.
                boolean changed = composer.changed(thunkCallback) | composer.changed(i2);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ShellConfigOptionList6(i2, thunkCallback);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Text color uses the resource that the other state's background uses, so a
                // selected option shows the unselected background color as text, and the reverse.
                ComposeUnits.text(label, ComposeUnits.padding(ComposeUnits.clickable(modifier, false, null, null, (Function0) rememberedValue, 15), 20.0F, 10.0F),
                        selected != 0 ? v9.c(composer, 882895679, 2131100965, composer) : v9.c(composer, 882896769, 2131099920, composer),
                        TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680,
                        3504, 116688);
                i2 = i3;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
