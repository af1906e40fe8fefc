/*
 * A Function2 that Compose calls with a Composer and an Integer. Each call runs
 * SectionComposables.render again with the stored position, index, modifier and content, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvoker3 implements Function2 {
    public final int position;
    public final Function1 content;
    public final int index;
    public final Modifier modifier;

    /**
     * Arguments map out of order: i goes to position, i2 to index, and selection to content.
     */
    public ComposeInvoker3(int i, int i2, Modifier Modifier, Function1 selection, int i3) {
        this.position = i;
        this.content = selection;
        this.index = i2;
        this.modifier = Modifier;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only checked for null. The changed flags passed on always come
        // from updateChangedFlags(7) and are not taken from that argument.
        SectionComposables.render(this.position, this.index, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
