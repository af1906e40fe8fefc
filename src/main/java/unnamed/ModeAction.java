/*
 * Two-argument composable lambda whose behaviour depends on mode. Modes 0 and 1 treat the target
 * as a callback and render PromoHeader or BuyNowButton. Mode 2, set by the one-argument
 * constructor, treats the target as content and renders it with the text style of the current
 * ScreenState, read from a composition local.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeAction implements Function2 {
   public final int mode;
   public final Function target;

   /**
    * The first argument is not stored. mode must be 0 or 1, because any other value takes the
    * default branch, which casts this callback to Function2.
    */
   public ModeAction(int ignored, int mode, Function0 callback) {
      this.mode = mode;
      this.target = callback;
   }

   public ModeAction(Function2 content) {
      this.mode = 2;
      this.target = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      Function target = this.target;
      switch (mode) {
         case 0:
            Function0 promoCallback = (Function0)target;
            ComposerScope promoComposer = (ComposerScope)first;
            ((Integer)second).getClass();
            // Passes a changed mask of updateChangedFlags(1) to the child. The second argument is
            // only checked to be a non-null Integer, and its value is not used.
            BillingComposablesKt.PromoHeader(promoCallback, promoComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 1:
            Function0 buyCallback = (Function0)target;
            ComposerScope buyComposer = (ComposerScope)first;
            ((Integer)second).getClass();
            RingSettingsScreensKt.BuyNowButton(buyCallback, buyComposer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            Function2 content = (Function2)target;
            ComposerScope composer = (ComposerScope)first;
            int changed = ((Integer)second).intValue();
            // The second argument to shouldCompose is false only when the two low bits of changed
            // equal 2: changed 2 gives false, while 0, 1 or 3 give true. When shouldCompose
            // returns false, skipRemaining runs instead of emitting content.
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               ScreenState screenState = (ScreenState)composer.readLocal(ScreenLocals.LOCAL_SCREEN_STATE);
               TextHelper.provideTextStyle(screenState.textStyle, content, composer, 0);
            } else {
               composer.skipRemaining();
            }

            return Unit.INSTANCE;
      }
   }
}
