/*
 * Acts as a Function1 whose behaviour depends on variant. For variant 0 the argument is a Uri, and
 * an ImportUri coroutine is launched on the ImageManagerActivity in the background context. For
 * any other variant, an element index is turned into a "name: serialName" label from a
 * GeneratedDescriptor.
 */
package unnamed;

import android.net.Uri;

import com.lorleto.prirelia.common.ui.note.image.ImageManagerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageUriHandler implements Function1 {
   public final int variant;
   public final Object target;

   public ImageUriHandler(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Object tmp = this.target;

      switch (variant) {
         case 0: {
            ImageManagerActivity activity = (ImageManagerActivity) tmp;
            Uri uri = (Uri) value;
            Coroutines.launch(activity, CoroutineContexts.background, null, new ImageManagerActivity.ImportUri(activity, uri, null), 2);
            return Unit.INSTANCE;
         }
         default: {
            GeneratedDescriptor descriptor = (GeneratedDescriptor) tmp;
            int index = (Integer) value;
            // For example, index 1 with the element name "id" and serial name "Int" yields "id:
            // Int". An index past elementNames throws ArrayIndexOutOfBoundsException.
            return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
         }
      }
   }
}
