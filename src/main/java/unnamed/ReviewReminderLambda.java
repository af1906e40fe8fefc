package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class ReviewReminderLambda implements pbh {

    public final int mode;
    public final Object first;
    public final Object second;

    public ReviewReminderLambda(pbh function2, pbh function22, int n) {
        this.mode = 0;
        this.first = function2;
        this.second = function22;
    }

    public ReviewReminderLambda(CoroutineScope3 coroutineScope3, RequestGate requestGate) {
        this.mode = 1;
        this.first = coroutineScope3;
        this.second = requestGate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue result;
        switch (this.mode) {
            default: {
                CoroutineScope3 coroutineScope3 = (CoroutineScope3) this.first;
                RequestGate requestGate = (RequestGate) this.second;
                pzc composer = (pzc) composerArg;
                int n = (Integer) changedArg;
                if (!composer.m(n & 1, (n & 3) != 2)) {
                    composer.f();
                    result = UnitValue.UNIT;
                    return result;
                }
                zxl.a modifierCompanion = zxl.a.a;
                zxl modifier = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                zxl modifier2 = RememberScope.scroll(modifier, RememberScope.rememberScroll(composer), false, 14);
                DurationSettings durationSettings = ColorPalette.durations;
                modifier2 = v3p.h(modifier2, 16.0f, 0.0f, 2);
                sdc measurePolicy = CachedAlignment.rememberCachedAlignment(Arrangements.columnTop, AlignmentDefaults.AlignmentsCompanion.columnStart, composer, 0);
                int n2 = Long.hashCode(composer.s());
                LocalValueMap localValueMap = composer.t();
                zxl modifier3 = ComposeLayout2.materialize(composer, modifier2);
                hzc.g0.getClass();
                LayoutNode$a layoutNode$a = hzc.a.b_3;
                if (composer.C() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                composer.v();
                if (composer.A()) {
                    composer.I(layoutNode$a);
                } else {
                    composer.c();
                }
                ixx.b(composer, hzc.a.f_3, measurePolicy);
                ixx.b(composer, hzc.a.e_3, localValueMap);
                Integer compositeKeyHash = n2;
                ixx.b(composer, hzc.a.g, compositeKeyHash);
                ixx.a(composer, hzc.a.h);
                ixx.b(composer, hzc.a.d_3, modifier3);
                modifier2 = androidx.compose.foundation.layout.b.i(modifierCompanion, 24.0f);
                Spacers.spacer(composer, modifier2);
                Object remembered = composer.p();
                if (remembered == pzc.a.a) {
                    remembered = StateFactory.stateOf(Boolean.FALSE);
                    composer.G(remembered);
                }
                f4m state = (f4m) remembered;
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberLambda(-769078976, true, new ReminderStateLambda(state), composer), composer, 6);
                modifier2 = androidx.compose.foundation.layout.b.i(modifierCompanion, 24.0f);
                Spacers.spacer(composer, modifier2);
                n2 = DialogStyles.style;
                SettingsComposeKt.SectionTitle("Review Reminder", composer, 0);
                SurfaceFactory.ContentContainer(RememberUtilsKt.rememberLambda(-269659287, true, new ReminderRequestLambda(coroutineScope3, requestGate), composer), composer, 6);
                modifier2 = androidx.compose.foundation.layout.b.i(modifierCompanion, 24.0f);
                Spacers.spacer(composer, modifier2);
                SettingsComposeKt.SectionTitle("Personalized AI Review", composer, 0);
                SurfaceFactory.ContentContainer(ReviewSections.first, composer, 6);
                modifier2 = androidx.compose.foundation.layout.b.i(modifierCompanion, 12.0f);
                Spacers.spacer(composer, modifier2);
                SurfaceFactory.ContentContainer(ReviewSections.second, composer, 6);
                SpacerUtils.spacerThenEnd(modifierCompanion, 48.0f, composer, modifierCompanion, composer);
                result = UnitValue.UNIT;
                break;
            }
            case 0: {
                pbh content = (pbh) this.first;
                pbh trailing = (pbh) this.second;
                pzc composer = (pzc) composerArg;
                int n3 = Bits.changedFlags(7);
                TextSpacing.Content(content, trailing, composer, n3);
                result = UnitValue.UNIT;
            }
        }
        return result;
    }
}
