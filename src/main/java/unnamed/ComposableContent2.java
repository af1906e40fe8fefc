/*
 * Wraps a fixed set of content arguments as a two-argument composable callback. When invoked with
 * a context and a change mask, it either renders ContentLayout with those arguments or tells the
 * context to skip.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent2 implements Function2 {
    /**
     * Each field is captured once at construction and forwarded in this same order to
     * ContentLayout.render on every run.
     */
    public final ContentLambda state;
    public final Modifier owner;
    public final Function2<ComposeContext, Integer, Unit> header;
    public final Function2<ComposeContext, Integer, Unit> body;
    public final ItemCreator shape;
    public final long backgroundColor;
    public final long contentColor;

    public ComposableContent2(ContentLambda state, Modifier owner, Function2 header, Function2 body, ItemCreator shape, long backgroundColor, long contentColor) {
        this.state = state;
        this.owner = owner;
        this.header = header;
        this.body = body;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object p1, Object p2) {
        ComposeContext context = (ComposeContext) p1;
        int changed = ((Number) p2).intValue();
        // Only the low two bits of changed matter here: bit 0 is passed through, and exactly 2 in
        // those bits passes false. For example, changed=2 gives (0, false) and changed=3 gives (1,
        // true).
        if (context.shouldRun(changed & 1, (changed & 3) != 2)) {
            long contentColor = this.contentColor;
            ContentLayout.render(this.state, this.owner, this.header, this.body, this.shape, this.backgroundColor, contentColor, context, 0);
        } else {
            context.skip();
        }
        return Unit.INSTANCE;
    }
}
