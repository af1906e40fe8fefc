/*
 * Composable content that lays out a horizontal card row: an 18-unit box that shows a white
 * calendar icon only when showIcon is set, then a column with a white 16sp title and a gray 12sp
 * subtitle read from string resources. The row, box and column are emitted directly as layout
 * nodes, each opened with startReusableNode and closed with endNode. The box is closed before the
 * column opens, so both are children of the row. When the composer reports nothing to redo, the
 * whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;


public final class ComposeCardLambda implements Function3 {
    public final boolean showIcon;
    /**
     * Resource ids for the title and subtitle, resolved through Field25519.stringResource on each
     * run of the body.
     */
    public final int textResId;
    public final int subtitleResId;

    public ComposeCardLambda(int textResId, int subtitleResId, boolean showIcon) {
        this.showIcon = showIcon;
        this.textResId = textResId;
        this.subtitleResId = subtitleResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper scope = (FloatFrameMapper) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // The first argument to shouldExecute is false only when the masked flags equal 16, as for
        // intValue 16; for 17 the low bit makes it true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.padding(ComposeUnits.width(companion, 220.0f), 0.0f, 6.0f, 1);
            // Children are spaced 8 units apart and centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.RowSpacingFixed(8.0f, true, new RtlCenterAlignment()), Alignment.Companion.getCenterVertically(), composer, 54);
            // The 64-bit composite key hash is folded into an int with Long.hashCode, the form the
            // node setter takes.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap mCurrentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node at
            // this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are set on the node
            // just opened, so they apply to the row and not to a child.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), mCurrentCompositionLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setCompositeKeyHash, keyHash);
            // The key-hash setter and this check are kept in locals and passed again through
            // setKeyHash for the box and the column.
            Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyCheck);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            // The box is a fixed 18 by 18 square that centers its content, so the row keeps its
            // layout whether or not the icon is drawn.
            Modifier boxSizeModifier = ComposeUnits.size(companion, 18.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap mCurrentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, boxSizeModifier);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), mCurrentCompositionLocalMap2);
            NodeUpdater.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            // The two branches use distinct replace-group keys, so the composer can tell the icon
            // group from the empty one when the branch taken differs between compositions.
            if (this.showIcon) {
                composer.startReplaceGroup(1919191252);
                Modifier iconModifier = ComposeUnits.size(companion, 18.0f);
                int iconResId = R.drawable.ic_calendar;
                // The icon is sized 18 to match the box, tinted with the white color resource, and
                // has a null content description.
                IconComposables.icon(PainterResources_androidKt.painterResource(iconResId, composer, 0), null, iconModifier, ColorResources_androidKt.colorResource(R.color.white, composer, 0), composer, 440, 0);
            } else {
                composer.startReplaceGroup(1908465748);
            }
            composer.endReplaceGroup();
            // Closes the box node, so the column below becomes the row's second child instead of
            // being nested in the box.
            composer.endNode();
            // The column stacks its texts 2 units apart, aligned to the start edge; with the bare
            // Modifier it sizes to its content.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new Arrangement.RowSpacingFixed(2.0f, true, new RtlCenterAlignment()), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap mCurrentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), mCurrentCompositionLocalMap3);
            NodeUpdater.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, applyCheck);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            String text = Field25519.stringResource(this.textResId, composer);
            ComposeUnits.text(text, null, ColorResources_androidKt.colorResource(R.color.white, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // The subtitle uses the gray241 color at 12sp and also passes 17sp in the slot the
            // title leaves at 0L.
            ComposeUnits.text(Field25519.stringResource(this.subtitleResId, composer), null, ColorResources_androidKt.colorResource(R.color.gray241, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // The first endNode closes the column and the second closes the row, matching the two
            // nodes still open.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping leaves the nodes from the previous run unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
