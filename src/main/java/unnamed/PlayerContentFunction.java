/*
 * A composition callback that redraws the player content from its stored state and content
 * whenever Compose invokes it with a composer and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerContentFunction implements Function2 {
    public final ComposableContent content;
    public final PlayerState playerState;

    public PlayerContentFunction(PlayerState playerState, ComposableContent content, int defaultFlags) {
        this.playerState = playerState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The call passes flags from updateChangedFlags(49) in place of the incoming changed
        // value. A non-Integer second argument fails at the unboxing before this.
        PlayerContentKt.PlayerContent(this.playerState, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
