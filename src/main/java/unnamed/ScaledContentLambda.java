/*
 * Composable wrapper that derives a new density for its content from a DrawerLayoutState. It
 * provides that density through a composition local, keeping the current font scale.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScaledContentLambda implements Function3 {
    public final ComposableLambdaImpl content;

    public ScaledContentLambda(ComposableLambdaImpl content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DrawerLayoutState drawerLayoutState = (DrawerLayoutState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        drawerLayoutState.getClass();
        if ((intValue & 6) == 0) {
            // When the caller's flags say nothing about the state, bit 4 is set if the state
            // changed and bit 2 if it did not.
            intValue |= composer.changed(drawerLayoutState) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18; otherwise it runs.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // The ratio of i() to h() picks the reference. For example, a ratio of 0.9 divides
            // x0(i()) by 804, and a ratio of 0.5 divides it by 402.
            float i = drawerLayoutState.i() / drawerLayoutState.h();
            CachedValueFactory cachedValueFactory = CompositionLocals.h_3;
            Density density2 = (Density) composer.consume(cachedValueFactory);
            float x0 = density2.x0(drawerLayoutState.i());
            density2.x0(drawerLayoutState.h());
            float fontScale = density2.getFontScale();
            // Rescale density against a fixed reference size, a larger one when the ratio exceeds 0.8
            float f = i > 0.8f ? 804.0f : 402.0f;
            CompositionLocalProvidersKt.provideCommon(cachedValueFactory.a(new ScaledDensity(x0 / f, fontScale)), RememberUtilsKt.rememberRestartable(3165505, true, new ScaledContentBody(this.content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
