/*
 * Compose restart lambda that redraws ChatMediaKt.ImageCard with the painter, alpha, content scale
 * and loading callback captured at construction; the trailing constructor int is accepted but not
 * stored.
 */
package unnamed;

import coil3.compose.AsyncImagePainter;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AsyncPainterContent implements Function2 {
   public final AsyncImagePainter painter;
   public final float alpha;
   public final ImageScaling contentScale;
   public final Function0 onLoading;

   public AsyncPainterContent(AsyncImagePainter painter, float alpha, ImageScaling contentScale, Function0 onLoading, int flags) {
      this.painter = painter;
      this.alpha = alpha;
      this.contentScale = contentScale;
      this.onLoading = onLoading;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The incoming changed mask is ignored, and a mask derived from 1 is passed instead, the
      // same one on every call.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ChatMediaKt.ImageCard(this.painter, this.alpha, this.contentScale, this.onLoading, composer, changed);
      return Unit.INSTANCE;
   }
}
