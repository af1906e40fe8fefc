package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeTextLambda implements Function2 {
    public final String text;
    public final Function0 icon;
    
    /**
     * The int argument is dropped; only icon and text are kept.
     */
    public ComposeTextLambda(final int n, final Function0 icon, final String text) {
        this.text = text;
        this.icon = icon;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The incoming int is only cast and null-checked; updateChangedFlags(1) is passed in its
        // place.
        TodoHistoryComposables.TodoHistoryEmptyHint(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.icon, this.text);
        return Unit.INSTANCE;
    }
}
