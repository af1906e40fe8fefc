/*
 * Composes one of two contents and reports whether it drew at a given offset. When a value and an
 * offset are both present, it hands a block built from them to the frame drawer. It then returns
 * true unless the offset holds the unspecified marker. Otherwise it runs the optional fallback
 * content and returns false.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ConditionalComposable4 implements SevenArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        boolean z;
        FrameDrawer frameDrawer = (FrameDrawer) obj;
        PackedOffset offset = (PackedOffset) obj3;
        ScopeState scopeState = (ScopeState) obj4;
        TwoArgFunction function2 = (TwoArgFunction) obj5;
        Composer composer = (Composer) obj6;
        int intValue = ((Integer) obj7).intValue();
        frameDrawer.getClass();
        composer.startReplaceableGroup(137362754);
        // Throws when the value is an EmptyValue and no offset is given.
        if (obj2 == null || !(obj2 instanceof EmptyValue) || offset != null) {
            z = false;
            if (obj2 == null || offset == null) {
                // Both nested groups opened on this path are closed below, so starts and ends stay
                // paired in every branch.
                composer.startReplaceableGroup(-929652084);
                if (function2 != null) {
                    composer.startReplaceableGroup(-1138366710);
                    // The fallback receives bits of the incoming flag int, shifted right by 12 and
                    // masked with 14.
                    function2.invoke(composer, Integer.valueOf((intValue >> 12) & 14));
                } else {
                    composer.startReplaceableGroup(-929629641);
                }
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-929798993);
                frameDrawer.drawAt(offset.packedValue, ComposeLambdas.rememberRestartable(376287786, true, new ComposeBlock(scopeState, obj2), composer), composer, ((intValue >> 6) & 14) | 48 | ((intValue << 6) & 896));
                // The packed value marks an unspecified offset
                if (offset.packedValue != 9205357640488583168L) {
                    z = true;
                }
                composer.endReplaceableGroup();
            }
        } else {
            composer.startReplaceableGroup(-929896054);
            throw null;
        }
        composer.endReplaceableGroup();
        return Boolean.valueOf(z);
    }
}
