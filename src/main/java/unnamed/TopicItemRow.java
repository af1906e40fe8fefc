/*
 * Composable that emits a full-width column, clipped to the stored shape and filled with the
 * stored colour, holding a source row, a divider and a topic row. The source row shows a title
 * string and the label of the source kind, and fills its menu with SourceMenuContent. The topic
 * row shows the selected topic's label or a fallback string, and fills its menu with
 * TopicMenuContent. Each menu appears expanded only while its MutableState is true and the row is
 * enabled. The menu callbacks are remembered per state object.
 */
package unnamed;


import java.util.Collection;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

public final class TopicItemRow implements Function2 {
    public final CornerShape shape;
    public final long color;
    public final SourceKind kind;
    public final boolean enabled;
    public final MutableState sourceMenuExpanded;
    public final QuickOpenConfigModel config;
    public final List topics;
    public final MutableState topicMenuExpanded;
    public final Function2 onSelect;

    public TopicItemRow(CornerShape shape, long color, SourceKind kind, boolean enabled, MutableState sourceMenuExpanded, QuickOpenConfigModel config, List topics, MutableState topicMenuExpanded, Function2 onSelect) {
        this.shape = shape;
        this.color = color;
        this.kind = kind;
        this.enabled = enabled;
        this.sourceMenuExpanded = sourceMenuExpanded;
        this.config = config;
        this.topics = topics;
        this.topicMenuExpanded = topicMenuExpanded;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The body runs unless the flags report unchanged, non-forced parameters; otherwise the
        // group is skipped as a whole.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), this.shape);
            Shapes.Rectangle rectangle = Shapes.RECTANGLE;
            Modifier withBackground = BoxScope2.background(clipped, this.color, rectangle);
            // The column node is emitted by hand from here to endNode, using top arrangement and
            // start alignment.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The long compound key hash is folded to an int with Long.hashCode and stored on the
            // node below.
            int currentCompositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Modifier.materialize(composer, withBackground);
            Function0 layoutNodeConstructor = ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.Applier applier = composer.getApplier();
            String supportingText = null;
            // If invalidApplier returns, throw null raises a NullPointerException, so the code
            // never continues without an applier.
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode pairs with endNode at the end; every row emitted in between
            // becomes a child of this column.
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and updated.
            if (composer.getInserting()) {
                composer.createNode(layoutNodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = currentCompositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            String title = StringResources.getString(2132020517, composer);
            SourceKind kind = this.kind;
            String kindLabel = TopicUiKt.kindLabel(kind, composer);
            // The top row rounds only its top corners at 24 and the bottom row only its bottom
            // corners, so together they form one rounded outline.
            CornerShape topShape = RoundedShape.roundedCorners(24.0F, 24.0F, 0.0F, 0.0F, 12);
            MutableState sourceMenuExpanded = this.sourceMenuExpanded;
            boolean sourceExpandedValue = (Boolean) sourceMenuExpanded.getValue();
            boolean enabled = this.enabled;
            // Disabling the row hides an open menu without clearing its state, so the menu
            // reappears if the row is enabled again.
            boolean sourceExpanded = sourceExpandedValue && enabled;
            // changedInstance compares the MutableState object itself, not its value, so these
            // callbacks are rebuilt only when a different state object is passed in.
            boolean changed = composer.changedInstance(sourceMenuExpanded);
            // The four remember blocks read slots in a fixed order; reordering them would mix up
            // the cached callbacks.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new ExpandSourceMenu(sourceMenuExpanded);
                composer.updateRememberedValue(remembered);
            }
            Function0 onSourceExpand = (Function0) remembered;
            boolean changed1 = composer.changedInstance(sourceMenuExpanded);
            Object remembered1 = composer.rememberedValue();
            if (changed1 || remembered1 == empty) {
                remembered1 = new StateLambdas(sourceMenuExpanded, 1);
                composer.updateRememberedValue(remembered1);
            }
            Function2 onSelect = this.onSelect;
            QuickOpenConfigModel config = this.config;
            // The source row passes null and 0.0 in the positions where the topic row passes
            // currentTopic and 240.0.
            TopicUiKt.ConfigRow(title, kindLabel, enabled, topShape, sourceExpanded, onSourceExpand, (Function0) remembered1, null, 0.0F,
                    RememberUtilsKt.rememberRestartable(-796671888, true, new SourceMenuContent(onSelect, sourceMenuExpanded, config, kind), composer), composer, 805306368, 384);
            Modifier padded = ComposeUnits.padding(modifierCompanion, 18.0F, 0.0F, 2);
            // The divider uses the palette's divider colour at alpha 0.07 and the padded modifier
            // built above.
            HorizontalDivider.draw(0.0F, 6, CalendarColor.withAlpha(((ColorPalette) composer.consume(LocalPalette.LOCAL)).divider(), 0.07F), composer, padded);
            String topicKindLabel = TopicUiKt.kindLabel(kind, composer);
            // supportingText starts as null and takes the selected topic's label when a topic is
            // selected.
            TopicOption selected = config.topicState.selected;
            if (selected != null) {
                supportingText = selected.label;
            }
            // The fallback string is loaded through groupedString. The other path opens and closes
            // an empty replace group with a different key, so each path keeps its own group.
            if (supportingText == null) {
                supportingText = StringGroups.groupedString(composer, 529413558, 2132020513, composer);
            } else {
                composer.startReplaceGroup(529412597);
                composer.endReplaceGroup();
            }
            TopicOption currentTopic = config.topicState.selected;
            List topics = this.topics;
            boolean topicEnabled;
            // Example: an enabled row with three topics and kind TOPIC also needs
            // settings.topicEnabled. Any other kind ignores that setting, and an empty topic list
            // disables the row.
            if (enabled && !((Collection) topics).isEmpty() && (kind != SourceKind.TOPIC || config.settings.topicEnabled)) {
                topicEnabled = true;
            } else {
                topicEnabled = false;
            }
            CornerShape bottomShape = RoundedShape.roundedCorners(0.0F, 0.0F, 24.0F, 24.0F, 3);
            MutableState topicMenuExpanded = this.topicMenuExpanded;
            // Follows the same rule as the source menu: the topic menu shows as expanded only
            // while its state is true and the row is enabled.
            boolean topicExpanded = (Boolean) topicMenuExpanded.getValue() && enabled;
            boolean changed2 = composer.changedInstance(topicMenuExpanded);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ExpandTopicMenu(topicMenuExpanded);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onTopicExpand = (Function0) remembered2;
            boolean changed3 = composer.changedInstance(topicMenuExpanded);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new StateCallbacks(topicMenuExpanded, 3);
                composer.updateRememberedValue(remembered3);
            }
            TopicUiKt.ConfigRow(topicKindLabel, supportingText, topicEnabled, bottomShape, topicExpanded, onTopicExpand, (Function0) remembered3, currentTopic, 240.0F,
                    RememberUtilsKt.rememberRestartable(-451393895, true, new TopicMenuContent(topics, config, topicMenuExpanded, onSelect, kind), composer), composer, 905969664, 0);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
