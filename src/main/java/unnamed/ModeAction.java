package unnamed;

/**
 * Mode 0 renders PromoHeader, mode 1 renders BuyNowButton, and any other mode provides the screen
 * text style around the wrapped content.
 */
public final class ModeAction implements TwoParamCallback {
   public final int mode;
   public final FunctionLike target;

   /**
    * The first int is not stored; only mode and callback are kept.
    */
   public ModeAction(int ignored, int mode, ThunkCallback callback) {
      this.mode = mode;
      this.target = callback;
   }

   /**
    * This constructor always selects mode 2, the text-style branch.
    */
   public ModeAction(TwoParamCallback content) {
      this.mode = 2;
      this.target = content;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      FunctionLike target = this.target;
      switch (mode) {
         case 0:
            ThunkCallback promoCallback = (ThunkCallback)target;
            ComposerScope promoComposer = (ComposerScope)first;
            ((Integer)second).getClass();
            BillingComposablesKt.PromoHeader(promoCallback, promoComposer, Bits.changedFlags(1));
            return UnitValue.UNIT;
         case 1:
            ThunkCallback buyCallback = (ThunkCallback)target;
            ComposerScope buyComposer = (ComposerScope)first;
            ((Integer)second).getClass();
            RingSettingsScreensKt.BuyNowButton(buyCallback, buyComposer, Bits.changedFlags(1));
            return UnitValue.UNIT;
         default:
            TwoParamCallback content = (TwoParamCallback)target;
            ComposerScope composer = (ComposerScope)first;
            int changed = ((Integer)second).intValue();
            // The body is skipped only when the low two bits of changed are exactly 2; bit 0 is
            // passed on separately.
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               ScreenState screenState = (ScreenState)composer.readLocal(ScreenLocals.LOCAL_SCREEN_STATE);
               TextHelper.provideTextStyle(screenState.textStyle, content, composer, 0);
            } else {
               composer.skipRemaining();
            }

            return UnitValue.UNIT;
      }
   }
}
