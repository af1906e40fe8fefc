package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose restart lambda that stores every argument of one p4s.a call and repeats that call
 * whenever Compose invokes it with a Composer. The stored values are passed in the same order they
 * were given to the constructor. The Composer is the only thing that comes from the caller. The
 * field names do not match the declared types: textStyle holds a Modifier and modifier holds a
 * ComposableLambdaImpl.
 */
public final class ComposeLambdaInvoker implements Function2 {
    public final long backgroundColor;
    public final Function2 center;
    public final long contentColor;
    public final int count;
    public final Function2 leading;
    public final ComposableLambdaImpl modifier;
    public final ComposableLambdaImpl shape;
    public final DelegateValue style;
    public final Modifier textStyle;
    public final Function2 trailing;

    public ComposeLambdaInvoker(Modifier textStyle, Function2 center, Function2 leading, Function2 trailing, ComposableLambdaImpl shape, int count, long backgroundColor, long contentColor, DelegateValue style, ComposableLambdaImpl modifier, int changed) {
        this.textStyle = textStyle;
        this.center = center;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.count = count;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.style = style;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unboxed but not used. Every replay sends flags built by
        // updateChangedFlags from the same fixed constant, whatever flags the caller passed.
        p4s.a(this.textStyle, this.center, this.leading, this.trailing, this.shape, this.count, this.backgroundColor, this.contentColor, this.style, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(805330945));
        return Unit.INSTANCE;
    }
}
