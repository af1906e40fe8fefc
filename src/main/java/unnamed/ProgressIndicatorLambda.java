/*
 * Composable lambda that re-runs ScanPageKt.ScannerView with the captured content. The
 * constructor's int is dropped, and the incoming int is only unboxed, with updateChangedFlags(1)
 * passed instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressIndicatorLambda implements Function2 {
    public final Function1 $content;
    
    public ProgressIndicatorLambda(final int n, final Function1 $content) {
        this.$content = $content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        ScanPageKt.ScannerView(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
