/*
 * Composable body that draws a StatusIcon for the given content, passing the opposite of expanded,
 * or skips its group when the composer says no work is needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalComposable3 implements Function2 {
    public final boolean expanded;
    public final Function0 content;

    public ConditionalComposable3(
            final Function0 content,
            final boolean expanded
    ) {
        this.expanded = expanded;
        this.content = content;
    }

    @Override
    public Object invoke(final Object o, final Object o1) {
        var composer = (ComposerScope) o;
        var i = (Integer) o1;

        // (i & 3) != 2 tells shouldExecute whether inputs may have changed; when it returns false
        // the whole group is skipped and nothing is drawn.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            StatusIcon.render(content, null, !expanded, null, MotionSpecs.shortSpec, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
