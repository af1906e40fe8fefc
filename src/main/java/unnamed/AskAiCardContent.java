package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode$a;

import com.lorleto.prirelia.common.ui.todo.TodoContent$PointerHandler;

/**
 * Composable body for a card: a header box with a back button, a centred title and an end icon
 * that opens AskAiMenuContent, followed by a list shown through v3q.b that refreshes through
 * RefreshAction.
 */
public final class AskAiCardContent
    implements pbh {

    public final CalendarAccountSettingsState state;
    public final bbh onRefresh;
    public final CalendarDeviceSettingsState settingsState;
    public final b4q refreshState;
    public final zah onBack;
    public final Context context;
    public final f4m expandedState;
    public final bbh onSelect;

    @Override
    public final Object invoke(Object composerArg,
                               Object changedArg) {
        pzc composer = (pzc) composerArg;
        int changed = (Integer) changedArg;
        // Bits 0 and 1 of changed decide whether the body may be skipped. When composer.m returns
        // false, the else branch calls f() and nothing is emitted.
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            zxl.a companion = zxl.a.a;
            zxl sized = androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.g(companion, 1.0F), 0.92F);
            jvx unit = jvx.a;
            // Kept in the composer slot. The handler is created only while the slot still holds
            // the empty sentinel, so later passes reuse the same instance.
            Object pointerHandler = composer.p();
            pzc$a$a empty = pzc.a.a;
            if (pointerHandler == empty) {
                pointerHandler = TodoContent$PointerHandler.INSTANCE;
                composer.G(pointerHandler);
            }
            zxl withPointer = osv.a(sized, unit, (PointerInputEventHandler) pointerHandler);
            ShapeTokens shapes = AppDimensHolder.shapes;
            float cornerRadius = shapes.cornerRadius;
            zxl background = b03.b(zcm.c(withPointer, itr.d(cornerRadius, cornerRadius, 0.0F, 0.0F, 12)), hcc.a(2131099768, composer), lqq.a);
            sdc columnPolicy = qdc.a(p51.c,
                                            mc0.a.m,
                                            composer, 0);
            // The composer's long key is folded to an int with Long.hashCode and stored on the
            // node below.
            int hash = Long.hashCode(composer.s());
            pep localMap = composer.t();
            zxl columnModifier = ozc.c(composer, background);
            LayoutNode$a constructor = hzc.a.b_3;
            // Emitting a node requires C() to be non-null. Otherwise ayc.b() runs and the throw
            // ends this composition.
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            // Opens the column node. While inserting, A() is true and a new node is built from
            // constructor; otherwise c() reuses the existing one. Every v() here is paired with a
            // later u().
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            // Writes the column policy, local map and key hash before the modifier. The header and
            // end boxes repeat this same sequence.
            ixx.b(composer, hzc.a.f_3, columnPolicy);
            ixx.b(composer, hzc.a.e_3, localMap);
            Integer boxedHash = hash;
            ixx.b(composer, hzc.a.g, boxedHash);
            ixx.a(composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, columnModifier);
            DurationSettings typography = AppDimensHolder.typography;
            zxl headerModifier = v3p.h(androidx.compose.foundation.layout.b.i(rax.a(companion, 16.0F, composer, companion, 1.0F), 44.0F), 16.0F,
                                               0.0F,
                                               2);
            se3 center = mc0.a.e;
            whl headerPolicy = ws3.d(center,
                                               false);
            int headerHash = Long.hashCode(composer.s());
            pep headerLocalMap = composer.t();
            zxl headerBoxModifier = ozc.c(composer, headerModifier);
            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            // Opens the header box, which holds the back button, the title and the end box.
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, headerPolicy);
            ixx.b(composer, hzc.a.e_3, headerLocalMap);
            q9.b(headerHash, composer, hzc.a.g, composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, headerBoxModifier);
            se3 startAlignment = mc0.a.d;
            dt3 boxScope = dt3.a_4;
            SettingsComposablesKt.IconButton(boxScope.b(companion, startAlignment), t6p.a(2131231483, composer, 0),
                                           0.0F,
                                           false,
                                           false,
                                           0L,
                                           null,
                                           onBack,
                                           null, composer, 64, 380);
            zxl titleModifier = boxScope.b(companion,
                                                  center);
            String title = aiv.g(2132018097, composer);
            long titleSize = AppDimensHolder.typography.titleSize;
            l4h weight = l4h.h;
            olw.b(title,
                          titleModifier,
                          hcc.a(2131099920, composer),
                          titleSize,
                          null,
                          weight,
                          null,
                          0L,
                          null,
                          null, 0L,
                          0,
                          false,
                          0,
                          0,
                          null, null, composer, 196608, 0, 131024);
            zxl endModifier = boxScope.b(companion,
                                                  mc0.a.f);
            whl endPolicy = ws3.d(mc0.a.a,
                                       false);
            int endHash = Long.hashCode(composer.s());
            pep endLocalMap = composer.t();
            zxl endBoxModifier = ozc.c(composer, endModifier);

            if (composer.C() == null) {
                ayc.b();
                throw null;
            }
            // Opens the end box inside the header. The first of the two u() calls below closes it.
            composer.v();
            if (composer.A()) {
                composer.I(constructor);
            } else {
                composer.c();
            }
            ixx.b(composer, hzc.a.f_3, endPolicy);
            ixx.b(composer, hzc.a.e_3, endLocalMap);
            q9.b(endHash, composer, hzc.a.g, composer, hzc.a.h);
            ixx.b(composer, hzc.a.d_3, endBoxModifier);
            Context context = this.context;
            // Rebuilt whenever context differs from the value compared last time, so the semantics
            // never hold an earlier context.
            boolean contextChanged = composer.q(context);
            Object semantics = composer.p();
            if (contextChanged || semantics == empty) {
                semantics = new SettingsIconSemantics(context);
                composer.G(semantics);
            }
            zxl iconModifier = h2t.a(companion, false,
                                                (bbh) semantics);
            s6p icon = t6p.a(2131231140, composer, 0);
            // Cached without a key, so the action built on the first pass keeps the expandedState
            // it captured then.
            Object clickAction = composer.p();
            f4m expandedState = this.expandedState;
            if (clickAction == empty) {
                clickAction = new StateClickAction(expandedState, 0);
                composer.G(clickAction);
            }
            SettingsComposablesKt.IconButton(iconModifier,
                                           icon,
                                           0.0F,
                                           false,
                                           false,
                                           0L,
                                           null,
                                           (zah) clickAction,
                                           null, composer, 12582976, 380);
            gdc colors = gdc.a((gdc) composer.x(idc.a),
                                                  hcc.a(2131099795, composer), 8159);
            sbu shapeSet = sbu.a((sbu) composer.x(wbu.a),
                                                  shapes.largeShape);
            CalendarAccountSettingsState state = this.state;
            bbh onSelect = this.onSelect;
            kfl.i(colors, null,
                                              shapeSet,
                                              kic.c(903180742,
                                                                true,
                                                                new AskAiMenuContent(state, onSelect, expandedState, context),
                                                                composer),
                                              composer, 3072, 2);
            // Closes the end box and then the header box, in reverse order of opening.
            composer.u();
            composer.u();
            o6v.a(composer,
                                               androidx.compose.foundation.layout.b.i(companion, 16.0F));
            zxl contentModifier = tb.b(1.0F,
                                                  androidx.compose.foundation.layout.b.g(companion, 1.0F),
                                                  true);
            boolean refreshing = (Boolean) state.isRefreshing.getValue();
            // Combined with | rather than ||, so every q() call runs on each pass and the sequence
            // of compared values stays the same.
            boolean stateChanged = composer.q(state);
            bbh onRefresh = this.onRefresh;
            boolean callbacksChanged = stateChanged | composer.q(onRefresh);
            CalendarDeviceSettingsState settingsState = this.settingsState;
            boolean anyChanged = callbacksChanged | composer.q(settingsState);
            Object refreshAction = composer.p();
            // Rebuilt on the first pass, or when state, onRefresh or settingsState changes.
            if (anyChanged || refreshAction == empty) {
                refreshAction = new RefreshAction(state, onRefresh, settingsState);
                composer.G(refreshAction);
            }
            zah refreshCallback = (zah) refreshAction;
            b4q refreshState = this.refreshState;
            v3q.b(refreshing, refreshCallback, contentModifier, refreshState, null,
                                         kic.c(-1637747521, true, new RefreshIndicatorContent(state, refreshState), composer),
                                         kic.c(-1791520576, true, new AskAiListContent(state, settingsState, onSelect, context), composer),
                                         composer, 1769472, 16);
            // Closes the column opened first.
            composer.u();
        } else {
            composer.f();
        }
        return jvx.a;
    }

    public AskAiCardContent(CalendarAccountSettingsState state,
                             bbh onRefresh,
                             CalendarDeviceSettingsState settingsState,
                             b4q refreshState,
                             zah onBack,
                             Context context,
                             f4m expandedState,
                             bbh onSelect) {
        this.state = state;
        this.onRefresh = onRefresh;
        this.settingsState = settingsState;
        this.refreshState = refreshState;
        this.onBack = onBack;
        this.context = context;
        this.expandedState = expandedState;
        this.onSelect = onSelect;
    }
}
