package unnamed;

import coil3.compose.AsyncImagePainter;

public final class AsyncPainterContent implements TwoParamCallback {
   public final AsyncImagePainter painter;
   public final float alpha;
   public final ImageScaling contentScale;
   public final ThunkCallback onLoading;

   /**
    * flags is accepted but not stored.
    */
   public AsyncPainterContent(AsyncImagePainter painter, float alpha, ImageScaling contentScale, ThunkCallback onLoading, int flags) {
      this.painter = painter;
      this.alpha = alpha;
      this.contentScale = contentScale;
      this.onLoading = onLoading;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      ((Integer)changedArg).getClass();
      int changed = Bits.changedFlags(1);
      ChatMediaKt.ImageCard(this.painter, this.alpha, this.contentScale, this.onLoading, composer, changed);
      return UnitValue.UNIT;
   }
}
