/*
 * Composable body of a feedback form dialog. It builds a bordered outer column that holds an inner
 * column and a button row. The inner column shows a title, an optional description, an optional
 * help link and one input per help item. The button row holds equal-width cancel and submit boxes.
 * The captured fields supply the texts, the current field values in $labels and the callbacks, and
 * $labels is handed on to both the per-field change actions and the submit action. Each
 * startReusableNode is matched by an endNode in strict nesting order, and each startReplaceGroup
 * by an endReplaceGroup, so the slot table stays aligned between compositions.
 */
package unnamed;

import android.content.Context;


import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;
import kotlin.text.StringsKt;

public final class FeedbackDialogContent implements Function2 {
    /**
     * Source of the title, description, help text and URL, and button labels; null is allowed, in
     * which case the title and button labels fall back to string resources and the description and
     * help link are left out.
     */
    public final PluginFormData $feedbackInfo;
    /**
     * Only its name is read, as the format argument of the default title string.
     */
    public final ConnectorConfig $app;
    /**
     * Each element is cast to CredentialField and yields one field input, in list order.
     */
    public final List $helpItems;
    /**
     * Used only to build the help link click action.
     */
    public final Context $context;
    /**
     * Looked up by field code for each input's current value, where a missing key shows as an
     * empty string; the same map goes to the change actions and the submit action.
     */
    public final FieldValueMap $labels;
    /**
     * Invoked directly by the cancel box's clickable.
     */
    public final Function0 $onCancel;
    /**
     * One flag drives the submit box's click wiring, its background colour and its text colour.
     */
    public final boolean $isSubmitEnabled;
    /**
     * Not called here; it is wrapped in a SubmitClickAction together with $labels.
     */
    public final Function1 $onSubmit;

    public FeedbackDialogContent(PluginFormData pluginFormData,
                        ConnectorConfig connectorConfig,
                        List list,
                        Context context,
                        FieldValueMap fieldValueMap,
                        Function0 thunkCallback,
                        boolean isSubmitEnabled,
                        Function1 singleParamCallback) {
        this.$feedbackInfo = pluginFormData;
        this.$app = connectorConfig;
        this.$helpItems = list;
        this.$context = context;
        this.$labels = fieldValueMap;
        this.$onCancel = thunkCallback;
        this.$isSubmitEnabled = isSubmitEnabled;
        this.$onSubmit = singleParamCallback;
    }

