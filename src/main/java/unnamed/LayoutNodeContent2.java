package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class LayoutNodeContent2 implements TriFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier3 modifier3 = (Modifier3) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;

        modifier3.getClass();
        if (composer.m(intValue & 1, (intValue & 0x11) != 16)) {
            sdc measurePolicy = CachedAlignment.rememberCachedAlignment(Arrangements.defaultVertical, AlignmentDefaults.AlignmentsCompanion.defaultHorizontal, composer, 0);
            int keyHash = Long.hashCode(composer.s());

            pep localMap = composer.t();

            Modifier4.ModifierCompanion companion = Modifier4.ModifierCompanion.INSTANCE;
            Modifier4 modifier = ComposeLayout2.resolveModifier(composer, companion);

            hzc.g0.getClass();

            LayoutNode$a layoutNodeConstructor = hzc.a.b_3;

            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }

            composer.v();
            if (composer.A()) {
                composer.I(layoutNodeConstructor);
            } else {
                composer.c();
            }

            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, localMap);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, Integer.valueOf(keyHash));

            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, modifier);

            DurationSettings durationSettings = ColorPalette.defaults;
            SpacerLayout.layout(companion, 36.0F, composer, companion, composer);
        } else {
            composer.f();
        }

        return UnitValue.UNIT;
    }
}
