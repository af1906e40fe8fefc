/*
 * Composable body, run as a Function2 of composer and change flags, that lays out a full-screen
 * centered box holding a rounded card column. The card holds a glyph, two formatted labels, an
 * image and a row of two action cards. The stored onClick feeds three remembered handlers: the
 * box's pointer handler, the first card's IndexedCallback and, together with the stored context,
 * the second card's ContextClickCallback. Each layout node is emitted by hand in the same order:
 * pick a measure policy, read the key hash and locals, materialize the modifier, start or reuse
 * the node, then set its properties. Nodes nest in the order they are started, so these steps must
 * keep their order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

public final class AboutSectionContent implements Function2 {

   /**
    * Click action used by the outer box's pointer handler and by both action cards; when it
    * changes, those remembered handlers are rebuilt on the next composition.
    */
   public final Function0 onClick;
   /**
    * Used only by the second action card, where it is a key of that card's remembered callback
    * together with onClick.
    */
   public final Context context;

   public AboutSectionContent(Function0 onClick, Context context){
      this.onClick = onClick;
      this.context = context;
   }

   @Override
   public final Object invoke(Object obj0, Object obj1) {
      Composer composer = (Composer) obj0;
      Integer intObj = (Integer) obj1;
      // The body runs unless the low two flag bits read 2 (unchanged) and the composer allows
      // skipping. Example: flags 2 give (2 & 3) == 2 with bit 0 clear, so the group may be
      // skipped; flags 3 set bit 0 and force execution.
      if (composer.shouldExecute((intObj.intValue() & 3) != 2, intObj.intValue() & 1)) {
         Modifier.Companion modifier = Modifier.Companion;

         Modifier modifier1 = SizeKt.fillMaxSize(modifier, 1.0F);
         Unit unit = Unit.INSTANCE;
         Function0 onClick = this.onClick;
         // Remember pattern: a new ClickPointerHandler is built only when onClick changed or the
         // slot is still empty on first composition, so pointerInput gets the same handler
         // instance while onClick is stable.
         boolean z = composer.changed(onClick);
         Object obj2 = composer.rememberedValue();
         // The empty sentinel is read once here and reused by every later remember check in this
         // method.
         Object empty = Composer.Companion.getEmpty();
         if (z || obj2 == empty) {
            obj2 = new ClickPointerHandler(onClick);
            composer.updateRememberedValue(obj2);
         }

         Modifier composed = PointerInputModifiers.pointerInput(modifier1, unit, (PointerInputEventHandler) obj2);
         // Children of the outer box are centered; false is passed as the
         // propagate-min-constraints flag.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         // Key hash, composition locals and the materialized modifier are captured before the node
         // is started, because they are written to the node right after it is created or reused.
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
         Modifier composed1 = ComposedModifierKt.materializeModifier(composer, composed);

         // Outer box
         ComposeUiNode.Companion.getClass();
         // One node constructor is fetched here and reused for every node this method starts.
         Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
         // Without an applier the composer cannot emit nodes; after failInvalidApplier, throw null
         // stops the method so no node is started.
         if (composer.getApplier() == null) {
             ComposerUtils.failInvalidApplier();
             throw null;
         }
         composer.startReusableNode();
         // While inserting, on the first composition of this slot, a new layout node is built;
         // otherwise the existing node is reused and only its properties are updated below.
         if (composer.getInserting()) {
             composer.createNode(layoutNodeConstructor);
         } else {
             composer.useNode();
         }

         // Despite its name, densitySetter holds the measure-policy setter. Likewise
         // modifierSetter writes the resolved composition locals and measurePolicySetter writes
         // the modifier. Every later node reuses these three setters.
         Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, densitySetter, measurePolicy);
         Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, modifierSetter, compositionContext);
         Integer keyHashValue = keyHash;
         Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composer, compositeKeyHashSetter, keyHashValue);
         Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         // After the key hash is set, the deactivated-node assertion is applied through reconcile;
         // the nested nodes pass the same setter and check to NodeUpdater.setKeyHash instead.
         NodeUpdater.reconcile(composer, applyCheck);
         Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, measurePolicySetter, composed1);

         CornerShape shape = RoundedShape.INSTANCE;

         // The card fills the width of the modifier returned by PaddingKt.h with 24 and 0, and is
         // then clipped to a 32-unit rounded shape.
         Modifier clip = ClipKt.clip(SizeKt.fillMaxWidth(PaddingKt.h(modifier, 24.0F, 0.0F, 2), 1.0F), ComposeUnits.roundedCornerShape(32.0F));
         // A color resource and ShapeDefaults are passed to FlowDurationOps.withDelay on the
         // clipped card modifier; colors are looked up by resource id on each composition.
         Modifier modifier2 = FlowDurationOps.withDelay(clip, ColorResources_androidKt.colorResource(2131099795, composer, 0), ShapeDefaults.INSTANCE);

         // Unlike the outer handler, this remember has no key, so CardPointerHandler.INSTANCE is
         // stored on first composition and kept afterwards.
         Object obj3 = composer.rememberedValue();
         if (obj3 == empty) {
            obj3 = CardPointerHandler.INSTANCE;
            composer.updateRememberedValue(obj3);
         }

         TypeScale palette = ColorPalette.INSTANCE;
         // The remembered card handler is attached to the styled card modifier before PaddingKt.f
         // wraps it with 16.
         Modifier modifier3 = PaddingKt.f(PointerInputModifiers.pointerInput(modifier2, unit, (PointerInputEventHandler) obj3), 16.0F);
         Arrangements$Vertical arrangement = Arrangement.INSTANCE.getTop();
         AlignmentAxis.Horizontal Horizontally = Alignment.Companion.getStart();
         // Columns stack children from the top and align them to the start; the same arrangement
         // and alignment are reused for the inner column.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Horizontally, composer, 0);
         int keyHash1 = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap compositionContext1 = composer.getCurrentCompositionLocalMap();
         Modifier composed2 = ComposedModifierKt.materializeModifier(composer, modifier3);

         // Card column
         if (composer.getApplier() == null) {
             ComposerUtils.failInvalidApplier();
             throw null;
         }
         composer.startReusableNode();
         if (composer.getInserting()) {
             composer.createNode(layoutNodeConstructor);
         } else {
             composer.useNode();
         }
         // Card column node: same property order as the outer box, with the column policy in place
         // of the box policy.
         NodeUpdater.set(composer, densitySetter, columnPolicy);
         NodeUpdater.set(composer, modifierSetter, compositionContext1);
         NodeUpdater.setKeyHash(keyHash1, composer, compositeKeyHashSetter, composer, applyCheck);
         NodeUpdater.set(composer, measurePolicySetter, composed2);

         // The inner column gets its own modifier from PaddingKt.f with 8 and a fresh column
         // policy, and it is started inside the card column before any content.
         Modifier modifle = PaddingKt.f(modifier, 8.0F);
         MeasurePolicy measurePolicysp = ColumnKt.columnMeasurePolicy(arrangement, Horizontally, composer, 0);
         int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
         Modifier composed3 = ComposedModifierKt.materializeModifier(composer, modifle);

         if (composer.getApplier() == null) {
             ComposerUtils.failInvalidApplier();
             throw null;
         }
         composer.startReusableNode();
         if (composer.getInserting()) {
             composer.createNode(layoutNodeConstructor);
         } else {
             composer.useNode();
         }
         NodeUpdater.set(composer, densitySetter, measurePolicysp);
         NodeUpdater.set(composer, modifierSetter, compositionContext2);
         NodeUpdater.setKeyHash(keyHash2, composer, compositeKeyHashSetter, composer, applyCheck);
         NodeUpdater.set(composer, measurePolicySetter, composed3);

         // Fixed glyph string drawn at 36 sp with no explicit color (0L).
         ComposeUnits.text("\ud83e\udd73", null, 0L, ColorConstants.sp(36), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);

         // Title and description are each formatted from a string resource by LabelFormatter, with
         // 12 and then 16 passed in, and drawn at 20 sp and 15 sp in their own color resources.
         String str3 = LabelFormatter.formatLabel(12.0F, 2132019517, composer, composer, modifier);
         long a2 = ColorResources_androidKt.colorResource(2131099920, composer, 0);
         ComposeUnits.text(str3, null, a2, ColorConstants.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);

         String str4 = LabelFormatter.formatLabel(16.0F, 2132019516, composer, composer, modifier);
         long a3 = ColorResources_androidKt.colorResource(2131099922, composer, 0);
         ComposeUnits.text(str4, null, a3, ColorConstants.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);

         // PaddingLayout.placePadded with 16 is called between the labels and the image, and
         // emitLayoutNode with a 16-unit height between the image and the button row.
         PaddingLayout.placePadded(composer, modifier, 16.0F, composer);

         Modifier modifer2 = SizeKt.fillMaxWidth(modifier, 1.0F);
         // The image fills the width, is clipped to an 8-unit rounded shape and has no content
         // description (null).
         Modifier finalModifier = ClipKt.clip(modifer2, ComposeUnits.roundedCornerShape(8.0F));

         ImageComposable.image(PainterResources_androidKt.painterResource(2131231763, composer, 0), null, finalModifier, null, ContentPadding.Companion.IMAGE_SCALE, 0.0F, null, composer, 24632, 104);
         FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 16.0F));

         // Button row
         Modifier modifier5k = ComposeUnits.height(modifier, 48.0F);
         // The button row is 48 units high and places its children from the start, aligned to the
         // top.
         MeasurePolicy horizontalPlacement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
         int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
         Modifier composed5 = ComposedModifierKt.materializeModifier(composer, modifier5k);

         if (composer.getApplier() == null) {
             ComposerUtils.failInvalidApplier();
             throw null;
         }
         composer.startReusableNode();
         if (composer.getInserting()) {
             composer.createNode(layoutNodeConstructor);
         } else {
             composer.useNode();
         }
         NodeUpdater.set(composer, densitySetter, horizontalPlacement);
         NodeUpdater.set(composer, modifierSetter, compositionContext3);
         NodeUpdater.setKeyHash(keyHash3, composer, compositeKeyHashSetter, composer, applyCheck);
         NodeUpdater.set(composer, measurePolicySetter, composed5);

         // The first card's title comes from a string resource; STATION_TITLE is only another name
         // for the same value.
         String stringText = Field25519.stringResource(2132018793, composer);
         String STATION_TITLE = stringText;
         long a4 = ColorResources_androidKt.colorResource(2131099921, composer, 0);
         long a5 = ColorResources_androidKt.colorResource(2131099925, composer, 0);

         // The first card's callback is IndexedCallback(onClick, 1), rebuilt only when onClick
         // changes or the slot is empty.
         boolean isChanged = composer.changed(onClick);
         Object provider = composer.rememberedValue();
         if (isChanged || provider == empty) {
            provider = new IndexedCallback(onClick, 1);
            composer.updateRememberedValue(provider);
         }

         ActionCardComponents.actionCard(STATION_TITLE, a4, a5, false, (Function0) provider, composer);

         // The second card's title is formatted by LabelFormatter2 with 12 and a different string
         // resource, and it uses two other color resources.
         String stringText1 = LabelFormatter2.formatLabel(12.0F, 2132019515, composer, composer, modifier);
         String STATION_SUBTITLE = stringText1;
         long a6 = ColorResources_androidKt.colorResource(2131100965, composer, 0);
         long a7 = ColorResources_androidKt.colorResource(2131099920, composer, 0);
         boolean changedOnClick = composer.changed(onClick);
         Context context = this.context;
         // The single | calls composer.changedInstance(context) on every composition, so the value
         // it records stays in step whatever onClick did.
         boolean isChangedSubtitle = changedOnClick | composer.changedInstance(context);

         // ContextClickCallback is rebuilt when either onClick or the context instance changes, or
         // on first composition.
         Object obj4 = composer.rememberedValue();
         if (isChangedSubtitle || obj4 == empty) {
            obj4 = new ContextClickCallback(onClick, context);
            composer.updateRememberedValue(obj4);
         }
         ActionCardComponents.actionCard(STATION_SUBTITLE, a6, a7, true, (Function0) obj4, composer);

         composer.endNode();
         composer.endNode();
         composer.endNode();
      } else {
         // Skipped path: the group's previous content stays in place unchanged.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

}
