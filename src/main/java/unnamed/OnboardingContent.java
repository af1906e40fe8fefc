/*
 * Composable sheet body that emits one column node when it is not skipped. The column fills the
 * full width and 72% of the height, is clipped to the sheet shape, filled with a resource color
 * and padded. Inside it are a rounded handle bar, a title text, two caption-and-column sections
 * built from the captured controller, and a smaller footer text. All children sit between
 * startReusableNode and endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;


/**
 * Sheet content: a handle bar, a title, two captioned sections built from the navigator and a
 * footer note.
 */
public final class OnboardingContent implements Function2 {
  public final AudioSectionController navigator;

  public OnboardingContent(AudioSectionController navigator) {
    this.navigator = navigator;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
      Composer composer2 = (Composer) o;
      int i = (Integer) o1;
      // The first argument is false exactly when the low two flag bits equal 2. It is passed with
      // bit 0 so the composer can decide whether the whole group may be skipped.
      if (!composer2.shouldExecute((i & 3) != 2, (i & 1))) {
          composer2.skipToGroupEnd();
      } else {
          Modifier.Companion companion = Modifier.Companion;
          // Clip follows the size modifiers and the background follows the clip, so the fill stays
          // inside the sheet shape.
          Modifier sizedModifier = ClipKt.clip(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1.0f), 0.72f), ColorPalette.shapes.sheet);
          long backgroundColor = ColorResources_androidKt.colorResource(2131099768, composer2, 0);
          ShapeDefaults.RectangleShape rectangleShape = ShapeDefaults.RECTANGLE;
          Modifier backgroundModifier = BackgroundModifier.background(sizedModifier, backgroundColor, rectangleShape);

          DurationSettings typography = ColorPalette.typography;
          Modifier paddedModifier = PaddingKt.symmetricPadding(backgroundModifier, 20.0f, 0.0f, 2);
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.INSTANCE.horizontalAlignment, composer2, 48);
          // The key hash, current composition locals and materialized modifier are all captured
          // before the node starts, then written into it by the setters below.
          int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
          androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
          Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
          ComposeUiNode.Companion.getClass();
          Function0 nodeFactory = ComposeUiNode.Setters.nodeFactory;
          // A node can only be emitted when an applier exists; without one the helper reports the
          // error and the throw ends the method.
          if (composer2.getApplier() == null) {
              ComposeErrors.invalidApplier();
              throw null;
          }
          composer2.startReusableNode();
          // On first composition the node is created from the factory. On recomposition the
          // existing node is reused and only changed through the setters.
          if (composer2.getInserting()) {
              composer2.createNode(nodeFactory);
          } else {
              composer2.useNode();
          }
          NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), (Object) measurePolicy);
          NodeUpdater.set(composer2, ComposeUiNode.Setters.setLocalMap, (Object) localMap);

          Integer boxedKeyHash = compositeKeyHash;
          NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), (Object) boxedKeyHash);

          NodeUpdater.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

          NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), (Object) materializedModifier);
          // The handle bar is a 36 by 5 box with vertical padding, clipped round and filled with a
          // resource color.
          BoxCore.layout(BackgroundModifier.background(ClipKt.clip(ComposeUnits.height(ComposeUnits.width(PaddingKt.symmetricPadding(companion, 0.0f, 12.0f, 1), 36.0f), 5.0f), RoundedShape.INSTANCE), ColorResources_androidKt.colorResource(2131099923, composer2, 0), rectangleShape), composer2, 0);
          String description = LabelFormatter.formatLabel(4.0f, 2132018589, composer2, composer2, companion);
          TextDecorationSpan primaryText = TextDecorationSpan.EMPHASIS;
          long bodySize = typography.bodySize;
          ComposeUnits.text(description, null, ColorResources_androidKt.colorResource(2131099920, composer2, 0), bodySize, null, primaryText, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131026);

          // Both sections follow one pattern: a caption, then a column whose content lambda is
          // remembered under a fixed key. The first section uses SheetContentLambda and the second
          // uses ActionLambda with kind 1, and both capture the same controller.
          HotWordsSheets.Caption(LabelFormatter.formatLabel(20.0f, 2132017772, composer2, composer2, companion), composer2, 0);
          AudioSectionController onboardingScreen = this.navigator;
          HotWordsSheets.ColumnContainer(RememberUtilsKt.rememberRestartable(-510833535, true, new SheetContentLambda(onboardingScreen), composer2), composer2, 6);

          HotWordsSheets.Caption(LabelFormatter.formatLabel(20.0f, 2132018534, composer2, composer2, companion), composer2, 0);
          HotWordsSheets.ColumnContainer(RememberUtilsKt.rememberRestartable(-1533944200, true, new ActionLambda(onboardingScreen, 1), composer2), composer2, 6);
          Modifier footerModifier = PaddingKt.sidePadding(SizeKt.fillMaxWidth(companion, 1.0f), 8.0f, 4.0f, 0.0f, 0.0f, 12);
          String captionText0 = StringResources_androidKt.stringResource(2132018538, composer2, 0);
          long footerFontSize = TextUnitKt.getSp(13);
          ComposeUnits.text(captionText0, footerModifier, ColorResources_androidKt.colorResource(2131099923, composer2, 0), footerFontSize, null, null, null, 0L, null, new TextAlignSpec(5), 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 130544);
          // This closes the node opened by startReusableNode, so every element emitted above
          // becomes a child of this column.
          composer2.endNode();
      }
      return Unit.INSTANCE;
  }
}
