/*
 * Composable lambda with two behaviours picked by kind. Kind 0 draws a calendar day section from a
 * list and a date, and any other kind draws a clickable container around composable content. Both
 * Object fields are cast according to kind on each invoke.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The second int parameter is not stored. first and second must have the types the chosen kind
     * expects, or invoke throws ClassCastException.
     */
    public DeferredComposable(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0:
                List list = (List) obj4;
                LocalDate localDate = (LocalDate) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CalendarWidgetUi.DaySection(list, localDate, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 thunkCallback = (Function0) obj4;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // 49 is 32 + 16 + 1, so the force bit is set alongside bits 16 and 32 before
                // updateChangedFlags passes the flags to ClickableContainer.
                ComposeScreens.ClickableContainer(thunkCallback, composableLambdaImpl, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
