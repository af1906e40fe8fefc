/*
 * Composable body, run as a Function2 of a Composer and its changed flags, that emits a padded
 * card laid out as a column. The column holds a header row, which has a fixed title and then a
 * status badge pushed to the row's end. Below it are labeled name and ID lines, then a row that
 * splits version and battery into equal halves. Each of the three layout nodes goes through the
 * same steps: an applier check, startReusableNode, create or reuse, then property updates. The
 * nodes must be closed by endNode in reverse order. Null name, ID, version and battery values are
 * replaced by fallbacks.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import com.lorleto.prirelia.R;
import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;


public final class DeviceInfoContent2 implements Function2 {
    public final Integer $battery;
    public final String $deviceId;
    public final String $deviceName;
    /**
     * A colour value in the same long form that colorResource gives the title. It colours the
     * badge text in full, and the badge background at 0.12 alpha.
     */
    public final long $statusColor;
    /**
     * Holds a ConnectionState; only its ordinal is read, to pick the badge label in the switch
     * below.
     */
    public final ConnectionState $statusText;
    public final String $version;

    public DeviceInfoContent2(String deviceName, String deviceId, long statusColor, ConnectionState statusText, String version, Integer battery) {
        this.$deviceName = deviceName;
        this.$deviceId = deviceId;
        this.$statusColor = statusColor;
        this.$statusText = statusText;
        this.$version = version;
        this.$battery = battery;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        String statusLabel;
        String batteryText;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // When the low two bits of changed equal 2, the caller reports unchanged inputs and
        // shouldExecute may return false. The body is then skipped through skipToGroupEnd, which
        // leaves the previously emitted card in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = ComposeUnits.padding(companion, 16.0F);
            // The column stacks its children from the top and aligns them to the start edge. This
            // policy is only attached after the node is created or reused.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // This constructor and the setters fetched below are reused for both rows, so each is
            // read once per call.
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; invalidApplier reports the error when there is
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition (getInserting is true) a new node is built; on recomposition
            // useNode reuses the existing one. This start is balanced by the final endNode of the
            // method.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Properties go on in a fixed order: measure policy, composition locals, key hash, the
            // reconcile step, then the modifier. Both rows repeat this order.
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setCompositionLocals, compositionLocals);
            Integer compositeKeyHash = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, compositeKeyHash);
            Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, modifierMaterialize);
            Modifier headerRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, headerRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set(composer, setCompositionLocals, compositionLocals2);
            // setKeyHash takes both the key-hash setter and the function the column passes to
            // reconcile, folding those two column steps into one call.
            NodeUpdater.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            NodeUpdater.set(composer, setModifier, modifierMaterialize2);
            ComposeUnits.text("\u8bbe\u5907\u4fe1\u606f", null, ColorResources_androidKt.colorResource(R.color.text_primary, composer, 0), TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // With weight 1 and fill set, this spacer takes all the width that the title and badge
            // leave, which pushes the badge to the row's end.
            SpacerKt.Spacer(rowScope.weight(companion, 1.0F, true), composer, 0);
            long statusColor = this.$statusColor;
            // The background is applied before the padding, so the 12% tint and the 20-radius
            // rounded shape cover the padded area around the label. For example, an opaque status
            // colour gives a background of the same hue at alpha 0.12.
            Modifier badgeModifier = ComposeUnits.padding(ComposeUnits.background(companion, ComposeUnits.copyAlpha(statusColor, 0.12F), ComposeUnits.roundedCornerShape(20.0F)), 10.0F, 5.0F);
            // Labels follow ConnectionState ordinals 0 to 5, so reordering the enum's constants
            // shifts the labels. An ordinal outside this range throws
            // NoWhenBranchMatchedException, so any new state needs its own case.
            switch (this.$statusText.ordinal()) {
                case 0:
                    statusLabel = "\u672a\u8fde\u63a5";
                    break;
                case 1:
                    statusLabel = "\u641c\u7d22\u4e2d";
                    break;
                case 2:
                    statusLabel = "\u8fde\u63a5\u4e2d";
                    break;
                case 3:
                    statusLabel = "\u5df2\u8fde\u63a5";
                    break;
                case 4:
                    statusLabel = "\u5df2\u65ad\u5f00";
                    break;
                case 5:
                    statusLabel = "\u8fde\u63a5\u5931\u8d25";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            ComposeUnits.text(statusLabel, badgeModifier, statusColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            // The header row ends before the 16 gap.
            composer.endNode();
            SpacerKt.Spacer(ComposeUnits.height(companion, 16.0F), composer, 0);
            // A null name falls back to a fixed default string; an empty name is shown as it is.
            String str = this.$deviceName;
            if (str == null) {
                str = "Ring \u8bbe\u5907";
            }
            RingOtaComposables.LabeledText("\u8bbe\u5907\u540d\u79f0", str, composer, 0);
            SpacerKt.Spacer(ComposeUnits.height(companion, 10.0F), composer, 0);
            // A null ID is shown as a dash.
            String str2 = this.$deviceId;
            if (str2 == null) {
                str2 = "-";
            }
            RingOtaComposables.LabeledText("\u8bbe\u5907 ID", str2, composer, 0);
            SpacerKt.Spacer(ComposeUnits.height(companion, 10.0F), composer, 0);
            Modifier infoRowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            // Top alignment keeps the two title and subtitle blocks level at their top edges, even
            // if one is taller.
            MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(start, Alignment.Companion.getTop(), composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, infoRowModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowMeasurePolicy2);
            NodeUpdater.set(composer, setCompositionLocals, compositionLocals3);
            NodeUpdater.setKeyHash(hashCode3, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            NodeUpdater.set(composer, setModifier, modifierMaterialize3);
            // Both blocks get weight 1 with fill, so they split the width left after the 12 spacer
            // evenly. A 300-wide row gives each block (300 - 12) / 2 = 144.
            Modifier versionModifier = rowScope.weight(companion, 1.0F, true);
            String str3 = this.$version;
            RingOtaComposables.TitleSubtitle(versionModifier, "\u5f53\u524d\u7248\u672c", str3 == null ? "-" : str3, composer, 0);
            SpacerKt.Spacer(ComposeUnits.width(companion, 12.0F), composer, 0);
            Modifier batteryModifier = rowScope.weight(companion, 1.0F, true);
            Integer num = this.$battery;
            // Battery is shown as the raw number plus a percent sign, with no range check: 85
            // gives 85% and -1 gives -1%.
            if (num != null) {
                batteryText = num.intValue() + "%";
            } else {
                batteryText = "-";
            }
            RingOtaComposables.TitleSubtitle(batteryModifier, "\u7535\u91cf", batteryText, composer, 0);
            // The first endNode closes the info row and the second closes the column. Together
            // with the header row's endNode, these balance the three startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
