/*
 * Composable page body for an image pager. For a page index it loads that image item's painter and
 * item state. When the controller's image preview holds a pager state, it emits a square, clipped,
 * clickable box containing an animated item that draws the image. The lambda receives the index,
 * the Composer and change flags, and it skips all work when Compose reports nothing relevant
 * changed. The click handler is remembered across recompositions and rebuilt only when the index
 * or a captured object changes.
 */
package unnamed;


import coil3.compose.AsyncImagePainter;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;

public final class ImageMarkerContent implements Function3 {
   public final CoroutineScope scope;
   public final ArrayList images;
   public final AudioSectionController controller;

   public ImageMarkerContent(ArrayList images, AudioSectionController controller, CoroutineScope scope) {
      this.images = images;
      this.controller = controller;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object indexArg, Object composerArg, Object changedArg) {
      int index = (Integer)indexArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // If the caller did not say whether index changed (low two bits clear), the composer is
      // asked, and the flags record 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(index) ? 4 : 2;
      }

      // The body runs unless the masked flags equal 18, which is index unchanged (2) together with
      // the 16 bit. Otherwise skipToGroupEnd keeps the previous output.
      if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         ArrayList images = this.images;
         // The cast assumes the entry at index is an ImageItem, and index must lie within images.
         NoteItem.ImageItem item = (NoteItem.ImageItem)images.get(index);
         AsyncImagePainter painter = ComposeUnits.rememberAsyncImagePainter(item.getUri(), composer, 0);
         // The painter's intrinsic size, a packed long, is wrapped as an Offset and handed to
         // rememberItemState.
         long intrinsicSize = painter.i();
         Offset size = new Offset(intrinsicSize);
         PagerItem itemState = ItemColumnComposable.rememberItemState(size, composer, 3);
         AudioSectionController controller = this.controller;
         ImagePagerState pagerState = (ImagePagerState)controller.imagePreview.state.getValue();
         // Using separate replace groups for the null and non-null pager state keeps the slot
         // layout consistent when the preview appears or disappears. The null branch emits
         // nothing.
         if (pagerState == null) {
            composer.startReplaceGroup(1273214252);
         } else {
            composer.startReplaceGroup(1273214253);
            // Full width, made square by aspect ratio 1, padded by 2 and clipped to the medium
            // shape from ColorPalette.
            Modifier modifier = ClipKt.clip(PaddingKt.padding(AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 1.0F), 2.0F),
                    ColorPalette.shapes.medium);
            CoroutineScope scope = this.scope;
            // The remembered callback is invalid if index changed (flag bits equal 4) or if scope,
            // controller or images is a different instance.
            boolean invalid = (changed & 14) == 4 | (composer.changedInstance(scope) | composer.changedInstance(controller)) | composer.changedInstance(images);
            Object onClick = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, as on the first
            // composition.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
               onClick = new ImageClickCallback(scope, controller, index, images);
               composer.updateRememberedValue(onClick);
            }

            Modifier clickableModifier = ComposeUnits.clickable(modifier, false, null, null, (Function0)onClick, 15);
            // Box layout aligned top-start, with false for propagating minimum constraints to the
            // child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted with an applier present, so composition fails here
            // without one.
            if (composer.getApplier() == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composer.startReusableNode();
            // Creates the layout node when inserting for the first time, and reuses the existing
            // node on recomposition.
            if (composer.getInserting()) {
               composer.createNode(nodeConstructor);
            } else {
               composer.useNode();
            }

            // The node receives its measure policy, composition locals, key hash and modifier
            // before its child content is composed inside it.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The animated item is given the image's id, the item state and the pager state, and
            // its content is a remembered lambda that draws the painter.
            AnimatedItemKt.AnimatedItem(null, item.getId(), itemState, pagerState,
                    ComposableLambdas.rememberComposableLambda(-2111065497, true, new ImageContentLambda(painter), composer), composer, 29184, 1);
            // Closes the node opened by startReusableNode.
            composer.endNode();
         }

         // Ends whichever replace group was started above, for both the null and non-null
         // branches.
         composer.endReplaceGroup();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
