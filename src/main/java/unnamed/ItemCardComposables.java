/*
 * Three composables for item cards and setting rows. IconTextRow lays out a full-width row with a
 * circular icon box, a spacer and a weighted label. SelectableSettingRow builds a rounded
 * clickable card whose colors and contents switch on isSelected and isActive. DualActionPanel
 * wraps a TranscriptionCard lambda in ThemedContent. Each starts a restart group, folds
 * per-argument changed bits into its flags, skips to the group end when shouldExecute says nothing
 * changed, and finally hands the restart scope an object holding the same arguments. Layout nodes
 * are emitted by hand in a fixed create-or-reuse, set-properties, endNode order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;


public final class ItemCardComposables {
  /**
   * fontSize is optional: the 4 bit of i2 selects the default of 18. i carries caller-supplied
   * changed bits, one three-bit slot per argument starting at bit 1.
   */
  public static final void IconTextRow(int iconRes, String label, float fontSize, Composer composer, int i, int i2) {
    int i3;
    Composer composerImpl = composer.startRestartGroup(2071670433);
    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
    // Each argument adds 4 (or 32, 256) when it changed since the last composition and 2 (16, 128)
    // when it did not; for example, the same icon with a new label gives i | 2 | 32.
    int i4 = i | (composerImpl.changed(iconRes) ? 4 : 2) | (composerImpl.changed(label) ? 32 : 16);
    // With the default in use, both fontSize bits (256|128) are set, so the 147 mask below reads
    // it as unchanged. Otherwise the size is compared only when the caller's bits for it are still
    // 0.
    if ((i2 & 4) != 0) {
      i3 = i4 | 384;
    } else {
      if ((384 & i) == 0) {
        i4 |= composerImpl.changed(fontSize) ? 256 : 128;
      }
      i3 = i4;
    }
    // 147 keeps bit 0 plus the unchanged bit of each slot (1+2+16+128). 146 means all three
    // arguments reported unchanged and bit 0 is clear, the only case in which shouldExecute is
    // told nothing changed.
    if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
      // The default is applied only when the body runs; the restart object below receives the
      // resolved size along with i2.
      if ((i2 & 4) != 0) {
        fontSize = 18.0f;
      }
      float f = fontSize;
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // Moves label's bits into the lowest argument slot; for example, 32 becomes 4 after >>3 and
      // &14, which is how the text call below learns that label changed.
      int shiftedFlags = i3 >> 3;
      float f2 = (float) 6.0D;
      Modifier rowModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, f2, 1);
      Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
      int currentCompositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
      ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // Nodes can only be emitted through the composer's applier; without one, invalidApplier
      // aborts before any node is touched.
      if (applier == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      // Opens the row node. On first composition (inserting) a node is created from the
      // ComposeUiNode constructor; on recomposition the existing node is reused. The setters below
      // then update its measure policy, composition locals, key hash and modifier.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
      Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap);
      Integer keyHash = currentCompositeKeyHash;
      Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      NodeUpdater.set(composerImpl, setKeyHash, keyHash);
      Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
      NodeUpdater.reconcile(composerImpl, nodeCheck);
      Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
      NodeUpdater.set(composerImpl, setModifier, materializedModifier);
      // The row's first child is a 30-wide circular box filled with a color resource, which
      // centers the icon.
      Modifier iconBoxModifier = ComposeUnits.size(modifierCompanion, 30.0f);
      long fillColor = ColorResources_androidKt.colorResource(2131099795, composerImpl, 0);

      Modifier bgModifier = ComposeUnits.background(iconBoxModifier, fillColor, RoundedCornerShapeKt.getCircleShape());
      MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      int currentCompositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composerImpl, bgModifier);
      if (applier == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
      NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap2);
      // Takes the same key-hash setter and node check that the row applied separately through set
      // and reconcile.
      NodeUpdater.setKeyHash(currentCompositeKeyHash2, composerImpl, setKeyHash, composerImpl, nodeCheck);
      NodeUpdater.set(composerImpl, setModifier, materializedModifier2);
      // i3 & 14 passes iconRes's own changed bits to painterResource.
      Painter painter = PainterResources_androidKt.painterResource(iconRes, composerImpl, i3 & 14);
      long dimColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
      // The icon is sized by fontSize (18 by default) inside the 30-wide box; the 56 flags are
      // fixed.
      ComposeUnits.icon(painter, null, ComposeUnits.size(modifierCompanion, f), dimColor, composerImpl, 56, 0);
      // Closes the box; the spacer and the label that follow are its siblings inside the row.
      composerImpl.endNode();
      SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, 10.0f), composerImpl, 0);
      // Weight 1 with fill true lets the label take the width left over after the box and the
      // 10-wide spacer.
      LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f, true);
      long textColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
      long fontSizeValue = TextUnitKt.getSp(15);
      long lineHeightValue = TextUnitKt.getSp(21);
      // The text flags combine label's shifted bits with fixed bits for the other arguments; the
      // label is 15sp medium with a 21sp line height.
      ComposeUnits.text(label, weightLayout, textColor, fontSizeValue, null, FontWeight.Companion.getMedium(), null, 0L, null, null, lineHeightValue, 0, false, 0, 0, null, null, composerImpl, (shiftedFlags & 14) | 199680, 6, 130000);
      // Closes the row opened first; each startReusableNode must be matched by exactly one
      // endNode.
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    // endRestartGroup returns null when nothing read during this pass can invalidate the group.
    // Otherwise the scope gets a LabelComposable that re-runs the call with the same arguments and
    // flags.
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LabelComposable(label, iconRes, fontSize, i, i2));
    }
  }

  /**
   * Arguments use the same 4/2, 32/16, 256/128 slots as above. When all three are unchanged and
   * bit 0 is clear, shouldExecute is told nothing changed and ThemedContent may not be re-invoked.
   */
  public static final void DualActionPanel(boolean isSaved, Function0<Unit> thunkCallback, Function0<Unit> thunkCallback2, Composer composer, int i) {
    Composer composerImpl = composer.startRestartGroup(-405866247);
    int i2 = i | (composerImpl.changed(isSaved) ? 4 : 2) | (composerImpl.changedInstance(thunkCallback) ? 32 : 16) | (composerImpl.changedInstance(thunkCallback2) ? 256 : 128);
    if (composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
      // rememberComposableLambda keeps one lambda object under key 1610912611 across
      // recompositions and refreshes the TranscriptionCard it wraps, so ThemedContent receives a
      // stable content parameter.
      ThemedContentKt.ThemedContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null,
          ComposableLambdaKt.rememberComposableLambda(1610912611, true, new TranscriptionCard(thunkCallback, thunkCallback2, isSaved), composerImpl, 0), composerImpl, 3078, 6);
    } else {
      composerImpl.skipToGroupEnd();
    }
    // Registers a restart object holding the original three callbacks and flags.
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new DualActionPanelRestart(isSaved, thunkCallback, thunkCallback2, i));
    }
  }

  /**
   * title has no changed check of its own, so its bits come only from i. subtitle, currentValue,
   * isSelected, isActive and thunkCallback use the slots whose unchanged bits are 16, 128, 1024,
   * 8192 and 65536.
   */
  public static final void SelectableSettingRow(String title, String subtitle, String currentValue, boolean isSelected, boolean isActive, Function0<Unit> thunkCallback, Composer composer, int i) {
    int colorGroupKey;
    int colorRes;
    long cardColor;
    Composer composerImpl = composer.startRestartGroup(1309865145);
    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
    int i4 = i | (composerImpl.changed(subtitle) ? 32 : 16) | (composerImpl.changed(currentValue) ? 256 : 128) | (composerImpl.changed(isSelected) ? 2048 : 1024);
    // isActive is compared only when the caller left its two bits (24576 = 16384|8192) at zero; a
    // caller that supplied them keeps its own.
    if ((i & 24576) == 0) {
      i4 |= composerImpl.changed(isActive) ? 16384 : 8192;
    }
    int i5 = i4 | (composerImpl.changedInstance(thunkCallback) ? 131072 : 65536);
    // 74899 selects bit 0 plus the unchanged bit of all six slots; 74898 =
    // 2+16+128+1024+8192+65536. The body may therefore be skipped only if title's 2 bit arrives in
    // i and every other argument compares equal.
    if (composerImpl.shouldExecute((i5 & 74899) != 74898, i5 & 1)) {
      // textColor chosen here tints the title, the subtitle and value texts, the inactive circle
      // and the trailing icon.
      if (isSelected) {
        colorGroupKey = 354991893;
        colorRes = 2131100965;
      } else {
        colorGroupKey = 354992983;
        colorRes = 2131099923;
      }
      long textColor = ColorGroups.colorInGroup(composerImpl, colorGroupKey, colorRes, composerImpl, false);
      Modifier.Companion modifierCompanion = Modifier.Companion;
      float f = (float) 20.0d;
      // Clipping to 20-radius rounded corners before the background and clickable keeps both
      // inside the rounded outline.
      Modifier clippedModifier = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ComposeUnits.roundedCornerShape(f));
      // Selected cards use the full group color; others use a color resource at 6% alpha inside a
      // replace group, so each branch occupies its own slot group.
      if (isSelected) {
        cardColor = ColorGroups.colorInGroup(composerImpl, 354997815, 2131099920, composerImpl, false);
      } else {
        composerImpl.startReplaceGroup(354999948);
        cardColor = ComposeUnits.copyAlpha(ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), 0.06f);
        composerImpl.endReplaceGroup();
      }
      // thunkCallback handles the click. Padding of 16 is applied after clickable, so the padded
      // area of the card also receives touches.
      Modifier clickableModifier = ComposeUnits.clickable(ComposeUnits.background(clippedModifier, cardColor, RectangleShapeKt.getRectangleShape()), isSelected, null, null, thunkCallback, 14);
      float f2 = (float) 16.0d;
      Modifier rowModifier = ComposeUnits.padding(clickableModifier, f2, f2);
      Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
      int currentCompositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
      ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      if (applier == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
      Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap);
      Integer keyHash = currentCompositeKeyHash;
      Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      NodeUpdater.set(composerImpl, setKeyHash, keyHash);
      Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
      NodeUpdater.reconcile(composerImpl, nodeCheck);
      Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
      NodeUpdater.set(composerImpl, setModifier, materializedModifier);
      // 32-wide circle: active rows fill it with a resource color at 12% alpha, the others with
      // textColor at 16%.
      Modifier circleModifier = ComposeUnits.size(modifierCompanion, (float) 32.0d);
      Modifier circleBackground;
      if (isActive) {
        composerImpl.startReplaceGroup(-2023467673);
        long activeColor = ColorResources_androidKt.colorResource(2131099962, composerImpl, 0);
        long circleColor = ComposeUnits.copyAlpha(activeColor, 0.12f);
        composerImpl.endReplaceGroup();
        circleBackground = ComposeUnits.background(circleModifier, circleColor, RoundedCornerShapeKt.getCircleShape());
      } else {
        composerImpl.startReplaceGroup(-2023466553);
        composerImpl.endReplaceGroup();
        long circleColor = ComposeUnits.copyAlpha(textColor, 0.16f);
        circleBackground = ComposeUnits.background(circleModifier, circleColor, RoundedCornerShapeKt.getCircleShape());
      }
      MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
      int currentCompositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composerImpl, circleBackground);
      if (applier == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
      NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap2);
      NodeUpdater.setKeyHash(currentCompositeKeyHash2, composerImpl, setKeyHash, composerImpl, nodeCheck);
      NodeUpdater.set(composerImpl, setModifier, materializedModifier2);
      // Inside the circle, an active row shows an 18-wide tinted icon; otherwise it shows the
      // title in bold 16sp. The title is therefore visible only while isActive is false.
      if (isActive) {
        composerImpl.startReplaceGroup(-1191774334);
        Painter painter = PainterResources_androidKt.painterResource(2131231223, composerImpl, 0);
        long iconTint = ColorResources_androidKt.colorResource(2131099962, composerImpl, 0);
        ComposeUnits.icon(painter, null, ComposeUnits.size(modifierCompanion, (float) 18.0d), iconTint, composerImpl, 440, 0);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(1485581471);
        long titleSize = TextUnitKt.getSp(16);
        ComposeUnits.text(title, null, textColor, titleSize, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026);
        composerImpl.endReplaceGroup();
      }
      composerImpl.endNode();
      SpacerKt.Spacer(ComposeUnits.width(modifierCompanion, (float) 12.0d), composerImpl, 0);
      // The weighted column fills the width left over after the circle, the 12-wide spacer and the
      // trailing item, and stacks subtitle, a 3-high spacer and currentValue.
      LayoutWeightElement weightLayout = new LayoutWeightElement(1.0f, true);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
      int currentCompositeKeyHash3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
      Modifier materializedModifier3 = ComposedModifierKt.materializeModifier(composerImpl, weightLayout);
      if (applier == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(nodeFactory);
      } else {
        composerImpl.useNode();
      }
      NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
      NodeUpdater.set(composerImpl, setLocalMap, currentCompositionLocalMap3);
      NodeUpdater.setKeyHash(currentCompositeKeyHash3, composerImpl, setKeyHash, composerImpl, nodeCheck);
      NodeUpdater.set(composerImpl, setModifier, materializedModifier3);
      long subtitleSize = TextUnitKt.getSp(16);
      // (i5 >> 3) & 14 moves subtitle's 32/16 bits into the 4/2 slot of the text call; for
      // example, 32 gives 4.
      ComposeUnits.text(subtitle, null, textColor, subtitleSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (i5 >> 3) & 14 | 199680, 0, 131026);
      SpacerKt.Spacer(ComposeUnits.height(modifierCompanion, (float) 3.0d), composerImpl, 0);
      // The value text is drawn at alpha 0.7 when selected and 0.85 otherwise, at 12sp with a 17sp
      // line height; (i5 >> 6) & 14 passes currentValue's bits the same way.
      long dimColor = ComposeUnits.copyAlpha(textColor, isSelected ? 0.7f : 0.85f);
      long valueSize = TextUnitKt.getSp(12);
      long lineHeightValue = TextUnitKt.getSp(17);
      ComposeUnits.text(currentValue, null, dimColor, valueSize, null, null, null, 0L, null, null, lineHeightValue, 0, false, 0, 0, null, null, composerImpl, (i5 >> 6) & 14 | 3072, 6, 130034);
      NodeSpacers.endNodeWithSpacer(composerImpl, true, modifierCompanion, (float) 6.0d, composerImpl);
      long textTint;
      // Trailing item: active rows show a 13sp string tinted with the same resource color as the
      // circle; other rows show a 16-wide icon at 70% of textColor.
      if (isActive) {
        composerImpl.startReplaceGroup(-2023442045);
        String bodyText = StringResources_androidKt.stringResource(2132019079, composerImpl, 0);
        textTint = ColorResources_androidKt.colorResource(2131099962, composerImpl, 0);
        ComposeUnits.text(bodyText, null, textTint, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(1697930419);
        Painter trailingPainter = PainterResources_androidKt.painterResource(2131231156, composerImpl, 0);
        textTint = ComposeUnits.copyAlpha(textColor, 0.7f);
        ComposeUnits.icon(trailingPainter, null, ComposeUnits.size(modifierCompanion, (float) 16.0d), textTint, composerImpl, 440, 0);
        composerImpl.endReplaceGroup();
      }
      // Closes the row node opened first in this body.
      composerImpl.endNode();
    } else {
      composerImpl.skipToGroupEnd();
    }
    // The restart object carries all six arguments and i, so a restarted pass rebuilds the same
    // card.
    ScopeUpdateScope scope = composerImpl.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new SelectableSettingRowRestart(title, subtitle, currentValue, isSelected, isActive, thunkCallback, i));
    }
  }
}
