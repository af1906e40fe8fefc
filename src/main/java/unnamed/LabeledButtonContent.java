package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode$a;

public final class LabeledButtonContent implements TriFunction {
   public final boolean disabled;
   public final boolean hasIcon;
   public final SingleParamCallback onClick;
   public final String label;
   public final String contentDescription;
   public final Context context;

   public LabeledButtonContent(boolean disabled, boolean hasIcon, SingleParamCallback onClick, String label, String contentDescription, Context context) {
      this.disabled = disabled;
      this.hasIcon = hasIcon;
      this.onClick = onClick;
      this.label = label;
      this.contentDescription = contentDescription;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      this.invoke((udc)scope, (pzc)composer, ((Integer)changed).intValue());
      return UnitValue.UNIT;
   }

   public final void invoke(udc scope, pzc composer, int changed) {
      scope.getClass();
      if (!composer.m(changed & 1, (changed & 17) != 16)) {
         composer.f();
      } else {
         boolean disabled = this.disabled;
         float alpha;
         if (disabled) {
            alpha = 0.4F;
         } else {
            alpha = 1.0F;
         }

         Modifier4 modifier = AlphaModifier.alpha(Modifier4.ModifierCompanion.INSTANCE, alpha);
         sdc measurePolicy = CachedAlignment.rememberCachedAlignment(Arrangements.defaultVertical, AlignmentDefaults.Companion.defaultHorizontal, composer, 0);
         int keyHash = Long.hashCode(composer.s());
         CallBuilderFactory localMap = composer.t();
         Modifier4 materialized = ComposeLayout2.materializeModifier(composer, modifier);
         hzc.g0.getClass();
         LayoutNode$a nodeConstructor = hzc.a.b_3;
         NodeApplier applier = composer.C();
         if (applier != null) {
            composer.v();
            if (composer.A()) {
               composer.I(nodeConstructor);
            } else {
               composer.c();
            }

            BooleanFlagFactory.updateIfChanged(composer, hzc.a.f_3, measurePolicy);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.e_3, localMap);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.g, keyHash);
            BooleanFlagFactory.registerCallback(composer, hzc.a.h);
            BooleanFlagFactory.updateIfChanged(composer, hzc.a.d_3, materialized);
            ShowMessageOrAction clickAction;
            if (this.hasIcon) {
               composer.z(-776776801);
               boolean callbackChanged = composer.y(this.onClick);
               SingleParamCallback callback = this.onClick;
               boolean labelChanged = composer.y(this.label);
               String label = this.label;
               Object remembered = composer.p();
               Object thunk;
               if (callbackChanged | labelChanged || remembered == pzc.a.a) {
                  BoundCallback created = new BoundCallback(1, callback, label);
                  remembered = created;
                  thunk = created;
                  composer.G(remembered);
               } else {
                  thunk = remembered;
               }

               ThunkCallback onClickThunk = (ThunkCallback)thunk;
               clickAction = new ShowMessageOrAction(onClickThunk, this.context, disabled);
               composer.g();
            } else {
               composer.z(-776670006);
               composer.g();
               clickAction = null;
            }

            LabeledButtonContent self = this;
            String description = this.contentDescription;
            boolean hasIcon = this.hasIcon;
            Context context = this.context;
            jic content = RememberUtilsKt.rememberRestartable(-289638848, true, new LabeledButtonLabel(context, description, hasIcon), composer);
            MenuComponents.ListItem(null, 0.0F, SpecRegistry.springSpec, self.contentDescription, null, false, clickAction, false, false, 0, content, null, false, composer, 196998, 6, 7058);
            composer.u();
         } else {
            ComposeErrors.invalidApplier();
            throw null;
         }
      }
   }
}
