/*
 * Builds the firmware update screen in Jetpack Compose by emitting layout nodes directly through
 * the Composer. FirmwareUpdateContent lays out a full-size column holding TopBar, a weighted
 * scrolling column and the UpdateButton panel. Inside the scrolling area exactly one state is
 * shown: the progress box while loading, UpdateStatus plus optional ReleaseNotes when FirmwareInfo
 * is present, or the error text when it is null. Each composable packs per-parameter change bits
 * into an int and skips its body through skipToGroupEnd when nothing is marked changed. Each one
 * also registers a restart object holding its arguments so it can be recomposed alone, and every
 * node and group it opens is closed in reverse order of opening.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceSettingsKt;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;

public final class FirmwareUpdateUi {
    // Full-width progress indicator shown while the firmware version is being checked
    public static final void ShowLogo(int changed, Composer parentComposer) {
        // The integer is this function's group key. The start must be matched by endRestartGroup
        // at the end, which happens on both the execute and the skip path.
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-1016700079);
        // ShowLogo has no parameters, so any nonzero changed value runs the body.
        // FirmwareUpdateContent passes 0, which leaves the decision to the composer's own skipping
        // state.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // A box across the full width and 180 high, whose single child is centred by the
            // Center box policy below.
            Modifier boxModifier = ComposeUnits.height(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 180.0F);
            LayoutMeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutAlignments.Defaults.Center, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every layout node in this file follows this same sequence. Check the applier, then
            // start a reusable node, creating it on first insertion and reusing the existing one
            // on recomposition. Then push measure policy, composition locals, key hash and
            // modifier, emit the children, and close with endNode.
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The progress indicator is emitted between node setup and endNode, which makes it the
            // only child of this box.
            ProgressIndicators.circularProgress(0.0F, 0, 0, 29, ColorResources_androidKt.colorResource(2131099779, composer, 0), 0L,
                    composer, null);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the restart
        // object is stored so the composer can re-run this function without its caller.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ShowLogoRestart());
        }
    }

    public static final void FirmwareCheckError(int changed, Composer parentComposer) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(241165885);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            int textFlags = TextDefaults.defaultFlags;
            TextComponents.text("Unable to check firmware version.", null,
                    ColorResources_androidKt.colorResource(2131099921, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FirmwareCheckErrorRestart(changed));
        }
    }

    /**
     * Renders the release notes as markdown inside an Android View hosted by Compose. The
     * renderer, the view factory and the view updater are each cached in the slot table and
     * rebuilt only when their inputs change.
     */
    public static final void ReleaseNotes(String releaseNotes, Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(17007708);
        // Bits 1-3 describe releaseNotes: 4 when it differs from the last composition, 2 when
        // equal. Example: with changed 0 and the same notes, dirty is 2 and (2 & 3) == 2, so the
        // body is skipped; changed notes give 4 and the body runs.
        int dirty = (composer.changed(releaseNotes) ? 4 : 2) | changed;
        boolean noChange = false;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The renderer depends on this Context's display density, so it is rebuilt whenever
            // the consumed Context instance changes.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            // Remembered values are read by position in the slot table. The three rememberedValue
            // calls in this body must therefore always run in this order, and none of them may be
            // made conditional.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // getEmpty() marks a slot that has never been written, which is the first-composition
            // case.
            if (contextChanged || remembered == empty) {
                MarkdownSetup.Companion companion = MarkdownSetup.Companion;
                remembered = MarkdownSetup.builder(context, context.getResources().getDisplayMetrics().density, null)
                        .build();
                composer.updateRememberedValue(remembered);
            }
            MarkdownRenderer renderer = (MarkdownRenderer) remembered;
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            boolean rendererChanged = composer.changedInstance(renderer);
            int notesFlags = dirty & 0xe;
            // notesFlags == 4 means the notes text differs. A new factory is therefore made when
            // either the renderer instance or the text changes, since the factory captures both.
            boolean factoryInvalid = rendererChanged | notesFlags == 4;
            Object factory = composer.rememberedValue();
            if (factoryInvalid || factory == empty) {
                factory = new ReleaseNotesViewFactory(renderer, releaseNotes);
                composer.updateRememberedValue(factory);
            }
            OneArgFunction viewFactory = (OneArgFunction) factory;
            // Keyed on the same two inputs as the factory, so factory and updater always capture
            // the same renderer and text pair.
            boolean updateInvalid = composer.changedInstance(renderer) | (notesFlags == 4 ? true : noChange);
            Object update = composer.rememberedValue();
            if (updateInvalid || update == empty) {
                update = new ReleaseNotesViewUpdater(renderer, releaseNotes);
                composer.updateRememberedValue(update);
            }
            // fillMaxWidth lets the hosted view span the width of the surrounding column.
            AndroidViewHost.androidView(viewFactory, modifier, (OneArgFunction) update, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReleaseNotesRestart(releaseNotes, changed));
        }
    }

    /**
     * Composes only the branch matching updateAvailable. The update branch shows an icon circle
     * plus the version shaped by formatVersion. The up-to-date branch shows a drawable plus the
     * formatted release time.
     */
    public static final void UpdateStatus(int changed, Composer parentComposer, String versionName,
            String releaseTime, boolean updateAvailable) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(697500890);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // Three 3-bit slots: updateAvailable in bits 1-3 (4 differs / 2 same), versionName in bits
        // 4-6 (32/16), releaseTime in bits 7-9 (256/128). Example: all three unchanged with
        // changed 0 gives 2 | 16 | 128 = 146.
        int dirty = changed | (composer.changed(updateAvailable) ? 4 : 2) | (composer.changed(versionName) ? 32 : 16)
                | (composer.changed(releaseTime) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 only when every
        // slot reads "same" and bit 0 is clear, which is the only case that skips.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Children of the outer column are spaced 16 apart, with SpacingAlignment supplied as
            // the arrangement's alignment.
            Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(16.0F, true, new SpacingAlignment());
            LayoutAlignment.Horizontal start = LayoutAlignments.Defaults.Start;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Declared before the node is opened so the up-to-date branch can fill it. It stays
            // null when releaseTime is null.
            String trimmedTime = null;
            if (applier == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            Arrangement.TopArrangement top = Arrangement.INSTANCE.getTop();
            // Each branch has its own replace-group key. Flipping updateAvailable therefore
            // replaces the content instead of reusing nodes built for the other branch.
            if (updateAvailable) {
                composer.startReplaceGroup(-956322359);
                // The size is set first, then clipped to a circle, then filled. Because the
                // background comes after the clip, the 66 by 66 fill is circular.
                Modifier circleModifier = Backgrounds.background(
                        Clipping.clip(ComposeUnits.size(modifierCompanion, 66.0F),
                                CornerShapes.Circle),
                        ColorValues.color(4280518911L), ShapeDefaults.Rectangle);
                LayoutMeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutAlignments.Defaults.Center, false);
                int circleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap circleLocals = composer.getCurrentCompositionLocalMap();
                Modifier circleMaterialized = ModifierMaterializer.materialize(composer, circleModifier);
                if (applier == null) {
                    ApplierChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater.set(composer, setLocals, circleLocals);
                // setKeyHash takes the place of the separate key-hash set and reconcile steps used
                // for the outer node. It receives the same setter and deferred-assertion function.
                NodeUpdater.setKeyHash(circleKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, circleMaterialized);
                // The icon is built once and kept in the static FileDownloadIcon.cached field.
                // Later compositions anywhere in the process reuse that VectorImage instead of
                // rebuilding the path.
                VectorImage icon = FileDownloadIcon.cached;
                if (icon == null) {
                    VectorImage.Builder builder = new VectorImage.Builder("Filled.FileDownload", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidColorBrush fill = new SolidColorBrush(PaletteColors.pathFill);
                    // Traced in the 24 by 24 viewport, the first closed shape is a downward arrow.
                    // It runs from a stem between x 9 and 15 starting at y 3 to a tip at (12, 16).
                    // The second shape is a bar 14 wide and 2 high spanning y 18 to 20.
                    VectorPathBuilder path = new VectorPathBuilder();
                    path.moveTo(19.0F, 9.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.verticalLineTo(3.0F);
                    path.horizontalLineTo(9.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineTo(5.0F);
                    path.lineToRelative(7.0F, 7.0F);
                    path.lineToRelative(7.0F, -7.0F);
                    path.close();
                    path.moveTo(5.0F, 18.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineTo(5.0F);
                    path.close();
                    VectorImage.Builder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    FileDownloadIcon.cached = icon;
                }
                // The 34-size icon is centred inside the 66 circle by the box's Center policy.
                long tint = PaletteColors.iconTint;
                IconViews.icon(icon, null, ComposeUnits.size(modifierCompanion, 34.0F), tint,
                        composer, 3504, 0);
                // The circle box is closed before the text column starts, so the text column
                // becomes its sibling inside the outer column rather than its child.
                composer.endNode();
                MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                if (applier == null) {
                    ApplierChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, textColumnPolicy);
                NodeUpdater.set(composer, setLocals, textLocals);
                NodeUpdater.setKeyHash(textKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, textMaterialized);
                int textFlags = TextDefaults.defaultFlags;
                TextComponents.text("Update Available", null, ColorResources_androidKt.colorResource(2131099920, composer, 0),
                        TextUnitKt.getSp(28), null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131026);
                TextComponents.text("Latest Update: ".concat(DeviceSettingsKt.formatVersion(versionName)), null,
                        ColorResources_androidKt.colorResource(2131099779, composer, 0), TextUnitKt.getSp(15), null,
                        FontWeights.bodyWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                        0, 131026);
                composer.endNode();
                // The text column node was closed just before, so this replace group ends with its
                // nodes fully nested inside it.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-955268731);
                // In the up-to-date branch the 66-size drawable is emitted directly, with no
                // circle box around it, and the text column follows as its sibling.
                ImageViews.image(PainterResources_androidKt.painterResource(2131231266, composer, 0), null,
                        ComposeUnits.size(modifierCompanion, 66.0F), null, null, 0.0F, null,
                        composer, 440, 120);
                MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                if (applier == null) {
                    ApplierChecks.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, textColumnPolicy);
                NodeUpdater.set(composer, setLocals, textLocals);
                NodeUpdater.setKeyHash(textKeyHash, composer, setKeyHash, composer, applyDeferred);
                NodeUpdater.set(composer, setModifier, textMaterialized);
                int textFlags = TextDefaults.defaultFlags;
                TextComponents.text("Your firmware is up to date.", null,
                        ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(24), null,
                        FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                        0, 131026);
                // Release time handling: null becomes empty and blank becomes "--". A base-10
                // integer becomes a yyyy.MM.dd date in the device's zone and locale. Anything else
                // is shown trimmed but otherwise as given.
                if (releaseTime != null) {
                    trimmedTime = StringExt.trim(releaseTime).toString();
                }
                String timeText = trimmedTime == null ? "" : trimmedTime;
                Object formatted = timeText;
                if (StringExt.isBlank(timeText)) {
                    timeText = "--";
                    formatted = timeText;
                } else {
                    // Text that does not parse as a base-10 long leaves parsed null, so timeText
                    // keeps the trimmed original.
                    Long parsed = NumberParsing.toLongOrNull(10, timeText);
                    if (parsed != null) {
                        long value = parsed;
                        // Values below 1e11 are taken as seconds, larger ones as milliseconds
                        long epochMillis = 0L <= value && value < 100000000000L ? value * 1000L : value;
                        Object result;
                        // Any Throwable from conversion or formatting is turned into an
                        // Outcome.Failure here instead of leaving the composition.
                        try {
                            result = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()
                                    .format(DateTimeFormatter.ofPattern("yyyy.MM.dd", Locale.getDefault()));
                        } catch (Throwable e) {
                            result = new Outcome.Failure(e);
                        }
                        // On failure, formatted still holds the trimmed digits assigned earlier,
                        // so the raw number is shown instead of a date.
                        if (!(result instanceof Outcome.Failure)) {
                            formatted = result;
                        }
                        // On success timeText becomes the formatted date; on failure it stays as
                        // the unchanged digits.
                        timeText = (String) formatted;
                        formatted = timeText;
                    }
                }
                TextComponents.text(StringConcat.of("Update time: ", timeText), null,
                        ColorResources_androidKt.colorResource(2131099923, composer, 0), TextUnitKt.getSp(15), null,
                        FontWeights.bodyWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680,
                        0, 131026);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the top of the body. Both branches have already
            // closed their own nested nodes and groups.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateStatusRestart(versionName, releaseTime, changed, updateAvailable));
        }
    }

    /**
     * Adds a full-width bottom panel with 24 horizontal and 16 vertical padding. Only when
     * updateAvailable is true does it contain the pill-shaped Update button wired to onUpdate;
     * otherwise the panel is empty.
     */
    public static final void UpdateButton(boolean updateAvailable, NoArgFunction<Unit> onUpdate,
            Composer parentComposer, int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1041950972);
        int dirty;
        // A caller can pre-fill a slot's bits, and the comparison runs only when that slot is 0.
        // FirmwareUpdateContent leaves bits 1-3 at 0, so updateAvailable is compared here. It
        // fills bits 4-6 for onUpdate, so that comparison is skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(updateAvailable) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onUpdate) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both slots. 18 = 2 | 16 means both unchanged with
        // bit 0 clear, the only case that skips.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            long backgroundColor = ColorResources_androidKt.colorResource(2131099768, composer, 0);
            ShapeDefaults.RectangleShape rectangle = ShapeDefaults.Rectangle;
            Modifier containerModifier = Paddings.symmetricPadding(
                    Backgrounds.background(fullWidth, backgroundColor, rectangle), 24.0F, 16.0F);
            LayoutAlignment.Horizontal centerHorizontally = LayoutAlignments.Defaults.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, containerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashValue);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            if (updateAvailable) {
                composer.startReplaceGroup(1276652672);
                // clickable is applied after the size, clip and background, so the whole rounded
                // pill is the click target that calls onUpdate.
                Modifier buttonModifier = Paddings.paddingWithDefaults(ComposeUnits.clickable(
                        Backgrounds.background(Clipping.clip(ComposeUnits.height(
                                SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 48.0F),
                                CornerShapes.roundedPercent(100.0F)),
                                ColorResources_androidKt.colorResource(2131099920, composer, 0), rectangle),
                        false, null, null, onUpdate, 15), 0.0F, 13.0F, 0.0F, 0.0F, 13);
                int textFlags = TextDefaults.defaultFlags;
                TextComponents.text("Update", buttonModifier, ColorResources_androidKt.colorResource(2131100965, composer, 0),
                        TextUnitKt.getSp(17), null, FontWeights.headingWeight, null, 0L, null, new TextAlignValue(3), 0L,
                        0, false, 0, 0, null, null, composer, 199680, 0, 130512);
            } else {
                // The no-update branch opens an empty group under its own key, so the single
                // endReplaceGroup below balances either path.
                composer.startReplaceGroup(1264998160);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateButtonRestart(updateAvailable, onUpdate, changed));
        }
    }

    /**
     * Lays out the bar as a box with a back icon button at centre-start and a centred two-line
     * title that ends with the current version.
     */
    public static final void TopBar(int changed, Composer parentComposer, NoArgFunction onBack,
            String currentVersion) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(674710191);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // currentVersion is always compared here, regardless of the caller's bits. onBack is
        // compared only when the caller left bits 4-6 at 0.
        int dirty = changed | (composer.changed(currentVersion) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // Same skip rule as UpdateButton: only both slots reading "same" with bit 0 clear skips
        // the body.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The 64 height comes after statusBarsPadding in the chain, so it applies to the area
            // below the status bar inset. The 16 of horizontal padding comes last.
            Modifier barModifier = Paddings.symmetricPaddingWithDefaults(ComposeUnits.height(
                    SystemBarPadding.statusBarsPadding(SizeKt.fillMaxWidth(modifierCompanion,
                            1.0F)), 64.0F), 16.0F, 0.0F, 2);
            LayoutMeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutAlignments.Defaults.TopStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, barModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // The back button area is 48 wide and aligned to the vertical centre at the start of
            // the bar.
            Modifier buttonSize = ComposeUnits.width(modifierCompanion, 48.0F);
            LayoutAlignment centerStart = LayoutAlignments.Defaults.CenterStart;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // onBack reaches the button only through BackButtonContent, which is wrapped by
            // rememberLambda under its own key.
            ButtonViews.iconButton(boxScope.align(buttonSize, centerStart), false, null,
                    ComposableLambdas.rememberLambda(1370566111, true, new BackButtonContent(onBack), composer),
                    composer, 3072, 6);
            // The title column is aligned to the box centre independently of the back button, so
            // it stays centred across the full bar width.
            Modifier titleModifier = boxScope.align(modifierCompanion, LayoutAlignments.Defaults.Center);
            LayoutAlignment.Horizontal centerHorizontally = LayoutAlignments.Defaults.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composer, 48);
            int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier);
            if (applier == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, titleLocals);
            NodeUpdater.setKeyHash(titleKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, titleMaterialized);
            int textFlags = TextDefaults.defaultFlags;
            TextComponents.text("Firmware Version", null, ColorResources_androidKt.colorResource(2131099920, composer, 0),
                    TextUnitKt.getSp(18), null, FontWeights.headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131026);
            TextComponents.text("Current Version: ".concat(currentVersion), null,
                    ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(14), null, FontWeights.bodyWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // The first endNode closes the title column and the second the bar box. Emitting
            // anything between them would place it in the box beside the title.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopBarRestart(changed, onBack, currentVersion));
        }
    }

    public static final void FirmwareUpdateContent(String currentVersion, FirmwareInfo info, boolean loading,
            NoArgFunction<Unit> onBack, NoArgFunction<Unit> onUpdate, Composer parentComposer,
            int changed) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1500925572);
        androidx.compose.runtime.Applier applier = composer.getApplier();
        // Five slots of 3 bits from bit 1: currentVersion (4/2), info compared by instance
        // (32/16), loading (256/128), onBack (2048/1024) and onUpdate (16384/8192). All unchanged
        // sums to 2+16+128+1024+8192 = 9362, which the 0x2493 test below compares against.
        int dirty = changed | (composer.changed(currentVersion) ? 4 : 2) | (composer.changedInstance(info) ? 32 : 16)
                | (composer.changed(loading) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024)
                | (composer.changedInstance(onUpdate) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Computed before the loading check. An available update therefore keeps the Update
            // button visible while the progress box is shown, and a null info always counts as no
            // update.
            boolean updateAvailable = info != null && info.getUpdateAvailable();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Uses the same colour resource as the UpdateButton panel.
            Modifier rootModifier = Backgrounds.background(
                    SizeKt.fillMaxSize(modifierCompanion, 1.0F),
                    ColorResources_androidKt.colorResource(2131099768, composer, 0), ShapeDefaults.Rectangle);
            Arrangement.TopArrangement top = Arrangement.INSTANCE.getTop();
            LayoutAlignment.Horizontal start = LayoutAlignments.Defaults.Start;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rootModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHashValue);
            Function1 applyDeferred = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(composer, applyDeferred);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            // Moves the version and onBack flags into the slots TopBar expects
            TopBar(dirty & 0xe | dirty >> 6 & 0x70, composer, onBack, currentVersion);
            // A weight of 1 with fill makes this column take the height left over by its siblings
            // in the root column. verticalScroll, with state kept by rememberScrollState, lets
            // longer content scroll inside it.
            Modifier scrollModifier = Paddings.symmetricPaddingWithDefaults(Scrolling.verticalScroll(
                    SizeKt.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F),
                    Scrolling.rememberScrollState(composer), false, 14), 24.0F, 0.0F, 2);
            MeasurePolicy scrollColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int scrollKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
            if (applier == null) {
                ApplierChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, scrollColumnPolicy);
            NodeUpdater.set(composer, setLocals, scrollLocals);
            NodeUpdater.setKeyHash(scrollKeyHash, composer, setKeyHash, composer, applyDeferred);
            NodeUpdater.set(composer, setModifier, scrollMaterialized);
            // Leaves 40 of space above the state content.
            Spacers.spacer(composer, ComposeUnits.height(modifierCompanion, 40.0F));
            // loading is checked first, so the progress box hides any info already present. Each
            // of the three branches uses its own group key.
            if (loading) {
                composer.startReplaceGroup(-95733938);
                ShowLogo(0, composer);
                composer.endReplaceGroup();
            } else if (info != null) {
                composer.startReplaceGroup(1327303601);
                String releaseNotes = info.getReleaseNotes();
                // UpdateStatus receives 0 for changed, so it compares its three arguments itself.
                UpdateStatus(0, composer, info.getVersionName(), info.getReleaseTime(), updateAvailable);
                // Notes appear only when present and not blank. The 24 spacer call takes its own
                // group key, and the else branch opens an empty group so the shared
                // endReplaceGroup that follows stays balanced.
                if (releaseNotes != null && !StringExt.isBlank(releaseNotes)) {
                    SpacerHelpers.groupedSpacer(24.0F, 1327690326, composer, composer, modifierCompanion);
                    // ReleaseNotes also receives 0, so it compares the notes text itself.
                    ReleaseNotes(releaseNotes, composer, 0);
                } else {
                    composer.startReplaceGroup(1322120618);
                }
                // The first end closes the inner notes group, and the second closes the group of
                // the info branch.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-95712622);
                FirmwareCheckError(0, composer);
                composer.endReplaceGroup();
            }
            SpacerEndHelpers.spacerThenEnd(modifierCompanion, 32.0F, composer, true);
            // Moves the onUpdate flags into the slot UpdateButton expects
            UpdateButton(updateAvailable, onUpdate, composer, dirty >> 9 & 0x70);
            // Closes the root column. The restart below captures the raw changed argument rather
            // than dirty, so a restarted call recomputes all five comparisons.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FirmwareUpdateContentRestart(currentVersion, info, loading, onBack, onUpdate,
                    changed));
        }
    }
}
