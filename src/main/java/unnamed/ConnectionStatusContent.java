/*
 * Draws a connection status screen as a Compose lambda that takes a DrawerLayoutState, the
 * Composer and change flags. It emits a full-width root box whose height follows the drawer
 * state's max height. Inside are a centered box holding a divider, a title showing statusText, and
 * an action box whose contents depend on connectionState. The captured callbacks and flags only
 * shape that action box: a connect prompt, a progress title, a done step, or an error panel with
 * retry buttons. Each node is closed with endNode and each replaceable group with
 * endReplaceableGroup, in matching order, so any new branch must keep those pairs balanced.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class ConnectionStatusContent implements Function3 {
    /**
     * Its ordinal chooses what the action box shows, and the CONNECTED state also adds 48 to the
     * root height.
     */
    public final ConnectionState connectionState;
    /**
     * Adds the line with the code, message and time under the error text, but only when lastError
     * is also non-null.
     */
    public final boolean showErrorTime;
    public final String statusText;
    public final boolean showIcon;
    public final boolean showNotMyDevice;
    public final Integer iconRes;
    /**
     * When this is null the error text is not clickable, the fixed fallback message and retry
     * label are used, and no detail line is shown.
     */
    public final ConnectionErrorInfo lastError;
    /**
     * Used by the Connect and Done buttons, and also by the retry button of the error panel.
     */
    public final Function0 onConnectClick;
    public final Function0 onLaterClick;
    public final Function0 onNotMyDeviceClick;
    /**
     * Only the error text fires this, and that text is clickable only when lastError is non-null.
     */
    public final Function0 onRetryClick;

    /**
     * The parameters come in a different order from the fields, so callers must follow this order,
     * for example statusText second and showIcon last.
     */
    public ConnectionStatusContent(
            ConnectionState connectionState,
            String statusText,
            boolean showNotMyDevice,
            Function0 onNotMyDeviceClick,
            Function0 onConnectClick,
            ConnectionErrorInfo lastError,
            Function0 onRetryClick,
            boolean showErrorTime,
            Function0 onLaterClick,
            Integer iconRes,
            boolean showIcon
    ) {
        this.connectionState = connectionState;
        this.statusText = statusText;
        this.showNotMyDevice = showNotMyDevice;
        this.onNotMyDeviceClick = onNotMyDeviceClick;
        this.onConnectClick = onConnectClick;
        this.lastError = lastError;
        this.onRetryClick = onRetryClick;
        this.showErrorTime = showErrorTime;
        this.onLaterClick = onLaterClick;
        this.iconRes = iconRes;
        this.showIcon = showIcon;
    }

    /**
     * o is the DrawerLayoutState, o1 the Composer and o2 the caller's change flags; the method
     * returns Unit whether it draws or skips.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        DrawerLayoutState drawerLayoutState = (DrawerLayoutState) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // getClass throws a NullPointerException on a null drawer state before any composing
        // starts.
        drawerLayoutState.getClass();
        int flags = changed;
        // When the caller left this parameter's change bits unset, the composer is asked instead;
        // 4 marks the parameter as changed and 2 as unchanged.
        if ((changed & 6) == 0) {
            flags |= composer.changed(drawerLayoutState) ? 4 : 2;
        }

        // When the parameters are known to be unchanged and bit 1 does not force a run, the whole
        // body is skipped and skipToGroupEnd keeps the previous output.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Only the CONNECTED state adds 48; every other state adds 0.
        float stickyOffset = connectionState == ConnectionState.CONNECTED ? 48.0f : 0.0f;
        // Height is the max height divided by 0.85714287, which is the same as multiplying by 7/6,
        // plus the offset. A max height of 600 gives 700, or 748 when connected.
        Modifier rootModifier = ComposeUnits.height(
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                drawerLayoutState.getMaxHeight() / 0.85714287f + stickyOffset
        );

        // The root box aligns children top-start and does not propagate minimum constraints; each
        // child picks its own alignment through boxScope.align.
        MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The composite key hash, the local map and the materialized modifier are read before the
        // node starts, then written into it below.
        int compositeKeyRoot = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionContextRoot = composer.getCurrentCompositionLocalMap();
        Modifier rootComposedModifier = ComposedKt.materialize(composer, rootModifier);
        Function0 rootFactory = ComposeUiNode.Companion.getConstructor();
        // Emitting nodes needs an applier; without one, failInvalidApplier is called and this path
        // ends in a throw.
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        // A new node is created on first composition and the existing node is reused on
        // recomposition. Every startReusableNode here is matched by one endNode further down.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rootFactory);
        } else {
            composer.useNode();
        }

        // The measure policy, composition locals, key hash and modifier are pushed into the node
        // in this order on each pass, and the same sequence repeats for every nested node below.
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rootPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextRoot);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyRoot);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rootComposedModifier);

        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // A centered box whose only child is the divider; its endNode follows right after the
        // divider.
        Modifier middleModifier = boxScope.align(
                Modifier.Companion,
                Alignment.Companion.getCenter()
        );
        MeasurePolicy middlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyMiddle = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionContextMiddle = composer.getCurrentCompositionLocalMap();
        Modifier middleComposedModifier = ComposedKt.materialize(composer, middleModifier);
        Function0 middleFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(middleFactory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), middlePolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextMiddle);
        // setKeyHash receives both the key hash setter and the deactivated-node assertion, which
        // the root passes in two separate calls.
        NodeUpdater.setKeyHash(compositeKeyMiddle, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), middleComposedModifier);

        // The divider is the middle box's only child, so endNode closes that box next and the
        // title is placed in the root box.
        AuthLoginUtils.Divider(0.0f, composer, 0, 1);
        composer.endNode();

        Modifier centerModifier = boxScope.align(
                Modifier.Companion,
                Alignment.Companion.getCenter()
        );
        // The title is centered in the root box and padded by 64 through ComposeUnits.padding.
        Modifier centerPadded = ComposeUnits.padding(centerModifier, 0.0f, 64.0f, 0.0f, 0.0f, 13);
        long titleColor = ColorResources_androidKt.colorResource(2131099921, composer, 0);
        long titleSize = TextUnitKt.getSp(28);
        // statusText is drawn at 28 sp in the resource colour, with TextDecorationSpan.NONE.
        ComposeUnits.text(
                statusText,
                centerPadded,
                titleColor,
                titleSize,
                null,
                TextDecorationSpan.NONE,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680,
                0,
                131024
        );

        // The action box is full width, aligned center-end in the root box and padded 28, 0, 28,
        // 30. It stays open until the two endNode calls at the end of the method.
        Modifier iconModifier = ComposeUnits.padding(
                SizeKt.fillMaxWidth(
                        boxScope.align(
                                Modifier.Companion,
                                Alignment.Companion.getCenterEnd()
                        ),
                        1.0f
                ),
                28.0f,
                0.0f,
                28.0f,
                30.0f,
                2
        );
        MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyIcon = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionContextIcon = composer.getCurrentCompositionLocalMap();
        Modifier iconComposedModifier = ComposedKt.materialize(composer, iconModifier);
        Function0 iconFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(iconFactory);
        } else {
            composer.useNode();
        }

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), iconPolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextIcon);
        NodeUpdater.setKeyHash(compositeKeyIcon, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), iconComposedModifier);

        // This branches on ordinals rather than named constants, so reordering the enum changes
        // which panel shows. Ordinals 0, 2, 3 and 4 draw something, and any other ordinal emits an
        // empty group.
        switch (connectionState.ordinal()) {
            case 2: {
                // Each branch uses its own replaceable group key, so a state change replaces the
                // panel instead of reusing the previous branch's slots.
                composer.startReplaceableGroup(720496720);
                // Ordinal 2 shows only a progress title, with no buttons.
                RingSettingsScreensKt.SectionTitle("Connecting...", composer, 0);
                composer.endReplaceableGroup();
                break;
            }
            case 4: {
                composer.startReplaceableGroup(723650846);
                // A column with top arrangement and start alignment; the same column setup repeats
                // for ordinals 0 and 3.
                MeasurePolicy bindingPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        composer,
                        48
                );
                int compositeKeyBinding = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContextBinding = composer.getCurrentCompositionLocalMap();
                Modifier bindingComposedModifier = ComposedKt.materialize(composer, Modifier.Companion);
                Function0 bindingFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(bindingFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), bindingPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextBinding);
                NodeUpdater.setKeyHash(compositeKeyBinding, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), bindingComposedModifier);

                // iconRes and showIcon are used only in this branch.
                RingSettingsScreensKt.StatusIndicator(iconRes, showIcon, composer, 0);

                // A gap of 24 separates the status indicator from the Done button.
                Modifier spacerModifier = ComposeUnits.height(Modifier.Companion, 24.0f);
                SpacerKt.Spacer(composer, spacerModifier);

                // Done calls onConnectClick, the same callback as the Connect button.
                RingSettingsScreensKt.RingActionButton(
                        0,
                        composer,
                        onConnectClick,
                        "Done"
                );

                // The column node closes before its group, the reverse of the order in which they
                // were opened.
                composer.endNode();
                composer.endReplaceableGroup();
                break;
            }
            case 0: {
                composer.startReplaceableGroup(719302538);
                MeasurePolicy connectPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        composer,
                        48
                );
                int compositeKeyConnect = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContextConnect = composer.getCurrentCompositionLocalMap();
                Modifier connectComposedModifier = ComposedKt.materialize(composer, Modifier.Companion);
                Function0 connectFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(connectFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), connectPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextConnect);
                NodeUpdater.setKeyHash(compositeKeyConnect, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), connectComposedModifier);

                // The 不是我的设备？ link and its spacer of 20 appear only when showNotMyDevice is true.
                if (showNotMyDevice) {
                    composer.startReplaceableGroup(-604954730);
                    Unit unit = Unit.INSTANCE;
                    // The TapGestureHandler is remembered and rebuilt only when onNotMyDeviceClick
                    // changes or nothing is stored yet, so recomposition does not allocate a new
                    // handler each time.
                    boolean invalidate = composer.changed(onNotMyDeviceClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalidate || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TapGestureHandler(onNotMyDeviceClick, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // pointerInput is keyed on Unit, which is a constant key.
                    Modifier pointerModifier = PointerInputKt.pointerInput(
                            Modifier.Companion,
                            unit,
                            (PointerInputEventHandler) rememberedValue
                    );
                    ComposeUnits.text(
                            "不是我的设备？",
                            pointerModifier,
                            ColorResources_androidKt.colorResource(2131099962, composer, 0),
                            TextUnitKt.getSp(16),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131056
                    );
                    HeightSpacers.spacer(Modifier.Companion, 20.0f, composer);
                } else {
                    // The else branch opens and closes an empty group under a different key, which
                    // keeps the two outcomes in separate groups.
                    composer.startReplaceableGroup(-657534636);
                    composer.endReplaceableGroup();
                }

                // Connect is always shown for ordinal 0, below the optional link.
                RingSettingsScreensKt.RingActionButton(
                        0,
                        composer,
                        onConnectClick,
                        "Connect"
                );

                composer.endNode();
                composer.endReplaceableGroup();
                break;
            }
            case 3: {
                // Ordinal 3 shows the error panel: the message, an optional detail line, then a
                // row with the Later and retry buttons.
                composer.startReplaceableGroup(720735482);
                MeasurePolicy errorPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(),
                        composer,
                        48
                );
                int compositeKeyError = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContextError = composer.getCurrentCompositionLocalMap();
                Modifier errorComposedModifier = ComposedKt.materialize(composer, Modifier.Companion);
                Function0 errorFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(errorFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), errorPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextError);
                NodeUpdater.setKeyHash(compositeKeyError, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), errorComposedModifier);

                // The error text is clickable, calling onRetryClick, only when lastError is
                // non-null.
                boolean hasError = lastError != null;
                Modifier clickableModifier = ComposeUnits.clickable(
                        Modifier.Companion,
                        hasError,
                        null,
                        null,
                        onRetryClick,
                        14
                );
                BleErrorCode errorCode = lastError != null ? lastError.code : null;
                String errorMsg;
                // Only BindingStorageWipeFailed gets its message from string resources; every
                // other code, and a null error, get the fixed English message.
                if (errorCode == BleErrorCode.BindingStorageWipeFailed) {
                    errorMsg = ResourceLookup.stringResource(composer, 583778213, 2132017403, composer);
                } else {
                    // An empty group under its own key keeps the fallback branch separate from the
                    // resource lookup, which passes 583778213.
                    composer.startReplaceableGroup(1958498129);
                    composer.endReplaceableGroup();
                    errorMsg = "Connection failed. Please try again.";
                }

                long errorTextColor = ColorResources_androidKt.colorResource(2131099816, composer, 0);
                long errorTextSize = TextUnitKt.getSp(16);
                ComposeUnits.text(
                        errorMsg,
                        clickableModifier,
                        errorTextColor,
                        errorTextSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131056
                );

                // Both conditions are needed because the detail line reads fields of lastError and
                // would fail on null.
                if (lastError != null && showErrorTime) {
                    composer.startReplaceableGroup(584210260);
                    Modifier spacerModifier = ComposeUnits.height(Modifier.Companion, 6.0f);
                    SpacerKt.Spacer(composer, spacerModifier);

                    // A new formatter is built on each composition, using the default locale and a
                    // 24-hour pattern.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    String formattedTime = formatter.format(new Date(lastError.occurredAtMillis));
                    BleErrorCode code = lastError.code;
                    // For example, code 7 with message "timeout" at 09:05:07 gives "错误码 7 ·
                    // timeout · 09:05:07".
                    String detailText = StringBuilders.of("错误码 ", code.code, " · ", code.message, " · ")
                            .append(formattedTime)
                            .toString();

                    long detailColor = ColorResources_androidKt.colorResource(2131099922, composer, 0);
                    long detailSize = TextUnitKt.getSp(12);
                    long detailLineSpacing = TextUnitKt.getSp(16);
                    // The detail line has no modifier and uses 12 sp text, a 16 sp line height and
                    // TextAlignment(3).
                    ComposeUnits.text(
                            detailText,
                            null,
                            detailColor,
                            detailSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            new TextAlignment(3),
                            detailLineSpacing,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            6,
                            129522
                    );
                } else {
                    // This branch only starts a group; the endReplaceableGroup after the if closes
                    // whichever group either branch started.
                    composer.startReplaceableGroup(529472444);
                }
                composer.endReplaceableGroup();

                // SpacerModifiers.spacerAndFillWidth is given 20 and a width fraction of 1.0 to
                // build the button row's modifier.
                Modifier rowModifier = SpacerModifiers.spacerAndFillWidth(
                        Modifier.Companion,
                        20.0f,
                        composer,
                        Modifier.Companion,
                        1.0f
                );
                // The buttons are spaced 12 apart and centered vertically.
                MeasurePolicy rowPlacement = RowKt.rowMeasurePolicy(
                        new Arrangement.RowSpacingFixed(12.0f, true, new RowArrangement()),
                        Alignment.Companion.getCenterVertically(),
                        composer,
                        6
                );
                int compositeKeyRow = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap compositionContextRow = composer.getCurrentCompositionLocalMap();
                Modifier rowComposedModifier = ComposedKt.materialize(composer, rowModifier);
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }

                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }

                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPlacement);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContextRow);
                NodeUpdater.setKeyHash(compositeKeyRow, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowComposedModifier);

                // With a weight of 1.0 the check always passes and the clamp leaves the value
                // unchanged. Both buttons get weight 1.0 with fill, so they split the row width
                // equally after the 12 gap.
                float laterWeight = 1.0f;
                if (!(laterWeight > 0.0f)) {
                    Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
                }
                LayoutWeightElement laterModifier = new LayoutWeightElement(laterWeight > Float.MAX_VALUE ? Float.MAX_VALUE : laterWeight, true);
                // The first button, labelled 稍后连接, calls onLaterClick.
                RingSettingsScreensKt.ThemedText(
                        laterModifier,
                        "稍后连接",
                        ColorResources_androidKt.colorResource(2131099924, composer, 0),
                        ColorResources_androidKt.colorResource(2131099921, composer, 0),
                        0.0f,
                        0L,
                        null,
                        0L,
                        onLaterClick,
                        composer,
                        0,
                        240
                );

                float retryWeight = 1.0f;
                if (!(retryWeight > 0.0f)) {
                    Preconditions3.failIllegalArgument("invalid weight; must be greater than zero");
                }
                LayoutWeightElement retryModifier = new LayoutWeightElement(retryWeight > Float.MAX_VALUE ? Float.MAX_VALUE : retryWeight, true);
                String retryText;
                // The retry label follows the same rule as the message: a resource string for
                // BindingStorageWipeFailed, otherwise the fixed 重新连接.
                if ((lastError != null ? lastError.code : null) == BleErrorCode.BindingStorageWipeFailed) {
                    retryText = ResourceLookup.stringResource(composer, -1664948797, 2132017399, composer);
                } else {
                    composer.startReplaceableGroup(777580045);
                    composer.endReplaceableGroup();
                    retryText = "重新连接";
                }

                // The retry button reuses onConnectClick, not onRetryClick.
                RingSettingsScreensKt.ThemedText(
                        retryModifier,
                        retryText,
                        ColorResources_androidKt.colorResource(2131099920, composer, 0),
                        ColorResources_androidKt.colorResource(2131100965, composer, 0),
                        0.0f,
                        0L,
                        null,
                        0L,
                        onConnectClick,
                        composer,
                        0,
                        240
                );

                // Two endNode calls close the row and then the error column before the group ends.
                composer.endNode();
                composer.endNode();
                composer.endReplaceableGroup();
                break;
            }
            // Any other ordinal draws nothing in the action box but still opens and closes a
            // group.
            default: {
                composer.startReplaceableGroup(439004640);
                composer.endReplaceableGroup();
                break;
            }
        }

        // These close the action box and then the root box, the two nodes still open from before
        // the switch.
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
