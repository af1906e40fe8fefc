package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class AvatarBadgeContent implements pbh {
    public final pgd scope;
    public final PositionSourceState uiState;
    public final AvatarSource avatarUrl;

    public AvatarBadgeContent(pgd coroutineScope, PositionSourceState positionSourceState, AvatarSource avatarSource) {
        this.scope = coroutineScope;
        this.uiState = positionSourceState;
        this.avatarUrl = avatarSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc) composerArg;
        int changed = (Integer) changedArg;
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            htr circle = itr.a;
            zxl.a modifier = zxl.a.a;
            zxl sizedModifier = androidx.compose.foundation.layout.b.n(zcm.c(modifier, circle), 24.0F);
            pgd scope = this.scope;
            boolean scopeChanged = composer.q(scope);
            PositionSourceState uiState = this.uiState;
            boolean invalid = scopeChanged | composer.q(uiState);
            Object onClick = composer.p();
            if (invalid || onClick == pzc.a.a) {
                onClick = new LaunchAskCoroutine2(scope, uiState);
                composer.G(onClick);
            }
            zxl clickableModifier = androidx.compose.foundation.b.b(sizedModifier, false, null, null, (zah) onClick, 15);
            whl measurePolicy = ws3.d(mc0.a.a, false);
            int keyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl boxModifier = ozc.c(composer, clickableModifier);
            LayoutNode$a nodeConstructor = hzc.a.b_3;
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(nodeConstructor);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, measurePolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer keyHashValue = keyHash;
            ixx.b(composer, hzc.a.g, keyHashValue);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, boxModifier);
            zxl iconModifier = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            eki.b(t6p.a(2131231373, composer, 0), null, iconModifier, hcc.a(this.avatarUrl != null ? 2131099755 : 2131099922, composer), composer, 440, 0);
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
