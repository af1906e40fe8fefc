package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.node.LayoutNode$a;

public final class NoteLikeSheetContent {
    public static final void SheetContent(int changed, int defaults, pzc composer, zah onPositive, zah onNegative, boolean active) {
        int dirty;
        LayoutNode$a nodeFactory;
        bgh composerImpl = pah.a(onPositive, onNegative, composer, 381261477);
        t5 applier = composerImpl.a_4;
        int activeDefaulted = defaults & 1;
        if (activeDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(active) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = dirty | (composerImpl.q(onPositive) ? 32 : 16) | (composerImpl.q(onNegative) ? 256 : 128);
        if (composerImpl.m(flags & 1, (flags & 147) != 146)) {
            if (activeDefaulted != 0) {
                active = false;
            }
            zxl.a companion = zxl.a.a;
            zxl clippedModifier = zcm.c(v3p.h(androidx.compose.foundation.layout.b.g(companion, 1.0f), 24.0f, 0.0f, 2), byj.b.l);
            long backgroundColor = hcc.a(2131099795, composerImpl);
            lqq$a backgroundShape = lqq.a;
            zxl backgroundModifier = b03.b(clippedModifier, backgroundColor, backgroundShape);
            e4h theme = byj.a;
            zxl outerModifier = v3p.f(backgroundModifier, 16.0f);
            p51$k arrangementTop = p51.c;
            se3.a horizontalAlignment = mc0.a.m;
            sdc measurePolicy = qdc.a(arrangementTop, horizontalAlignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            pep localMap = composerImpl.R();
            zxl outerMaterialized = ozc.c(composerImpl, outerModifier);
            hzc.g0.getClass();
            nodeFactory = hzc.a.b_3;
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composerImpl.v();
            if (composerImpl.S) {
                composerImpl.I(nodeFactory);
            } else {
                composerImpl.c();
            }
            hzc$a$c setMeasurePolicy = hzc.a.f_3;
            ixx.b(composerImpl, setMeasurePolicy, measurePolicy);
            hzc$a$e setLocalMap = hzc.a.e_3;
            ixx.b(composerImpl, setLocalMap, localMap);
            Integer keyHashValue = Integer.valueOf(keyHash);
            hzc$a$b setKeyHash = hzc.a.g;
            ixx.b(composerImpl, setKeyHash, keyHashValue);
            hzc$a$a applyNode = hzc.a.h;
            ixx.a(composerImpl, applyNode);
            hzc$a$d setModifier = hzc.a.d_3;
            ixx.b(composerImpl, setModifier, outerMaterialized);
            zxl innerModifier = v3p.f(androidx.compose.foundation.layout.b.g(companion, 1.0f), 8.0f);
            sdc innerMeasurePolicy = qdc.a(arrangementTop, horizontalAlignment, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            pep innerLocalMap = composerImpl.R();
            zxl innerMaterialized = ozc.c(composerImpl, innerModifier);
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composerImpl.v();
            if (composerImpl.S) {
                composerImpl.I(nodeFactory);
            } else {
                composerImpl.c();
            }
            ixx.b(composerImpl, setMeasurePolicy, innerMeasurePolicy);
            ixx.b(composerImpl, setLocalMap, innerLocalMap);
            fcd.a(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            ixx.b(composerImpl, setModifier, innerMaterialized);
            zxl iconBoxModifier = b03.b(zcm.c(androidx.compose.foundation.layout.b.n(companion, 48.0f), itr.a), wbc.c(4294963691L), backgroundShape);
            whl boxMeasurePolicy = ws3.d(mc0.a.e, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            pep boxLocalMap = composerImpl.R();
            zxl boxMaterialized = ozc.c(composerImpl, iconBoxModifier);
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composerImpl.v();
            if (composerImpl.S) {
                composerImpl.I(nodeFactory);
            } else {
                composerImpl.c();
            }
            ixx.b(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            ixx.b(composerImpl, setLocalMap, boxLocalMap);
            fcd.a(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            ixx.b(composerImpl, setModifier, boxMaterialized);
            zxl iconModifier = androidx.compose.foundation.layout.b.n(companion, 24.0f);
            eki.b(t6p.a(active ? 2131231402 : 2131231278, composerImpl, 0), null, iconModifier, wbc.c(4294929224L), composerImpl, 3512, 0);
            yb.b(composerImpl, true, companion, 12.0f, composerImpl);
            String titleText = aiv.g(active ? 2132018137 : 2132019842, composerImpl);
            long titleSize = vow.d(20);
            olw.b(titleText, null, hcc.a(2131099920, composerImpl), titleSize, null, l4h.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            o6v.a(composerImpl, androidx.compose.foundation.layout.b.i(companion, 12.0f));
            String bodyText = aiv.g(active ? 2132018135 : 2132019841, composerImpl);
            long bodySize = vow.d(15);
            long bodyLineHeight = vow.d(21);
            olw.b(bodyText, null, hcc.a(2131099922, composerImpl), bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false, 0, 0, null, null, composerImpl, 3072, 6, 130034);
            yb.b(composerImpl, true, companion, 16.0f, composerImpl);
            zxl rowModifier = androidx.compose.foundation.layout.b.g(companion, 1.0f);
            dur rowMeasurePolicy = bur.a(new p51.h(12.0f, true, new n51()), mc0.a.j, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            pep rowLocalMap = composerImpl.R();
            zxl rowMaterialized = ozc.c(composerImpl, rowModifier);
            if (applier == null) {
                ayc.b();
                throw null;
            }
            composerImpl.v();
            if (composerImpl.S) {
                composerImpl.I(nodeFactory);
            } else {
                composerImpl.c();
            }
            ixx.b(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            ixx.b(composerImpl, setLocalMap, rowLocalMap);
            fcd.a(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNode);
            ixx.b(composerImpl, setModifier, rowMaterialized);
            if (1.0f <= 0.0d) {
                n4j.a("invalid weight; must be greater than zero");
            }
            v0k positiveWeight = new v0k(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            String positiveLabel = aiv.g(active ? 2132018134 : 2132018139, composerImpl);
            long positiveButtonColor = hcc.a(2131099925, composerImpl);
            long positiveTextColor = hcc.a(2131099920, composerImpl);
            com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt.ActionButton(positiveWeight, positiveLabel, false, false, positiveTextColor, positiveButtonColor, onPositive, composerImpl, (flags << 15) & 3670016, 12);
            if (1.0f <= 0.0d) {
                n4j.a("invalid weight; must be greater than zero");
            }
            v0k negativeWeight = new v0k(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
            String negativeLabel = aiv.g(2132018780, composerImpl);
            long negativeButtonColor = hcc.a(2131099920, composerImpl);
            com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt.ActionButton(negativeWeight, negativeLabel, false, false, hcc.a(2131100965, composerImpl), negativeButtonColor, onNegative, composerImpl, (flags << 12) & 3670016, 12);
            composerImpl.W(true);
            composerImpl.W(true);
        } else {
            composerImpl.f();
        }
        omq scopeUpdate = composerImpl.Y();
        if (scopeUpdate != null) {
            scopeUpdate.d = new enq(changed, defaults, onPositive, onNegative, active);
        }
    }

    public static final v7h findActivity(Context context) {
        context.getClass();
        while (context instanceof ContextWrapper) {
            if (context instanceof v7h) {
                return (v7h) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
            context.getClass();
        }
        return null;
    }
}
