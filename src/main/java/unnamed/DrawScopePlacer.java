/*
 * One-argument callback that places the captured DrawScope in the given placement scope at offset
 * zero on both axes, then returns Unit; an argument that is not a DrawScope.Scope fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawScopePlacer implements Function1 {
    public final DrawScope scope;

    public DrawScopePlacer(DrawScope drawScope) {
        this.scope = drawScope;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scopeLocal = this.scope;
        DrawScope.Scope.place((DrawScope.Scope) obj, scopeLocal, 0, 0);
        return Unit.INSTANCE;
    }
}
