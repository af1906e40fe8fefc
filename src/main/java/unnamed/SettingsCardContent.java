package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

/**
 * Composable content lambda: a scrollable column with two action rows whose click handlers
 * are remembered per context and handler.
 */
public final class SettingsCardContent implements TriFunction {
    public final rhs scrollState;
    public final zah extraAction;
    public final Context context;
    public final zah firstAction;
    public final zah secondAction;
    public final long primaryColor;
    public final long secondaryColor;

    public SettingsCardContent(rhs scrollState, zah extraAction, Context context, zah firstAction,
            zah secondAction, long primaryColor, long secondaryColor) {
        this.scrollState = scrollState;
        this.extraAction = extraAction;
        this.context = context;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        zs0 scope = (zs0) obj;
        pzc composer = (pzc) obj1;
        ((Integer) obj2).getClass();

        scope.getClass();

        zxl.a modifier = zxl.a.a;
        zxl columnModifier = kt0.a(ghs.a(modifier, scrollState, 14), AlignmentDefaults.a.d);
        dur measurePolicy = bur.a(p51.a, AlignmentDefaults.a.j, composer, 0);
        int compositeKey = Long.hashCode(composer.s());
        CallBuilderFactory localMap = composer.t();
        zxl materialized = ozc.c(composer, columnModifier);

        hzc.g0.getClass();
        LayoutNode$a nodeFactory = hzc.a.b_3;

        if (composer.C() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        composer.v();
        if (composer.A()) {
            composer.I(nodeFactory);
        } else {
            composer.c();
        }
        ixx.b(composer, hzc.a.f_3, measurePolicy);
        ixx.b(composer, hzc.a.e_3, localMap);
        Integer keyValue = compositeKey;
        ixx.b(composer, hzc.a.g, keyValue);
        ixx.a(composer, hzc.a.h);
        ixx.b(composer, hzc.a.d_3, materialized);

        String firstLabel = aiv.g(2132019859, composer);
        s6p firstIcon = t6p.a(2131231278, composer, 0);
        Context ctx = context;
        boolean contextChanged = composer.q(ctx);
        zah firstHandler = firstAction;
        boolean firstInvalid = contextChanged | composer.y(firstHandler);
        Object firstClick = composer.p();
        pzc.a.a empty = pzc.a.a;
        if (firstInvalid || firstClick == empty) {
            firstClick = new FirstRowClickAction(firstHandler, ctx);
            composer.G(firstClick);
        }
        zah firstClickAction = (zah) firstClick;
        long primary = this.primaryColor;
        long secondary = this.secondaryColor;
        SettingsActionRow.show(primary, secondary, firstLabel, firstIcon, extraAction, firstClickAction, composer, 0);

        e4h palette = ColorPalette.a;
        String secondLabel = lf.a(12.0F, 2132020442, composer, composer, modifier);
        s6p secondIcon = t6p.a(2131231309, composer, 0);
        boolean contextChangedAgain = composer.q(ctx);
        zah secondHandler = secondAction;
        boolean secondInvalid = contextChangedAgain | composer.y(secondHandler);
        Object secondClick = composer.p();
        if (secondInvalid || secondClick == empty) {
            secondClick = new SecondRowClickAction(secondHandler, ctx);
            composer.G(secondClick);
        }
        SettingsActionRow.show(primary, secondary, secondLabel, secondIcon, null, (zah) secondClick, composer, 4);

        composer.u();
        return UnitValue.UNIT;
    }
}
