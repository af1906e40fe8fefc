package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class HeaderSection {
    public static final void showHeader(zah<jvx> onBackClick, pzc it, int changed) {
        bgh composer = it.B(1266490914);
        t5 applier = composer.a_4;
        int dirty = changed | (composer.q(onBackClick) ? 4 : 2);

        if (composer.m(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.x(AndroidCompositionLocals_androidKt.b_3);
            zxl.a modifier = zxl.a.a;
            zxl rootModifier = sxy.c(b03.b(androidx.compose.foundation.layout.b.e(modifier, 1.0F), hcc.a(2131099768, composer), lqq.a));
            p51$k arrangement = p51.c;
            se3.a alignment = mc0.a.m;
            sdc rootPolicy = qdc.a(arrangement, alignment, composer, 0);
            int rootHash = Long.hashCode(composer.T);
            pep rootLocals = composer.R();
            zxl rootMaterialized = ozc.c(composer, rootModifier);
            LayoutNode$a constructor = hzc.a.b_3;
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.S) {
                composer.I(constructor);
            } else {
                composer.c();
            }

            hzc$a$c setMeasurePolicy = hzc.a.f_3;
            ixx.b(composer, setMeasurePolicy, rootPolicy);
            hzc$a$e setLocals = hzc.a.e_3;
            ixx.b(composer, setLocals, rootLocals);
            Integer rootHashValue = rootHash;
            hzc$a$b setHash = hzc.a.g;
            ixx.b(composer, setHash, rootHashValue);
            hzc$a$a applyCheck = hzc.a.h;
            ixx.a(composer, applyCheck);
            hzc$a$d setModifier = hzc.a.d_3;
            ixx.b(composer, setModifier, rootMaterialized);

            IconButtonFactory.ActionRow(
                    aiv.g(2132019995, composer),
                    onBackClick,
                    null,
                    0.0F,
                    null,
                    null,
                    null,
                    composer,
                    dirty << 3 & 112,
                    124
            );

            zxl scrollModifier = ghs.d(tb.b(1.0F, androidx.compose.foundation.layout.b.g(modifier, 1.0F), true), ghs.b(composer), false, 14);
            e4h unusedDefaults = byj.a;
            zxl contentModifier = v3p.h(scrollModifier, 16.0F, 0.0F, 2);
            sdc contentPolicy = qdc.a(arrangement, alignment, composer, 0);
            int contentHash = Long.hashCode(composer.T);
            pep contentLocals = composer.R();
            zxl contentMaterialized = ozc.c(composer, contentModifier);
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.S) {
                composer.I(constructor);
            } else {
                composer.c();
            }

            ixx.b(composer, setMeasurePolicy, contentPolicy);
            ixx.b(composer, setLocals, contentLocals);
            NodeUpdateOutline.setHashAndApply(contentHash, composer, setHash, composer, applyCheck);
            ixx.b(composer, setModifier, contentMaterialized);
            AccountDetailsDialogKt.SectionTitle(SpacerOutline.spacedResource(16.0F, 2132020029, composer, composer, modifier), composer, 0);
            AccountDetailsDialogKt.ContentCard(kic.c(-225304918, true, new HeaderCardContent(context), composer), composer, 6);
            composer.W(true);
            composer.W(true);
        } else {
            composer.f();
        }

        omq scope = composer.Y();
        if (scope != null) {
            scope.d = new HeaderSectionRestart(changed, onBackClick);
        }
    }
}
