package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

public final class AboutScreenContent implements pbh {
    public final Context context;
    public final f4m viewModel;

    public AboutScreenContent(f4m mutableState, Context context) {
        this.context = context;
        this.viewModel = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 of changed and the test (changed & 3) != 2 decide the branch. For example, changed
        // = 2 passes false as the second argument. The else branch calls f() and builds no items.
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            sdc measurePolicy = qdc.a(p51.c, mc0.a.m, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl modifier = ozc.c(composer, zxl.a.a);
            hzc.g0.getClass();
            LayoutNode$a factory = hzc.a.b_3;
            // This null check comes before v(). The throw is reached only if ayc.b() returns.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            // Exactly one of I(factory) or c() runs before the ixx setters below.
            if (composer.A()) {
                composer.I(factory);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer keyHash = compositeKeyHash;
            ixx.b(composer, hzc.a.g, keyHash);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, modifier);
            String firstTitle = aiv.g(2132020190, composer);
            Context context = this.context;
            boolean contextChanged = composer.q(context);
            Object firstAction = composer.p();
            pzc$a$a empty = pzc.a.a;
            // A new action is built and passed to G() only when q(context) is true or p() returns
            // the empty marker pzc.a.a.
            if (contextChanged || firstAction == empty) {
                firstAction = new SwitchedAction(context, 0);
                composer.G(firstAction);
            }
            // 1015 is 0b1111110111, so only bit 3 (value 8) is clear.
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, firstTitle, null, false, null, 0L, (zah)firstAction, composer, 0, 0, 1015);
            String secondTitle = aiv.g(2132019628, composer);
            boolean contextChangedAgain = composer.q(context);
            Object secondAction = composer.p();
            if (contextChangedAgain || secondAction == empty) {
                secondAction = new ContextOpenAction(context);
                composer.G(secondAction);
            }
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, secondTitle, null, false, null, 0L, (zah)secondAction, composer, 0, 0, 1015);
            String thirdTitle = aiv.g(2132019903, composer);
            Object thirdAction = composer.p();
            // This check does not look at viewModel, so only the empty marker triggers a rebuild
            // here.
            if (thirdAction == empty) {
                thirdAction = new SetTrueAction2(this.viewModel);
                composer.G(thirdAction);
            }
            // This call passes 6 where the other two items pass 0.
            AboutComposeKt.AboutItem(null, 0.0f, 0.0f, thirdTitle, null, false, null, 0L, (zah)thirdAction, composer, 0, 6, 1015);
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
