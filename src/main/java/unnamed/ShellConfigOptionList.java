package unnamed;

/**
 * Draws two options from string resources. The option whose index equals selectedIndex gets
 * swapped background and text colours.
 */
public final class ShellConfigOptionList implements TriFunction {
    public final int selectedIndex;
    public final SingleParamCallback onClick;

    public ShellConfigOptionList(int i, SingleParamCallback singleParamCallback) {
        this.selectedIndex = i;
        this.onClick = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        pzc composer = (pzc) obj2;
        int intValue = (Integer) obj3;
        if (composer.m(intValue & 1, (intValue & 0x11) != 16)) {
            int i2 = 0;
            for (Object next : dbc.h(new String[]{aiv.g(2132019991, composer), aiv.g(2132018472, composer)})) {
                int i3 = i2 + 1;
                // Throws if the index counter has overflowed to a negative value.
                if (i2 < 0) {
                    dbc.m();
                    throw null;
                }
                String label = (String) next;
                int selected;
                if (this.selectedIndex == i2) {
                    selected = 1;
                } else {
                    selected = 0;
                }
                htr shape = byj.b.l;
                zxl modifier = b03.b(zcm.c(zxl.a.a, shape),
                        selected != 0 ? v9.c(composer, 882886721, 2131099920, composer) : v9.c(composer, 882887871, 2131100965, composer),
                        lqq.a);
                SingleParamCallback thunkCallback = this.onClick;
                // The click callback is rebuilt only when onClick or the index changes; otherwise
                // the remembered one is reused.
                boolean changed = composer.y(thunkCallback) | composer.k(i2);
                Object rememberedValue = composer.p();
                if (changed || rememberedValue == pzc.a.a) {
                    rememberedValue = new ShellConfigOptionList6(i2, thunkCallback);
                    composer.G(rememberedValue);
                }
                olw.b(label, v3p.g(androidx.compose.foundation.b.b(modifier, false, null, null, (ThunkCallback) rememberedValue, 15), 20.0F, 10.0F),
                        selected != 0 ? v9.c(composer, 882895679, 2131100965, composer) : v9.c(composer, 882896769, 2131099920, composer),
                        vow.d(15), null, l4h.g, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680,
                        3504, 116688);
                i2 = i3;
            }
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
