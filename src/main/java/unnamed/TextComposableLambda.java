/*
 * Compose callback over a Composer and an Integer that calls SubscriptionScreensKt.textButton
 * again with the stored modifier, text, colour, font size and click callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextComposableLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * color and fontSize are held as raw long values and passed through to textButton unchanged.
     */
    public final long color;
    public final long fontSize;
    public final Function0 onClick;

    public TextComposableLambda(Modifier modifier, String text, long color, long fontSize, Function0 thunkCallback, int i) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.onClick = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only cast and null-checked. textButton receives flags from
        // updateChangedFlags(1), so bit 0 is always set.
        int $default = RecomposeScopeImplKt.updateChangedFlags(1);
        SubscriptionScreensKt.textButton(modifier, text, color, fontSize, onClick, $composer, $default);
        return Unit.INSTANCE;
    }
}
