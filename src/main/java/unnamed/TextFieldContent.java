/*
 * Compose content lambda that renders ConnectionComposablesKt.fieldRow from the captured title,
 * subtitle, placeholder, enabled flag, click handler and composable lambda, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambdaImpl modifier;
    public final String placeholder;
    public final String subtitle;
    public final String title;

    public TextFieldContent(String title, String subtitle, String placeholder, boolean enabled, Function0 onClick, ComposableLambdaImpl modifier, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lambda field named modifier is passed as the sixth argument. The second argument of
        // invoke is not read, and the changed flags always come from the fixed value 196609.
        ConnectionComposablesKt.fieldRow(this.title, this.subtitle, this.placeholder, this.enabled, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
