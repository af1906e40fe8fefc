package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class TextLabelContent
implements TriFunction {
    public final TextStyle3 baseStyle;
    public final gkw labelText;

    public TextLabelContent(gkw labelText, TextStyle3 baseStyle) {
        this.labelText = labelText;
        this.baseStyle = baseStyle;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        pbh content = (pbh)contentArg;
        pzc composer = (pzc)composerArg;
        int changed = (Integer)changedArg;
        content.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.q(content) ? 4 : 2;
        }
        if (composer.m(changed & 1, (changed & 0x13) != 18)) {
            zxl modifier = androidx.compose.foundation.layout.b.g(zxl.a.a, 1.0f);
            whl measurePolicy = BoxAlignment.measurePolicy(mc0.a.d, false);
            int keyHash = Long.hashCode(composer.s());
            Object localMap = composer.t();
            zxl materialized = ComposeLayout2.materialize(composer, modifier);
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
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, localMap);
            Integer hash = keyHash;
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, hash);
            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, materialized);
            content.invoke(composer, changed & 0xE);
            if (this.labelText.a.b.length() == 0) {
                composer.z(1648421449);
                String placeholder = Field25519.stringResource(2132019920, composer);
                Object remembered = composer.p();
                if (remembered == pzc.a.a) {
                    remembered = new NoOpTextCallback();
                    composer.G(remembered);
                }
                SingleParamCallback callback = (SingleParamCallback)remembered;
                long color = CalendarColor.withAlpha(ColorResources.color(2131100893, composer), 0.2f);
                DialogHost.render(placeholder, callback, null, false, false, TextStyle3.copy(this.baseStyle, color, 0L, null, null, 0L, 0L, null, null, 16777214), null, null, false, 0, 0, null, null, null, null, null, composer, 3120, 0, 65492);
            } else {
                composer.z(1630286480);
            }
            composer.g();
            composer.u();
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
