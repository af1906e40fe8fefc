/*
 * Composable lambda that forwards its captured arguments to AskComposablesKt.ImageActionBar when
 * called with a Composer and an Integer. The three Function0 slots and the two change masks are
 * stored at construction and passed on unchanged each time; the Integer argument is only checked
 * for null.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskContentLambda3 implements Function2 {
    public final Function0 leading;
    public final Function0 title;
    public final Function0 trailing;
    public final int $changed;
    public final int $changed1;

    public AskContentLambda3(Function0 leading, Function0 title, Function0 trailing, int changed, int unusedFlags, int changed1) {
        this.leading = leading;
        this.title = title;
        this.trailing = trailing;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change mask for this call comes from updateChangedFlags(1), not from the Integer the
        // caller passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AskComposablesKt.ImageActionBar(this.leading, this.title, this.trailing, this.$changed, composer, changedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
