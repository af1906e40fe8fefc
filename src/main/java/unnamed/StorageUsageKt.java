/*
 * Composable that draws a storage-usage card: a clipped, padded outer column holds a header column
 * (title, spacer, divider) with a nested details column listing the space sizes of three
 * membership tiers, followed by an action row that calls onClick. It follows the Compose
 * restart-group protocol: it computes dirty bits for onClick, skips the body when nothing changed,
 * and otherwise emits three layout nodes, each started, configured and later closed in nesting
 * order. The click wrapper is cached in the composer's remembered slot and rebuilt only when
 * onClick changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateActionSheetKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class StorageUsageKt {
   public static final void StorageUsageContent(Function0<Unit> onClick, Composer composer, int changed) {
      onClick.getClass();
      androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(458193903);
      var applier = composerImpl.getApplier();
      // Adds onClick's own comparison to the caller's flags: 4 when the composer sees a different
      // lambda, 2 when it is the same; for example changed 0 with an unchanged lambda gives dirty
      // 2.
      int dirty = changed | (composerImpl.changed(onClick) ? 4 : 2);
      // The body runs unless the low two bits equal 2, which means onClick is unchanged and no
      // forced run is asked for; with dirty 2 the composer may skip, with dirty 4 it recomposes.
      if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // The Android context is needed here because the tier limits below are read from its
         // preferences.
         Context context = (Context)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Modifier.Companion modifier = Modifier.Companion;
         // The card fills the width, gets 24 of horizontal padding, is clipped to the card shape
         // and is combined with a color resource and UiShapes.rectangle; the 16 padding is added
         // afterwards, so it sits inside the clip.
         Modifier cardModifier = FlowDurationOps.withDelay(
               ClipKt.clip(PaddingOps.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 24.0F, 0.0F, 2), ColorPalette.shapes.cardShape),
               ColorResources_androidKt.colorResource(2131099795, composerImpl, 0), UiShapes.rectangle);
         DurationSettings durations = ColorPalette.durations;
         Modifier outerModifier = PaddingOps.padding(cardModifier, 16.0F);
         var arrangement = Arrangement.INSTANCE.getTop();
         var alignment = Alignment.Companion.getStart();
         var outerPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
         // The key hash, composition locals and materialized modifier are read before the node
         // starts and are pushed into it once the node is entered.
         int outerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         var outerLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, outerModifier);
         UiNodeOps.companionInstance.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Without an applier no layout node can be emitted, so composition stops here rather than
         // continuing; the same guard comes before each of the three nodes.
         if (applier == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         // On first composition a new layout node is built from the constructor; on recomposition
         // the node already in the slot table is reused.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         // These setters apply, in order, the measure policy, composition locals, composite key
         // hash and modifier to the current node, and the two nested columns reuse the same setter
         // objects.
         Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composerImpl, densitySetter, outerPolicy);
         Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composerImpl, modifierSetter, outerLocalMap);
         Integer outerKeyHashBoxed = outerKeyHash;
         Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composerImpl, compositeKeyHashSetter, outerKeyHashBoxed);
         Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         // The deactivated-node check runs between the key hash and the modifier, the same order
         // the nested columns follow through setKeyHash.
         NodeUpdater.reconcile(composerImpl, applyCheck);
         Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composerImpl, measurePolicySetter, outerMaterialized);
         // The header column is a second node nested in the outer one; it fills the width with
         // padding 8 and shares the top arrangement and start alignment.
         Modifier headerModifier = PaddingOps.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 8.0F);
         var headerPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
         int headerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         var headerLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, headerModifier);
         if (applier == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, densitySetter, headerPolicy);
         NodeUpdater.set(composerImpl, modifierSetter, headerLocalMap);
         NodeUpdater.setKeyHash(headerKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
         NodeUpdater.set(composerImpl, measurePolicySetter, headerMaterialized);
         String title = Field25519.stringResource(2132017433, composerImpl);
         // The title is drawn at 20 sp in its own color resource.
         long titleSize = TextUnitKt.getSp(20);
         ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               null, composerImpl, 3072, 0, 131058);
         // A 16-high spacer node and a divider separate the title from the details column.
         FieldMath.emitLayoutNode(composerImpl, SizeKt.height(modifier, 16.0F));
         SearchUiKt.SearchDividerPacked(0L, 1, composerImpl, 0);
         // The details column opens inside the header column, not beside it, so the two endNode
         // calls below close details first and then header.
         Modifier detailsModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
         var detailsPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
         int detailsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         var detailsLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier detailsMaterialized = ComposedModifierKt.materializeModifier(composerImpl, detailsModifier);
         if (applier == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         NodeUpdater.set(composerImpl, densitySetter, detailsPolicy);
         NodeUpdater.set(composerImpl, modifierSetter, detailsLocalMap);
         NodeUpdater.setKeyHash(detailsKeyHash, composerImpl, compositeKeyHashSetter, composerImpl, applyCheck);
         NodeUpdater.set(composerImpl, measurePolicySetter, detailsMaterialized);
         FieldMath.emitLayoutNode(composerImpl, SizeKt.height(modifier, 16.0F));
         Object[] sizes = new Object[3];
         // The three sizes come from the free, plus and max tiers of the membership limits in the
         // context's preferences, each formatted with the unit G, and are passed in that array
         // order to the formatted string resource.
         MembershipLimits limits = MediaUtilsKt.getPreferences(context).getLimits();
         sizes[0] = SizeFormatter.format(limits.getFree().getSpaceSize(), "G");
         sizes[1] = SizeFormatter.format(limits.getPlus().getSpaceSize(), "G");
         sizes[2] = SizeFormatter.format(limits.getMax().getSpaceSize(), "G");
         String details = Field25519.formattedStringResource(2132020122, sizes, composerImpl);
         long detailsSize = TextUnitKt.getSp(15);
         ComposeUnits.text(details, null, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), detailsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               null, composerImpl, 3072, 0, 131058);
         FieldMath.emitLayoutNode(composerImpl, SizeKt.height(modifier, 16.0F));
         // Closes the details column and then the header column, so the action row that follows is
         // a direct child of the outer card column.
         composerImpl.endNode();
         composerImpl.endNode();
         Modifier actionModifier = CompressionMethods.layoutTwoSides(modifier, 16.0F, composerImpl, modifier, 1.0F);
         String actionLabel = Field25519.stringResource(2132019614, composerImpl);
         long textColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
         long buttonColor = ColorResources_androidKt.colorResource(2131100965, composerImpl, 0);
         // This is 1 only when onClick's dirty bits read 4, meaning the composer saw a different
         // lambda; with dirty 2 the cached wrapper is kept.
         int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object clickAction = composerImpl.rememberedValue();
         // A new StorageUsageClickAction is also built on first composition, while the remembered
         // slot is still empty, and stored so that later recompositions reuse it.
         if (callbackChanged != 0 || clickAction == Composer.Companion.getEmpty()) {
            clickAction = new StorageUsageClickAction(onClick);
            composerImpl.updateRememberedValue(clickAction);
         }

         TemplateActionSheetKt.TemplateLanguageSelectedRow(actionModifier, actionLabel, false, false, buttonColor, textColor, (Function0)clickAction, composerImpl,
               6, 12);
         // Closes the outer card column that was opened first, balancing the three node starts.
         composerImpl.endNode();
      } else {
         // When skipping, the composer keeps the nodes emitted earlier and jumps past this group.
         composerImpl.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only if this body can be restarted on its own; the restart
      // action reruns the function with the original changed flags and onClick, not with dirty.
      androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new StorageUsageRestartAction(changed, onClick));
      }

   }
}
