/*
 * Composable lambda that lays out a column of four filter rows: content range, tags and folders,
 * time range and review count. Each of the three range rows sits in a top-start box with its own
 * remembered expanded flag. Tapping such a row opens an ExpandableDropdown anchored top-end, whose
 * menu lambda receives stats, the selected option, the flag and context. The tags-and-folders row
 * joins folder names and tags from the filter into one string and runs a remembered action. Layout
 * nodes are emitted by hand, so every startReusableNode must be closed by endNode in nesting
 * order.
 */
package unnamed;

import android.content.Context;


import java.util.ArrayList;
import java.util.ListIterator;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.collections.CollectionsKt;

public final class FilterSummaryContent implements Function2 {

   /**
    * Source of folderOptions and tagOptions for the selection text; it is also handed to the
    * tags-and-folders action and used as one of that action's change keys.
    */
   public final SearchViewModel2 filter;
   /**
    * Used only by the tags-and-folders action, which captures it and checks it for instance
    * changes.
    */
   public final CoroutineScope scope;
   /**
    * Captured by the tags-and-folders action and used as a change key for it.
    */
   public final Navigator navigator;
   /**
    * Supplies the current content range, time range and review count, and is passed to each
    * dropdown menu lambda.
    */
   public final FilterStats stats;
   /**
    * Passed only into the three dropdown menu lambdas.
    */
   public final Context context;

