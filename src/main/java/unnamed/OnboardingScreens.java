/*
 * Builds a Jetpack Compose screen. BrandSettingsPanel lays out a full-screen column holding a
 * title bar, a weighted box with a vertically scrolling body, and a bottom-aligned ActionRow. The
 * body shows OnboardingDetails and OnboardingCard only while a collected availability state is
 * true, followed by a grid of platform entries chosen by server region and device brand. Every
 * composable here follows one runtime protocol: open a restart group, fold each parameter's change
 * status into a dirty bit mask, skip the body when nothing changed, emit layout nodes, then close
 * the group and hand the runtime an object for re-running the call. Click callbacks are wrapped
 * once and stored with rememberedValue.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class OnboardingScreens {
   // Clickable card with an image on the end side and a title with a caption on the start side.
   public static final void OnboardingCard(Modifier modifier, Function0 onClick, Composer composer, int changed) {
      // Dereferences onClick, so a null callback throws NullPointerException before any group is
      // opened.
      onClick.getClass();
      // The group opened here is closed by endRestartGroup at the end. The integer is the key the
      // runtime uses to match this call across recompositions.
      Composer composerImpl = composer.startRestartGroup(199293556);
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      int dirty;
      // Bits 1-2 of changed belong to modifier. Only when the caller supplied nothing there does
      // this compare modifier itself, storing 4 if it differs from last time and 2 if it is the
      // same.
      if ((changed & 6) == 0) {
         dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
      } else {
         dirty = changed;
      }

      // The same applies to onClick in bits 4-5: 32 when a different instance arrives, 16 when it
      // is the same one.
      if ((changed & 48) == 0) {
         dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
      }

      // Mask 19 keeps bit 0 and the low bit of each parameter field. The result is 18 only when
      // both parameters reported same (2 + 16) and bit 0 is clear, and then the body is skipped.
      // Example: modifier same, onClick new gives dirty 2 | 32 = 34, and 34 & 19 = 2, so the card
      // is emitted again.
      if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         // Clipping to the rounded card shape comes before withDelay and clickable, so what those
         // add is confined to the rounded outline.
         Modifier cardModifier = ClipModifiers.clip(ComposeUnits.height(modifier, 160.0F), ColorPalette.shapes.roundedCard);
         cardModifier = FlowDurationOps.withDelay(cardModifier, ColorResources_androidKt.colorResource(2131099795, composerImpl, 0), BasicShapes.rectangle);
         // onClick goes straight into clickable here, without the remember step that
         // OnboardingDetails and ActionRow use.
         cardModifier = ComposeUnits.clickable(cardModifier, false, null, null, onClick, 15);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         // Long.hashCode folds the 64-bit composite key into an int as (int)(h ^ (h >>> 32)) for
         // the node's key-hash slot.
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
         ComposeUiNode.holder.getClass();
         Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
         // Nodes can only be emitted with an applier. Without one, failInvalidApplier is called
         // instead of building the card.
         if (applier != null) {
            composerImpl.startReusableNode();
            // On first composition a new layout node is created. On recomposition the node already
            // at this position is reused.
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            // Despite its name, densitySetter holds the measure-policy setter, and it is reused
            // for the inner column below.
            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, densitySetter, boxPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, modifierSetter, locals);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, compositeKeyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCheck);
            // Despite its name, measurePolicySetter holds the modifier setter, so this installs
            // the materialized card modifier on the box node.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, measurePolicySetter, materialized);
            Alignment centerEnd = Alignment.Companion.getCenterEnd();
            DefaultSessionFactory factory = DefaultSessionFactory.instance;
            Modifier.Companion companion = Modifier.Companion;
            // The image is aligned to the center of the box's end edge, and the next line sizes it
            // to 80.
            Modifier imageModifier = PaddingKt.paddingFourSidesMasked(factory.align(companion, centerEnd), 0.0F, 0.0F, 24.0F, 0.0F, 11);
            imageModifier = ComposeUnits.size(imageModifier, 80.0F);
            ImageComposables.image(PainterResources_androidKt.painterResource(2131230967, composerImpl, 0), null, imageModifier, null, ContentPadding.companion.fit, 0.0F, null, composerImpl, 24632, 104);
            // The text column is a second child of the same box, aligned center-start where the
            // image is center-end.
            Modifier columnModifier = PaddingKt.paddingFourSidesMasked(factory.align(companion, Alignment.Companion.getCenterStart()), 30.0F, 0.0F, 120.0F, 0.0F, 10);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            // This second node is started while the box node is still open, so the column becomes
            // a child of the box.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, densitySetter, columnPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, columnLocals);
            // setKeyHash covers the key-hash set and the deactivated-node check that the outer box
            // does in two separate calls.
            NodeUpdater.setKeyHash(columnKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, columnMaterialized);
            String title = StringResources_androidKt.stringResource(2132018236, composerImpl, 0);
            long titleColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
            long titleSize = TextUnitKt.getSp(24);
            TextDecorationSpan bold = TextDecorationSpan.bold;
            ComposeUnits.text(title, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            String caption = VoiceInputStateUtils.spacedString(8.0F, 2132018189, composerImpl, composerImpl, companion);
            long captionColor = ColorResources_androidKt.colorResource(2131099923, composerImpl, 0);
            long captionSize = TextUnitKt.getSp(12);
            ComposeUnits.text(caption, null, captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
            // The first endNode closes the column and the second closes the box, mirroring the two
            // starts in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
         } else {
            ComposerUtils.failInvalidApplier();
            throw null;
         }
      } else {
         // No parameter changed and no forced run, so the runtime keeps the content emitted last
         // time.
         composerImpl.skipToGroupEnd();
      }

      // endRestartGroup returns null when no re-run scope is needed. Otherwise the object built
      // below holds the same modifier, onClick and changed, so a runtime-driven re-run repeats
      // this exact call.
      androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new ComposeInvoker4(modifier, onClick, changed));
      }

   }

   // Clickable card with an image and three lines of text.
   public static final void OnboardingDetails(Modifier modifier, Function0 onClick, Composer composer, int changed) {
      onClick.getClass();
      Composer composerImpl = composer.startRestartGroup(317356436);
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      // Unlike OnboardingCard, the caller's bits are not consulted first. Both parameters are
      // always compared and ORed in, so a caller passing 0 still gets correct bits.
      int dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed | (composerImpl.changedInstance(onClick) ? 32 : 16);
      if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         Modifier cardModifier = ClipModifiers.clip(ComposeUnits.height(modifier, 160.0F), ColorPalette.shapes.roundedCard);
         cardModifier = FlowDurationOps.withDelay(cardModifier, ColorResources_androidKt.colorResource(2131099795, composerImpl, 0), BasicShapes.rectangle);
         // Mask 112 isolates onClick's field in bits 4-6. A value of exactly 32 means a new
         // instance arrived, which forces a fresh wrapper below.
         boolean callbackChanged = (dirty & 112) == 32;
         // rememberedValue returns what was stored at this slot on the previous composition, or
         // the Empty marker the first time.
         Object clickHandler = composerImpl.rememberedValue();
         if (callbackChanged || clickHandler == Composer.Companion.getEmpty()) {
            // The ClickDispatcher is rebuilt only when onClick changed or nothing was stored yet.
            // Otherwise clickable receives the same wrapper object on every recomposition.
            clickHandler = new ClickDispatcher(1, onClick);
            composerImpl.updateRememberedValue(clickHandler);
         }

         Modifier clickableModifier = ComposeUnits.clickable(cardModifier, false, null, null, (Function0) clickHandler, 15);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickableModifier);
         ComposeUiNode.holder.getClass();
         Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
         if (applier != null) {
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, densitySetter, boxPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, modifierSetter, locals);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, compositeKeyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, measurePolicySetter, materialized);
            Alignment centerEnd = Alignment.Companion.getCenterEnd();
            DefaultSessionFactory factory = DefaultSessionFactory.instance;
            Modifier.Companion companion = Modifier.Companion;
            Modifier imageModifier = PaddingKt.paddingFourSidesMasked(factory.align(companion, centerEnd), 0.0F, 0.0F, 24.0F, 0.0F, 11);
            imageModifier = ComposeUnits.size(imageModifier, 80.0F);
            ImageComposables.image(PainterResources_androidKt.painterResource(2131231692, composerImpl, 0), null, imageModifier, null, ContentPadding.companion.fit, 0.0F, null, composerImpl, 24632, 104);
            Modifier columnModifier = PaddingKt.paddingFourSidesMasked(factory.align(companion, Alignment.Companion.getCenterStart()), 30.0F, 0.0F, 120.0F, 0.0F, 10);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, densitySetter, columnPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, columnLocals);
            NodeUpdater.setKeyHash(columnKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, columnMaterialized);
            // Three stacked texts follow: a bold 13 sp label, a bold 24 sp headline and a 12 sp
            // body. The body call also passes a 14 sp value and a 2 where the others pass 0L and
            // 0.
            String label = StringResources_androidKt.stringResource(2132017188, composerImpl, 0);
            long labelColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
            long labelSize = TextUnitKt.getSp(13);
            TextDecorationSpan bold = TextDecorationSpan.bold;
            ComposeUnits.text(label, null, labelColor, labelSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            ComposeUnits.text(VoiceInputStateUtils.spacedString(8.0F, 2132017189, composerImpl, composerImpl, companion), null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(24), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            ComposeUnits.text(VoiceInputStateUtils.spacedString(24.0F, 2132017190, composerImpl, composerImpl, companion), null, ColorResources_androidKt.colorResource(2131099923, composerImpl, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(14), 2, false, 0, 0, null, null, composerImpl, 3072, 54, 127986);
            composerImpl.endNode();
            composerImpl.endNode();
         } else {
            ComposerUtils.failInvalidApplier();
            throw null;
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
      if (scopeUpdate != null) {
         // Registers a re-run that repeats this call with the same modifier, onClick and changed.
         scopeUpdate.updateScope(new OnboardingDetailsUpdater(modifier, onClick, changed));
      }

   }

   // Full-width clickable row with an icon and a label.
   public static final void ActionRow(Function0<Unit> onClick, Composer composer, int changed) {
      // Dereferences onClick, so a null callback throws NullPointerException here.
      onClick.getClass();
      Composer composerImpl = composer.startRestartGroup(-1091899149);
      // The single parameter uses bits 1-2: 4 when onClick is a new instance, 2 when it is the
      // same.
      int dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
      // The body runs unless onClick is unchanged and bit 0 is clear. Example: changed 0 with the
      // same onClick gives dirty 2, 2 & 3 = 2, so the row is skipped.
      if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // The default rounded shape is clipped first, so the color and the click ripple added
         // afterwards stay inside it.
         ShapeDefaults shape = RoundedShape.defaultShape;
         Modifier.Companion companion = Modifier.Companion;
         Modifier background = ClipModifiers.clip(companion, shape);
         background = FlowDurationOps.withDelay(background, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), BasicShapes.rectangle);
         // (dirty & 14) == 4 holds only when onClick changed, and only then is the
         // ActionDispatcher2 wrapper replaced.
         boolean callbackChanged = (dirty & 14) == 4;
         Object clickHandler = composerImpl.rememberedValue();
         if (callbackChanged || clickHandler == Composer.Companion.getEmpty()) {
            clickHandler = new ActionDispatcher2(onClick, 1);
            composerImpl.updateRememberedValue(clickHandler);
         }

         Modifier rowModifier = ComposeUnits.clickable(background, false, null, null, (Function0) clickHandler, 15);
         rowModifier = PaddingKt.paddingHorizontalVerticalMasked(rowModifier, 0.0F, 8.0F, 1);
         // Children are placed from the start edge and centered vertically. The 48 passed in packs
         // change flags for these arguments.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
         ComposeUiNode.holder.getClass();
         Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
         if (composerImpl.getApplier() != null) {
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // emitLayoutNode is handed a 16-wide modifier before the icon, so it comes first among
            // the row's children, ahead of the 32-size icon and the label.
            FieldMath.emitLayoutNode(composerImpl, ComposeUnits.width(companion, 16.0F));
            Modifier iconModifier = ComposeUnits.size(companion, 32.0F);
            long iconTint = ColorResources_androidKt.colorResource(2131100965, composerImpl, 0);
            IconComposables.icon(PainterResources_androidKt.painterResource(2131231222, composerImpl, 0), null, iconModifier, iconTint, composerImpl, 440, 0);
            String label = RowSpacing.spacedString(12.0F, 2132018564, composerImpl, composerImpl, companion);
            long labelSize = TextUnitKt.getSp(16);
            ComposeUnits.text(label, null, ColorResources_androidKt.colorResource(2131100965, composerImpl, 0), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
            CompressionMethods.layoutOneSide(companion, 24.0F, composerImpl, true);
         } else {
            ComposerUtils.failInvalidApplier();
            throw null;
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
      if (scopeUpdate != null) {
         // ActionRowUpdater takes changed before onClick, the reverse of this method's parameter
         // order.
         scopeUpdate.updateScope(new ActionRowUpdater(changed, onClick));
      }

   }

   /**
    * Top-level screen: onAction drives the bottom ActionRow, onCardClick the OnboardingCard,
    * onBack the title bar, and onTitleGesture a pointer handler on the large title text.
    */
   public static final void BrandSettingsPanel(Function0 onAction, Function0 onCardClick, Function0 onBack, Function0 onTitleGesture, Composer composer, int changed) {
      // Only the first three callbacks are dereferenced up front, so a null among them throws
      // NullPointerException here.
      onAction.getClass();
      onCardClick.getClass();
      onBack.getClass();
      Composer composerImpl = composer.startRestartGroup(-33336939);
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      // There are four parameter fields of three bits each: onAction in bits 1-3 (4/2),
      // onCardClick in bits 4-6 (32/16), onBack in bits 7-9 (256/128) and onTitleGesture in bits
      // 10-12 (2048/1024).
      int dirty = changed | (composerImpl.changedInstance(onAction) ? 4 : 2) | (composerImpl.changedInstance(onCardClick) ? 32 : 16) | (composerImpl.changedInstance(onBack) ? 256 : 128)
            | (composerImpl.changedInstance(onTitleGesture) ? 2048 : 1024);
      // 1171 = 1 + 2 + 16 + 128 + 1024 selects bit 0 and each field's low bit, and the result
      // equals 1170 only when all four callbacks are unchanged. Example: only onBack changed gives
      // dirty 2|16|256|1024 = 1298, and 1298 & 1171 = 1042, so the screen is rebuilt.
      if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // The Context comes from LocalContext and feeds the availability flow, the details card's
         // action and the grid items.
         Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // showCards wraps availabilityFlow for this Context. Its value is read below to decide
         // whether the two onboarding cards appear.
         BooleanState showCards = StateCollectors.collectAsState(HardwareEntryAccess.instance.availabilityFlow(context), composerImpl);
         Modifier.Companion companion = Modifier.Companion;
         // The screen fills its parent, and system-bar padding is chained after the color, so
         // content is inset from the bars.
         Modifier screenModifier = SizeModifiers.systemBarsPadding(FlowDurationOps.withDelay(SizeKt.fillMaxSize(companion, 1.0F), ColorResources_androidKt.colorResource(2131099768, composerImpl, 0), BasicShapes.rectangle));
         // top and start are kept in locals because the scroll column reuses the same arrangement
         // and alignment.
         Arrangement.ArrangementTop top = Arrangement.INSTANCE.getTop();
         Alignment.HorizontalAlignment start = Alignment.Companion.getStart();
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, screenModifier);
         ComposeUiNode.holder.getClass();
         Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
         if (applier != null) {
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, densitySetter, columnPolicy);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, modifierSetter, locals);
            Integer keyHashValue = keyHash;
            Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, compositeKeyHashSetter, keyHashValue);
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, applyCheck);
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, measurePolicySetter, materialized);
            // dirty >> 3 & 112 moves onBack's field from bits 7-9 down to bits 4-6, the slot of
            // titleBar's second argument. For example, a changed onBack (256) arrives as 32.
            IconButtonFactory.titleBar(StringResources_androidKt.stringResource(2132020023, composerImpl, 0), onBack, null, 0.0F, null, null, null, composerImpl, dirty >> 3 & 112, 124);
            // A weight of 1 makes this box take whatever height the outer column has left after
            // the title bar.
            Modifier weighted = WeightModifier.weight(1.0F, SizeKt.fillMaxWidth(companion, 1.0F), true);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, weighted);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            // Started while the outer column is open, so this box is the column's second child
            // after the title bar.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, densitySetter, boxPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, boxLocals);
            NodeUpdater.setKeyHash(boxKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, boxMaterialized);
            // verticalScroll lets the inner column scroll when its content is taller than the
            // weighted box.
            Modifier scrollModifier = ScrollModifiers.verticalScroll(SizeKt.fillMaxSize(companion, 1.0F), ScrollModifiers.rememberScrollState(composerImpl), false, 14);
            MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int scrollKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap scrollLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, densitySetter, scrollPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, scrollLocals);
            NodeUpdater.setKeyHash(scrollKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, scrollMaterialized);
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            Spacing spacing = ColorPalette.spacing;
            Modifier headerModifier = PaddingKt.paddingHorizontalVerticalMasked(fullWidth, 16.0F, 0.0F, 2);
            // The header column centers its children horizontally; 48 packs change flags for these
            // arguments.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int headerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, headerModifier);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(layoutNodeConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, densitySetter, headerPolicy);
            NodeUpdater.set(composerImpl, modifierSetter, headerLocals);
            NodeUpdater.setKeyHash(headerKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
            NodeUpdater.set(composerImpl, measurePolicySetter, headerMaterialized);
            String subtitle = VoiceInputStateUtils.spacedString(12.0F, 2132018567, composerImpl, composerImpl, companion);
            long subtitleColor = ColorResources_androidKt.colorResource(2131099962, composerImpl, 0);
            long subtitleSize = TextUnitKt.getSp(16);
            TextDecorationSpan bold = TextDecorationSpan.bold;
            ComposeUnits.text(subtitle, null, subtitleColor, subtitleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026);
            FieldMath.emitLayoutNode(composerImpl, ComposeUnits.height(companion, 12.0F));
            // Mask 7168 isolates onTitleGesture's field in bits 10-12. A value of 2048 means a new
            // callback, so PointerDragHandler3 is rebuilt around it.
            boolean gestureChanged = (dirty & 7168) == 2048;
            Object pointerHandler = composerImpl.rememberedValue();
            // The Empty marker is kept in a local because the later remember checks compare
            // against it too.
            Object empty = Composer.Companion.getEmpty();
            if (gestureChanged || pointerHandler == empty) {
               pointerHandler = new PointerDragHandler3(onTitleGesture);
               composerImpl.updateRememberedValue(pointerHandler);
            }

            // onTitleGesture is passed both as the key and inside the handler, so a new callback
            // changes both together.
            Modifier titleModifier = PointerInputModifiers.pointerInput(companion, onTitleGesture, (PointerInputEventHandler) pointerHandler);
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018566, composerImpl, 0), titleModifier, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(32), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131024);
            Modifier descriptionModifier = PaddingKt.paddingHorizontalVerticalMasked(CompressionMethods.layoutTwoSides(companion, 24.0F, composerImpl, companion, 1.0F), 16.0F, 0.0F, 2);
            ComposeUnits.text(StringResources_androidKt.stringResource(2132018565, composerImpl, 0), descriptionModifier, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131056);
            DividerKt.endThenSpacer(composerImpl, true, companion, 40.0F, composerImpl);
            // The two branches use different replace-group keys, so the composer can tell which
            // branch ran last when showCards flips. The false branch opens and closes an empty
            // group to keep the structure in step.
            if ((Boolean) showCards.getValue()) {
               composerImpl.startReplaceGroup(917850783);
               Modifier detailsModifier = PaddingKt.paddingHorizontalVerticalMasked(SizeKt.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2);
               // The ring-intro action is tied to the Context instance, so a different Context
               // replaces the stored OpenRingIntroAction.
               boolean contextChanged = composerImpl.changedInstance(context);
               Object openRingIntro = composerImpl.rememberedValue();
               if (contextChanged || openRingIntro == empty) {
                  openRingIntro = new OpenRingIntroAction(context);
                  composerImpl.updateRememberedValue(openRingIntro);
               }

               // Passing 0 makes OnboardingDetails compare both of its own arguments.
               OnboardingDetails(detailsModifier, (Function0) openRingIntro, composerImpl, 0);
               // dirty & 112 forwards onCardClick's field in bits 4-6, which is also
               // OnboardingCard's onClick slot, so OnboardingCard skips its own changedInstance
               // check for it. The modifier bits stay 0 and are compared there.
               OnboardingCard(PaddingKt.paddingHorizontalVerticalMasked(CompressionMethods.layoutTwoSides(companion, 12.0F, composerImpl, companion, 1.0F), 16.0F, 0.0F, 2), onCardClick, composerImpl, dirty & 112);
               SpacerKt.spacerThenEnd(companion, 12.0F, composerImpl, false);
            } else {
               composerImpl.startReplaceGroup(906206811);
               composerImpl.endReplaceGroup();
            }

            // The region and the device brand are read again each time this body runs. They decide
            // which platforms the grid lists.
            ServerRegion region = ServerRegionDetector.detect();
            String brand = Build.BRAND;
            // Both values are dereferenced, so a null brand or region throws NullPointerException.
            brand.getClass();
            region.getClass();
            // Locale.ROOT keeps lowercasing independent of the device language; under a Turkish
            // default locale, for example, "I" would otherwise become a dotless i.
            String lowerBrand = brand.toLowerCase(Locale.ROOT);
            lowerBrand.getClass();
            ArrayList platforms = new ArrayList<>();
            // Entries are copied from PlatformType.all in their original order into a new list.
            Iterator iterator = PlatformType.all.iterator();

            while (iterator.hasNext()) {
               Object platform = iterator.next();
               // Android Wear is listed only for the Google region.
               if ((PlatformType) platform != PlatformType.AndroidWear || region == ServerRegion.Google) {
                  platforms.add(platform);
               }
            }

            // The region-filtered list is narrowed again by PlatformFilter, built from the
            // lower-cased brand. The grid shows whatever this returns, and its size sets the
            // grid's item count.
            List sortedPlatforms = CollectionUtils2.filter(platforms, new PlatformFilter<>(lowerBrand));
            Modifier gridWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            Spacing gridSpacing = ColorPalette.spacing;
            Modifier gridModifier = PaddingKt.paddingHorizontalVerticalMasked(gridWidth, 16.0F, 0.0F, 2);
            MeasurePolicy gridBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int gridKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap gridLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier gridMaterialized = ComposedModifierKt.materializeModifier(composerImpl, gridModifier);
            ComposeUiNode.holder.getClass();
            // The node constructor is fetched again and reused for both the grid box and the
            // bottom box.
            Function0 gridConstructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(gridConstructor);
            } else {
               composerImpl.useNode();
            }

            Function2 gridDensitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, gridDensitySetter, gridBoxPolicy);
            Function2 gridModifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, gridModifierSetter, gridLocals);
            Integer gridKeyHashValue = gridKeyHash;
            Function2 gridKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, gridKeyHashSetter, gridKeyHashValue);
            Function1 gridApplyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composerImpl, gridApplyCheck);
            Function2 gridMeasurePolicySetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, gridMeasurePolicySetter, gridMaterialized);
            // PlatformItemContent receives the Context and the same list whose size was passed as
            // the count, so both refer to one list.
            GridLayouts.grid(SizeKt.fillMaxWidth(companion, 1.0F), sortedPlatforms.size(), 2, 12.0F, RememberUtilsKt.composableLambda(-586493369, true, new PlatformItemContent(context, sortedPlatforms), composerImpl), composerImpl, 24966, 0);
            DividerKt.endThenSpacer(composerImpl, true, companion, 100.0F, composerImpl);
            composerImpl.endNode();
            // Navigation-bar padding comes first, then extra padding, then bottom-center alignment
            // inside the enclosing box.
            Modifier bottomPadded = PaddingKt.paddingFourSidesMasked(SizeModifiers.navigationBarsPadding(companion), 0.0F, 0.0F, 0.0F, 40.0F, 7);
            Alignment bottomCenter = Alignment.Companion.getBottomCenter();
            Modifier bottomModifier = DefaultSessionFactory.instance.align(bottomPadded, bottomCenter);
            MeasurePolicy bottomPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int bottomKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap bottomLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier bottomMaterialized = ComposedModifierKt.materializeModifier(composerImpl, bottomModifier);
            if (applier == null) {
               ComposerUtils.failInvalidApplier();
               throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(gridConstructor);
            } else {
               composerImpl.useNode();
            }

            NodeUpdater.set(composerImpl, gridDensitySetter, bottomPolicy);
            NodeUpdater.set(composerImpl, gridModifierSetter, bottomLocals);
            NodeUpdater.setKeyHash(bottomKeyHash, composerImpl, gridKeyHashSetter, composerImpl, gridApplyCheck);
            NodeUpdater.set(composerImpl, gridMeasurePolicySetter, bottomMaterialized);
            // (dirty & 14) == 4 holds only when onAction changed. Otherwise the stored
            // ActionRowCallback is reused, so ActionRow's changedInstance check sees the same
            // object and can skip.
            boolean actionChanged = (dirty & 14) == 4;
            Object actionHandler = composerImpl.rememberedValue();
            if (actionChanged || actionHandler == empty) {
               actionHandler = new ActionRowCallback(onAction);
               composerImpl.updateRememberedValue(actionHandler);
            }

            ActionRow((Function0) actionHandler, composerImpl, 0);
            // These three endNode calls close the innermost open nodes in reverse order of their
            // starts. Every node start must be matched by an end.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
         } else {
            ComposerUtils.failInvalidApplier();
            throw null;
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
      if (scopeUpdate != null) {
         // Registers a re-run that repeats this call with all four callbacks and the original
         // changed bits.
         scopeUpdate.updateScope(new BrandSettingsPanelUpdater(onAction, onCardClick, onBack, onTitleGesture, changed));
      }

   }
}
