/*
 * Draws one of two Compose layouts, chosen by kind when invoked with a Composer and its change
 * flags. Kind 0 builds a device panel: a column with the connected and not-connected device
 * sections, both routing taps to one callback, followed by a clickable add-device row. Any other
 * kind builds a photo-note sheet: a header with two titles, a grid of the picked images when any
 * exist, a text input bound to the picker's inputText, and a submit box that is clickable only
 * when there is text or a photo. Each layout node is emitted in the same order: applier check,
 * start, create or reuse, set the node properties, children, then endNode.
 */
package unnamed;

import android.net.Uri;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.MutableState;


/**
 * One class serves both layouts; the three Object fields are untyped slots whose meaning depends
 * on kind, and invoke casts them, so objects of the wrong types for a kind fail with
 * ClassCastException at the first cast.
 */
public final class DevicePanelLambda implements Function2 {
    /**
     * 0 selects the device panel; every other value, negatives included, falls to the default
     * branch.
     */
    public final int kind;
    /**
     * For kind 0 a DeviceSwitcherSections; otherwise a PhotoNotePicker whose selectedUris and
     * inputText drive the sheet.
     */
    public final Object state;
    /**
     * For kind 0 the Function1 handed to both device sections; otherwise the CoroutineScope
     * captured by the click actions and the grid content.
     */
    public final Object callback;
    /**
     * For kind 0 the Function0 run by the add-device row; otherwise the AttachmentState passed
     * into the grid item content.
     */
    public final Object handler;