    /**
     * Emits the whole dialog into the given composer; changedArg carries the caller's change bits
     * and is only used to decide whether this call can be skipped.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) == 2 means the caller reports nothing changed, so shouldExecute may allow
        // skipping; for example, changed = 2 passes false, while 0 or 1 pass true and force the
        // body to run, and on a skip skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            ShapeDefaults.BorderSpec shape = ShapeDefaults.rectangle;
            // Outer modifier chain: padding, clip to the container shape, the form border colour
            // applied with the rectangle shape, and then 16 of inner padding.
            Modifier modifier3TopRequest = ComposeUnits.padding(SizeModifiers.apply(modifier), 24.0F, 0.0F, 2);
            Modifier bg = ClipModifiers.clip(modifier3TopRequest, ColorPalette.shapes.containerShape);
            long formBorderColor = ColorResources_androidKt.colorResource(R.color.prirelia_app_connector_form_border, composer, 0);
            Modifier modifier3Border = FlowDurationOps.withDelay(bg, formBorderColor, shape);
            DurationSettings durationSettings = ColorPalette.textSizes;
            Modifier modifier3Padding = ComposeUnits.padding(modifier3Border, 16.0F);
            Arrangement.ArrangementTop arrangement = Arrangement.INSTANCE.getTop();
            LayoutAlignment.HorizontalAlignment horizontalAlignment = Alignment.Companion.horizontalStart;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
            // The composite key hash ties this node to its position for state restoration and is
            // written into the node further down.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier3Padding);
            NodeFactory.Companion.getClass();
            Function0 layoutNodeConstructor = NodeFactory.Setters.layoutNodeConstructor;
            // Emitting nodes requires an applier; invalidApplier throws, so the throw null after
            // it is never reached.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the outer column node, which stays open until the last endNode in this method.
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node at this position is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.init(composer, NodeFactory.Setters.applyKeyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The inner column gets a further 8 of padding and shares the outer column's top
            // arrangement and start alignment.
            Modifier modifier3Padding2 = ComposeUnits.padding(modifier, 8.0F, 0.0F, 2);
            MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier3Padding2);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the inner column, which is closed after the field loop, before the button row
            // starts.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), innerColumnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), innerLocals);
            NodeUpdater.setKeyHash(hashCode1, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), innerMaterialized);
            // The title spans the full width and carries 16 of padding, which separates it from
            // the content below.
            Modifier modifier3E2 = ComposeUnits.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 16.0F, 1);
            PluginFormData pluginFormData = this.$feedbackInfo;
            // A null title, or null $feedbackInfo, falls back to the formatted resource string;
            // the two branches use different group keys so that switching between them replaces
            // the slot contents instead of misreading them.
            String title = pluginFormData != null ? pluginFormData.getTitle() : null;
            if (title == null) {
                composer.startReplaceGroup(-98156612);
                title = StringResources.stringResource(R.string.prirelia_common_feedback_dialog_title, new Object[]{this.$app.getName()}, composer);
            } else {
                composer.startReplaceGroup(-98157387);
            }
            // Closes whichever of the two title groups was opened.
            composer.endReplaceGroup();
            long headingColor = ColorResources_androidKt.colorResource(R.color.prirelia_common_heading, composer, 0);
            DurationSettings durationSettings1 = ColorPalette.textSizes;
            ComposeUnits.text(title, modifier3E2, headingColor, durationSettings1.titleSize, null, TextDecorationSpan.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131024);
            PluginFormData pluginFormData2 = this.$feedbackInfo;
            String description = pluginFormData2 != null ? pluginFormData2.getDescription() : null;
            // A blank description counts as absent; for example, "  " becomes null and only an
            // empty group is emitted.
            if (description == null || StringsKt.isBlank(description)) {
                description = null;
            }
            if (description == null) {
                composer.startReplaceGroup(1252529213);
            } else {
                composer.startReplaceGroup(1252529214);
                ComposeUnits.text(description, null, ColorResources_androidKt.colorResource(R.color.prirelia_common_message, composer, 0), durationSettings1.bodySize, null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer, 0, 6, 130034);
                Unit unit1 = Unit.INSTANCE;
            }
            composer.endReplaceGroup();
            PluginFormData pluginFormData3 = this.$feedbackInfo;
            // Help text follows the same blank-means-absent rule as the description.
            String helpText = pluginFormData3 != null ? pluginFormData3.getHelpText() : null;
            if (helpText == null || StringsKt.isBlank(helpText)) {
                helpText = null;
            }
            // Sentinel that rememberedValue returns when nothing has been stored in the slot yet,
            // so it tells a first composition apart from a remembered value.
            Object empty = Composer.Companion.getEmpty();
            // Nothing is shown without help text, and help text is only shown when a non-blank
            // help URL exists as well; for example, a help text of "More" with a blank URL renders
            // only empty groups.
            if (helpText == null) {
                composer.startReplaceGroup(1252915318);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1252915319);
                // pluginFormData3 is non-null here, because a non-null helpText could only have
                // come from it.
                String helpUrl = pluginFormData3.getHelpUrl();
                if (helpUrl == null || StringsKt.isBlank(helpUrl)) {
                    helpUrl = null;
                }
                if (helpUrl == null) {
                    composer.startReplaceGroup(-497797047);
                    composer.endReplaceGroup();
                } else {
                    // Emits a 20 spacer and opens group -497797046, which is closed after the link
                    // text.
                    ComposeModule.spacerAndStartGroup(20.0F, -497797046, composer, composer, modifier);
                    // The link box has a minimum height of 36, is clipped to the link shape and is
                    // filled with the stroke colour.
                    Modifier linkModifier = FlowDurationOps.withDelay(ClipModifiers.clip(ComposeUnits.defaultMinSize(modifier, 0.0F, 36.0F, 1), ColorPalette.shapes.linkShape), ColorResources_androidKt.colorResource(R.color.prirelia_common_stroke, composer, 0), shape);
                    Context context = this.$context;
                    // The non-short-circuit | makes both changed calls run every time, so each
                    // keeps its slot in step; the click action is rebuilt only when the context or
                    // the URL changes.
                    boolean linkInputsChanged = composer.changedInstance(context) | composer.changed(helpUrl);
                    Object onHelpClick = composer.rememberedValue();
                    if (linkInputsChanged || onHelpClick == empty) {
                        onHelpClick = new HelpLinkClickAction(context, helpUrl);
                        composer.updateRememberedValue(onHelpClick);
                    }
                    // The clickable comes before the padding, so the whole padded area responds to
                    // taps.
                    Modifier modifier3Padding3 = ComposeUnits.padding(ComposeUnits.clickable(linkModifier, false, null, null, (Function0) onHelpClick, 15), 12.0F, 8.0F);
                    long helperColor = ColorResources_androidKt.colorResource(R.color.prirelia_common_small_text_white, composer, 0);
                    long smallSize = durationSettings1.smallSize;
                    // The help text uses the small text size with medium weight, and smallSize is
                    // passed again in a second text-unit position.
                    ComposeUnits.text(helpText, modifier3Padding3, helperColor, smallSize, null, TextDecorationSpan.medium, null, 0L, null, null, smallSize, 0, false, 0, 0, null, null, composer, 196608, 0, 130000);
                    Unit unit2 = Unit.INSTANCE;
                    composer.endReplaceGroup();
                }
                // Closes the 1252915319 group opened for non-null help text.
                composer.endReplaceGroup();
            }
            // A 20 spacer separates the header area from the field inputs.
            FieldMath.spacer(composer, ComposeUnits.height(modifier, 20.0F));
            // Wraps the whole loop in one group, closed after it, so the positional slots of the
            // fields stay inside a fixed group.
            composer.startReplaceGroup(-98093709);
            List helpItems = this.$helpItems;
            Iterator iterator = helpItems.iterator();
            FieldValueMap labels = this.$labels;
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only turns negative after wrapping past Integer.MAX_VALUE items;
                // throwIndexOverflow throws in that case.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                CredentialField field = (CredentialField) item;
                String value = (String) labels.get(field.getCode());
                if (value == null) {
                    value = "";
                }
                // Remembered slots are positional within the loop group, so each field's action is
                // rebuilt whenever the map or the field instance at that position differs from the
                // last composition.
                boolean fieldInputsChanged = composer.changed(labels) | composer.changedInstance(field);
                Object onValueChange = composer.rememberedValue();
                if (fieldInputsChanged || onValueChange == empty) {
                    onValueChange = new FieldValueChangeAction(labels, field);
                    composer.updateRememberedValue(onValueChange);
                }
                ConnectorFields.fieldInput(field, value, (Function1) onValueChange, composer, 0);
                // Inserts a 12 spacer between fields but not after the last one; for example, with
                // 3 items lastIndex is 2, so spacers follow indices 0 and 1.
                if (index < ListFactory.lastIndex(helpItems)) {
                    composer.startReplaceGroup(-426575499);
                    DurationSettings durationSettings2 = ColorPalette.textSizes;
                    // closes the group opened just above
                    MenuHelper.spacerAndEndGroup(modifier, 12.0F, composer);
                } else {
                    // An empty group with its own key keeps the group structure the same shape on
                    // both branches.
                    composer.startReplaceGroup(-375367113);
                    composer.endReplaceGroup();
                }
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the inner column; the button row that follows is a sibling inside the outer
            // column.
            composer.endNode();
            DurationSettings durationSettings3 = ColorPalette.textSizes;
            // A 20 spacer comes before the button row, which fills the full width (fraction 1.0).
            Modifier modifier3Height = LayoutSpacers.spacerThenFillWidth(modifier, 20.0F, composer, modifier, 1.0F);
            // Lays out the row from the start and centres its children vertically.
            RowPlacement rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.verticalCenter, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier3Height);
            NodeFactory.Companion.getClass();
            Function0 rowNodeConstructor = NodeFactory.Setters.layoutNodeConstructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode2));
            NodeUpdater.init(composer, NodeFactory.Setters.applyKeyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
            // Same check as a layout weight; with the constant 1.0 it passes, and the clamp below
            // leaves the value at 1.0.
            if (!(1.0F > 0.0d)) {
                Preconditions3.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            float cancelWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            // Both buttons get weight 1 with fill enabled, so they split the row width equally
            // after the 12 spacer between them; each is 52 high.
            Modifier cancelSize = ComposeUnits.height(new LayoutWeightElement(cancelWeight, true), 52.0F);
            ColorPaletteB colorPaletteB = ColorPalette.shapes;
            Modifier modifier3C = ClipModifiers.clip(cancelSize, colorPaletteB.containerShape);
            long cancelColor = ColorResources_androidKt.colorResource(R.color.prirelia_common_secondary_button, composer, 0);
            Modifier cancelButton = FlowDurationOps.withDelay(modifier3C, cancelColor, shape);
            Function0 onCancel = this.$onCancel;
            Modifier clickableModifier = ComposeUnits.clickable(cancelButton, false, null, null, onCancel, 15);
            LayoutAlignment alignment = Alignment.Companion.getCenter();
            // Both button boxes centre their label, without propagating minimum constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap cancelLocals = composer.getCurrentCompositionLocalMap();
            Modifier cancelMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the cancel box node, which is closed right after its label.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cancelLocals);
            NodeUpdater.setKeyHash(hashCode3, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), cancelMaterialized);
            PluginFormData pluginFormData5 = this.$feedbackInfo;
            String cancelText = pluginFormData5 != null ? pluginFormData5.getCancelText() : null;
            // A null cancel text falls back to the resource string; the else branch emits an empty
            // group under a different key, so the two paths stay distinguishable.
            if (cancelText == null) {
                cancelText = GroupedResources.stringInGroup(composer, 291457874, R.string.prirelia_common_feedback_dialog_cancel, composer);
            } else {
                composer.startReplaceGroup(291456944);
                composer.endReplaceGroup();
            }
            long primaryWhite = ColorResources_androidKt.colorResource(R.color.prirelia_common_heading, composer, 0);
            DurationSettings durationSettings4 = ColorPalette.textSizes;
            long bodySize = durationSettings4.bodySize;
            TextDecorationSpan strong = TextDecorationSpan.strong;
            // The cancel label uses the heading colour over the secondary button background, in
            // strong weight and the body size.
            ComposeUnits.text(cancelText, null, primaryWhite, bodySize, null, strong, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3504, 116690);
            composer.endNode();
            FieldMath.spacer(composer, ComposeUnits.width(modifier, 12.0F));
            if (!(1.0F > 0.0d)) {
                Preconditions3.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            float submitWeight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
            Modifier modifier3C2 = ClipModifiers.clip(ComposeUnits.height(new LayoutWeightElement(submitWeight, true), 52.0F), colorPaletteB.containerShape);
            boolean isSubmitEnabled = this.$isSubmitEnabled;
            // When enabled the submit box is filled with the heading colour, and when disabled
            // with the secondary button colour; each colour lookup sits in its own keyed group.
            long submitColor = isSubmitEnabled ? DefaultPluginProvider.colorInGroup(composer, 237535371, R.color.prirelia_common_heading, composer) : DefaultPluginProvider.colorInGroup(composer, 237536523, R.color.prirelia_common_secondary_button, composer);
            Modifier submitButton = FlowDurationOps.withDelay(modifier3C2, submitColor, shape);
            Function1 onSubmit = this.$onSubmit;
            // The submit action is rebuilt only when the callback or the map changes, using the
            // same | pattern so that both slots are always updated.
            boolean submitInputsChanged = composer.changed(onSubmit) | composer.changed(labels);
            Object onSubmitClick = composer.rememberedValue();
            if (submitInputsChanged || onSubmitClick == empty) {
                onSubmitClick = new SubmitClickAction(onSubmit, labels);
                composer.updateRememberedValue(onSubmitClick);
            }
            // isSubmitEnabled is passed into clickable here, so the flag affects the click wiring
            // as well as the colours.
            Modifier submitClickable = ComposeUnits.clickable(submitButton, isSubmitEnabled, null, null, (Function0) onSubmitClick, 14);
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap submitLocals = composer.getCurrentCompositionLocalMap();
            Modifier submitMaterialized = ComposedModifierKt.materializeModifier(composer, submitClickable);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy2);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), submitLocals);
            NodeUpdater.setKeyHash(hashCode4, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), submitMaterialized);
            PluginFormData pluginFormData6 = this.$feedbackInfo;
            String submitText = pluginFormData6 != null ? pluginFormData6.getSubmitText() : null;
            if (submitText == null) {
                submitText = GroupedResources.stringInGroup(composer, -1445563866, R.string.prirelia_common_feedback_dialog_submit, composer);
            } else {
                composer.startReplaceGroup(-1445565664);
                composer.endReplaceGroup();
            }
            // The text colour switches together with the background: dark heading text on the
            // enabled fill, message colour on the disabled fill.
            long submitTextColor = isSubmitEnabled ? DefaultPluginProvider.colorInGroup(composer, -1445560410, R.color.prirelia_common_heading_dark, composer) : DefaultPluginProvider.colorInGroup(composer, -1445559320, R.color.prirelia_common_message, composer);
            ComposeUnits.text(submitText, null, submitTextColor, durationSettings4.bodySize, null, strong, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 196608, 3504, 116690);
            // Closes the submit box, then the row, then the outer column, in the reverse order of
            // opening.
            composer.endNode();
            composer.endNode();
            composer.endNode();

        } else {
            // Reuses the previous composition of this whole body when shouldExecute allows
            // skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;

    }
}
