/*
 * Composable sheet builders for intro and deep-link popups, written directly against the Composer
 * API. Each function opens a restart group and folds per-argument change flags into a dirty mask.
 * It then either emits its content or skips it when every compared argument reports unchanged, and
 * it registers a restart object built from its arguments. showIntroSheet emits layout nodes
 * itself, while the other three delegate to DialogKt.showSheet with a remembered content lambda.
 * Cached actions and lambdas live in composition slots that are read in call order, so the
 * sequence of remember steps must not change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

public final class IntroActionSheets {
    /**
     * Holds a single composable page; fullIntroSlots below holds four pages in the order first to
     * fourth.
     */
    public static final List<Function2<Composer, Integer, Unit>> introSlots = Lists.listOfOne(IntroPages.intro);

    public static final List<Function2<Composer, Integer, Unit>> fullIntroSlots = Lists.listOf(new Function2[]{IntroPages.first, IntroPages.second, IntroPages.third, IntroPages.fourth});

    /**
     * Draws a square intro card with basePainter as the background and basePainter2 as a 48-unit
     * icon, plus title and subtitle texts. z adds a tag row, and a non-null function0 adds a close
     * button that calls it. i carries the caller's change flags and i2 the default mask: bit 0x10
     * defaults z to false and bit 0x20 defaults the callback to null.
     */
    public static final void showIntroSheet(BasePainter basePainter, BasePainter basePainter2, String title, String subtitle, boolean z, Function0<Unit> function0, Composer composer, int i, int i2) {
        // These getClass calls throw NullPointerException on a null painter, title or subtitle
        // before any group is opened.
        basePainter.getClass();
        basePainter2.getClass();
        title.getClass();
        subtitle.getClass();
        Composer composerImpl = composer.startRestartGroup(-1247220336);
        androidx.compose.runtime.Applier applier = composerImpl.getApplier();
        // Dirty bits of the parameters that changed since the last composition
        int i3 = (composerImpl.changedInstance(basePainter) ? 4 : 2) | i | (composerImpl.changedInstance(basePainter2) ? 32 : 16) | (composerImpl.changed(title) ? 256 : 128)
                | (composerImpl.changed(subtitle) ? 2048 : 1024);
        // Argument k owns the field at bit 1 + 3k, where the lower bit means unchanged and the
        // upper bit means changed, so z (k = 4) reads 8192 or 16384. A defaulted z instead gets
        // both bits, 0x6000, which includes the unchanged bit the skip test reads.
        int i4 = i2 & 0x10;
        if (i4 != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composerImpl.changed(z) ? 16384 : 8192;
        }
        int i5 = i2 & 0x20;
        int i6;
        Function0<Unit> function02;
        // The callback is argument 5: a defaulted callback gets both bits, 0x30000, and is not
        // compared; otherwise it reads 131072 when changed and 65536 when not.
        if (i5 != 0) {
            i6 = i3 | 0x30000;
            function02 = function0;
        } else {
            function02 = function0;
            i6 = i3 | (composerImpl.changedInstance(function0) ? 131072 : 65536);
        }
        // The mask 0x12493 keeps bit 0 plus the unchanged bit of all six fields. Example: all six
        // unchanged gives 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, so the comparison is false
        // and only bit 0 can force execution. A changed title (256 instead of 128) breaks the
        // match and the body runs.
        if (composerImpl.shouldExecute((0x12493 & i6) != 74898, i6 & 1)) {
            // Defaults are resolved only on the executing path; the restart at the end captures
            // these resolved values.
            z = i4 != 0 ? false : z;
            if (i5 != 0) {
                function02 = null;
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The outer box is padded by 24, fills the width and keeps a 1:1 aspect ratio, so the
            // card's height follows its width.
            Modifier boxModifier = AspectRatioModifiers.aspectRatio(SizeKt.fillMaxWidth(ComposeUnits.padding(emptyModifier, 24.0F, 0.0F, 2), 1.0F), 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Every layout node below follows the same sequence: read the key hash, the
            // composition locals and the materialized modifier, then start or reuse the node and
            // write measure policy, locals, key hash and modifier into it.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedKt.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.companionInstance.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier is reported through ComposeErrors.invalidApplier and the method
            // throws before any node is started.
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // While inserting, as on the first composition, a new node is created from the UiNode
            // constructor; otherwise the node already at this position is reused and only its
            // properties are rewritten.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composerImpl, setKeyHash, keyHash);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(composerImpl, initNode);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // The image is the box's first child, so it is drawn beneath the column that follows;
            // i6 & 0xe forwards basePainter's change field to the image call.
            ImageViews.image(basePainter, null, SizeKt.fillMaxSize(emptyModifier, 1.0F), null, null, 0.0F, null, composerImpl,
                    0x1b8 | i6 & 0xe, 120);
            // The column covers the same box with 24 padding, stacks children from the top and
            // centres them horizontally.
            Modifier columnModifier = ComposeUnits.padding(SizeKt.fillMaxSize(emptyModifier, 1.0F), 24.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedKt.materializeModifier(composerImpl, columnModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, localMap1);
            // For the inner nodes, NodeUpdater.setKeyHash receives the key hash, its setter and
            // the init function that the outer box applied in two separate steps.
            NodeUpdater.setKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, materialized1);
            Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Each branch opens a replace group with its own key, so toggling z swaps this part of
            // the tree instead of reusing the other branch's slots; endReplaceGroup after the if
            // closes whichever group was opened.
            if (z) {
                composerImpl.startReplaceGroup(1674815157);
                // The tag is 32 high, clipped to Shapes.round, filled with a resource colour and
                // padded by 12, and holds a 16-unit icon and a 12 sp label.
                Modifier tagModifier = ComposeUnits.padding(Backgrounds.background(ClipKt.clip(ComposeUnits.height(emptyModifier, 32.0F), Shapes.round),
                        ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), RectangleShapes.rectangle), 12.0F, 0.0F, 2);
                MeasurePolicy tagRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composerImpl, 48);
                int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedKt.materializeModifier(composerImpl, tagModifier);
                if (applier == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, tagRowPolicy);
                NodeUpdater.set(composerImpl, setLocals, localMap2);
                NodeUpdater.setKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl, initNode);
                NodeUpdater.set(composerImpl, setModifier, materialized2);
                Modifier tagIconModifier = ComposeUnits.size(emptyModifier, 16.0F);
                IconViews.icon(PainterResources_androidKt.painterResource(2131231296, composerImpl, 0), null, tagIconModifier, ColorResources_androidKt.colorResource(2131100965, composerImpl, 0), composerImpl, 440, 0);
                String tagText = SpacedStrings.spaceThenString(6.0F, 2132018740, composerImpl, composerImpl, emptyModifier);
                long tagTextSize = TextUnitKt.getSp(12);
                ComposeUnits.text(tagText, null, ColorResources_androidKt.colorResource(2131100965, composerImpl, 0), tagTextSize, null, TextDecorationSpan.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 199680, 0, 131026);
                // Closes only the tag row; the column stays open for the items that follow.
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(1669443446);
            }
            composerImpl.endReplaceGroup();
            // A weight-1 spacer takes all free height in the top-arranged column, pushing the
            // icon, title row and subtitle to the bottom of the card.
            Spacers.spacer(composerImpl, new LayoutWeightElement(1.0F, true));
            Modifier titleIconModifier = ComposeUnits.size(emptyModifier, 48.0F);
            // One foreground colour is shared by the icon, title, close icon and subtitle.
            long contentColor = CalendarColor.foreground;
            // i6 >> 3 & 0xe moves basePainter2's field into the first-argument slot of the icon
            // call; the title text below uses a shift of 6 the same way.
            IconViews.icon(basePainter2, null, titleIconModifier, contentColor, composerImpl, 0xdb8 | i6 >> 3 & 0xe, 0);
            Spacers.spacer(composerImpl, ComposeUnits.height(emptyModifier, 12.0F));
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composerImpl, 48);
            int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedKt.materializeModifier(composerImpl, emptyModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set(composerImpl, setLocals, localMap3);
            NodeUpdater.setKeyHash(hashCode3, composerImpl, setKeyHash, composerImpl, initNode);
            NodeUpdater.set(composerImpl, setModifier, materialized3);
            ComposeUnits.text(title, null, contentColor, TextUnitKt.getSp(24), null, TextDecorationSpan.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    i6 >> 6 & 0xe | 0x30d80, 0, 131026);
            // The close button appears only when a callback exists, so a defaulted or null
            // callback leaves the title alone in its row.
            if (function02 != null) {
                GroupSpacers.spaceThenStartGroup(4.0F, -1924729964, composerImpl, composerImpl, emptyModifier);
                Modifier closeClip = ClipKt.clip(ComposeUnits.size(emptyModifier, 30.0F), Shapes.round);
                // The click action is rebuilt only when the callback's field equals 131072, its
                // changed value, or when the slot is empty; an unchanged callback (65536) keeps
                // the cached CloseClickAction.
                int i7 = (i6 & 0x70000) == 131072 ? 1 : 0;
                Object onClick = composerImpl.rememberedValue();
                if (i7 != 0 || onClick == Composer.Companion.getEmpty()) {
                    onClick = new CloseClickAction(function02);
                    composerImpl.updateRememberedValue(onClick);
                }
                // The 30-unit round clip is applied before clickable, and the 6 padding sits
                // inside the clickable area around the centred 18-unit icon.
                Modifier closeModifier = ComposeUnits.padding(ComposeUnits.clickable(closeClip, false, null, null, (Function0) onClick, 15), 6.0F);
                MeasurePolicy closePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized4 = ComposedKt.materializeModifier(composerImpl, closeModifier);
                if (applier == null) {
                    ComposeErrors.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, closePolicy);
                NodeUpdater.set(composerImpl, setLocals, localMap4);
                NodeUpdater.setKeyHash(hashCode4, composerImpl, setKeyHash, composerImpl, initNode);
                NodeUpdater.set(composerImpl, setModifier, materialized4);
                Modifier closeIconModifier = ComposeUnits.size(emptyModifier, 18.0F);
                IconViews.icon(PainterResources_androidKt.painterResource(2131231162, composerImpl, 0), null, closeIconModifier, contentColor, composerImpl, 3512, 0);
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1931716558);
            }
            composerImpl.endReplaceGroup();
            // The title row must be closed here so that the two endNode calls at the end close the
            // column and then the outer box, keeping node starts and ends paired.
            NodeSpacers.endNodeThenSpace(composerImpl, true, emptyModifier, 12.0F, composerImpl);
            ComposeUnits.text(subtitle, null, contentColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    i6 >> 9 & 0xe | 0xd80, 0, 131058);
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When the skip test passes, the previous output is kept and nothing is emitted.
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart captures the resolved z and callback together with the original i and
            // i2, so recomposing this scope reapplies the default bits from i2.
            scopeUpdate.updateScope(new ShowIntroSheetRestart(basePainter, basePainter2, title, subtitle, z, function02, i, i2));
        }
    }

    /**
     * Shows a sheet for one of four deep-link type strings. It logs a view event per type,
     * dismisses through an action built from function0 and hands function02 to the content; a null
     * or unrecognised type emits nothing.
     */
    public static final void showDeepLinkIntro(String type, Function0<Unit> function0, Function0<Unit> function02, Composer composer, int i) {
        Composer composerImpl = RestartGroups.requireAndStart(function0, function02, composer, -194771042);
        // Fields: type at bit 1 (4 or 2), function0 at bit 4 (32 or 16), function02 at bit 7 (256
        // or 128).
        int i2 = (composerImpl.changed(type) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16) | (composerImpl.changedInstance(function02) ? 256 : 128);
        boolean z = false;
        ScopeUpdate scopeUpdate;
        Function2 restart;
        // 0x93 keeps bit 0 and the three unchanged bits; 2 + 16 + 128 = 146 means all three
        // arguments are unchanged.
        if (composerImpl.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            // The null check must precede the switch, since switching on a null String throws
            // NullPointerException. The restart group is ended before returning so groups stay
            // balanced, and a restart object is still registered for the scope.
            if (type == null) {
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    restart = new DeepLinkIntroMissingTypeRestart(type, function0, function02, i);
                    scopeUpdate.block = restart;
                    return;
                }
                return;
            }
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Pair pair;
            // Each known type maps to an IntroItem of three resource ids plus one further id, and
            // the pair is handed to DeepLinkIntroContent.
            switch (type) {
                case "askai_create":
                    pair = new Pair<>(new IntroItem(2132018493, 2132018491, 2131231679), 2132018490);
                    break;
                case "askai_todo":
                    pair = new Pair<>(new IntroItem(2132018501, 2132018499, 2131231677), 2132018498);
                    break;
                case "home_more_click":
                    pair = new Pair<>(new IntroItem(2132018504, 2132018503, 2131231678), 2132018502);
                    break;
                case "askai_discuss":
                    pair = new Pair<>(new IntroItem(2132018497, 2132018495, 2131231676), 2132018494);
                    break;
                default:
                    pair = null;
                    break;
            }
            // An unknown type takes the same early exit as null but registers a different restart
            // class.
            if (pair == null) {
                scopeUpdate = composerImpl.endRestartGroup();
                if (scopeUpdate != null) {
                    restart = new DeepLinkIntroUnknownTypeRestart(type, function0, function02, i);
                    scopeUpdate.block = restart;
                    return;
                }
                return;
            }
            // The logger is cached under the current context and type, and a change in either
            // creates a new one.
            boolean z1 = composerImpl.changedInstance(context) | composerImpl.changed(type);
            Object p = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (z1 || p == empty) {
                // Logs that the deep link popup was shown
                @DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.FuncIntroActionSheetKt$DeepLinkIntroActionSheet$1$1", f = "FuncIntroActionSheet.kt", l = {}, m = "invokeSuspend", v = 1)
                final class PopupViewLogger extends SuspendLambda implements Function2<Object, Object, Object> {
                    PopupViewLogger(Continuation<? super PopupViewLogger> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                        // Each launch gets a new instance, so nothing carries over between runs of
                        // the effect.
                        return (Continuation<Unit>) (Continuation) new PopupViewLogger((Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(Object o, Object o1) {
                        // Builds a fresh instance from the continuation and runs its body at once
                        // with Unit as the incoming result.
                        return ((PopupViewLogger) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        // If Results.throwOnFailure throws on the incoming result, no event is
                        // sent.
                        Results.throwOnFailure(result);
                        EventSink sink = EventSink.main;
                        EventLogger.logWithParam("type", type, sink, context, "deeplink_popup_view");
                        return Unit.INSTANCE;
                    }
                }
                p = new PopupViewLogger(null);
                composerImpl.updateRememberedValue(p);
            }
            // Keyed on type: the effect starts when this call enters the composition and restarts
            // whenever type changes, logging one view per shown type.
            Effects.launchedEffect(composerImpl, (Function2) p, type);
            // z is still false here, so the last term only checks whether function0's field is 32,
            // its changed value; the dismiss action is rebuilt when context, type or function0
            // changes, or on first composition.
            boolean z2 = composerImpl.changedInstance(context) | composerImpl.changed(type) | ((i2 & 0x70) == 32 ? true : z);
            Object p2 = composerImpl.rememberedValue();
            if (z2 || p2 == empty) {
                p2 = new DeepLinkDismissAction(context, type, function0);
                composerImpl.updateRememberedValue(p2);
            }
            // The sheet is always shown; dismissing it runs the cached DeepLinkDismissAction, and
            // the content lambda receives the resolved pair, the context, the type and function02.
            DialogKt.showSheet(true, true, false, 0L, false, (Function0) p2, null,
                    RememberUtilsKt.rememberComposableLambda(-1185853664, true, new DeepLinkIntroContent(pair, context, type, function02), composerImpl), composerImpl, 12582966, 92);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Reached on both the executing and skipped paths, so the normal restart object is
        // registered whenever the type was usable.
        scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        restart = new DeepLinkIntroRestart(type, function0, function02, i);
        scopeUpdate.block = restart;
    }

    /**
     * Shows a sheet whose visibility follows z and whose dismiss callback is function0, with
     * content built from str, list, the current context and z2.
     */
    public static final void showActionList(boolean z, boolean z2, String str, List list, Function0 function0, Composer composer, int i) {
        function0.getClass();
        Composer composerImpl = composer.startRestartGroup(-1760864248);
        int i2 = i | (composerImpl.changed(z) ? 4 : 2) | (composerImpl.changed(str) ? 2048 : 1024) | (composerImpl.changedInstance(list) ? 16384 : 8192)
                | (composerImpl.changedInstance(function0) ? 131072 : 65536);
        if (composerImpl.shouldExecute((0x12493 & i2) != 74898, i2 & 1)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // i2 & 0xe forwards z's field and i2 & 0x70000 forwards function0's field unchanged,
            // since both already sit at the positions of showSheet's first and sixth arguments.
            DialogKt.showSheet(z, true, false, 0L, false, function0, null, RememberUtilsKt.rememberComposableLambda(-187868278, true, new ActionListContent(str, list, context, z2), composerImpl),
                    composerImpl, i2 & 0xe | 0xc00030 | i2 & 0x70000, 92);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ShowActionListRestart(z, z2, str, list, function0, i));
        }
    }

    /**
     * Shows a sheet whose visibility follows z and whose dismiss callback is function0, with
     * content built from the current context.
     */
    public static final void showDismissibleSheet(boolean z, Function0<Unit> function0, Composer composer, int i) {
        function0.getClass();
        Composer composerImpl = composer.startRestartGroup(-1197049171);
        int i2 = (composerImpl.changed(z) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16);
        // 0x13 keeps bit 0 and both unchanged bits; 2 + 16 = 18 means z and function0 are
        // unchanged.
        if (composerImpl.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // i2 << 12 & 0x70000 moves function0's field from bit 4 to bit 16, the slot of
            // showSheet's sixth argument; a changed callback gives 32 << 12 = 131072.
            DialogKt.showSheet(z, true, false, 0L, false, function0, null, RememberUtilsKt.rememberComposableLambda(-386215829, true, new DismissibleSheetContent(context), composerImpl), composerImpl,
                    i2 & 0xe | 0xc00030 | i2 << 12 & 0x70000, 92);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ShowDismissibleSheetRestart(z, function0, i));
        }
    }
}
