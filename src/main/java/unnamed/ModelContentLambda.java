/*
 * Calls ShowSizedContent again with the model, the two show flags and the two callbacks captured
 * at construction, plus the Composer given to invoke. The changed flags passed on come from
 * updateChangedFlags(1), not from the second argument, which is only unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelContentLambda implements Function2 {
    public final QuickCreateConfigModel $model;
    public final boolean $showHeader;
    public final boolean $showFooter;
    public final Function0 $scope;
    public final Function1 $onAction;

    public ModelContentLambda(
            final QuickCreateConfigModel model,
            final boolean showHeader, final boolean showFooter,
            final Function0 scope,
            final Function1 onAction,
            final int changed) {
        super();
        this.$model = model;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$scope = scope;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast fails with ClassCastException if the first argument is not a Composer.
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        ViewportKt.ShowSizedContent(this.$model, this.$showHeader, this.$showFooter, this.$scope, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
