/*
 * Compose functions that render a research panel. Content shows either the source sections or,
 * once the state's query list is non-empty, a column of tappable query chips. ResearchSections
 * puts a source list and a selected source's detail in one full-width box and toggles each by
 * whether a source is selected. SourceSection draws one source as a header row with icon, title
 * and chevron, followed by one row per query. Every function follows the same protocol: a restart
 * group with a fixed key, a dirty bitmask with three bits per parameter, a skip test, explicit
 * layout-node emission, and a restart object built from the same arguments. Taps reach callers
 * only through click objects remembered per item, each capturing the caller's callback with the
 * item and its index.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;

public final class ResearchPanels {
    /**
     * The changed flags use three bits per parameter, starting at bit 1: state 1-3, content 4-6,
     * onAction 7-9, onQuery 10-12, sourceContent 13-15 and modifier 16-18. Bit 0 forces the body
     * to run.
     */
    public static final void Content(final ResearchState state, final Function2 content, final Function1 onAction, final Function3 onQuery, final Function2 sourceContent, Modifier modifier, Composer composer, final int changed) {
        int dirty;
        final MutableState queries = state.queries;
        // Each getClass call throws NullPointerException for a null callback before any group is
        // opened.
        content.getClass();
        onAction.getClass();
        onQuery.getClass();
        sourceContent.getClass();
        final Composer impl = composer.startRestartGroup(1289710221);

        // Each parameter contributes 4 to its slot if the runtime sees it as changed and 2 if not.
        // These bits are OR-ed onto whatever the caller already supplied.
        dirty = changed | (impl.changed(state) ? 4 : 2) | (impl.changedInstance(content) ? 32 : 16) | (impl.changedInstance(onAction) ? 256 : 128)
                | (impl.changedInstance(onQuery) ? 2048 : 1024) | (impl.changedInstance(sourceContent) ? 16384 : 8192) | (impl.changed(modifier) ? 131072 : 65536);
        // 74898 is the sum of every slot's "same" bit (2+16+128+1024+8192+65536). The masked value
        // equals it only when all six parameters report unchanged, so any change, or bit 0 of
        // dirty, runs the body; otherwise the group is skipped.
        if (impl.shouldExecute((74898 & dirty) != 74898, dirty & 1)) {
            // Reading the state value inside this restart group subscribes the scope. Replacing
            // the list therefore recomposes Content, which can switch it between its two branches.
            if (((List) queries.getValue()).isEmpty()) {
                // The two branches use different replace-group keys. Switching between them
                // discards the slots and remembered values of the branch that was left instead of
                // reusing them.
                impl.startReplaceGroup(-1019808155);
                // 8190 (bits 1-12) passes the first four slots through unchanged. Shifting right
                // by 3 and masking with 57344 (bits 13-15) moves modifier's slot from bits 16-18
                // into ResearchSections' fifth slot and drops sourceContent, which
                // ResearchSections does not take; for example, modifier flagged "same" (65536)
                // arrives as 8192.
                ResearchSections(state, content, onAction, onQuery, modifier, impl, (dirty & 8190) | (dirty >> 3 & 57344));
                impl.endReplaceGroup();
                // This branch closes the restart group itself and returns. The shared tail below
                // is reached only on the query-list or skip paths, so every path ends the group
                // exactly once.
                ScopeUpdateScope emptyScope = impl.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateScope(new ContentEmptyRestart(state, content, onAction, onQuery, sourceContent, modifier, changed));
                }
                return;
            } else {
                // This replace group is opened and closed empty to mark the branch, and QueryList
                // is composed right after it.
                impl.startReplaceGroup(-1022710251);
                impl.endReplaceGroup();
                // Shifting by 9 moves sourceContent's slot (bits 13-15) to bits 4-6 and modifier's
                // (bits 16-18) to bits 7-9, which 1008 keeps. These are QueryList's content and
                // modifier slots, while its queries slot arrives as 0, so QueryList compares the
                // list itself.
                QueryList((List) queries.getValue(), sourceContent, modifier, impl, (dirty >> 9) & 1008);
            }
        } else {
            // Skipping keeps the previously emitted nodes and remembered values as they are.
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart object receives the original changed value, not dirty, so a restarted call
        // works out its flags again from scratch.
        scope.updateScope(new ContentRestart(state, content, onAction, onQuery, sourceContent, modifier, changed));
    }

    /**
     * The chip is built from Modifier.Companion. The modifier argument is only handed back to the
     * restart object after a skip.
     */
    public static final void QueryChip(final int changed, Composer composer, final Function0 onClick, Modifier modifier, final String text) {
        Modifier resultModifier;
        final Modifier modifier2 = modifier;
        final Composer impl = ComposeGroups.start(-1479920744, composer, onClick, text);
        // 384 pins the modifier slot's "same" bit, so only text, onClick and bit 0 decide whether
        // the body runs. Under mask 147 (1+2+16+128) the value equals 146 only when text and
        // onClick both read "same" and bit 0 is clear.
        int dirty = (impl.changed(text) ? 4 : 2) | changed | (impl.changedInstance(onClick) ? 32 : 16) | 384;
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            long onSurface = ColorResources_androidKt.colorResource(2131099921, impl, 0);
            long textSize = TextUnitKt.getSp(15);
            FontWeight decoration = FontWeight.Companion.getMedium();
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion companion = Modifier.Companion;
            // The clip comes first in the chain, so whatever the later modifiers draw stays inside
            // the circle shape.
            Modifier shapedModifier = ComposeUnits.background(ClipKt.clip(companion, shape), ColorResources_androidKt.colorResource(2131099795, impl, 0), RectangleShapeKt.getRectangleShape());
            Modifier elevatedModifier = ComposeUnits.clickable(shapedModifier, false, null, null, onClick, 15);
            // dirty & 14 forwards the text slot (bits 1-3) as the text call's first slot, so the
            // callee gets this function's view of whether the string changed.
            ComposeUnits.text(text, ComposeUnits.padding(elevatedModifier, 16.0f, 10.0f), onSurface, textSize, null, decoration, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, (dirty & 14) | 199680, 3120, 120784);
            resultModifier = companion;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier2;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new QueryChipRestart(changed, onClick, resultModifier, text));
        }
    }

    /**
     * Lays out one QueryChip per query, in list order, in a full-width column spaced by 12. The
     * list must hold SearchQuery items, or the cast in the loop throws.
     */
    public static final void QueryList(final List queries, final Function2 content, Modifier modifier, Composer composer, final int changed) {
        queries.getClass();
        content.getClass();
        Composer impl = composer.startRestartGroup(839531669);
        int dirty = changed;
        // A slot is computed here only when the caller left both its low bits clear (changed & 6
        // == 0); otherwise the caller's flags are used as given.
        if ((changed & 6) == 0) {
            dirty |= impl.changedInstance(queries) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        // Mask 147 covers bit 0 plus the "same" bits of the three slots. The body is skipped only
        // when queries, content and modifier all read "same" and no run is forced.
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier wrapContentHeightModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            e4h instance = byj.a;
            Arrangement.HorizontalOrVertical verticalArrangement = ComposeUnits.spacedBy(12.0f);
            Alignment.Horizontal m = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, m, impl, 0);
            int shouldUseNodeIdentity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against this composition before the
            // result is set on the node.
            Modifier cell = ComposedModifierKt.materializeModifier(impl, wrapContentHeightModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            // Without an applier no node can be emitted. invalidApplier throws, so the throw null
            // after it is never reached.
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; // Instruction expected to throw
            }
            // Node emission must keep this order: startReusableNode, then createNode on first
            // insertion or useNode on recomposition, then the setters, with endNode after all
            // children. The same sequence repeats in every layout in this file.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(shouldUseNodeIdentity));
            NodeUpdater.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell);

            // The loop sits in its own replace group, so a change in the number of chips adds or
            // removes slots only inside it.
            impl.startReplaceGroup(-23802855);
            int i = 0;
            for (Object obj : queries) {
                int i2 = i + 1;
                // i becomes negative only after wrapping past Integer.MAX_VALUE items, and then
                // throwIndexOverflow throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null; // Instruction expected to throw
                }
                SearchQuery query = (SearchQuery) obj;
                String queryText = query.getQuery();
                // Both changed calls run on every iteration, before the remembered value is read,
                // so slot usage is the same whether or not the click object is rebuilt.
                boolean changedChar = impl.changedInstance(query);
                boolean changedInt = impl.changed(i);
                Object value = impl.rememberedValue();
                // (dirty & 112) == 32 holds when content's slot says "changed". In that case, or
                // when the query instance or index differs, or nothing is remembered yet, a new
                // QueryChipClick replaces the stored one. Slots are positional, so inserting a
                // query at the front rebuilds the click object of every later chip.
                if ((dirty & 112) == 32 | changedChar | changedInt || value == Composer.Companion.getEmpty()) {
                    value = new QueryChipClick(content, query, i);
                    impl.updateRememberedValue(value);
                }
                // Passing 0 as changed makes QueryChip compare text and onClick itself.
                QueryChip(0, impl, (Function0) value, null, queryText);
                i = i2;
            }

            impl.endReplaceGroup();
            // Closes the column node opened above, so the chips emitted in the loop become its
            // children.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new QueryListRestart(queries, content, modifier, changed));
    }

    /**
     * The slots are state 1-3, content 4-6, onAction 7-9, onQuery 10-12 and modifier 13-15, as
     * Content passes them.
     */
    public static final void ResearchSections(final ResearchState state, final Function2 content, final Function1 onAction, final Function3 onQuery, Modifier modifier, Composer composer, final int changed) {
        final Modifier modifier2 = modifier;
        Composer impl = composer.startRestartGroup(-1075289749);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= impl.changed(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= impl.changedInstance(onQuery) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= impl.changed(modifier2) ? 16384 : 8192;
        }
        // 9362 is the five slots' "same" bits (2+16+128+1024+8192), and 9363 adds bit 0. Any
        // changed parameter or a forced run makes the body execute.
        if (impl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // The box fills the width starting from Modifier.Companion. The modifier argument goes
            // to both child lambdas instead of the box.
            Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // Children align to the bottom start of the box, and false means the box does not pass
            // its minimum constraints on to them.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
            int shouldUseNodeIdentity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
            Modifier cell = ComposedModifierKt.materializeModifier(impl, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; // Instruction expected to throw
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), boxMeasurePolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(shouldUseNodeIdentity));
            NodeUpdater.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell);

            // Both reads happen inside this restart group, so changing the selection or the source
            // list recomposes this scope. selectedSource must hold a ResearchSource or null, or
            // the cast throws.
            final ResearchSource selectedSource = (ResearchSource) state.selectedSource.getValue();
            final List sources = (List) state.sources.getValue();

            // The source list shows while nothing is selected, the detail once a source is selected
            boolean showSourcesList = selectedSource == null;
            // rememberComposableLambda keeps one lambda per key at this position and gives it the
            // newly built SourceListContent each pass. Its captured sources, content and modifier
            // therefore stay current.
            ys0.e(showSourcesList, null, gpf.a(null, 3), gpf.b(null, 3), null, ComposableLambdaKt.rememberComposableLambda(1840179277, true, new SourceListContent(sources, content, modifier2), impl, 0), impl, 200064, 18);

            // Both flags come from the same selectedSource read, so exactly one of the two is true
            // in any pass.
            boolean showDetail = selectedSource != null;
            Modifier fillModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            // The detail lambda captures selectedSource as read in this pass, which is null while
            // the list is showing.
            ys0.e(showDetail, fillModifier, gpf.a(null, 3), gpf.b(null, 3), null, ComposableLambdaKt.rememberComposableLambda(-2033742282, true, new SourceDetailContent(selectedSource, onAction, onQuery, modifier2), impl, 0), impl, 200112, 16);

            // Closes the box node, so both child calls above must be emitted before it.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ResearchSectionsRestart(state, content, onAction, onQuery, modifier2, changed));
        }
    }

    /**
     * Draws a row of the source's icon, a spacer of width 12 and the title, on a circle-clipped
     * background, with onClick attached to the row's modifier chain.
     */
    public static final void SourceCard(final ResearchSource source, final Function0 onClick, Modifier modifier, Composer composer, final int changed) {
        Modifier resultModifier;
        final Modifier modifier2 = modifier;
        Composer impl = composer.startRestartGroup(315435226);
        // 384 pins the modifier slot as "same", so only source, onClick and bit 0 can run the body
        // (mask 147 compared against 146).
        int dirty = changed | (impl.changedInstance(source) ? 4 : 2) | (impl.changedInstance(onClick) ? 32 : 16) | 384;
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            Modifier.Companion companion = Modifier.Companion;
            Modifier shapedElevatedModifier = ComposeUnits.background(ClipKt.clip(companion, shape), ColorResources_androidKt.colorResource(2131099795, impl, 0), RectangleShapeKt.getRectangleShape());
            Modifier elevatedModifier = ComposeUnits.clickable(shapedElevatedModifier, false, null, null, onClick, 15);
            Modifier paddedModifier = ComposeUnits.padding(ComposeUnits.padding(elevatedModifier, 12.0f, 0.0f, 16.0f, 0.0f, 10), 0.0f, 10.0f, 1);

            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPlacement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();

            Modifier cell = ComposedModifierKt.materializeModifier(impl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; //throw
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPlacement);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            NodeUpdater.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell);

            // iconRes calls hashCode on the key, so a null key throws before the icon is loaded.
            // An unrecognised key falls back to the default drawable.
            Painter painter = PainterResources_androidKt.painterResource(iconRes(source.getKey()), impl, 0);
            long iconColor = ColorResources_androidKt.colorResource(2131099922, impl, 0);
            Modifier sizedModifier = ComposeUnits.size(companion, 18.0f);
            // resultModifier becomes Modifier.Companion here. The spacer below is built from it,
            // and after a run the restart object receives it instead of the caller's modifier.
            resultModifier = companion;
            ComposeUnits.icon(painter, null, sizedModifier, iconColor, impl, 440, 0);

            Modifier spacerModifier = ComposeUnits.width(resultModifier, 12.0f);
            e4h instance = byj.a;
            SpacerKt.Spacer(spacerModifier, impl, 0);

            String title = source.getTitle();
            long onSurfaceColor = ColorResources_androidKt.colorResource(2131099921, impl, 0);

            long textSize = TextUnitKt.getSp(15);
            FontWeight decoration = FontWeight.Companion.getMedium();

            // The title gets no modifier, so it takes only its natural width in the row.
            ComposeUnits.text(title, null, onSurfaceColor, textSize, null, decoration, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 199680, 3120, 120786);

            impl.endNode();
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier2;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SourceCardRestart(source, onClick, resultModifier, changed));
        }
    }

    /**
     * Lays out one SourceCard per source, in list order, in a full-width column spaced by 12.
     * Unlike QueryList, all three slots are recomputed here and OR-ed onto the caller's flags.
     */
    public static final void SourceList(final List sources, final Function2 content, Modifier modifier, Composer composer, final int changed) {
        final Modifier modifier2 = modifier;
        Composer impl = composer.startRestartGroup(1529566450);
        int dirty = changed | (impl.changedInstance(sources) ? 4 : 2) | (impl.changedInstance(content) ? 32 : 16) | (impl.changed(modifier2) ? 256 : 128);
        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier wrapContentHeightModifier = SizeKt.fillMaxWidth(modifier2, 1.0f);
            e4h instance = byj.a;
            Arrangement.HorizontalOrVertical verticalArrangement = ComposeUnits.spacedBy(12.0f);
            Alignment.Horizontal m = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, m, impl, 48);
            int shouldUseNodeIdentity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
            Modifier cell = ComposedModifierKt.materializeModifier(impl, wrapContentHeightModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; // Instruction expected to throw
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(shouldUseNodeIdentity));
            NodeUpdater.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell);

            impl.startReplaceGroup(1674658211);
            int i = 0;
            for (Object obj : sources) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ResearchSource source = (ResearchSource) obj;
                boolean changedSource = impl.changedInstance(source);
                boolean changedInt = impl.changed(i);
                Object value = impl.rememberedValue();
                // A new SourceCardClick, capturing content, the source and its index, replaces the
                // remembered one in three cases: content's slot is exactly "changed" (32 under
                // mask 112), the source instance or index differs, or nothing is stored yet.
                if ((dirty & 112) == 32 | changedSource | changedInt || value == Composer.Companion.getEmpty()) {
                    value = new SourceCardClick(content, source, i);
                    impl.updateRememberedValue(value);
                }
                // changed is 0, so SourceCard compares source and onClick itself and always treats
                // its modifier as unchanged.
                SourceCard(source, (Function0) value, null, impl, 0);
                i = i2;
            }

            impl.endReplaceGroup();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SourceListRestart(sources, content, modifier2, changed));
        }
    }

    /**
     * Builds a padded column: a header row of icon, title and chevron, a spacer of height 8, then
     * an inner column holding one QueryRow per query.
     */
    public static final void SourceSection(final ResearchSource source, final Function0 onSelectAllQueries, final Function3 onQuerySelected, Modifier modifier, Composer composer, final int changed) {
        Modifier resultModifier;
        final Modifier modifier2 = modifier;
        Composer impl = composer.startRestartGroup(-1950861701);
        // The four slots are source, onSelectAllQueries, onQuerySelected and modifier. 1170 is
        // their "same" bits (2+16+128+1024), and 1171 adds bit 0.
        int dirty = changed | (impl.changedInstance(source) ? 4 : 2) | (impl.changedInstance(onSelectAllQueries) ? 32 : 16) | (impl.changedInstance(onQuerySelected) ? 256 : 128) | (impl.changed(modifier2) ? 2048 : 1024);
        if (impl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Modifier wrapContentHeightModifier = SizeKt.fillMaxWidth(modifier2, 1.0f);
            e4h instance = byj.a;
            Modifier paddedModifier = ComposeUnits.padding(wrapContentHeightModifier, 8.0f, 0.0f, 2);

            Alignment.Horizontal m = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), m, impl, 0);
            int shouldUseNodeIdentity = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = impl.getCurrentCompositionLocalMap();
            Modifier cell = ComposedModifierKt.materializeModifier(impl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // This one constructor is reused for the header row and the query column, since all
            // three nodes are ComposeUiNode layouts.
            Function0 constructorFactory = ComposeUiNode.Companion.getConstructor();
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; // Instruction expected to throw
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(shouldUseNodeIdentity));
            NodeUpdater.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell);

            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            Modifier paddedRowModifier = ComposeUnits.padding(rowModifier, 0.0f, 8.0f, 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPlacement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, impl, 48);
            int shouldUseNodeIdentity2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext2 = impl.getCurrentCompositionLocalMap();
            Modifier cell2 = ComposedModifierKt.materializeModifier(impl, paddedRowModifier);
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null; // Instruction expected to throw
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPlacement);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext2);
            NodeUpdater.setKeyHash(shouldUseNodeIdentity2, impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell2);

            Painter painter = PainterResources_androidKt.painterResource(iconRes(source.getKey()), impl, 0);
            long iconColor = ColorResources_androidKt.colorResource(2131099922, impl, 0);
            ComposeUnits.icon(painter, null, ComposeUnits.size(companion, 18.0f), iconColor, impl, 440, 0);

            Modifier spacerModifier = ComposeUnits.width(companion, 12.0f);
            SpacerKt.Spacer(spacerModifier, impl, 0);

            String title = source.getTitle();
            long onSurfaceColor = ColorResources_androidKt.colorResource(2131099921, impl, 0);
            long textSize = TextUnitKt.getSp(16);
            FontWeight decoration = FontWeight.Companion.getMedium();

            // A weight of 1 with fill true gives the title all the width left after the icon,
            // spacer and chevron, which pushes the chevron to the end of the row.
            ComposeUnits.text(title, new LayoutWeightElement(1.0f, true), onSurfaceColor, textSize, null, decoration, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, impl, 199680, 3120, 120784);

            Painter chevron = PainterResources_androidKt.painterResource(2131231408, impl, 0);
            long onSurfaceVariant = ColorResources_androidKt.colorResource(2131099920, impl, 0);
            Modifier sizedModifier = ComposeUnits.size(companion, 18.0f);
            // The pointer-input key is the constant Unit.INSTANCE, so between passes only the
            // handler object can differ.
            Unit inputKey = Unit.INSTANCE;

            // 112 masks onSelectAllQueries' slot, and it equals 32 only when that callback was
            // flagged changed. A new ChevronTapHandler is stored only then or on first
            // composition.
            int changedCallback = (dirty & 112) == 32 ? 1 : 0;
            Object valueCallback = impl.rememberedValue();

            // Only the chevron reacts to taps, through a pointer input handler
            if (changedCallback != 0 || valueCallback == Composer.Companion.getEmpty()) {
                valueCallback = new ChevronTapHandler(onSelectAllQueries);
                impl.updateRememberedValue(valueCallback);
            }
            ComposeUnits.icon(chevron, null, SuspendingPointerInputFilterKt.pointerInput(sizedModifier, inputKey, (PointerInputEventHandler) valueCallback), onSurfaceVariant, impl, 56, 0);

            impl.endNode();

            // This spacer follows the row's endNode, so it belongs to the outer column, between
            // the header and the query column.
            SpacerKt.Spacer(ComposeUnits.height(companion, 8.0f), impl, 0);

            Arrangement.HorizontalOrVertical queryArrangement = ComposeUnits.spacedBy(4.0f);
            MeasurePolicy queryColumnPolicy = ColumnKt.columnMeasurePolicy(queryArrangement, m, impl, 0);
            int shouldUseNodeIdentity3 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext3 = impl.getCurrentCompositionLocalMap();
            // The query column has a bare Modifier.Companion, so it is only as wide as its rows
            // need.
            Modifier cell3 = ComposedModifierKt.materializeModifier(impl, companion);
            if (impl.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructorFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), queryColumnPolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionContext3);
            NodeUpdater.setKeyHash(shouldUseNodeIdentity3, impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), cell3);

            impl.startReplaceGroup(-1357571779);
            int i = 0;
            // A null query list is treated as empty, so no rows are emitted for it.
            List queries = source.getQueries();
            if (queries == null) {
                queries = EmptyList.INSTANCE;
            }
            for (Object obj : queries) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SearchQuery query = (SearchQuery) obj;
                // 896 masks onQuerySelected's slot (bits 7-9), and 256 means that callback was
                // flagged changed.
                boolean changedFirst = (dirty & 896) == 256;
                boolean changedSource = impl.changedInstance(source) | changedFirst | impl.changedInstance(query);
                boolean changedInt = impl.changed(i);
                Object value = impl.rememberedValue();
                // A QueryRowClick capturing onQuerySelected, the source, the query and its index
                // is rebuilt when any of them changed or nothing is stored yet. Every changed call
                // above runs on each iteration, so every row uses the same slots.
                if (changedSource | changedInt || value == Composer.Companion.getEmpty()) {
                    value = new QueryRowClick(onQuerySelected, source, query, i);
                    impl.updateRememberedValue(value);
                }
                // changed is 0, so QueryRow compares its query and click object itself.
                QueryRow(query, (Function0) value, null, impl, 0);
                i = i2;
            }
            ypi.a(impl, false, true, true);

            resultModifier = modifier2;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier2;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SourceSectionRestart(source, onSelectAllQueries, onQuerySelected, resultModifier, changed));
        }
    }

    public static final void QueryRow(final SearchQuery query, final Function0 onClick, Modifier modifier, Composer composer, final int changed) {
        Modifier resultModifier;
        final Modifier modifier2 = modifier;
        Composer impl = composer.startRestartGroup(-285426825);
        // 384 pins the modifier slot, so under mask 147 the body runs only when query or onClick
        // differs or bit 0 is set.
        int dirty = (impl.changedInstance(query) ? 4 : 2) | changed | (impl.changedInstance(onClick) ? 32 : 16) | 384;

        if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The label uses the query text unless it is blank, then the detail, then the empty
            // string. For example, a query of "  " with detail "site notes" shows "site notes",
            // and with no detail it shows nothing.
            String queryText = query.getQuery();
            if (StringsKt.isBlank(queryText)) queryText = null;
            if (queryText == null) queryText = query.getDetail();
            if (queryText == null) queryText = "";

            long onSurfaceVariant = ColorResources_androidKt.colorResource(2131099922, impl, 0);
            long textSize = TextUnitKt.getSp(16);
            long figureSize = TextUnitKt.getSp(22);

            Modifier.Companion companion = Modifier.Companion;
            // The full-width row is clipped before the click and padding modifiers, so their
            // drawing stays inside the clip shape.
            Modifier base = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0f), byj.b.h);
            Modifier clicked = ComposeUnits.clickable(base, false, null, null, onClick, 15);
            Modifier padded = ComposeUnits.padding(clicked, 0.0f, 8.0f, 1);

            resultModifier = companion;
            // Unlike QueryChip, no bits of dirty are forwarded here, so the text call checks the
            // label itself.
            ComposeUnits.text(queryText, padded, onSurfaceVariant, textSize, null, null, null, 0L, null, null, figureSize, 2, false, 2, 0, null, null, impl, 3072, 3126, 119792);
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier2;
        }

        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new QueryRowRestart(query, onClick, resultModifier, changed));
        }
    }

    // Maps a source key to its icon drawable; unknown keys and "todo" share the default icon.
    public static final int iconRes(String key) {
        // The switch tests hashCode first and then confirms with equals, so a different key whose
        // hash collides with a case label fails equals and falls through to the default. A null
        // key throws NullPointerException here. Adding a key needs a case labelled with that
        // string's exact hashCode.
        switch (key.hashCode()) {
            case -1352294148:
                if (!key.equals("create")) {
                    break;
                }
                return 2131231147;
            case -1024445732:
                if (!key.equals("analysis")) {
                    break;
                }
                return 2131231146;
            case -966351322:
                if (!key.equals("web_research")) {
                    break;
                }
                return 2131231275;
            case 3565638:
                if (!key.equals("todo")) {
                    break;
                }
                return 2131231148;
            case 564902550:
                if (!key.equals("notes_review")) {
                    break;
                }
                return 2131231149;
        }
        // This line handles unknown keys as well as colliding hashes that fail equals.
        return 2131231148;
    }
}
