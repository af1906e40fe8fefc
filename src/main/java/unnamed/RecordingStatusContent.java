/*
 * Emits a recording status panel into a Compose composition. A column holds one row and, when
 * showIndicator is set, an indicator line below it. From left to right, the row holds a leading
 * section chosen by playbackState, a clickable pill with the description and a rotated arrow, a
 * spacer and a trailing section with an optional count badge. Labeled actions follow unless
 * hideActions is set, then action buttons. Every node is emitted with the same steps and closed by
 * endNode in reverse order, so start and end calls must stay balanced.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class RecordingStatusContent implements Function3 {

    public final AddAudioViewModel config;
    public final Context context;
    /**
     * Read only when showIndicator is set; its value must be a ValuePair whose second is a Number,
     * and a positive one marks the indicator healthy.
     */
    public final MutableState countState;
    public final boolean isEnabled;
    public final LanguageOption displayInfo;
    public final String label;
    public final boolean showIndicator;
    public final Function0 onItemClick;
    public final Function0 onCountClick;
    public final Function0 onRowClick;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    public final Function0 onQuinaryAction;
    public final Function0 onMenuAction;
    /**
     * Only ordinals 0, 1 and 2 are handled when building the leading section; any other reaches
     * Errors.noBranch.
     */
    public final PlaybackMode playbackState;
    /**
     * Drives the trailing badge only; the indicator's health comes from countState instead, so the
     * two can disagree.
     */
    public final int count;
    /**
     * Compared against RecorderStatus.STARTED and PAUSED to tell the recording controls whether a
     * session is in progress.
     */
    public final MutableState statusState;
    public final Function1 controlsState;
    /**
     * When true, the labeled actions are left out and ActionButtons receives false as its third
     * argument.
     */
    public final boolean hideActions;
    public final Function0 onSelectAction;
    public final AudioSource playerConfig;
    public final Function0 onCancelAction;

    public RecordingStatusContent(boolean showIndicator, MutableState countState, Function0 onItemClick, Function0 onRowClick, boolean hideActions, AddAudioViewModel config, String label, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function0 onQuaternaryAction, Function0 onQuinaryAction, Function0 onMenuAction, Function0 onSelectAction, Function0 onCancelAction, PlaybackMode playbackState, AudioSource playerConfig, boolean isEnabled, MutableState statusState, Function1 controlsState, LanguageOption displayInfo, Context context, int count, Function0 onCountClick) {
        this.showIndicator = showIndicator;
        this.countState = countState;
        this.onItemClick = onItemClick;
        this.onRowClick = onRowClick;
        this.hideActions = hideActions;
        this.config = config;
        this.label = label;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onQuinaryAction = onQuinaryAction;
        this.onMenuAction = onMenuAction;
        this.onSelectAction = onSelectAction;
        this.onCancelAction = onCancelAction;
        this.playbackState = playbackState;
        this.playerConfig = playerConfig;
        this.isEnabled = isEnabled;
        this.statusState = statusState;
        this.controlsState = controlsState;
        this.displayInfo = displayInfo;
        this.context = context;
        this.count = count;
        this.onCountClick = onCountClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The casts and the getClass calls below throw at once if the scope or change flags are
        // null or of the wrong type; neither value is read again afterwards.
        LayoutScope scope = (LayoutScope) scopeArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        scope.getClass();
        // One color value, reused for the pill, badge and indicator backgrounds, the status icons
        // and both action groups.
        long surfaceColor = ColorKt.b(444562027);
        Modifier.Companion baseModifier = Modifier.Companion;
        // The column takes 88% of the available width; the row inside it fills all of that column.
        Modifier columnModifier = SizeKt.fillMaxWidth(baseModifier, 0.88F);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
        ComposeUiNode.Companion.getClass();
        // The node constructor and the four node setters below are fetched once and reused for
        // every node this method emits.
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // Nodes can only be emitted through an applier; without one, invalidApplier is called
        // before any node is started.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        // On first composition the node is created; on recomposition the existing one is reused in
        // place, which is why the setters run on both paths.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        NodeUpdater.set(composer, setLocals, columnLocals);
        Integer boxedColumnHash = columnHash;
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        NodeUpdater.set(composer, setKeyHash, boxedColumnHash);
        // The first node sets the key hash and runs this assertion in separate calls; each later
        // node does both through one setKeyHash call with the same two setters.
        Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        NodeUpdater.reconcile(composer, applyKeyHash);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        NodeUpdater.set(composer, setModifier, columnMaterialized);
        Modifier rowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
        // Start arrangement and top alignment are captured here and reused by the leading and
        // trailing sections.
        Arrangement.e startArrangement = Arrangement.INSTANCE.getStart();
        BiasAlignment.b topAlignment = Alignment.Companion.getTop();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, setLocals, rowLocals);
        NodeUpdater.setKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, rowMaterialized);
        Modifier leadingModifier = AnimationModifierKt.b(baseModifier, null, 3);
        MeasurePolicy leadingPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
        int leadingHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
        Modifier leadingMaterialized = ComposedModifierKt.c(composer, leadingModifier);
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, leadingPolicy);
        NodeUpdater.set(composer, setLocals, leadingLocals);
        NodeUpdater.setKeyHash(leadingHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, leadingMaterialized);
        // Each branch opens its own replace group with a distinct key, so the composer keeps one
        // branch's slots apart from another's when the mode changes; each ends with an 8-unit
        // spacer.
        int ordinal = playbackState.ordinal();
        AddAudioViewModel config = this.config;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // An ordinal above 2 throws here rather than rendering an empty leading
                    // section.
                    throw Errors.noBranch(1699269108, composer);
                }
                // Ordinal 2 shows the status icon with a drawable id passed explicitly and no
                // defaulted arguments.
                composer.startReplaceGroup(1138058717);
                RecorderComponents.StatusIcon(surfaceColor, 2131231202, composer, 6, 0);
                DurationSettings settings = DurationDefaults.settings;
                Spacers.spacer(composer, ComposeUnits.width(baseModifier, 8.0F));
                composer.endReplaceGroup();
                Unit unit = Unit.INSTANCE;
            } else {
                // Ordinal 1 passes 0 for the icon with a trailing 2 (bit 1 set), so the icon
                // argument takes its default.
                composer.startReplaceGroup(1137776741);
                RecorderComponents.StatusIcon(surfaceColor, 0, composer, 6, 2);
                DurationSettings settings = DurationDefaults.settings;
                Spacers.spacer(composer, ComposeUnits.width(baseModifier, 8.0F));
                composer.endReplaceGroup();
                Unit unit = Unit.INSTANCE;
            }
        } else {
            composer.startReplaceGroup(1138514076);
            State status = this.statusState;
            // Controls count as active while the recorder is STARTED or PAUSED; any other status,
            // including a null value, gives false.
            boolean active = status.getValue() == RecorderStatus.STARTED || status.getValue() == RecorderStatus.PAUSED;
            // The leading 0L comes with a trailing 1 (bit 0 set), so the first parameter takes its
            // default.
            RecorderComponents.RecordingControls(0L, config, playerConfig, isEnabled, active, controlsState, composer, 0, 1);
            DurationSettings settings = DurationDefaults.settings;
            Spacers.spacer(composer, ComposeUnits.width(baseModifier, 8.0F));
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
        }
        // Closes the leading section node; the row stays open.
        composer.endNode();
        // The pill is 32 units tall, clipped to the shared rounded shape, filled with
        // surfaceColor, made clickable and then padded by 12.
        Modifier pillHeight = ComposeUnits.height(baseModifier, 32.0F);
        RoundedCornerShape circle = RoundedCornerShapeKt.a;
        Modifier pillClipped = ClipKt.c(pillHeight, circle);
        RectangleShapeKt$a rectangle = RectangleShapeKt.a;
        Modifier pillBackground = ComposeUnits.background(pillClipped, surfaceColor, rectangle);
        Function0 onRowClick = this.onRowClick;
        // changed is checked before rememberedValue is read, and this pair must run in the same
        // order on every composition because the composer matches remembered slots by position. A
        // new RowClickHandler is made only on first composition (empty slot) or when onRowClick is
        // a different instance, so the clickable modifier stays stable across recompositions.
        boolean rowClickChanged = composer.changed(onRowClick);
        Object rowClickHandler = composer.rememberedValue();
        // The empty sentinel is read once and reused for the badge and indicator handlers too.
        Object empty = Composer.Companion.getEmpty();
        if (rowClickChanged || rowClickHandler == empty) {
            rowClickHandler = new RowClickHandler(onRowClick);
            composer.updateRememberedValue(rowClickHandler);
        }
        Modifier pillClickable = ComposeUnits.clickable(pillBackground, false, null, null, (Function0) rowClickHandler, 15);
        DurationSettings pillSettings = DurationDefaults.settings;
        Modifier pillModifier = AnimationModifierKt.b(ComposeUnits.padding(pillClickable, 12.0F, 0.0F, 2), null, 3);
        Arrangement.HorizontalOrVertical spacedArrangement = ComposeUnits.spacedBy(4.0F);
        BiasAlignment.b centerVertically = Alignment.Companion.getCenterVertically();
        // Pill children are centered vertically with 4 units between them.
        MeasurePolicy pillPolicy = RowKt.rowMeasurePolicy(spacedArrangement, centerVertically, composer, 48);
        int pillHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap pillLocals = composer.getCurrentCompositionLocalMap();
        Modifier pillMaterialized = ComposedModifierKt.c(composer, pillModifier);
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, pillPolicy);
        NodeUpdater.set(composer, setLocals, pillLocals);
        NodeUpdater.setKeyHash(pillHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, pillMaterialized);
        long textColor = ColorResources_androidKt.colorResource(2131100888, composer, 0);
        // The trailing 11 is a default-argument mask (0b1011): only the third value, 98, is used,
        // capping the description's maximum width while the other bounds keep their defaults.
        Modifier textModifier = ComposeUnits.sizeIn(baseModifier, 0.0F, 0.0F, 98.0F, 0.0F, 11);
        // The description is resolved on each composition by calling displayInfo's function with
        // the context.
        String description = (String) displayInfo.getDisplayDesc().invoke(context);
        long descriptionSize = TextUnitKt.getSp(16);
        TextDecorationSpan titleWeight = TextDecorationSpan.titleStyle;
        ComposeUnits.text(description, textModifier, textColor, descriptionSize, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199728, 3120,
                120784);
        // The arrow is 16 units square, turned 90 degrees and tinted with the same color as the
        // description.
        Modifier arrowModifier = RotateModifiers.rotate(ComposeUnits.size(baseModifier, 16.0F), 90.0F);
        ImageContentComposable.painterIcon(PainterResources_androidKt.painterResource(2131231156, composer, 0), null, arrowModifier, textColor, composer, 440, 0);
        // Closes the pill; the remaining row children follow.
        composer.endNode();
        // Unlike the fixed-width spacers elsewhere, this one gets no width of its own; its size
        // comes from RowPlacement(1.0F, true).
        Spacers.spacer(composer, new RowPlacement(1.0F, true));
        Modifier trailingModifier = AnimationModifierKt.b(baseModifier, null, 3);
        MeasurePolicy trailingPolicy = RowKt.rowMeasurePolicy(startArrangement, topAlignment, composer, 0);
        int trailingHash = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
        Modifier trailingMaterialized = ComposedModifierKt.c(composer, trailingModifier);
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, setMeasurePolicy, trailingPolicy);
        NodeUpdater.set(composer, setLocals, trailingLocals);
        NodeUpdater.setKeyHash(trailingHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUpdater.set(composer, setModifier, trailingMaterialized);
        int count = this.count;
        // non-zero when the count state holds a positive value; otherwise a warning icon is shown
        int healthy;
        // The badge appears only for a positive count. For example, count 7 gives a 32-unit
        // circular badge showing "7", followed by a 16-unit spacer; zero or a negative count takes
        // the empty group.
        if (count > 0) {
            composer.startReplaceGroup(-2093883476);
            Modifier badgeBackground = ComposeUnits.background(ClipKt.c(ComposeUnits.size(baseModifier, 32.0F), circle), surfaceColor, rectangle);
            Function0 onCountClick = this.onCountClick;
            boolean countClickChanged = composer.changed(onCountClick);
            Object countClickHandler = composer.rememberedValue();
            if (countClickChanged || countClickHandler == empty) {
                countClickHandler = new CountClickHandler(onCountClick);
                composer.updateRememberedValue(countClickHandler);
            }
            Modifier badgeModifier = ComposeUnits.clickable(badgeBackground, false, null, null, (Function0) countClickHandler, 15);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.c(composer, badgeModifier);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocals, badgeLocals);
            NodeUpdater.setKeyHash(badgeHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, badgeMaterialized);
            String countText = String.valueOf(count);
            long countSize = TextUnitKt.getSp(12);
            TextDecorationSpan badgeWeight = TextDecorationSpan.badgeStyle;
            long countColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);
            // healthy is reset to 0 on both branches; only the indicator check below can raise it
            // to 1.
            healthy = 0;
            ComposeUnits.text(countText, null, countColor, countSize, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    131026);
            composer.endNode();
            Spacers.spacer(composer, ComposeUnits.width(baseModifier, 16.0F));
            composer.endReplaceGroup();
        } else {
            healthy = 0;
            composer.startReplaceGroup(-2109981993);
            composer.endReplaceGroup();
        }
        // Closes the trailing section node.
        composer.endNode();
        boolean hideActions = this.hideActions;
        // The labeled actions and their 16-unit spacer are emitted only when hideActions is false;
        // both branches share the endReplaceGroup below.
        if (!hideActions) {
            composer.startReplaceGroup(1148737779);
            RecorderComponents.LabeledActions(config, surfaceColor, this.label, onPrimaryAction, onSecondaryAction, onTertiaryAction, onQuaternaryAction, composer, 48);
            Spacers.spacer(composer, ComposeUnits.width(baseModifier, 16.0F));
        } else {
            composer.startReplaceGroup(1131454907);
        }
        composer.endReplaceGroup();
        // ActionButtons is always emitted; the negated hideActions tells it whether the labeled
        // actions are visible.
        RecorderComponents.ActionButtons(config, surfaceColor, !hideActions, onQuinaryAction, onMenuAction, onSelectAction, this.onCancelAction, composer, 48);
        // Closes the row; the optional indicator is emitted below it, inside the column.
        composer.endNode();
        // When enabled, the indicator line sits 12 units below the row.
        if (showIndicator) {
            composer.startReplaceGroup(-1911677887);
            // Example: a second value of 3 sets healthy to 1; 0 or a negative number leaves it at
            // 0.
            if (((Number) ((ValuePair) this.countState.getValue()).second).intValue() > 0) {
                healthy = 1;
            }
            Spacers.spacer(composer, ComposeUnits.height(baseModifier, 12.0F));
            Modifier indicatorBackground = ComposeUnits.background(ClipKt.c(baseModifier, circle), surfaceColor, rectangle);
            Function0 onItemClick = this.onItemClick;
            boolean itemClickChanged = composer.changed(onItemClick);
            Object itemClickHandler = composer.rememberedValue();
            if (itemClickChanged || itemClickHandler == empty) {
                itemClickHandler = new IndicatorClickHandler(onItemClick);
                composer.updateRememberedValue(itemClickHandler);
            }
            // The indicator row is clipped to the shared shape, filled with surfaceColor,
            // clickable through a remembered IndicatorClickHandler and padded by 12 and 6.
            Modifier indicatorModifier = AnimationModifierKt.b(ComposeUnits.padding(ComposeUnits.clickable(indicatorBackground, false, null, null, (Function0) itemClickHandler, 15), 12.0F,
                    6.0F), null, 3);
            MeasurePolicy indicatorPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int indicatorHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap indicatorLocals = composer.getCurrentCompositionLocalMap();
            Modifier indicatorMaterialized = ComposedModifierKt.c(composer, indicatorModifier);
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, indicatorPolicy);
            NodeUpdater.set(composer, setLocals, indicatorLocals);
            NodeUpdater.setKeyHash(indicatorHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(composer, setModifier, indicatorMaterialized);
            // The indicator color is a State from animateColor, whose target is one of two
            // resource colors picked by healthy; the icon and the text both read its current
            // value.
            State indicatorColor = ColorAnimations.animateColor(healthy != 0 ? ColorPalette.color(composer, -607777912, 2131099920, composer)
                    : ColorPalette.color(composer, -607662778, 2131099962, composer), null, null, composer, 0, 14);
            // The warning icon and its 8-unit spacer appear only when healthy is 0.
            if (healthy == 0) {
                composer.startReplaceGroup(-607459325);
                Modifier iconModifier = ComposeUnits.size(baseModifier, 20.0F);
                ImageVector warningIcon = ComposeIcons.filledWarning;
                // The vector is built only while the shared field is still null and is then stored
                // there, so later compositions reuse one instance.
                if (warningIcon == null) {
                    ImageVector.a builder = new ImageVector.a("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorConfig.defaultFill;
                    SolidColor fill = new SolidColor(Color.b);
                    PathBuilder path = new PathBuilder();
                    path.h(1.0F, 21.0F);
                    path.e(22.0F);
                    path.f(12.0F, 2.0F);
                    path.f(1.0F, 21.0F);
                    path.a();
                    path.h(13.0F, 18.0F);
                    path.e(-2.0F);
                    path.m(-2.0F);
                    path.e(2.0F);
                    path.m(2.0F);
                    path.a();
                    path.h(13.0F, 14.0F);
                    path.e(-2.0F);
                    path.m(-4.0F);
                    path.e(2.0F);
                    path.m(4.0F);
                    path.a();
                    ((ImageVector.a) null).a(builder, path.a, fill);
                    warningIcon = builder.b();
                    ComposeIcons.filledWarning = warningIcon;
                }
                ImageContentComposable.vectorIcon(warningIcon, null, iconModifier, ((Color) indicatorColor.getValue()).a, composer, 432, 0);
                Spacers.spacer(composer, ComposeUnits.width(baseModifier, 8.0F));
            } else {
                composer.startReplaceGroup(-627085642);
            }
            composer.endReplaceGroup();
            // The group key and the string resource are picked together, so each text variant is
            // looked up in its own group.
            int groupKey;
            int labelRes;
            if (healthy != 0) {
                groupKey = -606910842;
                labelRes = 2132017785;
            } else {
                groupKey = -606761980;
                labelRes = 2132017777;
            }
            String indicatorText = ResourceLookup.string(composer, groupKey, labelRes, composer);
            long indicatorTextColor = ((Color) indicatorColor.getValue()).a;
            // A healthy indicator reuses the description's title style; otherwise the warning
            // style is used.
            TextDecorationSpan indicatorWeight = healthy != 0 ? titleWeight : TextDecorationSpan.warningStyle;
            ComposeUnits.text(indicatorText, null, indicatorTextColor, TextUnitKt.getSp(14), null, indicatorWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                    0, 131026);
            // Closes the indicator row.
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1930270633);
        }
        composer.endReplaceGroup();
        // Closes the outer column, balancing the first startReusableNode.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
