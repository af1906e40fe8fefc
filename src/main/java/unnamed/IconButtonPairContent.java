/*
 * Draws two icon buttons in a column scope, each with fixed inner content. Their clicks are wired
 * to the two callbacks held in the fields together with the shared mutable state. Each click
 * handler is kept in the composition's remembered slots and rebuilt only when its callback
 * changes, so recompositions reuse the same handler objects. When the composer reports nothing to
 * run, the whole group is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;

public final class IconButtonPairContent implements Function3 {
    public final Function0 activity;
    public final Function0 content;
    public final MutableState state;

    public IconButtonPairContent(Function0 t2aVar, Function0 t2aVar2, MutableState mutableState) {
        this.activity = t2aVar;
        this.content = t2aVar2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope scope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        scope.getClass();
        // When bits 1 and 16 of the change flags come to exactly 16, the caller reports no change
        // and the composer may skip the group.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            Function0 t2aVar = this.activity;
            boolean changed = composer.changed(t2aVar);
            Object p = composer.rememberedValue();
            MutableState mutableState = this.state;
            Object empty = Composer.Companion.getEmpty();
            // The handler is rebuilt when the callback changed, or when the slot is still empty on
            // first composition.
            if (changed || p == empty) {
                p = new StateCallbackAction(1, mutableState, t2aVar);
                composer.updateRememberedValue(p);
            }
            // Remembered slots are read by position, so the first button's handler must stay
            // remembered before the second's.
            IconButtonKt.IconButton((Function0) p, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1851365097, false, new PrimaryButtonContent(), composer, 0), composer, 196608, 30);
            Function0 t2aVar2 = this.content;
            boolean changed2 = composer.changed(t2aVar2);
            Object p2 = composer.rememberedValue();
            if (changed2 || p2 == empty) {
                p2 = new SecondaryClickAction(t2aVar2, mutableState);
                composer.updateRememberedValue(p2);
            }
            IconButtonKt.IconButton((Function0) p2, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1099227392, false, new SecondaryButtonContent(), composer, 0), composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
