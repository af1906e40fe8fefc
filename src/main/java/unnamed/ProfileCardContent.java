package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

/**
 * Composable content lambda: a full-width, clipped card with a background colour and padding
 * whose box hosts the given content.
 */
public final class ProfileCardContent implements TriFunction {

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        pbh content = (pbh) obj;
        pzc composer = (pzc) obj1;
        int changed = (Integer) obj2;

        content.getClass();

        if ((changed & 6) == 0) {
            changed |= !composer.q(content) ? 2 : 4;
        }
        if (composer.m(changed & 1, (changed & 0x13) != 18)) {
            zxl cardModifier = FlowDurationOps.withDelay(
                    ClipModifier.c(androidx.compose.foundation.layout.b.e(zxl.a.a, 1.0F), ColorPalette.b.i),
                    ColorResources.a(R.color.discover_card_background_light, composer),
                    lqq.a);
            e4h palette = ColorPalette.a;
            zxl paddedModifier = v3p.f(cardModifier, 16.0F);

            whl measurePolicy = BoxAlignment.d(AlignmentDefaults.a.a, false);
            int compositeKey = Long.hashCode(composer.s());
            CallBuilderFactory localMap = composer.t();
            zxl materialized = ozc.c(composer, paddedModifier);

            hzc.g0.getClass();
            LayoutNode$a nodeFactory = hzc.a.b_3;

            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.v();
            if (composer.A()) {
                composer.I(nodeFactory);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer keyValue = compositeKey;
            ixx.b(composer, hzc.a.g, keyValue);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, materialized);

            sjl.b(changed & 0xe, content, composer);

        } else {
            composer.f();
        }

        return UnitValue.UNIT;
    }
}
