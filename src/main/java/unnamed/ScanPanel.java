/*
 * Renders a Bluetooth scan panel as a composable body. An outer column holds a rounded status card
 * with a stop button beneath it. The card shows a title, the scanning state, and either a
 * placeholder or one clickable entry per scanned device, with thin dividers between entries. Each
 * layout node is opened with startReusableNode and closed with endNode in strict nesting order.
 * The four constructor fields supply everything the body reads, so any change of state needs a new
 * instance.
 */
package unnamed;


import com.prirelia.ring.sdk.ScanDevice;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Compose invokes this with the composer and a changed-flags int; it holds no mutable state of its
 * own.
 */
public final class ScanPanel implements Function2 {
    /**
     * Called by the stop button at the bottom of the panel.
     */
    public final Function0 onStopClick;
    /**
     * Selects which of the two status strings the card shows.
     */
    public final boolean scanning;
    /**
     * Elements are cast to ScanDevice while rendering, so any other element type fails with
     * ClassCastException.
     */
    public final List devices;
    /**
     * Receives a tap on an entry through a remembered DeviceClickCallback that is built for each
     * device.
     */
    public final Function1 onDeviceClick;

    public ScanPanel(Function0 onStopClick, boolean scanning, List devices, Function1 onDeviceClick) {
        this.onStopClick = onStopClick;
        this.scanning = scanning;
        this.devices = devices;
        this.onDeviceClick = onDeviceClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // The body runs unless bits 0–1 of changedFlags equal 2, meaning the caller reports
        // nothing changed and allows skipping; bit 0 set forces a run. Otherwise skipToGroupEnd
        // keeps the nodes emitted last time.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            AppDimens dimens = DimensHolder.CURRENT;
            Modifier columnModifier = SizeModifiers.wrap(ComposeUnits.padding(fullWidth, 16.0F, 12.0F));
            Arrangement.HorizontalOrVertical vertical = ComposeUnits.spacedBy(12.0F);
            LayoutAlignment.InColumn start = Alignment.Companion.getStart();
            // This column puts 12 dp gaps between its children and aligns them to the start; the
            // same start alignment is reused by every nested column below.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
            // The composite key hash, the current composition locals and the materialized modifier
            // are captured before the node starts, then written into it by the NodeUpdater calls.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted with an applier attached; invalidApplier throws, so the
            // throw null after it is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the factory; on recomposition the node
            // already at this position is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer, setKeyHash, keyHash);
            Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composer, initBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, resolvedColumn);
            // The status card fills the width, is clipped to the shared card shape, is filled with
            // a color resource and is padded by 12 and 8 dp.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), DimensHolder.SHAPES.card);
            long statusBackground = ColorResources_androidKt.colorResource(2131099795, composer, 0);
            BorderSpec.Plain plainShape = BorderSpec.PLAIN;
            Modifier statusModifier = ComposeUnits.padding(BoxAlignment.background(clipped, statusBackground, plainShape), 12.0F, 8.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier resolvedStatus = ComposedModifierKt.materializeModifier(composer, statusModifier);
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
            // The factory, setter functions and init block fetched for the outer column are reused
            // for every nested node.
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            NodeUpdater.setKeyHash(hashCode2, composer, setKeyHash, composer, initBlock);
            NodeUpdater.set(composer, setModifier, resolvedStatus);
            String str;
            // The status suffix is 扫描中 (scanning) while scanning is true and 未开始 (not started)
            // otherwise; it is appended to the 扫描状态 (scan status) label below.
            if (this.scanning) {
                int statusCode = ScanStatus.code;
                str = "扫描中";
            } else {
                int statusCode = ScanStatus.code;
                str = "未开始";
            }
            // The inner column stacks its children with 8 dp gaps and takes no modifier beyond the
            // empty companion.
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(ComposeUnits.spacedBy(8.0F), start, composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier resolvedInner = ComposedModifierKt.materializeModifier(composer, companion);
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
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy2);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            NodeUpdater.setKeyHash(hashCode3, composer, setKeyHash, composer, initBlock);
            NodeUpdater.set(composer, setModifier, resolvedInner);
            ComposeUnits.text("选择要连接的蓝牙设备", null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            ComposeUnits.text("扫描状态: " + str, null, ColorResources_androidKt.colorResource(2131099921, composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            List list = this.devices;
            // The empty and non-empty cases use different replace-group keys, so switching between
            // them discards the other branch's slots instead of mismatching them. An empty list
            // shows 暂无扫描结果，请稍候 (no results yet, please wait).
            if (list.isEmpty()) {
                composer.startReplaceGroup(235097768);
                ComposeUnits.text("暂无扫描结果，请稍候", null, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(235385231);
                int index = 0;
                for (Object item : list) {
                    int next = index + 1;
                    // The index goes negative only after it wraps past Integer.MAX_VALUE, and in
                    // that case throwIndexOverflow throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ScanDevice scanDevice = (ScanDevice) item;
                    // A 1 dp full-width divider comes before every entry except the first. With
                    // three devices, indices 1 and 2 get one each, giving two dividers. Both
                    // branches open a group with distinct keys and share the endReplaceGroup
                    // below.
                    if (index > 0) {
                        composer.startReplaceGroup(-1569344601);
                        BoxKt.Box(BoxAlignment.background(ComposeUnits.height(SizeKt.fillMaxWidth(companion,
                                1.0F), 1.0F), ColorResources_androidKt.colorResource(2131099924, composer, 0), plainShape), composer, 0);
                    } else {
                        composer.startReplaceGroup(-1596605753);
                    }
                    composer.endReplaceGroup();
                    Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                    Function1 deviceClick = this.onDeviceClick;
                    // The click callback is remembered. It is rebuilt only on first composition,
                    // while the slot is still empty, or when onDeviceClick or this device instance
                    // changes; otherwise the cached instance is reused, so the clickable modifier
                    // keeps the same lambda.
                    boolean changed = composer.changed(deviceClick) | composer.changedInstance(scanDevice);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        cached = new DeviceClickCallback(deviceClick, scanDevice);
                        composer.updateRememberedValue(cached);
                    }
                    Modifier clickable = ComposeUnits.clickable(rowModifier, false, null, null, (Function0) cached, 15);
                    AppDimens dimens2 = DimensHolder.CURRENT;
                    // Each entry is a full-width clickable column with 8 dp padding, and its
                    // children are arranged from the top.
                    Modifier itemModifier = ComposeUnits.padding(clickable, 0.0F, 8.0F, 1);
                    MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                    int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedItem = ComposedModifierKt.materializeModifier(composer, itemModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 itemNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(itemNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), itemPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap4);
                    Integer itemKeyHash = hashCode4;
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), itemKeyHash);
                    NodeUpdater.init(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), resolvedItem);
                    // The name is trimmed first, so a name made only of spaces, such as "   ",
                    // counts as blank and is replaced by 未知设备 (unknown device).
                    String name = StringsKt.trim(scanDevice.getName()).toString();
                    if (StringsKt.isBlank(name)) {
                        name = "未知设备";
                    }
                    ComposeUnits.text(name, null, ColorResources_androidKt.colorResource(2131099920, composer, 0), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    String id = scanDevice.getId();
                    // The second line combines the device id and its RSSI with an "  RSSI:" label
                    // through FileNameFormatter.join, and is drawn smaller in a secondary color.
                    ComposeUnits.text(FileNameFormatter.join(scanDevice.getRssi(), id, "  RSSI:"), null, ColorResources_androidKt.colorResource(2131099922, composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes this device's column node, which was opened by the startReusableNode
                    // inside the loop.
                    composer.endNode();
                    index = next;
                }
                composer.endReplaceGroup();
            }
            // Closes the inner column and then the status card, so the stop button that follows is
            // a child of the outer column placed below the card.
            composer.endNode();
            composer.endNode();
            // The button labelled 停止扫描 (stop scanning) calls onStopClick; it is shown whether or
            // not scanning is true.
            ActionButtons.show("停止扫描", false, this.onStopClick, 0L, 0L, composer, 0, 26);
            // Closes the outer column, balancing the three startReusableNode calls made outside
            // the loop.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