   public FilterSummaryContent(SearchViewModel2 filter, CoroutineScope scope, Navigator navigator, FilterStats stats, Context context) {
      this.filter = filter;
      this.scope = scope;
      this.navigator = navigator;
      this.stats = stats;
      this.context = context;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      int flags = (Integer) flagsArg;
      // The body runs unless the low two flag bits equal 2; in that case skipToGroupEnd keeps the
      // previous output.
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
         // Column holding the three filter rows
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         // The long composite key hash is folded to an int before it is stored on the node below.
         int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Without an applier no UI node can be created, so invalidApplier aborts composition
         // here.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         // On first composition the node is built from the factory; on recomposition useNode moves
         // to the node already in place.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // These setters are kept in locals and reused for the content box, so they are fetched
         // once for the first two nodes.
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, setLocals, columnLocals);
         Integer columnHashValue = columnHash;
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composer, setHash, columnHashValue);
         Function1 applyCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         NodeUpdater.reconcile(composer, applyCheck);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, setModifier, columnModifier);

         // Content range row with its dropdown
         Alignment topStart = Alignment.Companion.getTopStart();
         // All three boxes request the same top-start policy that does not propagate min
         // constraints, so maybeCachedBoxMeasurePolicy can hand back a shared instance.
         MeasurePolicy contentBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int contentBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap contentBoxLocals = composer.getCurrentCompositionLocalMap();
         Modifier contentBoxModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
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

         NodeUpdater.set(composer, setMeasurePolicy, contentBoxPolicy);
         NodeUpdater.set(composer, setLocals, contentBoxLocals);
         // Unlike the column, the box passes its hash and the deactivation assertion to a single
         // NodeUpdater call rather than two.
         NodeUpdater.setKeyHash(contentBoxHash, composer, setHash, composer, applyCheck);
         NodeUpdater.set(composer, setModifier, contentBoxModifier);
         FilterStats stats = this.stats;
         int contentRange = stats.getContentRange();
         // rememberedValue returns the Empty marker only on first composition, so the false
         // expanded flag is created once and then survives recompositions. Remembered slots are
         // read in call order, so reordering these blocks would hand values to the wrong reads.
         Object contentState = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (contentState == empty) {
            contentState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(contentState);
         }

         MutableState contentExpanded = (MutableState) contentState;
         // The stored int is mapped to a ContentScope, whose label becomes the row's value text.
         ContentScope contentScope = ContentScope.Companion.from(contentRange);
         int labelRes = AskStringResources.labelRes;
         String contentLabel = contentScope.getLabel();
         Object contentClick = composer.rememberedValue();
         // This click has no change keys: it is built once and stays bound to the same expanded
         // state.
         if (contentClick == empty) {
            contentClick = new ContentRangeClick(contentExpanded);
            composer.updateRememberedValue(contentClick);
         }

         // Shows the title literal with the current label as its value and uses the remembered
         // click.
         AboutComposeKt.AboutItem(null, 0.0F, 0.0F, "\u5185\u5bb9\u8303\u56f4", contentLabel, false, null, 0L, (Function0) contentClick, composer, 0, 6, 999);
         // Reading the state during composition makes a change to the expanded flag recompose this
         // group, which opens or closes the dropdown.
         boolean contentShown = (Boolean) contentExpanded.getValue();
         Object contentToggle = composer.rememberedValue();
         if (contentToggle == empty) {
            contentToggle = new ContentRangeToggle(contentExpanded);
            composer.updateRememberedValue(contentToggle);
         }

         Function0 contentDismiss = (Function0) contentToggle;
         Context context = this.context;
         // rememberComposableLambda keeps one lambda instance under this key and refreshes its
         // captured block on each pass, so the menu sees the current stats and scope.
         ComposableLambdaImpl contentMenu = ComposableLambdaKt.rememberComposableLambda(-1336625116, true, new ComposeLambdaWrapper(stats, contentScope, contentExpanded, context), composer, 0);
         Alignment topEnd = Alignment.Companion.getTopEnd();
         AccountDetailsDialogKt.ExpandableDropdown(contentShown, topEnd, contentDismiss, contentMenu, composer, 3504, 0);
         // Closes the content box; the tags row that follows is a direct child of the column.
         composer.endNode();

         // Tags and folders row
         SearchViewModel2 filter = this.filter;
         // Folder names are collected by walking the snapshot list's iterator, cast to gcv, until
         // hasNext is false.
         SnapshotStateList<FilterOption.Item> folderOptions = filter.folderOptions;
         ArrayList names = new ArrayList<>(ebc.n(folderOptions, 10));
         ListIterator<FilterOption.Item> iterator = folderOptions.listIterator();
         while (true) {
            gcv<FilterOption.Item> stateIterator = (gcv) iterator;
            if (!stateIterator.hasNext()) {
               break;
            }

            names.add(stateIterator.next().getName());
         }

         // Folder names come first, then tag entries, joined with commas and with no prefix,
         // suffix or length limit (-1). For example, folder A with tags x and y gives A,x,y; with
         // neither, the value is empty.
         String selection = CollectionsKt.joinToString(CollectionsKt.plus(names, filter.tagOptions), ",", "", "", -1, "...", null);
         CoroutineScope scope = this.scope;
         boolean changed = composer.changedInstance(scope);
         Navigator navigator = this.navigator;
         // Bitwise | runs every changedInstance check on each pass, so the composer sees the same
         // sequence of checks whether or not an earlier one reports a change.
         boolean changed1 = changed | composer.changedInstance(navigator) | composer.changedInstance(filter);
         Object selectionClick = composer.rememberedValue();
         // The action is rebuilt whenever scope, navigator or filter is a different instance, so
         // it captures the current objects.
         if (changed1 || selectionClick == empty) {
            selectionClick = new NavigateToTagAction(scope, navigator, filter);
            composer.updateRememberedValue(selectionClick);
         }

         // This row has no dropdown state; its click runs the remembered action built above.
         AboutComposeKt.AboutItem(null, 0.0F, 0.0F, "\u6307\u5b9a\u6807\u7b7e\u4e0e\u6587\u4ef6\u5939", selection, false, null, 0L, (Function0) selectionClick,
               composer, 0, 0, 999);

         // Time range row with its dropdown
         MeasurePolicy timeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int timeBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap timeBoxLocals = composer.getCurrentCompositionLocalMap();
         Modifier timeBoxModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
         // A second node factory and setter set are fetched here and shared by the time and review
         // boxes.
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory1 = ComposeUiNode.Companion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory1);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy1 = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, setMeasurePolicy1, timeBoxPolicy);
         Function2 setLocals1 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, setLocals1, timeBoxLocals);
         Integer timeBoxHashValue = timeBoxHash;
         Function2 setHash1 = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(composer, setHash1, timeBoxHashValue);
         Function1 applyCheck1 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         NodeUpdater.reconcile(composer, applyCheck1);
         Function2 setModifier1 = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, setModifier1, timeBoxModifier);
         // The time row mirrors the content row: an int from stats is mapped through
         // HistoryRange.from and its label becomes the value, with its own remembered expanded
         // flag.
         int timeRange = stats.getTimeRange();
         Object timeState = composer.rememberedValue();
         if (timeState == empty) {
            timeState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(timeState);
         }

         MutableState timeExpanded = (MutableState) timeState;
         HistoryRange historyRange = HistoryRange.Companion.from(timeRange);
         String timeLabel = historyRange.getLabel();
         Object timeClick = composer.rememberedValue();
         if (timeClick == empty) {
            // Built once with no keys, like the content-row click.
            timeClick = new SetStateTrueAction(timeExpanded);
            composer.updateRememberedValue(timeClick);
         }

         AboutComposeKt.AboutItem(null, 0.0F, 0.0F, "\u65f6\u95f4\u8303\u56f4", timeLabel, false, null, 0L, (Function0) timeClick, composer, 0, 6, 999);
         boolean timeShown = (Boolean) timeExpanded.getValue();
         Object timeToggle = composer.rememberedValue();
         if (timeToggle == empty) {
            timeToggle = new ResetStateAction2(timeExpanded);
            composer.updateRememberedValue(timeToggle);
         }

         // This lambda uses a key different from the other menus, so each dropdown keeps its own
         // remembered lambda.
         AccountDetailsDialogKt.ExpandableDropdown(timeShown, topEnd, (Function0) timeToggle, ComposableLambdaKt.rememberComposableLambda(1780717645, true, new TimeRangeLambda(stats, historyRange, timeExpanded, context), composer, 0), composer,
               3504, 0);
         composer.endNode();

         // Review count row with its dropdown
         MeasurePolicy reviewBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
         int reviewBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap reviewBoxLocals = composer.getCurrentCompositionLocalMap();
         Modifier reviewBoxModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory1);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, setMeasurePolicy1, reviewBoxPolicy);
         NodeUpdater.set(composer, setLocals1, reviewBoxLocals);
         NodeUpdater.setKeyHash(reviewBoxHash, composer, setHash1, composer, applyCheck1);
         NodeUpdater.set(composer, setModifier1, reviewBoxModifier);
         // The review row follows the same pattern, with the count mapped through
         // ColumnCount.from.
         int reviewCount = stats.getReviewCount();
         Object reviewState = composer.rememberedValue();
         if (reviewState == empty) {
            reviewState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(reviewState);
         }

         MutableState reviewExpanded = (MutableState) reviewState;
         ColumnCount columnCount = ColumnCount.Companion.from(reviewCount);
         // The value text is the count's getValue with a fixed suffix literal appended.
         String reviewLabel = SuffixFormatter.append(columnCount.getValue(), " \u6761/\u5929");
         Object reviewClick = composer.rememberedValue();
         if (reviewClick == empty) {
            // Both review callbacks are built once on first composition and bound to
            // reviewExpanded with the extra argument 1.
            reviewClick = new FlagSetCallback(reviewExpanded, 1);
            composer.updateRememberedValue(reviewClick);
         }

         AboutComposeKt.AboutItem(null, 0.0F, 0.0F, "\u56de\u987e\u6761\u6570", reviewLabel, false, null, 0L, (Function0) reviewClick, composer, 0, 6, 999);
         boolean reviewShown = (Boolean) reviewExpanded.getValue();
         Object reviewToggle = composer.rememberedValue();
         if (reviewToggle == empty) {
            reviewToggle = new SwitchedCallback(reviewExpanded, 1);
            composer.updateRememberedValue(reviewToggle);
         }

         AccountDetailsDialogKt.ExpandableDropdown(reviewShown, topEnd, (Function0) reviewToggle, ComposableLambdaKt.rememberComposableLambda(-1498029524, true, new ReviewCountLambda(stats, columnCount, reviewExpanded, context), composer, 0), composer,
               3504, 0);
         // The first endNode closes the review box and the second closes the column opened at the
         // top; dropping either would leave the node tree unbalanced.
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
