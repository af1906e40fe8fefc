/*
 * Composable content block: on each pass that is not skipped it picks the captured rdw, or the
 * fallback ed3$a.a when none was given, and calls its a with a remembered uc3 child lambda that
 * carries the other seventeen captured values. When the composer reports nothing changed it skips
 * its group instead. All fields are final and set once in the constructor, so one instance always
 * renders the same inputs.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentAction implements Function2 {
    /**
     * May be null; invoke then uses ed3$a.a in its place.
     */
    public final rdw $typography;
    public final kgw $state;
    public final bmw $colors;
    public final ynw $layout;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final klx $textStyle;
    public final wiw $keyboardOptions;
    public final yu3 $keyboardActions;
    public final boolean $singleLine;
    public final boolean $isError;
    public final rhs $shape;
    public final Orientation $interactionSource;
    public final zbx $visualTransformation;
    public final bip $padding;
    public final boolean $showIndicator;
    public final Function2 $content;
    public final etj $border;

    public ComposeContentAction(rdw typography, kgw state, bmw colors, ynw layout, boolean enabled, boolean readOnly,
            klx textStyle, wiw keyboardOptions, yu3 keyboardActions, boolean singleLine, boolean isError, rhs shape,
            Orientation interactionSource, zbx visualTransformation, bip padding, boolean showIndicator, Function2 content,
            etj border) {
        this.$typography = typography;
        this.$state = state;
        this.$colors = colors;
        this.$layout = layout;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$isError = isError;
        this.$shape = shape;
        this.$interactionSource = interactionSource;
        this.$visualTransformation = visualTransformation;
        this.$padding = padding;
        this.$showIndicator = showIndicator;
        this.$content = content;
        this.$border = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The low two bits of changed carry the caller's change state; a value of 2 there means
        // nothing changed, so the first argument is false and shouldExecute may return false to
        // skip. For example changed = 2 passes false, while changed = 0 or 3 passes true and the
        // body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // rememberComposableLambda keeps the child lambda in the composition under the fixed
            // key 1969169726 and refreshes its block on each pass, so the lambda object keeps its
            // identity across recompositions while its inputs are updated; the trailing 6 is the
            // changed mask given to a.
            rdw typography = this.$typography;
            (typography == null ? ed3$a.a : typography)
                    .a(ComposableLambdaKt.rememberComposableLambda(1969169726, true, new uc3(this.$state, this.$colors, this.$layout, this.$enabled,
                            this.$readOnly, this.$textStyle, this.$keyboardOptions, this.$keyboardActions,
                            this.$singleLine, this.$isError, this.$shape, this.$interactionSource,
                            this.$visualTransformation, this.$padding, this.$showIndicator, this.$content,
                            this.$border), composer, 0), composer, 6);
        } else {
            // Skipping leaves the content this group emitted last time in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
