/*
 * Compose body for a settings card about a custom connector. It builds an outer column holding a
 * padded inner column with a caption and the connector's endpoint, then two label/value rows
 * separated by dividers: one says whether an access token is present, the other shows the last
 * update time. All values are read from the settings object on every composition. Nodes are
 * emitted by hand, so each startReusableNode must be closed by a matching endNode, in the same
 * nesting order.
 */
package unnamed;


import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import com.lorleto.prirelia.common.ui.settings.SettingsComposables;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.text.StringsKt;

public final class ApiEndpointCard implements Function2 {
  public final McpCustomConnector settings;

  public ApiEndpointCard(McpCustomConnector settings) {
    this.settings = settings;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer composer2 = (Composer)composer;
    int changedFlags = (Integer)changed;
    if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
      Arrangements$ArrangementTop top = Arrangement.INSTANCE.getTop();
      Alignment.HorizontalAlignment start = Alignment.Companion.getStart();
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer2, 0);
      int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      // This branch never continues: if failInvalidApplier returned, the throw null would raise a
      // NullPointerException.
      if (composer2.getApplier() == null) {
        ComposerUtils.failInvalidApplier();
        throw null;
      }
      composer2.startReusableNode();
      // On first insertion a new layout node is built from the constructor. On recomposition the
      // node already in place is reused.
      if (composer2.getInserting()) {
        composer2.createNode(constructor);
      } else {
        composer2.useNode();
      }

      // densitySetter holds the measure-policy setter and modifierSetter the composition-locals
      // setter. Go by the getter, not the variable name, when reusing these four setters for the
      // inner node.
      Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
      NodeUpdater.set(composer2, densitySetter, columnPolicy);
      Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      NodeUpdater.set(composer2, modifierSetter, localMap);
      Integer keyHashValue = keyHash;
      Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
      NodeUpdater.set(composer2, compositeKeyHashSetter, keyHashValue);
      Function1 reusedNodeHandler = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
      NodeUpdater.reconcile(composer2, reusedNodeHandler);
      Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
      NodeUpdater.set(composer2, measurePolicySetter, materialized);
      // Only the inner column gets fill-max-width and 16 padding. The outer column keeps the bare
      // Modifier.
      Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
      SpaceTokens spaceTokens = Spacing.tokens;
      Modifier padded = PaddingKt.padding(fullWidth, 16.0F);
      MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer2, 0);
      int innerKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap innerLocalMap = composer2.getCurrentCompositionLocalMap();
      Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer2, padded);
      if (composer2.getApplier() == null) {
        ComposerUtils.failInvalidApplier();
        throw null;
      }
      composer2.startReusableNode();
      if (composer2.getInserting()) {
        composer2.createNode(constructor);
      } else {
        composer2.useNode();
      }

      NodeUpdater.set(composer2, densitySetter, innerColumnPolicy);
      NodeUpdater.set(composer2, modifierSetter, innerLocalMap);
      // setKeyHash receives the same key-hash setter and deactivated-node handler that the outer
      // node used through set and reconcile.
      NodeUpdater.setKeyHash(innerKeyHash, composer2, compositeKeyHashSetter, composer2, reusedNodeHandler);
      NodeUpdater.set(composer2, measurePolicySetter, innerMaterialized);
      // The caption is a string resource at 13sp. The endpoint below it uses 15sp and a different
      // color resource, with a 6-high spacer between them.
      ComposeUnits.text(StringResources_androidKt.stringResource(2132018432, composer2, 0), null, ColorResources_androidKt.colorResource(2131099922, composer2, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
      Spacers.spacer(composer2, ComposeUnits.height(modifierCompanion, 6.0F));
      McpCustomConnector settings = this.settings;
      ComposeUnits.text(settings.getEndpoint(), null, ColorResources_androidKt.colorResource(2131099920, composer2, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
      // Closes the inner padded column, so the dividers and rows that follow belong to the outer
      // column.
      composer2.endNode();
      SearchUiKt.SearchDividerPacked(0L, 1, composer2, 0);
      String accessLabel = StringResources_androidKt.stringResource(2132018420, composer2, 0);
      int groupKey;
      int resId;
      // Each branch pairs its own group key with its own string resource, so toggling
      // hasAccessToken switches both together.
      if (settings.getHasAccessToken()) {
        groupKey = -1743276893;
        resId = 2132018477;
      } else {
        groupKey = -1743176639;
        resId = 2132018475;
      }
      SettingsComposables.LabeledValueRow(accessLabel, ResourceLookup.groupedString(composer2, groupKey, resId, composer2), composer2, 0);
      SearchUiKt.SearchDividerPacked(0L, 1, composer2, 0);
      String updateLabel = StringResources_androidKt.stringResource(2132018483, composer2, 0);
      String updateTime = settings.getUpdateTime();
      // Default text, kept when updateTime is null or blank.
      String updateText = StringResources_androidKt.stringResource(2132018484, composer2, 0);
      if (updateTime != null && !StringsKt.isBlank(updateTime)) {
        // Falls back to the raw value when the timestamp cannot be parsed
        Object formatted;
        try {
          // The value must be ISO-8601 with an offset and is shifted to the device zone before
          // formatting; for example, 10:15 at +00:00 shows as 11:15 on a device at +01:00.
          formatted = OffsetDateTime.parse(updateTime).atZoneSameInstant(ZoneId.systemDefault())
                  .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (Throwable e) {
          formatted = new Outcome.Failure(e);
        }
        // A successful parse yields a String, so the cast holds on both sides of the choice.
        updateText = (String)(!(formatted instanceof Outcome.Failure) ? formatted : updateTime);
      }

      SettingsComposables.LabeledValueRow(updateLabel, updateText, composer2, 0);
      // Closes the outer column.
      composer2.endNode();
    } else {
      composer2.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
