package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Composable lambda for the help sheet. The captured values are only passed on to the click
 * actions and to the footer.
 */
public final class HelpCardContent implements pbh {

    public final pgd scope;

    public final ViewModel2 viewModel;

    public final boolean flag;

    public final String text;

    public final RequestSender requestSender;

    public final String firstDetail;

    public final String secondDetail;

    public final String thirdDetail;

    public HelpCardContent(
            pgd coroutineScope,
            ViewModel2 viewModel2,
            boolean flag,
            String text,
            RequestSender rs,
            String firstDetail,
            String secondDetail,
            String thirdDetail) {

        this.scope = coroutineScope;
        this.viewModel = viewModel2;
        this.flag = flag;
        this.text = text;
        this.requestSender = rs;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.thirdDetail = thirdDetail;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int intValue = (Integer) obj2;
        // When the two low mask bits equal 2, the composer may skip this group, and the else
        // branch calls composer.f() instead of drawing.
        if (composer.m(intValue & 1, (intValue & 3) != 2)) {
            Context context = (Context) composer.x(AndroidCompositionLocals_androidKt.b_3);
            zxl.a companion = zxl.a.a;
            zxl m = sxy.b(androidx.compose.foundation.layout.b.g(companion, 1.0f));
            DurationSettings durationSettings = ColorPalette.durationSettings;
            zxl m2 = v3p.f(m, 8.0f);
            jvx unit = jvx.a;
            // The pointer handler is created once, when the slot still holds the empty marker, and
            // then reused. This keeps the modifier input stable across recompositions.
            Object pointerHandler = composer.p();
            pzc$a$a emptySlot = pzc.a.a;
            if (pointerHandler == emptySlot) {
                pointerHandler = SettingsComposables.ConsumePointerHandler.INSTANCE;
                composer.G(pointerHandler);
            }
            zxl pointerModifier = osv.a(m2, unit, (PointerInputEventHandler) pointerHandler);
            CornerSpec corners = ColorPalette.cardCorners;
            float topRadius = corners.topRadius;
            float bottomRadius = corners.bottomRadius;
            // The first two corner arguments take topRadius and the last two take bottomRadius.
            zxl clipped = zcm.c(pointerModifier, itr.c(topRadius, topRadius, bottomRadius, bottomRadius));
            long backgroundColor = hcc.a(2131099768, composer);
            lqq$a rectangleShape = lqq.a;
            // Mask 7 leaves the first three paddings at their defaults, so only the fourth one,
            // 20, is set.
            zxl sheetModifier = v3p.j(b03.b(clipped, backgroundColor, rectangleShape), 0.0f, 0.0f, 0.0f, 20.0f, 7);
            p51$k arrangementTop = p51.c;
            se3.a alignmentStart = mc0.a.n;
            sdc columnMeasurePolicy = qdc.a(arrangementTop, alignmentStart, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl materialized = ozc.c(composer, sheetModifier);
            hzc.g0.getClass();
            LayoutNode$a constructor = hzc.a.b_3;
            // Every layout node below follows this same sequence: check the applier, start the
            // node, then either create it or reuse it. A null applier is fatal: ayc.b() runs and
            // null is thrown.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            // While inserting, a new node is built with the constructor. Otherwise the existing
            // node is reused.
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            // The setters run in this order: measure policy, locals, key hash, apply check,
            // modifier. The nested nodes repeat the same order.
            hzc$a$c setMeasurePolicy = hzc.a.f_3;
            ixx.b(composer, setMeasurePolicy, columnMeasurePolicy);
            hzc$a$e setLocalMap = hzc.a.e_3;
            ixx.b(composer, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            hzc$a$b setCompositeKeyHash = hzc.a.g;
            ixx.b(composer, setCompositeKeyHash, keyHash);
            hzc$a$a applyCheck = hzc.a.h;
            ixx.a(composer, applyCheck);
            hzc$a$d setModifier = hzc.a.d_3;
            ixx.b(composer, setModifier, materialized);
            zxl innerModifier = v3p.h(androidx.compose.foundation.layout.b.g(companion, 1.0f), 16.0f, 0.0f, 2);
            sdc columnMeasurePolicy2 = qdc.a(arrangementTop, alignmentStart, composer, 48);
            int compositeKeyHash2 = Long.hashCode(composer.s());
            pep localMap2 = composer.t();
            zxl materialized2 = ozc.c(composer, innerModifier);
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, setMeasurePolicy, columnMeasurePolicy2);
            ixx.b(composer, setLocalMap, localMap2);
            // This does the same key hash and apply check as the outer column, through one helper.
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash2, composer, setCompositeKeyHash, composer, applyCheck);
            ixx.b(composer, setModifier, materialized2);
            // The small bar is sized with 36 and 5 after a padding of 12, then clipped to
            // circleShape and filled with a resource color.
            zxl handleModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.r(v3p.h(companion, 0.0f,
                    12.0f, 1), 36.0f), 5.0f);
            htr circleShape = itr.a;
            ws3.a(b03.b(zcm.c(handleModifier, circleShape), hcc.a(2131099923, composer), rectangleShape), composer, 0);
            se3.b alignmentCenterVertically = mc0.a.k;
            dur rowMeasurePolicy = bur.a(p51.a, alignmentCenterVertically, composer, 48);
            int compositeKeyHash3 = Long.hashCode(composer.s());
            pep localMap3 = composer.t();
            zxl materialized3 = ozc.c(composer, companion);
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, setMeasurePolicy, rowMeasurePolicy);
            ixx.b(composer, setLocalMap, localMap3);
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash3, composer, setCompositeKeyHash, composer, applyCheck);
            ixx.b(composer, setModifier, materialized3);
            String title = StringResources.format(8.0f, 2132018821, composer, composer, companion);
            long fontSize = vow.d(15);
            l4h fontWeight = l4h.i;
            olw.b(title, null, hcc.a(2131099921, composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131026);
            o6v.a(composer, new v0k(1.0f, true));
            zxl iconBoxModifier = b03.b(zcm.c(androidx.compose.foundation.layout.b.n(companion, 44.0f), circleShape),
                    obc.c(hcc.a(2131099920, composer), 0.1f), rectangleShape);
            pgd coroutineScope = this.scope;
            // The non-short-circuit | makes every q() call run, so the composer reads its slots in
            // a fixed order. The action is rebuilt when the scope or the view model changes, or on
            // first composition.
            boolean changedScope = composer.q(coroutineScope);
            ViewModel2 viewModel2 = this.viewModel;
            boolean changed = changedScope | composer.q(viewModel2);
            Object iconAction = composer.p();
            if (changed || iconAction == emptySlot) {
                iconAction = new HelpCardIconAction(coroutineScope, viewModel2);
                composer.G(iconAction);
            }
            zxl clickableModifier = androidx.compose.foundation.b.b(iconBoxModifier, false, null, null, (zah) iconAction, 15);
            whl boxMeasurePolicy = ws3.d(mc0.a.e, false);
            int compositeKeyHash4 = Long.hashCode(composer.s());
            pep localMap4 = composer.t();
            zxl materialized4 = ozc.c(composer, clickableModifier);
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, setMeasurePolicy, boxMeasurePolicy);
            ixx.b(composer, setLocalMap, localMap4);
            RememberUtilsKt.updateCompositeKeyHash(compositeKeyHash4, composer, setCompositeKeyHash, composer, applyCheck);
            ixx.b(composer, setModifier, materialized4);
            zxl iconModifier = androidx.compose.foundation.layout.b.n(companion, 21.0f);
            eki.b(t6p.a(2131231273, composer, 0), null, iconModifier, hcc.a(2131099920, composer), composer, 440, 0);
            // These two closes match the icon box and the title row, in reverse of the order they
            // were opened.
            composer.u();
            composer.u();
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 12.0f));
            qks.b(0, 1, 0L, composer);
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 12.0f));
            s6p itemIcon = t6p.a(2131231413, composer, 0);
            String itemTitle = aiv.g(2132019283, composer);
            String itemContent = aiv.g(2132019284, composer);
            // Each help item remembers its own action in its own slot. The three blocks must keep
            // this order so each action stays in its slot.
            boolean changed2 = composer.q(context) | composer.q(coroutineScope) | composer.q(viewModel2);
            Object itemAction = composer.p();
            if (changed2 || itemAction == emptySlot) {
                itemAction = new HelpCardAction1(context, coroutineScope, viewModel2);
                composer.G(itemAction);
            }
            SettingsComposables.helpItem(itemIcon, itemTitle, itemContent, (zah) itemAction, composer, 8, 6);
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 12.0f));
            s6p itemIcon2 = t6p.a(2131231272, composer, 0);
            String itemTitle2 = aiv.g(2132019285, composer);
            String itemContent2 = aiv.g(2132019286, composer);
            boolean changed3 = composer.q(context) | composer.q(coroutineScope) | composer.q(viewModel2);
            Object itemAction2 = composer.p();
            if (changed3 || itemAction2 == emptySlot) {
                itemAction2 = new HelpCardAction2(context, coroutineScope, viewModel2);
                composer.G(itemAction2);
            }
            SettingsComposables.helpItem(itemIcon2, itemTitle2, itemContent2, (zah) itemAction2, composer, 56, 4);
            o6v.a(composer, androidx.compose.foundation.layout.b.i(companion, 12.0f));
            s6p itemIcon3 = t6p.a(2131231513, composer, 0);
            String itemTitle3 = aiv.g(2132018886, composer);
            String itemContent3 = aiv.g(2132017312, composer);
            boolean changed4 = composer.q(context) | composer.q(coroutineScope) | composer.q(viewModel2);
            Object itemAction3 = composer.p();
            if (changed4 || itemAction3 == emptySlot) {
                itemAction3 = new HelpCardAction3(context, coroutineScope, viewModel2);
                composer.G(itemAction3);
            }
            SettingsComposables.helpItem(itemIcon3, itemTitle3, itemContent3, (zah) itemAction3, composer, 8, 6);
            PaddingLayout.endNodeWithSpacer(composer, companion, 16.0f, composer);
            ht3.a(androidx.compose.foundation.layout.b.g(companion, 1.0f), null,
                    kic.c(-220174484, true, new HelpCardFooter(context, viewModel2, coroutineScope, this.flag, this.text,
                            this.requestSender, this.firstDetail, this.secondDetail, this.thirdDetail), composer),
                    composer, 3078, 6);
            ComposeUiNodeSpacer.spacerAndEndNode(companion, 36.0f, composer, companion, composer);
        } else {
            // This is the skip path: nothing is drawn and the existing group is kept.
            composer.f();
        }
        return jvx.a;
    }
}
