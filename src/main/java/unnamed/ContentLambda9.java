/*
 * Holds one captured object and a kind fixed by the constructor used, and invoke casts the target
 * back according to kind. Kind 0 always calls ConnectPromptScreen with the captured callback. Kind
 * 1 calls PositionPopup with the token store unless the composer lets the group be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that shows either the connect prompt or the position popup.
 */
public final class ContentLambda9 implements Function2 {

    public final int kind;
    public final Object target;

    public ContentLambda9(TokenStore arg0) {
        this.kind = 1;
        target = arg0;

    }

    /**
     * The int argument is ignored; it only selects this constructor, which sets kind 0.
     */
    public ContentLambda9(int unused, Function0 onExteriorTouches) {

        this.kind = 0;
        this.target = onExteriorTouches;
    }

    @Override
    public final Object invoke(Object a2, Object b) {
        switch (kind) {
        case 0:{
            Function0 arg0 = (Function0) target;

            Composer object2 = (Composer) a2;
            int i = (Integer) b;
            // The incoming flags are not consulted; the changed flags are derived from the
            // constant 7 instead.
            int changed = RecomposeScopeImplKt.updateChangedFlags(7);
            ConnectionComposablesKt.ConnectPromptScreen(arg0, object2, changed);
            return Unit.INSTANCE;
        }
        default:{
            TokenStore arg0 = (TokenStore) target;

            Composer composer3 = (Composer) a2;
            int i = (Integer) b;
            // The first argument is true unless the low two flag bits equal 2, and the composer
            // uses it with bit 0 to decide between composing and skipping.
            if (composer3.shouldExecute((i & 3) != 2, i & 1)) {
                PositionPopupKt.PositionPopup(arg0, composer3, 8);
            } else {
                composer3.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }

    }

}
