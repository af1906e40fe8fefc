/*
 * Composable body for a password setting: a column holds a title, a rounded tinted row with the
 * summary in monospace and a tap-to-toggle visibility icon, an optional label, and then either two
 * side-by-side status buttons or a single full-width edit button. passwordVisible picks the icon
 * and its description, hasDetails picks the button layout, and checked is forwarded to whichever
 * status button is drawn last. The two eye icons are built on first use and cached in static
 * fields, so later compositions reuse the same ImageVector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;


public final class PasswordSettingRow implements Function2 {
    /**
     * Optional caption, drawn only when non-empty; it must not be null because length() is called
     * on it.
     */
    public final String label;
    /**
     * true shows two weighted buttons wired to onFirstAction and onSecondAction; false shows one
     * full-width button wired to onEdit.
     */
    public final boolean hasDetails;
    public final Function0 onEdit;
    /**
     * Passed to the second button in the detail layout or to the edit button; the first detail
     * button always gets false.
     */
    public final boolean checked;
    public final String summary;
    /**
     * Runs when the 32-size icon toggle is tapped.
     */
    public final Function0 onClick;
    /**
     * true shows the visibility-off icon and its description; false shows the visibility icon.
     */
    public final boolean passwordVisible;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;

    public PasswordSettingRow(String str, boolean z, Function0 function0, boolean z2, String str2, Function0 function02, boolean z3, Function0 function03, Function0 function04) {
        this.label = str;
        this.hasDetails = z;
        this.onEdit = function0;
        this.checked = z2;
        this.summary = str2;
        this.onClick = function02;
        this.passwordVisible = z3;
        this.onFirstAction = function03;
        this.onSecondAction = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The low two bits of the changed flags and bit 0 decide whether to run; when
        // shouldExecute returns false, skipToGroupEnd keeps the output from the previous
        // composition.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Column children are spaced 16 apart and start-aligned: title, summary row, optional
            // label, then the buttons.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeUnits.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 0);
            // Key hash and composition locals are captured before the node starts, so the node
            // records the values at its own position.
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier columnModifier = ComposedKt.materialize(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            // One factory is reused for the column and both rows, since each is a plain
            // ComposeUiNode layout node.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier reports it and the
            // throw ends composition.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created only while inserting new content; on recomposition the node
            // already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Properties are set in this order: measure policy, composition locals, key hash, the
            // deferred init step, then the modifier last.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(columnKeyHash));
            NodeUpdater.init(composer, ComposeUiNode.Companion.applyDeferred);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            String title = StringResources_androidKt.stringResource(2132019329, composer, 0);
            long titleColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            // Read once and reused for the title, summary and label text sizes.
            AppDimens appDimens = AppDimensHolder.dimens;
            // Title uses the large text size with a 22 sp line height.
            ComposeUnits.text(title, null, titleColor, appDimens.largeTextSize, null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer, 0, 6, 130034);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            AppShapes shapes = AppDimensHolder.shapes;
            // Clipping to the rounded shape before the background keeps the tint inside the
            // rounded corners, and the 12 padding applied after it insets the content inside the
            // tinted area.
            Modifier clipped = ClipKt.clip(fullWidth, shapes.rounded);
            // black is reused both for the row tint and for the fill of each icon.
            long black = Colors.black;
            Modifier rowOuterModifier = ComposeUnits.padding(Backgrounds.background(clipped, Colors.withAlpha(black, 0.06f), RectShapes.DEFAULT), 12.0f);
            // Summary row: children spaced 16 apart and centered vertically, so the one-line icon
            // lines up with the summary text.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeUnits.spacedBy(16.0f), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedKt.materialize(composer, rowOuterModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            // Unlike the column, the row sets its key hash through setKeyHash, which also receives
            // the deactivated-node assertion.
            NodeUpdater.setKeyHash(rowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
            // Weight 1 lets the summary take the width left after the toggle, so the icon keeps
            // its place at the row's end.
            Modifier summaryModifier = rowScope.weight(1.0f, modifierCompanion, true);
            long summaryColor = ColorResources_androidKt.colorResource(2131099922, composer, 0);
            long summarySize = appDimens.largeTextSize;
            FontSpec monospace = FontSpecs.monospace;
            long summaryLineHeight = TextUnitKt.getSp(22);
            // Summary uses the large text size, a 22 sp line height and the monospace font,
            // matching the title's line height.
            ComposeUnits.text(this.summary, summaryModifier, summaryColor, summarySize, null, null, monospace, 0L, null, null, summaryLineHeight, 2, false, 1, 0, null, null, composer, 0, 3126, 119728);
            // Toggle target: fixed size 32, clipped to the rounded shape, clickable with onClick,
            // then padded by 8 so the icon sits inset within the tappable area.
            Modifier toggleModifier = ComposeUnits.padding(ComposeUnits.clickable(ClipKt.clip(ComposeUnits.size(modifierCompanion, 32.0f), shapes.rounded), false, null, null, this.onClick, 15), 8.0f);
            boolean visible = this.passwordVisible;
            ImageVector icon;
            if (visible) {
                // Icon is built once and cached
                icon = VisibilityOffIcon.cached;
                if (icon == null) {
                    // Both icons use a 24 by 24 viewport; the path below is the outline for the
                    // name given here, split into sub-paths by each close and moveTo.
                    ImageVector.a builder = new ImageVector.a("Outlined.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(black);
                    VectorPath path = PathFactory.startAt(12.0f, 6.0f);
                    path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                    path.curveToRelative(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f);
                    path.lineToRelative(1.41f, 1.41f);
                    path.curveToRelative(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f);
                    path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                    path.curveToRelative(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f);
                    path.lineToRelative(1.65f, 1.65f);
                    path.curveTo(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f);
                    path.close();
                    path.moveTo(10.93f, 7.14f);
                    path.lineTo(13.0f, 9.21f);
                    path.curveToRelative(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f);
                    path.lineToRelative(2.07f, 2.07f);
                    path.curveToRelative(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f);
                    path.curveTo(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f);
                    path.curveToRelative(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f);
                    path.close();
                    path.moveTo(2.01f, 3.87f);
                    path.lineToRelative(2.68f, 2.68f);
                    path.curveTo(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f);
                    path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                    path.curveToRelative(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f);
                    path.lineToRelative(3.42f, 3.42f);
                    path.lineToRelative(1.41f, -1.41f);
                    path.lineTo(3.42f, 2.45f);
                    path.lineTo(2.01f, 3.87f);
                    path.close();
                    path.moveTo(9.51f, 11.37f);
                    path.lineToRelative(2.61f, 2.61f);
                    path.curveToRelative(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f);
                    path.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                    path.curveToRelative(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f);
                    path.close();
                    path.moveTo(6.11f, 7.97f);
                    path.lineToRelative(1.75f, 1.75f);
                    path.curveToRelative(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f);
                    path.curveToRelative(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f);
                    path.curveToRelative(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f);
                    path.lineToRelative(0.98f, 0.98f);
                    path.curveToRelative(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f);
                    path.curveToRelative(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f);
                    path.curveToRelative(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f);
                    path.close();
                    ((ImageVector.a) null).a(builder, path.nodes, fill);
                    icon = builder.b();
                    // Stored in the static cache so every later composition, for any row, reuses
                    // this vector instead of rebuilding the path.
                    VisibilityOffIcon.cached = icon;
                }
            } else {
                // Same lazy build-and-cache pattern as the visibility-off icon, with its own cache
                // field.
                icon = VisibilityIcon.cached;
                if (icon == null) {
                    ImageVector.a builder = new ImageVector.a("Outlined.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(Colors.black);
                    VectorPath path = PathFactory.startAt(12.0f, 6.0f);
                    path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
                    path.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f);
                    path.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f);
                    path.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f);
                    path.moveToRelative(0.0f, -2.0f);
                    path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
                    path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
                    path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                    path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
                    path.close();
                    path.moveTo(12.0f, 9.0f);
                    path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                    path.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f);
                    path.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f);
                    path.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f);
                    path.moveToRelative(0.0f, -2.0f);
                    path.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f);
                    path.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f);
                    path.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f);
                    path.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f);
                    path.close();
                    ((ImageVector.a) null).a(builder, path.nodes, fill);
                    icon = VisibilityIcon.cached = builder.b();
                }
            }
            // Same color resource as the title, so icon and title share a tint.
            long iconTint = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            // The content description resource follows the same flag as the icon, so screen
            // readers hear the state that matches what is drawn.
            IconKt.a(icon, StringResources_androidKt.stringResource(visible ? 2132019331 : 2132019338, composer, 0), toggleModifier, iconTint, composer, 0, 0);
            // Closes the summary row; later children attach to the column.
            composer.endNode();
            String str = this.label;
            // Each branch opens its own group key and both share the single endReplaceGroup below,
            // keeping the slot layout stable when the label appears or disappears.
            if (str.length() > 0) {
                composer.startReplaceGroup(1576501001);
                // Label uses the small text size with a 20 sp line height.
                ComposeUnits.text(str, null, ColorResources_androidKt.colorResource(2131099922, composer, 0), appDimens.smallTextSize, null, null, null, 0L, null, null, TextUnitKt.getSp(20), 2, false, 1, 0, null, null, composer, 0, 3126, 119794);
            } else {
                composer.startReplaceGroup(1553680661);
            }
            composer.endReplaceGroup();
            boolean showDetails = this.hasDetails;
            boolean isChecked = this.checked;
            // Details branch: a top-aligned row spaced 12, holding two status items; the first
            // always gets false for its flag and the second gets checked.
            if (showDetails) {
                composer.startReplaceGroup(1576859330);
                MeasurePolicy detailsPolicy = RowKt.rowMeasurePolicy(ComposeUnits.spacedBy(12.0f), Alignment.Companion.getTop(), composer, 0);
                int detailsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
                Modifier detailsModifier = ComposedKt.materialize(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), detailsPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), detailsLocals);
                NodeUpdater.setKeyHash(detailsKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), detailsModifier);
                // Both items get weight 1 with fill, so they split the detail row evenly.
                Modifier firstModifier = rowScope.weight(1.0f, modifierCompanion, true);
                String firstText = StringResources_androidKt.stringResource(2132018378, composer, 0);
                long firstTextColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
                long firstBackground = ColorResources_androidKt.colorResource(2131100965, composer, 0);
                com.lorleto.prirelia.common.ui.settings.SettingsMcpUi.StatusItem(firstText, firstTextColor, firstBackground, this.onFirstAction, firstModifier, false, composer, 0, 32);
                Modifier secondModifier = rowScope.weight(1.0f, modifierCompanion, true);
                String secondText = StringResources_androidKt.stringResource(2132019333, composer, 0);
                // The second item uses different text and background color resources from the
                // first, setting it apart.
                long secondTextColor = ColorResources_androidKt.colorResource(2131099924, composer, 0);
                long secondBackground = ColorResources_androidKt.colorResource(2131099816, composer, 0);
                com.lorleto.prirelia.common.ui.settings.SettingsMcpUi.StatusItem(secondText, secondTextColor, secondBackground, this.onSecondAction, secondModifier, isChecked, composer, 0, 0);
                // Closes the detail row; its group ends next, and the column node is closed
                // afterwards.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Edit branch: no extra row, just one status item filling the column width, wired
                // to onEdit and given checked.
                composer.startReplaceGroup(1577774388);
                Modifier editModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                com.lorleto.prirelia.common.ui.settings.SettingsMcpUi.StatusItem(StringResources_androidKt.stringResource(2132019328, composer, 0), ColorResources_androidKt.colorResource(2131099920, composer, 0), ColorResources_androidKt.colorResource(2131100965, composer, 0), this.onEdit, editModifier, isChecked, composer, 24576, 0);
                composer.endReplaceGroup();
            }
            // Closes the column opened at the start, matching the first startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
