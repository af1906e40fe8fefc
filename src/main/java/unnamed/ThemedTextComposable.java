package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedTextComposable
implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int style;

    public ThemedTextComposable(int changedFlags, int style, Function0 onClick, String text) {
        this.text = text;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ConnectionComposablesKt.TitledActionRow(RecomposeScopeImplKt.updateChangedFlags(7), this.style, composer, this.onClick, this.text);
        return Unit.INSTANCE;
    }
}
