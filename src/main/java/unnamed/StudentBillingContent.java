package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;

public final class StudentBillingContent implements pbh {
    public final Context context;
    public final bbh onNavigate;
    public final pgd scope;
    public final zah onDismiss;

    public StudentBillingContent(Context context, bbh onNavigate, pgd coroutineScope, zah onDismiss) {
        this.context = context;
        this.onNavigate = onNavigate;
        this.scope = coroutineScope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc) composerArg;
        int changed = (Integer) changedArg;
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            Object workerValue = composer.p();
            pzc$a$a empty = pzc.a.a;
            if (workerValue == empty) {
                workerValue = new AutoSaveWorker();
                composer.G(workerValue);
            }
            AutoSaveWorker worker = (AutoSaveWorker) workerValue;
            Object dismissDelay = composer.p();
            if (dismissDelay == empty) {
                dismissDelay = new BillingStudentActionSheetDismissDelay(worker, null);
                composer.G(dismissDelay);
            }
            ygf.e(composer, (pbh) dismissDelay, worker);
            zxl.a modifier = zxl.a.a;
            zxl sheetModifier = zcm.c(androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.g(modifier, 1.0F), 0.92F), ColorPalette.shapes.sheet);
            jvx pointerKey = jvx.a;
            Object pointerHandler = composer.p();
            if (pointerHandler == empty) {
                pointerHandler = BillingSheetPointerHandler.INSTANCE;
                composer.G(pointerHandler);
            }
            zxl pointerModifier = osv.a(sheetModifier, pointerKey, (PointerInputEventHandler) pointerHandler);
            long sheetColor = hcc.a(2131099795, composer);
            lqq$a rectangle = lqq.a;
            zxl sheetBackground = b03.b(pointerModifier, sheetColor, rectangle);
            p51$k top = p51.c;
            sdc columnPolicy = qdc.a(top, mc0.a.n, composer, 48);
            int keyHash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl columnModifier = ozc.c(composer, sheetBackground);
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
            hzc$a$c setMeasurePolicy = hzc.a.f_3;
            ixx.b(composer, setMeasurePolicy, columnPolicy);
            hzc$a$e setLocalMap = hzc.a.e_3;
            ixx.b(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            hzc$a$b setKeyHash = hzc.a.g;
            ixx.b(composer, setKeyHash, keyHashValue);
            hzc$a$a applyCheck = hzc.a.h;
            ixx.a(composer, applyCheck);
            hzc$a$d setModifier = hzc.a.d_3;
            ixx.b(composer, setModifier, columnModifier);
            ws3.a(b03.b(zcm.c(androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.r(v3p.j(modifier,
                    0.0F, 12.0F, 0.0F, 0.0F, 13), 36.0F), 5.0F), itr.a), hcc.a(2131099923, composer), rectangle), composer, 0);
            zxl contentPadding = v3p.h(LayoutSpacers.spacerThenSized(modifier, 8.0F, composer, modifier, 1.0F), 20.0F, 0.0F, 2);
            sdc contentPolicy = qdc.a(top, mc0.a.m, composer, 0);
            int contentKeyHash = Long.hashCode(composer.s());
            pep contentLocalMap = composer.t();
            zxl contentModifier = ozc.c(composer, contentPadding);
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
            ixx.b(composer, setMeasurePolicy, contentPolicy);
            ixx.b(composer, setLocalMap, contentLocalMap);
            NodeUpdates.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, applyCheck);
            ixx.b(composer, setModifier, contentModifier);
            zxl closeOffset = ymo.d(modifier, -8.0F, 0.0F, 2);
            whl boxPolicy = ws3.d(mc0.a.a, false);
            int boxKeyHash = Long.hashCode(composer.s());
            pep boxLocalMap = composer.t();
            zxl boxModifier = ozc.c(composer, closeOffset);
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
            ixx.b(composer, setMeasurePolicy, boxPolicy);
            ixx.b(composer, setLocalMap, boxLocalMap);
            NodeUpdates.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyCheck);
            ixx.b(composer, setModifier, boxModifier);
            s6p closeIcon = t6p.a(2131231483, composer, 0);
            zah onDismiss = this.onDismiss;
            boolean dismissChanged = composer.y(onDismiss);
            Object closeClick = composer.p();
            if (dismissChanged || closeClick == empty) {
                closeClick = new SearchClearCallback(onDismiss, 0);
                composer.G(closeClick);
            }
            SearchUiKt.SearchCard(null, 0.0F, closeIcon, 0.0F, null, false, 0L, null, null, (zah) closeClick, composer, 512, 507);
            composer.u();
            o6v.a(composer, androidx.compose.foundation.layout.b.i(modifier, 8.0F));
            Context context = this.context;
            if (uru.a(PreferenceKeys.stringKey(MediaFiles.getDataStore2(context), "billing_student_email"), null, null, composer, 48, 2).getValue() != null) {
                composer.z(505408292);
                BillingSheets.BillingStudentPassColumn(this.onNavigate, composer, 0);
                composer.g();
            } else {
                composer.z(505555790);
                pgd scope = this.scope;
                boolean launcherChanged = composer.q(scope) | composer.q(context);
                Object launcherValue = composer.p();
                if (launcherChanged || launcherValue == empty) {
                    launcherValue = new ScopedContextLauncher(scope, context);
                    composer.G(launcherValue);
                }
                bbh onValidate = (bbh) launcherValue;
                boolean dismissChangedAgain = composer.y(onDismiss);
                Object dismissValue = composer.p();
                if (dismissChangedAgain || dismissValue == empty) {
                    dismissValue = new DismissCallbackWrapper(onDismiss, 0);
                    composer.G(dismissValue);
                }
                BillingSheets.BillingStudentValidateColumn(onValidate, (zah) dismissValue, composer, 0);
                composer.g();
            }
            composer.u();
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
