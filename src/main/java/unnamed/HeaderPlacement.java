/*
 * Re-invokes TemplateCreateScreens.TemplateCard with a modifier, a title and leading and trailing
 * slot functions captured at construction, so the card can be recomposed from this closure. The
 * constructor's trailing int is discarded; flags come from updateChangedFlags(1) on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderPlacement implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final Function0 leading;
    public final Function0 trailing;

    public HeaderPlacement(
            Modifier modifier,
            String title,
            Function0 leading,
            Function0 trailing,
            int changed
    ) {
        this.modifier = modifier;
        this.title = title;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is only cast-checked, so a non-Integer value fails before the card
        // is drawn.
        Composer c = (Composer) composer;

        ((Integer) changed).getClass();

        int i =
                RecomposeScopeImplKt.updateChangedFlags(1);

        Modifier modifier =
                this.modifier;

        String title =
                this.title;

        Function0 leading =
                this.leading;

        Function0 trailing =
                this.trailing;

        TemplateCreateScreens.TemplateCard(
                modifier,
                title,
                leading,
                trailing,
                c,
                i
        );

        return Unit.INSTANCE;
    }
}
