package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

public final class AnimationCardContent implements rbh {

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        y3k columnScope = (y3k) scope;
        pzc composer = (pzc) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if (composer.m(changed & 1, (changed & 0x11) != 16)) {
            zxl.a companion = zxl.a.a;
            // Full-width row holding an icon, a spacer and a text.
            zxl rowModifier = androidx.compose.foundation.layout.b.g(companion, 1.0F);
            dur measurePolicy = bur.a(p51.a, mc0.a.j, composer, 0);
            int keyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materializedModifier = ozc.c(composer, rowModifier);
            hzc.g0.getClass();
            LayoutNode$a nodeConstructor = hzc.a.b;
            // Stops with an error when the composer has no applier to emit the layout node into.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            // A new node is created only while inserting. During recomposition the existing node
            // is reused.
            if (composer.A()) {
                composer.I(nodeConstructor);
            } else {
                composer.c();
            }

            // These updates set the node's measure policy, locals, key hash and modifier. They
            // must run between the start and the end of the node group.
            ixx.b(composer, hzc.a.f, measurePolicy);
            ixx.b(composer, hzc.a.e, localMap);
            Integer keyHashValue = keyHash;
            ixx.b(composer, hzc.a.g, keyHashValue);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d, materializedModifier);
            zxl iconModifier = androidx.compose.foundation.layout.b.n(companion, 18.0F);
            eki.b(t6p.a(2131231531, composer, 0), null, iconModifier, hcc.a(2131099923, composer), composer, 440, 0);
            o6v.a(composer, androidx.compose.foundation.layout.b.r(companion, 4.0F));
            // The text is a fixed literal and is not taken from resources.
            olw.b("Study the importance of animation and motion in product design.", null, hcc.a(2131099922, composer),
                    vow.d(12), null, l4h.g, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199686, 3120,
                    120786);
            composer.u();
        } else {
            composer.f();
        }

        return jvx.a;
    }
}
