/*
 * Draws a scrollable transcription-mode card as a composable lambda that receives a constraints
 * scope. An outer scrolling column holds an inner column sized from the scope's max height. Inside
 * it, a weighted, centered box shows a header with an image, two texts and three icon rows. An
 * options column then offers two selectable rows and a footer, followed by a node 20 high. Every
 * layout node is opened and closed by hand on the composer, so the start and end calls must stay
 * balanced and in order. The plan flag decides the row states, the subtitle and the footer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;


public final class TranscriptionCard implements Function3 {
   /**
    * Decides the flags for the two selectable rows and picks between the free and paid strings for
    * the subtitle and footer.
    */
   public final boolean isFreePlan;
   /**
    * Passed unchanged to the first selectable row as its action.
    */
   public final Function0 onDowngradeToConcise;
   /**
    * Passed unchanged to the second selectable row as its action.
    */
   public final Function0 onUpgradeToVerbatim;

   public TranscriptionCard(Function0 onDowngradeToConcise, Function0 onUpgradeToVerbatim, boolean isFreePlan) {
      this.isFreePlan = isFreePlan;
      this.onDowngradeToConcise = onDowngradeToConcise;
      this.onUpgradeToVerbatim = onUpgradeToVerbatim;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ConstraintsScope scope = (ConstraintsScope) scopeArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // If the caller left the scope bits (mask 6) unset, the scope is compared now: 4 marks it
      // changed and 2 marks it unchanged.
      if ((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // Skipping is offered only when the bits under mask 19 equal exactly 18. For example,
      // changed 18 (unchanged scope plus bit 16, without the force bit 1) passes false, while 2, 4
      // or 19 pass true and run the body.
      if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         // Read once here and passed below as a heightIn bound for the inner column.
         float maxHeight = scope.getMaxHeight();
         Modifier.Companion modifier = Modifier.Companion;
         // The outer column fills the available size and scrolls vertically with a remembered
         // scroll state, so the scroll position survives recomposition.
         Modifier scrollModifier = RememberScope.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F), RememberScope.rememberScrollState(composer), false, 14);
         Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
         UiAlignment.HorizontalAlignment start = Alignment.Companion.getStart();
         MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
         // The key hash, locals and materialized modifier are read just before their node is
         // opened, and the same happens for each nested node.
         int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
         Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, scrollModifier);
         // One constructor is shared by all five nodes built here.
         Function0 constructor = UiNodeFactory.Companion.CONSTRUCTOR;
         // A missing applier is a composition error.
         if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         // Starts a reusable node, then creates it while inserting or reuses the existing one on
         // later passes. Each start is matched by an endNode further down.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The setters fetched for the outer node are reused by every nested node.
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, setLocals, outerLocals);
         Integer boxedKeyHash = outerKeyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composer, setKeyHash, boxedKeyHash);
         Function1 applyOnDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         // The outer node sets its key hash and reconciles in two separate steps, while the nested
         // nodes do both in one NodeUpdater.setKeyHash call.
         NodeUpdater.reconcile(composer, applyOnDeactivated);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, setModifier, outerModifier);

         // The inner column fills the width and passes the scope's max height as the first
         // heightIn argument.
         Modifier innerBase = ComposeUnits.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), maxHeight, 0.0F, 2);
         MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
         int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, innerBase);
         if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
         NodeUpdater.set(composer, setLocals, innerLocals);
         NodeUpdater.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyOnDeactivated);
         NodeUpdater.set(composer, setModifier, innerModifier);

         // The box fills the width and takes weight 1 with fill set, so it grows into the inner
         // column's leftover height. Its padding is 32 and 24.
         Modifier boxBase = Paddings.paddingHorizontalVertical(SizeKt.fillMaxWidth(modifier, 1.0F).then(new LayoutWeightElement(1.0F, true)), 32.0F, 24.0F);
         // Content is centered in the box, and false means minimum constraints are not propagated
         // to the children.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, boxBase);
         if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
         NodeUpdater.set(composer, setLocals, boxLocals);
         NodeUpdater.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyOnDeactivated);
         NodeUpdater.set(composer, setModifier, boxModifier);

         // The header column centers its children horizontally.
         MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer, 48);
         int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
         Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
         NodeUpdater.set(composer, setLocals, headerLocals);
         NodeUpdater.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyOnDeactivated);
         NodeUpdater.set(composer, setModifier, headerModifier);
         // A 56-size image heads the column, followed by a 23 sp title and a 15 sp line, each
         // using its own color resource.
         Images.image(PainterResources_androidKt.painterResource(2131231360, composer, 0), null, ComposeUnits.size(modifier, 56.0F), null, null, 0.0F, null, composer, 440, 120);
         ComposeUnits.text(LabelFormatter.formatLabel(20.0F, 2132019061, composer, composer, modifier), null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(23), null, TextDecorationSpan.TITLE, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
         ComposeUnits.text(LabelFormatter.formatLabel(8.0F, 2132019086, composer, composer, modifier), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
         ItemCardComposables.IconTextRow(2131231311, LabelFormatter.formatLabel(24.0F, 2132019074, composer, composer, modifier), 0.0F, composer, 0, 4);
         ItemCardComposables.IconTextRow(2131231216, Field25519.stringResource(2132019076, composer), 0.0F, composer, 0, 4);
         ItemCardComposables.IconTextRow(2131231319, Field25519.stringResource(2132019075, composer), 24.0F, composer, 384, 0);
         // These two calls close the header column and then the box.
         composer.endNode();
         composer.endNode();

         // The options column fills the width, is padded 20 horizontally, and spaces its children
         // 12 apart.
         Modifier optionsBase = Paddings.paddingHorizontal(SizeKt.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2);
         MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.RowSpacingFixed(12.0F, true, new RtlCenterAlignment()), start, composer, 6);
         int optionsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
         androidx.compose.runtime.CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
         Modifier optionsModifier = ComposedModifierKt.materializeModifier(composer, optionsBase);
         if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy, optionsPolicy);
         NodeUpdater.set(composer, setLocals, optionsLocals);
         NodeUpdater.setKeyHash(optionsKeyHash, composer, setKeyHash, composer, applyOnDeactivated);
         NodeUpdater.set(composer, setModifier, optionsModifier);
         String firstTitle = Field25519.stringResource(2132019080, composer);
         boolean isFreePlan = this.isFreePlan;
         String firstSubtitle;
         // A free plan takes the grouped resource with group key 1759746832. Otherwise the
         // formatted subtitle sits in replace group 1759749480, so switching plans replaces that
         // group's slots instead of misaligning them.
         if (isFreePlan) {
            firstSubtitle = ResourceLookup.groupedStringResource(composer, 1759746832, 2132019082, composer);
         } else {
            composer.startReplaceGroup(1759749480);
            firstSubtitle = Field25519.formattedStringResource(2132019081, new Object[]{Field25519.stringResource(2132019022, composer)}, composer);
            composer.endReplaceGroup();
         }

         // The row flags follow the plan. Free gives row 1 (false, true) and row 2 (true, false),
         // while paid gives row 1 (true, false) and row 2 (false, false).
         ItemCardComposables.SelectableSettingRow("1", firstTitle, firstSubtitle, !isFreePlan, isFreePlan, this.onDowngradeToConcise, composer, 6);
         String secondTitle = Field25519.formattedStringResource(2132019084, new Object[]{Field25519.stringResource(2132019022, composer)}, composer);
         ItemCardComposables.SelectableSettingRow("2", secondTitle, Field25519.formattedStringResource(2132019085, new Object[]{Field25519.stringResource(2132019022, composer)}, composer), isFreePlan, false, this.onUpgradeToVerbatim, composer, 24582);
         // The footer string also switches on the plan. It is drawn at 12 sp with an 18 sp line
         // height and padded by 12 and 6.
         String footer = Field25519.stringResource(isFreePlan ? 2132019088 : 2132019087, composer);
         Modifier footerModifier = Paddings.paddingHorizontalVertical(SizeKt.fillMaxWidth(modifier, 1.0F), 12.0F, 6.0F);
         long footerColor = ColorResources_androidKt.colorResource(2131099922, composer, 0);
         long footerSize = TextUnitKt.getSp(12);
         long footerLineHeight = TextUnitKt.getSp(18);
         ComposeUnits.text(footer, footerModifier, footerColor, footerSize, null, null, null, 0L, null, new TextAlignment(3), footerLineHeight, 0, false, 0, 0, null, null, composer, 3120, 6, 129520);
         // Closes the options column, so the 20-high node emitted next is placed after the box and
         // the options inside the inner column.
         composer.endNode();
         FieldMath.emitLayoutNode(composer, ComposeUnits.height(modifier, 20.0F));
         // These two calls close the inner and outer columns, which balances all five
         // startReusableNode calls.
         composer.endNode();
         composer.endNode();
      } else {
         // When the body is skipped, the composer jumps past this group and the nodes built
         // earlier stay as they were.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
