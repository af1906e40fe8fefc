package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

public final class LayoutContent implements rbh {
    public final Context $context;
    public final CoroutineScope3 $dialogState;
    public final DrawerStateHolder $drawerState;
    public final NoteRecord $navController;
    public final NoteViewModel2 $viewModel;

    public LayoutContent(NoteViewModel2 noteViewModel, NoteRecord noteRecord, DrawerStateHolder drawerStateHolder, Context context, CoroutineScope3 coroutineScope3) {
        this.$viewModel = noteViewModel;
        this.$navController = noteRecord;
        this.$drawerState = drawerStateHolder;
        this.$context = context;
        this.$dialogState = coroutineScope3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((Modifier3) obj, (pzc) obj2, ((Integer) obj3).intValue());
        return UnitValue.UNIT;
    }

    public final void invoke(Modifier3 innerPadding, pzc composer, int i) {
        // When bits 1 and 2 are both clear, the change state of innerPadding is filled in: 4 if
        // composer.y reports it, else 2.
        if ((i & 6) == 0) {
            i |= composer.y(innerPadding) ? 4 : 2;
        }
        // The body runs only when composer.m agrees. Otherwise composer.f() is called and nothing
        // below is emitted.
        if (composer.m(i & 1, (i & 19) != 18)) {
            Modifier4 paddedModifier = Modifier3.paddingModifier(innerPadding, androidx.compose.foundation.layout.b.g(Modifier4.Companion.INSTANCE, 1.0f), null, 7);
            whl measurePolicy = BoxAlignment.createMeasurePolicy(AlignmentDefaults.Companion.DEFAULT, false);
            int keyHash = Long.hashCode(composer.s());
            CallBuilderFactory callBuilderFactory = composer.t();
            Modifier4 materializedModifier = ComposeLayout2.materialize(composer, paddedModifier);
            hzc.g0.getClass();
            LayoutNode$a nodeFactory = hzc.a.b_3;
            // With no applier the call fails. The throw null is reached only if failInvalidApplier
            // returns.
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
            BooleanFlagFactory.set(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.set(composer, hzc.a.e_3, callBuilderFactory);
            BooleanFlagFactory.set(composer, hzc.a.g, Integer.valueOf(keyHash));
            BooleanFlagFactory.apply(composer, hzc.a.h);
            BooleanFlagFactory.set(composer, hzc.a.d_3, materializedModifier);
            PolicyHolder policyHolder = this.$viewModel.notesExporter;
            // FetchState is built and stored only when composer.p() yields pzc.a.a, so later
            // passes reuse the stored instance.
            Object remembered = composer.p();
            if (remembered == pzc.a.a) {
                remembered = new FetchState(policyHolder);
                composer.G(remembered);
            }
            LanguageSettingsUi.showTabbedContent(this.$navController, this.$viewModel, (FetchState) remembered, null, kic.c(-214609371, true, new RevealDrawerContent(this.$drawerState, this.$context, this.$dialogState), composer), composer, 25088);
            // Closes what composer.v() opened above, so the two calls must stay paired.
            composer.u();
        } else {
            composer.f();
        }
    }
}
