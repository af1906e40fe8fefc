package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

//* Content slot lambda: a clickable 48dp box showing one text label. */
public final class ContentSlotLambda2 implements pbh {
    public final zah onAction;
    public final String label;
    public final long textColor;
    public ContentSlotLambda2(zah onAction, String label, long textColor) {
        this.onAction = onAction;
        this.label = label;
        this.textColor = textColor;
    }
@Override
public final Object invoke(Object first, Object second) {
    pzc composer = (pzc) first;
    int changedFlags = ((Integer) second).intValue();
    // The body runs only when composer.m returns true, which depends on the low two bits of
    // changedFlags; otherwise composer.f() runs instead.
    if (composer.m(changedFlags & 1, (changedFlags & 3) != 2)) {
        zxl sized = androidx.compose.foundation.layout.b.i(zxl.a.a, 48.0F);
        zah onAction = this.onAction;
        boolean actionChanged = composer.y(onAction);
        Object clickAction = composer.p();
        // Reuse the stored click action unless onAction changed or the slot is still empty, so the
        // clickable keeps one lambda across recompositions.
        if (actionChanged || clickAction == pzc.a.a) {
            clickAction = new RowClickAction(onAction, 0);
            composer.G(clickAction);
        }
        zxl clickable = androidx.compose.foundation.b.b(sized, false, null, null, (zah) clickAction, 15);
        e4h spacing = byj.a;
        zxl padded = v3p.h(clickable, 12.0F, 0.0F, 2);
        whl measurePolicy = ws3.d(mc0.a.e, false);
        int keyHash = Long.hashCode(composer.s());
        pep localMap = composer.t();
        zxl materialized = ozc.c(composer, padded);
        hzc.g0.getClass();
        LayoutNode$a factory = hzc.a.b_3;
        // A null applier stops here; the throw null is reached only if ayc.b() returns.
        if (composer.C() == null) {
            ayc.b();
            throw null;
        }
        composer.v();
        // composer.A() picks between inserting a new node from factory and reusing the current
        // one; the ixx calls below write into that node.
        if (composer.A()) {
            composer.I(factory);
        } else {
            composer.c();
        }
        ixx.b(composer, hzc.a.f_3, measurePolicy);
        ixx.b(composer, hzc.a.e_3, localMap);
        Integer keyHashValue = keyHash;
        ixx.b(composer, hzc.a.g, keyHashValue);
        ixx.a(composer, hzc.a.h);
        ixx.b(composer, hzc.a.d_3, materialized);
        long fontSize = vow.d(17);
        l4h weight = l4h.g;
        olw.b(this.label, null, this.textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                131026);
        composer.u();
    } else {
        composer.f();
    }
    return jvx.a;
}
}
