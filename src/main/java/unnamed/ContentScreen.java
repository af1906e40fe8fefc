package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

public final class ContentScreen implements pbh {
    public final Context context;
    public final CoroutineScope3 controller;
    public final ContentListener listener;

    public ContentScreen(Context context, CoroutineScope3 controller, ContentListener listener) {
        this.context = context;
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        pzc composer = (pzc) o;
        int i2 = ((Integer) o2).intValue();

        if (composer.m(i2 & 1, (i2 & 3) != 2)) {
            ColumnMeasurePolicy measurePolicy = CachedAlignment.rememberCachedAlignment(Arrangements.DEFAULT_VERTICAL, mc0.a.m, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.s());
            CallBuilderFactory compositionContext = composer.t();
            Modifier3 modifier3 = ComposeLayout2.materialize(composer, Modifier3.Companion.INSTANCE);
            LayoutNode$a layoutNodeConstructor = hzc.a.b_3;
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(layoutNodeConstructor);
            } else {
                composer.c();
            }
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, compositionContext);
            Integer valueOf = Integer.valueOf(compositeKeyHash);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, valueOf);
            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, modifier3);
            String firstTitle = Field25519.stringResource(2132017459, composer);
            long firstColor = ColorResources.colorOf(2131099920, composer);
            boolean contextChanged = composer.q(this.context);
            Object firstAction = composer.p();
            if (contextChanged || firstAction == pzc.a.a) {
                firstAction = new ContextAction(this.context, 0);
                composer.G(firstAction);
            }
            AccountDetailsDialogKt.ClickableTextRow(firstTitle, false, true, firstColor, (ThunkCallback) firstAction, ContentIcons.primary, composer, 196992, 2);
            SearchUiKt.SearchDivider(0, 1, 0L, composer);
            String secondTitle = Field25519.stringResource(2132019170, composer);
            long secondColor = ColorResources.colorOf(2131099816, composer);
            boolean contextChanged2 = composer.q(this.context);
            boolean controllerChanged = contextChanged2 | composer.q(this.controller);
            boolean anyChanged = controllerChanged | composer.q(this.listener);
            Object secondAction = composer.p();
            if (anyChanged || secondAction == pzc.a.a) {
                secondAction = new ConfirmDialogAction3(this.context, this.controller, this.listener);
                composer.G(secondAction);
            }
            AccountDetailsDialogKt.ClickableTextRow(secondTitle, false, false, secondColor, (ThunkCallback) secondAction, ContentIcons.secondary, composer, 196608, 6);
            composer.u();
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