    public DevicePanelLambda(int kind, Object state, Object callback, Object handler) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Shared by both branches: the top arrangement for each outer column, and the rectangle
        // shape passed as the last argument of every background call.
        p51$k arrangementTop = Arrangement.INSTANCE.getTop();
        lqq$a borderSpec = RectangleShapeKt.getRectangleShape();
        Modifier.Companion companion = Modifier.Companion;
        Object handler = this.handler;
        Object callback = this.callback;
        Object state = this.state;
        switch (kind) {
            case 0: {
                DeviceSwitcherSections devices = (DeviceSwitcherSections) state;
                Function1 onClick = (Function1) callback;
                Function0 onAddClick = (Function0) handler;
                Composer composer = (Composer) o;
                int flags = (Integer) o1;
                // The low two bits of the flags say whether the inputs may have changed; a value
                // of 2 means they are known unchanged, so shouldExecute may allow skipping. E.g.
                // flags 2 gives (2 & 3) != 2 as false, while flags 0 or 1 give true and the body
                // runs. Bit 0 is passed through as the second argument.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The chain applies the status-bar inset, padding given 56 as its second
                    // value, width 264, a clip to a 14-radius rounded shape and then a background
                    // from a color resource; because the clip comes before the background, the
                    // fill takes the rounded outline.
                    Modifier modifier = ComposeUnits.background(ClipKt.clip(ComposeUnits.width(ComposeUnits.padding(WindowInsetsPadding_androidKt.statusBarsPadding(companion), 0.0F, 56.0F,
                            0.0F, 0.0F, 13), 264.0F), ComposeUnits.roundedCornerShape(14.0F)), ColorResources_androidKt.colorResource(2131099795, composer, 0), borderSpec);
                    // Children are stacked from the top and aligned to the start edge.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, Alignment.Companion.getStart(), composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers against this composer, so
                    // the node receives a plain modifier chain.
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // A layout node can only be emitted when the composer has an applier;
                    // otherwise invalidApplier raises an error and nothing below runs.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first composition the composer is inserting and creates a new node from
                    // the ComposeUiNode constructor; on recomposition it reuses the node already
                    // stored at this position.
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Go by the getters, not the local names: densitySetter holds the
                    // measure-policy setter, modifierSetter the composition-locals setter and
                    // measurePolicySetter the modifier setter. All of them are fetched once here
                    // and reused for the row node below.
                    Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, densitySetter, columnMeasurePolicy);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, modifierSetter, persistentMap);
                    Integer integer = hashCode;
                    Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(composer, compositeKeyHashSetter, integer);
                    // The composite key hash is set before reconcile runs the deactivated-node
                    // assertion, and the modifier is set last.
                    Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.reconcile(composer, applyCheck);
                    Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, measurePolicySetter, modifier2);
                    int styleValue = zyj.b;
                    // Connected devices are listed before not-connected ones, each section with
                    // its Chinese heading, and both receive the same onClick, so a tap in either
                    // section reaches one callback.
                    com.lorleto.prirelia.common.ui.settings.devices.DeviceScreensKt.DeviceSection(0, composer, onClick, "已连接", devices.connectedDevices);
                    com.lorleto.prirelia.common.ui.settings.devices.DeviceScreensKt.DeviceSection(0, composer, onClick, "未连接", devices.disconnectedDevices);
                    qks.b(0, 0, ColorResources_androidKt.colorResource(2131099925, composer, 0), composer);
                    // The add row fills the width at height 54 and runs onAddClick; clickable is
                    // applied before the padding of 16, so the whole row, padding included, reacts
                    // to taps.
                    Modifier modifier3 = ComposeUnits.padding(ComposeUnits.clickable(ComposeUnits.height(SizeKt.fillMaxWidth(companion, 1.0F), 54.0F), false, null, null, onAddClick, 15), 16.0F, 0.0F, 2);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // Icon, spacer and label are placed in start-to-end order and centered
                    // vertically within the 54 height.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3);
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
                    NodeUpdater.set(composer, densitySetter, rowMeasurePolicy);
                    NodeUpdater.set(composer, modifierSetter, persistentMap1);
                    // One helper call takes the same hash setter and deactivation check that the
                    // column applied in separate steps above.
                    RememberUtilsKt.setCompositeKeyHash(hashCode1, composer, compositeKeyHashSetter, composer, applyCheck);
                    NodeUpdater.set(composer, measurePolicySetter, modifier4);
                    Modifier modifier5 = ComposeUnits.size(companion, 24.0F);
                    // The icon and the label use the same color resource, so they always match.
                    ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231140, composer, 0), null, modifier5, ColorResources_androidKt.colorResource(2131099962, composer, 0), composer, 440, 0);
                    SpacerKt.Spacer(ComposeUnits.width(companion, 10.0F), composer, 0);
                    ComposeUnits.text("添加设备", null, ColorResources_androidKt.colorResource(2131099962, composer, 0), TextUnitKt.getSp(15), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131026);
                    // The first endNode closes the add row and the second the outer column; the
                    // count must equal the startReusableNode calls in this branch.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // When skipping is allowed the composer keeps this group's earlier output, and
                    // the device lists and callbacks are not read.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

             }
            default: {
                // Every kind other than 0 lands here, so these three casts must match the objects
                // passed to the constructor for that kind.
                PhotoNotePicker photoNotePicker = (PhotoNotePicker) state;
                CoroutineScope scope = (CoroutineScope) callback;
                AttachmentState attachmentState = (AttachmentState) handler;
                Composer composer = (Composer) o;
                int flags = (Integer) o1;

                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The sheet fills the width and 92% of the available height.
                    Modifier modifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 1.0F), 0.92F);
                    ftr colorPalette = byj.b;
                    RoundedCornerShape outerShape = colorPalette.j;
                    RoundedCornerShape boxShape = colorPalette.k;
                    Modifier modifier1 = ComposeUnits.background(ClipKt.clip(modifier, outerShape), ColorResources_androidKt.colorResource(2131099768, composer, 0), borderSpec);
                    // Sheet children are centered horizontally.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, Alignment.Companion.getCenterHorizontally(), composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1);
                    ComposeUiNode.Companion.getClass();
                    Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();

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

                    Function2 densitySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composer, densitySetter, columnMeasurePolicy);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composer, modifierSetter, persistentMap);
                    Integer integer = hashCode;
                    Function2 compositeKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(composer, compositeKeyHashSetter, integer);
                    Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.reconcile(composer, applyCheck);
                    Function2 measurePolicySetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composer, measurePolicySetter, modifier2);

                    ndj.e(0.0F, composer, 0, 1);

                    e4h durationSettings = byj.a;
                    Modifier modifier3 = ComposeUnits.padding(SpacerOutlines.spacerThenFillWidth(companion, 8.0F, composer, companion, 1.0F), 4.0F, 0.0F, 2);

                    Alignment topStart = Alignment.Companion.getTopStart();
                    // Each Box in this sheet uses top-start alignment without propagating minimum
                    // constraints to its children, so the same policy is requested for every box.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3);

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

                    NodeUpdater.set(composer, densitySetter, measurePolicy);
                    NodeUpdater.set(composer, modifierSetter, persistentMap1);
                    RememberUtilsKt.setCompositeKeyHash(hashCode1, composer, compositeKeyHashSetter, composer, applyCheck);
                    NodeUpdater.set(composer, measurePolicySetter, modifier4);

                    Modifier modifier5 = ClipKt.clip(companion, RoundedCornerShapeKt.getCircleShape());
                    // The bitwise | instead of || makes both changedInstance calls run every time;
                    // each call checks and records its own slot, so skipping the second would
                    // misalign the slots read after it.
                    boolean changed = composer.changedInstance(scope) | composer.changedInstance(photoNotePicker);

                    Object rememberedValue = composer.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    // The click action is rebuilt when scope or picker is a different instance, or
                    // on first composition when the slot still holds the empty marker; otherwise
                    // the stored action is reused, so the clickable modifier keeps the same
                    // lambda.
                    if (changed || rememberedValue == emptySlot) {
                        rememberedValue = new DispatchAction(0, scope, photoNotePicker);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // The circle clip comes before clickable, so the click feedback stays inside
                    // the circle; padding of 12 and 8 is applied inside the clickable area.
                    Modifier modifier6 = ComposeUnits.padding(ComposeUnits.clickable(modifier5, false, null, null, (Function0) rememberedValue, 15), 12.0F, 8.0F);
                    // Go by the getters: bottomEnd holds center-start and centerEnd holds center;
                    // each is given to dialogHost.b together with the modifier of its title.
                    Alignment bottomEnd = Alignment.Companion.getCenterStart();

                    BoxScopeInstance dialogHost = BoxScopeInstance.INSTANCE;
                    Modifier modifier7 = dialogHost.b(modifier6, bottomEnd);
                    // Both titles are bold 18 sp text from string resources; only this first one
                    // carries the clickable modifier.
                    String s = StringResources_androidKt.stringResource(2132018139, composer, 0);
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    long fontSize = TextUnitKt.getSp(18);

                    ComposeUnits.text(s, modifier7, ColorResources_androidKt.colorResource(2131099962, composer, 0), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131024);
                    Alignment centerEnd = Alignment.Companion.getCenter();
                    Modifier modifier8 = dialogHost.b(companion, centerEnd);

                    String s1 = StringResources_androidKt.stringResource(2132017669, composer, 0);
                    long endFontSize = TextUnitKt.getSp(18);

                    ComposeUnits.text(s1, modifier8, ColorResources_androidKt.colorResource(2131099920, composer, 0), endFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131024);
                    // Closes the header box, so the following content goes back into the sheet
                    // column.
                    composer.endNode();

                    // Both state holders come from the picker; reading them during composition
                    // ties this layout to their changes.
                    SnapshotStateList<Uri> selectedUris = photoNotePicker.selectedUris;
                    MutableState inputValue = photoNotePicker.inputText;
                    // Both branches open a group that the endReplaceGroup after the if closes. The
                    // non-empty branch passes its own key through
                    // GroupOutlines.startGroupWithSpacer, and the empty branch opens one with a
                    // different key and no content, so switching between zero and some photos
                    // replaces the group instead of reusing its slots.
                    if (!selectedUris.isEmpty()) {
                        GroupOutlines.startGroupWithSpacer(20.0F, -336800445, composer, composer, companion);
                        Modifier modifier9 = ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(ComposeUnits.padding(SizeKt.fillMaxWidth(companion, 1.0F), 20.0F,
                                0.0F, 2), boxShape), ColorResources_androidKt.colorResource(2131100965, composer, 0), borderSpec), 12.0F);
                        MeasurePolicy measurePolicy1 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap persistentMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier modifier10 = ComposedModifierKt.materializeModifier(composer, modifier9);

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

                        NodeUpdater.set(composer, densitySetter, measurePolicy1);
                        NodeUpdater.set(composer, modifierSetter, persistentMap2);
                        RememberUtilsKt.setCompositeKeyHash(hashCode2, composer, compositeKeyHashSetter, composer, applyCheck);
                        NodeUpdater.set(composer, measurePolicySetter, modifier10);

                        // The grid receives the current number of selected Uris, e.g. 3 picks give
                        // 3; its item content is a composable lambda remembered under a fixed key
                        // with tracking on, built over the picker, scope and attachment state.
                        MetaSettingsKt.Grid(SizeKt.fillMaxWidth(companion, 1.0F), selectedUris.size(), 4, 4.0F,
                        ComposableLambdaKt.rememberComposableLambda(-385627676, true, new ComposeContentLambda3(photoNotePicker, scope, attachmentState), composer, 0), composer, 28038, 0);
                        composer.endNode();
                    } else {
                        composer.startReplaceGroup(-419736605);
                    }

                    composer.endReplaceGroup();

                    // Padding of 20 is applied both outside the clip and again inside the
                    // background, framing the input field in the rounded box.
                    Modifier modifier11 = ComposeUnits.padding(ComposeUnits.background(ClipKt.clip(ComposeUnits.padding(SpacerOutlines.spacerThenFillWidth(companion, 20.0F, composer, companion, 1.0F), 20.0F,
                        0.0F, 2), boxShape), ColorResources_androidKt.colorResource(2131100965, composer, 0), borderSpec), 20.0F);
                    MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);

                    int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier12 = ComposedModifierKt.materializeModifier(composer, modifier11);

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

                    NodeUpdater.set(composer, densitySetter, measurePolicy2);
                    NodeUpdater.set(composer, modifierSetter, persistentMap3);
                    RememberUtilsKt.setCompositeKeyHash(hashCode3, composer, compositeKeyHashSetter, composer, applyCheck);
                    NodeUpdater.set(composer, measurePolicySetter, modifier12);

                    long inputFontSize = TextUnitKt.getSp(16);
                    long inputColor = ColorResources_androidKt.colorResource(2131099920, composer, 0);

                    ynw textStyle =
                         new ynw(inputColor, inputFontSize, null, null, 0L, null, 0, 0, 0L, 0, 16777212);
                    Modifier modifier13 = ComposeUnits.defaultMinSize(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 140.0F, 1);

                    // Reading inputText here makes this composition observe it, so each edit
                    // recomposes the sheet with the new value.
                    TextFieldValue value = (TextFieldValue) inputValue.getValue();
                    boolean pickerChanged = composer.changedInstance(photoNotePicker);
                    Object rememberedValue1 = composer.rememberedValue();

                    // The update callback depends only on the picker, so it is rebuilt only when
                    // the picker instance changes or on first composition.
                    if (pickerChanged || rememberedValue1 == emptySlot) {
                        rememberedValue1 = new SearchItemRow(photoNotePicker);
                        composer.updateRememberedValue(rememberedValue1);
                    }

                    ed3.c(value, (Function1) rememberedValue1, modifier13, false, false, textStyle, null, null, false, 10, 0, null, null, null, null, null, composer, 805306752, 0, 64984);
                    composer.endNode();

                    SpacerKt.Spacer(ComposeUnits.height(companion, 20.0F), composer, 0);
                    // There is content when the string read from the current value has length
                    // above 0 or any Uri is selected; e.g. empty text with 2 photos gives true,
                    // and empty text with no photos gives false.
                    boolean hasContent = ((TextFieldValue) inputValue.getValue()).a.b.length() > 0 || !selectedUris.isEmpty();

                    // changed(hasContent) keys the graphics-layer block on the boolean, so it is
                    // rebuilt only when content appears or disappears.
                    boolean contentChanged = composer.changed(hasContent);
                    Object rememberedValue2 = composer.rememberedValue();

                    if (contentChanged || rememberedValue2 == emptySlot) {
                        rememberedValue2 = new CalendarColor(hasContent);
                        composer.updateRememberedValue(rememberedValue2);
                    }

                    // The graphics layer is the outermost modifier, so its block applies to the
                    // whole submit box, including padding and background.
                    Modifier modifier14 = ComposeUnits.background(ClipKt.clip(SizeKt.fillMaxWidth(ComposeUnits.padding(GraphicsLayerModifierKt.graphicsLayer(companion, (Function1) rememberedValue2),
                    20.0F, 0.0F, 2), 1.0F), colorPalette.i), ColorResources_androidKt.colorResource(2131099920, composer, 0), borderSpec);

                    boolean submitChanged = composer.changedInstance(scope) | composer.changedInstance(photoNotePicker);
                    Object rememberedValue3 = composer.rememberedValue();

                    if (submitChanged || rememberedValue3 == emptySlot) {
                        // The submit action, like the header action, is keyed on both scope and
                        // picker.
                        rememberedValue3 = new ObservableBool(1, scope, photoNotePicker);
                        composer.updateRememberedValue(rememberedValue3);
                    }

                    // hasContent is passed as the enabled flag, so with no text and no photo the
                    // box still draws but ignores taps.
                    Modifier modifier15 = ComposeUnits.padding(ComposeUnits.clickable(modifier14, hasContent, null, null, (Function0) rememberedValue3, 14), 0.0F, 12.0F, 1);
                    MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);

                    int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap persistentMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier16 = ComposedModifierKt.materializeModifier(composer, modifier15);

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

                    NodeUpdater.set(composer, densitySetter, measurePolicy3);
                    NodeUpdater.set(composer, modifierSetter, persistentMap4);
                    RememberUtilsKt.setCompositeKeyHash(hashCode4, composer, compositeKeyHashSetter, composer, applyCheck);
                    NodeUpdater.set(composer, measurePolicySetter, modifier16);

                    // The submit label is centered in bold 18 sp, in the color resource that also
                    // fills the input box backgrounds.
                    Modifier modifier17 = dialogHost.b(companion, centerEnd);
                    ComposeUnits.text(StringResources_androidKt.stringResource(2132020065, composer, 0), modifier17, ColorResources_androidKt.colorResource(2131100965, composer, 0), TextUnitKt.getSp(18), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 199680, 0, 131024);
                    // Closes the submit box and then the sheet column; the header, grid and input
                    // boxes were each closed right after their content.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            }
        }
    }
}
