/*
 * Composable body for a full-width text field, at least 52 units tall with 16-unit padding, that
 * shows the given text and reports edits through the callback. Text and cursor share one color
 * resource, and the style uses 16 sp text with a 24 sp line height. A placeholder lambda is built
 * from the text, the hint and that style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextFieldLambda implements Function2 {
    public final boolean masked;
    public final String text;
    public final Function1 onValueChange;
    public final String hint;

    public TextFieldLambda(boolean z, String str, Function1 singleParamCallback, String str2) {
        this.masked = z;
        this.text = str;
        this.onValueChange = singleParamCallback;
        this.hint = str2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Only the color, font size and line height are set here; the remaining style
            // parameters keep the values passed as null or zero.
            TextStyle3 textStyle3 = new TextStyle3(ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(16), null, null, 0L, null, 0, 0, TextUnitKt.getSp(24), 0, 16646140);
            Modifier modifier = ComposeUnits.sizeIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 52.0f, 0.0f, 0.0f, 13);
            Palette palette = ColorPalette.INSTANCE;
            Modifier paddedModifier = PaddingKt.padding(modifier, 16.0f);
            ColorValue cursorColor = new ColorValue(ColorResources_androidKt.colorResource(2131099920, composer, 0));
            // Masked input hides the characters behind bullets.
            ItemShape transformation = this.masked ? new BulletMaskTransformation(0) : ItemShape.Companion.INSTANCE;
            String str = this.text;
            // The placeholder captures the same text the field receives, so both always show the
            // same value in one composition.
            ComposableLambdaImpl placeholder = RememberUtilsKt.rememberRestartable(-718534390, true, new HintContent(str, this.hint, textStyle3), composer);
            DialogHost.TextField(str, this.onValueChange, paddedModifier, false, false, textStyle3, null, null, true, 0, 0, transformation, null, null, cursorColor, placeholder, composer, 100663296, 196608, 14040);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
