/*
 * Builds parts of the home screen in Jetpack Compose by driving the Composer directly. Most
 * composables open a restart group and fold argument changes into dirty bits. They then either
 * emit layout nodes or skip to the group end, and finally register a lambda that can recompose
 * them with the same arguments. HomeScreenEffects is the top-level entry: it gathers state from
 * the two view models, the voice session and several remembered cells, starts a launched and a
 * disposable effect, and hands everything to HomeContentBox through one remembered content lambda.
 * BottomBar, ThinkingEllipsis, AirplaneModeIndicator, ToolbarActions and the two icon buttons emit
 * smaller layouts, while openSearch and shadowModifier are plain helpers. The only static state is
 * the two easing curves, stateHolder and the airplane vector cached in AirplaneIconCache.
 */
package com.lorleto.prirelia.common.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.note.search.SearchActivity;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.AirplaneIconCache;
import unnamed.Aligner;
import unnamed.AnimationSpecs;
import unnamed.AnimationSpecsKt;
import unnamed.BarDecoration;
import unnamed.BorderModifierKt;
import unnamed.ButtonIcons;
import unnamed.CalendarColor;
import unnamed.CallBuilderFactory;
import unnamed.ChatMode;
import unnamed.ClickableModifier;
import unnamed.ColorPalette;
import unnamed.ColorValue;
import unnamed.ColumnScopeHolder;
import unnamed.ComposableBlock;
import unnamed.ComposeEffects;
import unnamed.CompositionLocals;
import unnamed.CompositionScope;
import unnamed.ContentSizeAnimation;
import unnamed.CubicCurve;
import unnamed.DebugLog;
import unnamed.DefaultSessionFactory;
import unnamed.DpAnimations;
import unnamed.DragHolder;
import unnamed.DurationSettings;
import unnamed.EmptyLists;
import unnamed.EventSource;
import unnamed.EventUtils;
import unnamed.FlowDurationOps;
import unnamed.HideTransition;
import unnamed.HideTransitionImpl;
import unnamed.IconComposables;
import unnamed.IconPathBuilder;
import unnamed.IconViews;
import unnamed.InfiniteTransitions;
import unnamed.IntProgressionIterator;
import unnamed.IntRangeIterator;
import unnamed.ItemCreator;
import unnamed.LinearGradientShaderBrush;
import unnamed.ListFactory;
import unnamed.ListItem;
import unnamed.LoopSpec;
import unnamed.LoopTransition;
import unnamed.MainViewModel;
import unnamed.ModelHolder;
import unnamed.MotionTokens;
import unnamed.NodeUpdater;
import unnamed.NoteViewModel2;
import unnamed.PaddingSpec;
import unnamed.PaddingValues2;
import unnamed.Paddings;
import unnamed.PreferenceEffects;
import unnamed.RangeMath;
import unnamed.RememberUtilsKt;
import unnamed.RepeatBehavior;
import unnamed.RotateModifier;
import unnamed.RoundedShape;
import unnamed.ScopeFactory;
import unnamed.ScrollFn;
import unnamed.SearchQueryState;
import unnamed.Session;
import unnamed.SettingsValue;
import unnamed.ShadowSpec;
import unnamed.ShapeDefaults;
import unnamed.ShowTransition;
import unnamed.SizeModifiers;
import unnamed.SpacedText;
import unnamed.SpacerGroups;
import unnamed.Spacers;
import unnamed.StateCell;
import unnamed.SurfaceHelper;
import unnamed.TextDecorationSpan;
import unnamed.TextHelper;
import unnamed.TextStyle3;
import unnamed.TextUnits;
import unnamed.TopicRecord;
import unnamed.TweenAnimation;
import unnamed.UsbRecorderAudioImportKt;
import unnamed.ValueHolder7;
import unnamed.ValuePair;
import unnamed.VibratorProvider;
import unnamed.ViewDefaults;
import unnamed.VisibilityAnimations;
import unnamed.WeightedSlot;
import unnamed.a4l;
import unnamed.b4l;
import unnamed.b5l;
import unnamed.c4l;
import unnamed.c6l;
import unnamed.d4l;
import unnamed.d6l;
import unnamed.e4l;
import unnamed.f4l;
import unnamed.g4l;
import unnamed.h6l;
import unnamed.j4l;
import unnamed.nn0;
import unnamed.vpf;
import unnamed.w3l;
import unnamed.w5l;
import unnamed.x3l;
import unnamed.xpf;
import unnamed.y5l;
import unnamed.ytn;
import unnamed.z3l;
import unnamed.z5l;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import unnamed.ComposeUnits;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holds only static members; the two curves are read by BottomBar, and nothing here creates an
 * instance of the class.
 */
public final class HomeScreenComposables {
    /**
     * Control points 0.42, 0.0, 0.58, 1.0 are the usual ease-in-out cubic; BottomBar uses it for
     * the fade and slide of both its enter and exit transitions.
     */
    public static final CubicCurve easeInOutCurve = new CubicCurve(0.42f, 0.0f, 0.58f, 1.0f);
    /**
     * Ease-out cubic with points 0, 0, 0.58, 1, assigned in the static block below; BottomBar uses
     * it only for the 250 ms tween that animates the bar height.
     */
    public static final CubicCurve easeOutCurve;
    /**
     * Created once at class load around a fresh w3l; none of the methods here read it.
     */
    public static final ModelHolder stateHolder;

    static {
        easeOutCurve = new CubicCurve(0.0f, 0.0f, 0.58f, 1.0f);
        w3l defaultFactory = new w3l();
        stateHolder = new ModelHolder<>(defaultFactory);
    }

    /**
     * Emits one layout node that fills the maximum size, uses a Box measure policy aligned
     * top-start, and runs content inside it. Skipping depends only on content's changed bits from
     * the caller, because content itself is never compared here.
     */
    public static final void HomeContentBox(ComposableBlock content, Composer composer, int changed) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(-1714137140);
        // In Compose's flag layout, bit 0 forces execution and each argument owns three bits from
        // bit 1, where 0b001 means same and 0b010 different. (changed & 3) != 2 runs the body
        // unless content is reported same with no force: changed = 2 skips, while changed = 4 or 3
        // runs.
        if (core.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Base.instance, 1.0f);
            // Top-start alignment with no propagation of minimum constraints, the same policy a
            // plain Box gets.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The 64-bit composite key is folded with Long.hashCode into the int that the node's
            // key-hash setter takes.
            int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(core, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted through an applier; without one, invalidApplier throws,
            // so the throw null after it is not reached.
            if (core.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition (inserting), a fresh node comes from the ComposeUiNode
            // constructor factory; on recomposition the node already at this slot is reused, and
            // the setters below run in both cases.
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            // Measure policy, resolved locals, key hash, init block and modifier are applied in
            // this fixed order every time, so the slot table sees the same sequence on each
            // recomposition.
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = keyHash;
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.init(core, ComposeUiNode.Setters.initBlock);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetModifier(), materialized);
            // 54 is 0b110110: the first two three-bit argument slots passed to content are both
            // 0b011, marked static.
            Integer flags = 54;
            // Content receives DefaultSessionFactory.instance as its scope and is composed as
            // children of the node started above, until endNode closes it.
            content.invoke(DefaultSessionFactory.instance, core, flags);
            core.endNode();
        } else {
            core.skipToGroupEnd();
        }
        // endRestartGroup returns null when the body read no observable state; otherwise the g4l
        // lambda, holding the original content and changed, is what Compose calls to recompose
        // just this function.
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new g4l(content, changed));
        }
    }

    /**
     * Emits a full-width column with a colour-resource background and ContentSizeAnimation.animate
     * applied. Content is composed between fixed spacers: an inset-height spacer and 12 above,
     * then two 8 spacers below.
     */
    public static final void BannerSection(Modifier modifier, ComposableBlock content, Composer composer, int changed) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(-451410184);
        // Only modifier is compared; content's three bits come straight from changed.
        int dirty = (core.changed(modifier) ? 4 : 2) | changed;
        // Mask 0x13 keeps bit 0 plus the same-bits of both arguments (bits 1 and 4); 18 = 2 + 16
        // means both are same without force, the only case that skips.
        if (core.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The chain starts from the caller's modifier. Width is filled first, then the colour
            // background with a rectangle shape is added, and ContentSizeAnimation.animate is
            // applied last.
            Modifier columnModifier = ContentSizeAnimation.animate(FlowDurationOps.background(SizeKt.fillMaxWidth(modifier, 1.0f), ColorResources_androidKt.colorResource(2131099768, core, 0), ShapeDefaults.rectangle),
                    null, 3);
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), core, 0);
            int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(core, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (core.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = keyHash;
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.init(core, ComposeUiNode.Setters.initBlock);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier.Base base = Modifier.Base.instance;
            // The first spacer takes its height from SizeModifiers.insetHeight rather than a fixed
            // value; the 12 spacer follows it, so content starts below both.
            Spacers.spacer(core, SizeModifiers.insetHeight(base));
            DurationSettings paletteDefaults = ColorPalette.defaults;
            Spacers.spacer(core, ComposeUnits.height(base, 12.0f));
            Integer flags = 54;
            // Content is composed inside the column with ColumnScopeHolder.instance as its scope
            // and both argument slots marked static (54).
            content.invoke(ColumnScopeHolder.instance, core, flags);
            // Two consecutive 8 spacers add 16 of space below the content within the column's top
            // arrangement.
            Spacers.spacer(core, ComposeUnits.height(base, 8.0f));
            Spacers.spacer(core, ComposeUnits.height(base, 8.0f));
            core.endNode();
        } else {
            core.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // The b5l restart lambda keeps modifier, content and the caller's changed, so a
            // restart replays the same call.
            scope.updateScope(new b5l(modifier, content, changed));
        }
    }

    /**
     * Emits a 40-size Box clipped to a circle and made clickable, centring a 24 icon from
     * ButtonIcons.get() tinted with a colour resource; only onClick is tracked.
     */
    public static final void ClickIconButton(Function0<Unit> onClick, Composer composer, int changed) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(-687906142);
        // changedInstance compares onClick by identity, so a new lambda instance from the caller
        // makes this body run again.
        int dirty = (core.changedInstance(onClick) ? 4 : 2) | changed;
        if (core.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Base base = Modifier.Base.instance;
            // The modifier chain is size 40, then a circle clip, then clickable with onClick; the
            // Box centres its single child.
            Modifier buttonModifier = ComposeUnits.clickable(ClipKt.clip(ComposeUnits.size(base, 40.0f), RoundedShape.circle),
                    false, null, null, onClick, 15);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(core, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (core.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = keyHash;
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.init(core, ComposeUiNode.Setters.initBlock);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetModifier(), materialized);
            // A 24 icon centred in a 40 box leaves 8 on each side.
            IconViews.icon(ComposeUnits.size(base, 24.0f), ButtonIcons.get(), ColorResources_androidKt.colorResource(2131099920, core, 0), core, 6);
            core.endNode();
        } else {
            core.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // d6l takes changed before onClick, the reverse of this method's parameter order.
            scope.updateScope(new d6l(changed, onClick));
        }
    }

    /**
     * Shows a banner row with a rotated airplane icon and a text only when connected is false;
     * when it is true, only an empty replace group is emitted.
     */
    public static final void AirplaneModeIndicator(boolean connected, Modifier modifier, Composer composer, int changed) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(393133676);
        androidx.compose.runtime.Applier applier = core.getApplier();
        // 0x30 marks modifier (bits 4 to 6) as static, so only connected is compared; when the
        // body runs it uses Modifier.Base rather than the passed modifier.
        int dirty = (core.changed(connected) ? 4 : 2) | changed | 0x30;
        Modifier usedModifier;
        if (core.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier.Base base = Modifier.Base.instance;
            // Separate replace-group keys for the two branches let Compose drop the banner nodes
            // when connected flips to true, rather than try to match them against the other
            // branch.
            if (!connected) {
                core.startReplaceGroup(-530301153);
                // The outer column spans the full width with top arrangement and start alignment;
                // it holds a 24 spacer followed by the pill row.
                Modifier columnModifier = SizeKt.fillMaxWidth(base, 1.0f);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), core, 0);
                int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(core, columnModifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                if (applier == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                core.startReusableNode();
                if (core.getInserting()) {
                    core.createNode(factory);
                } else {
                    core.useNode();
                }
                Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(core, measurePolicySetter, columnPolicy);
                Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(core, localMapSetter, localMap);
                Integer hashValue = keyHash;
                Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(core, keyHashSetter, hashValue);
                Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.init(core, initBlock);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(core, modifierSetter, materialized);
                Spacers.spacer(core, ComposeUnits.height(base, 24.0f));
                DurationSettings paletteDefaults = ColorPalette.defaults;
                // Read from the inside out: 16 horizontal padding, full width, height 40, circle
                // clip, colour background, then 12 horizontal padding. The pill is inset 16 from
                // the column edges, and its children start 12 inside it.
                Modifier rowModifier = Paddings.horizontal(androidx.compose.ui.platform.c.a(FlowDurationOps.background(ClipKt.clip(ComposeUnits.height(SizeKt.fillMaxWidth(Paddings.horizontal(base,
                        16.0f, 0.0f, 2), 1.0f), 40.0f), RoundedShape.circle), ColorResources_androidKt.colorResource(2131099930, core, 0), ShapeDefaults.rectangle)), 12.0f, 0.0f, 2);
                Aligner.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, core, 48);
                int rowKeyHash = Long.hashCode(core.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = core.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(core, rowModifier);
                // The row reuses the factory and setters fetched for the column, and checks the
                // applier again before starting its own node.
                if (applier == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                core.startReusableNode();
                if (core.getInserting()) {
                    core.createNode(factory);
                } else {
                    core.useNode();
                }
                NodeUpdater.set(core, measurePolicySetter, rowPolicy);
                NodeUpdater.set(core, localMapSetter, rowLocalMap);
                // setKeyHash receives the same key-hash setter and init block that the column
                // applied, passed together in one call.
                NodeUpdater.setKeyHash(rowKeyHash, core, keyHashSetter, core, initBlock);
                NodeUpdater.set(core, modifierSetter, rowMaterialized);
                // One tint colours both the icon and the text.
                long tint = ColorResources_androidKt.colorResource(2131099927, core, 0);
                // The icon is drawn at size 19 and rotated by 90 degrees.
                Modifier iconModifier = RotateModifier.rotate(ComposeUnits.size(base, 19.0f), 90.0f);
                // Process-wide lazy cache: the vector is built the first time this branch composes
                // with an empty AirplaneIconCache.icon, and reused after that.
                Session icon = AirplaneIconCache.icon;
                if (icon == null) {
                    // Default size and viewport are both 24 by 24, so the path coordinates below
                    // span the whole icon before it is sized to 19.
                    Session.Builder builder = new Session.Builder("Outlined.AirplanemodeActive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = ViewDefaults.defaultFillType;
                    ColorValue fill = new ColorValue(CalendarColor.black);
                    IconPathBuilder path = new IconPathBuilder();
                    path.moveTo(22.0f, 16.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.lineToRelative(-8.5f, -5.0f);
                    path.verticalLineTo(3.5f);
                    path.curveTo(13.5f, 2.67f, 12.83f, 2.0f, 12.0f, 2.0f);
                    path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                    path.verticalLineTo(9.0f);
                    path.lineTo(2.0f, 14.0f);
                    path.verticalLineToRelative(2.0f);
                    path.lineToRelative(8.5f, -2.5f);
                    path.verticalLineTo(19.0f);
                    path.lineTo(8.0f, 20.5f);
                    path.lineTo(8.0f, 22.0f);
                    path.lineToRelative(4.0f, -1.0f);
                    path.lineToRelative(4.0f, 1.0f);
                    path.lineToRelative(0.0f, -1.5f);
                    path.lineTo(13.5f, 19.0f);
                    path.verticalLineToRelative(-5.5f);
                    path.lineTo(22.0f, 16.0f);
                    path.close();
                    ((Session.Builder) null).addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    AirplaneIconCache.icon = icon;
                }
                // The cached vector is drawn with the rotated 19 modifier and the shared tint.
                IconComposables.vectorIcon(icon, null, iconModifier, tint, core, 432, 0);
                // The label is a string resource placed after an 8 spacer by
                // SpacedText.stringAfterSpacer, at 14 font units with
                // TextDecorationSpan.bannerWeight and the shared tint.
                ComposeUnits.text(SpacedText.stringAfterSpacer(8.0f, 2132019299, core, core, base), null, tint, TextUnits.fromInt(14), null, TextDecorationSpan.bannerWeight, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, null, core, 199680, 3504, 116690);
                // Runs after every child of the row has been emitted and is the last call in this
                // branch.
                ComposeEffects.endGroups(core, true, true, false);
            } else {
                // An empty group under its own key keeps the group structure of this branch
                // distinct from the banner branch.
                core.startReplaceGroup(-547188682);
                core.endReplaceGroup();
            }
            // When the body runs, the modifier recorded for restart is Modifier.Base; the caller's
            // modifier is kept only when the body is skipped.
            usedModifier = base;
        } else {
            core.skipToGroupEnd();
            usedModifier = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // c6l replays the call with connected and whichever modifier was chosen above.
            scope.updateScope(new c6l(connected, usedModifier, changed));
        }
    }

    /**
     * Shows label drawn with a horizontal gradient brush, then three small circular dots whose
     * alpha is keyframed against one looping 1477 ms timeline, so the dots light up one after
     * another and fade out together.
     */
    public static final void ThinkingEllipsis(int changed, Composer composer, Modifier modifier, String label) {
        // These boxed Floats are keyframe times in seconds shared by all three dots; 1.4773 equals
        // the loop length once progress is divided by 1000.
        Float lastStop = 1.4773f;
        Float fourthStop = 1.1608f;
        Float thirdStop = 1.0025f;
        Float one = 1.0f;
        Float zero = 0.0f;
        androidx.compose.runtime.Composer core = composer.startRestartGroup(-1705375684);
        // label takes bits 1 to 3 (4 or 2) and modifier bits 4 to 6 (32 or 16), the reverse of
        // their order in the Java signature.
        int dirty = changed | (core.changed(label) ? 4 : 2) | (core.changed(modifier) ? 32 : 16);
        if (core.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // A single infinite transition drives every dot, so they stay in step with each other.
            LoopTransition transition = InfiniteTransitions.rememberTransition("home_thinking_ellipsis", core, 0);
            // A linear 1477 ms tween repeated with Restart, so progress jumps back to 0 at the end
            // of each loop instead of reversing.
            LoopSpec loopSpec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1477, 0, MotionTokens.linear, 2), RepeatBehavior.Restart, 4);
            ValuePair[] colorStops = new ValuePair[4];
            // Animates from 0 to 1477.3; dividing by 1000 later turns it into seconds from 0 to
            // 1.4773, the same unit as the keyframe times.
            LoopTransition.Animation progress = InfiniteTransitions.animateFloat(transition, 0.0f, 1477.3f, loopSpec, "home_thinking_ellipsis_progress", core, 29112, 0);
            Float firstFraction = 0.02867f;
            // Four colour stops at fractions 0.02867, 0.42142, 0.85081 and 1.0, each colour taken
            // from a resource during composition.
            long firstColor = ColorResources_androidKt.colorResource(2131099674, core, 0);
            CalendarColor firstValue = new CalendarColor(firstColor);
            colorStops[0] = new ValuePair<>(firstFraction, firstValue);
            Float secondFraction = 0.42142f;
            long secondColor = ColorResources_androidKt.colorResource(2131099675, core, 0);
            CalendarColor secondValue = new CalendarColor(secondColor);
            colorStops[1] = new ValuePair<>(secondFraction, secondValue);
            Float thirdFraction = 0.85081f;
            long thirdColor = ColorResources_androidKt.colorResource(2131099676, core, 0);
            CalendarColor thirdValue = new CalendarColor(thirdColor);
            colorStops[2] = new ValuePair<>(thirdFraction, thirdValue);
            // The last stop reuses the third stop's colour resource, so the gradient is flat from
            // 0.85081 to the end.
            long lastColor = ColorResources_androidKt.colorResource(2131099676, core, 0);
            CalendarColor lastValue = new CalendarColor(lastColor);
            colorStops[3] = new ValuePair<>(one, lastValue);
            // Working copy of the stops; it is split below into parallel colour and fraction lists
            // of equal length for the brush.
            ValuePair[] stops = Arrays.copyOf(colorStops, 4);
            // Packed (x, y) offsets: gradient runs from (0, 0) to (infinity, 0).
            long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            // Copies each stop's colour value into a new CalendarColor, keeping stop order.
            int stopCount = stops.length;
            ArrayList colors = new ArrayList<>(stopCount);
            for (int index = 0; index < stopCount; index++) {
                long value = ((CalendarColor) stops[index].second).value;
                colors.add(new CalendarColor(value));
            }
            // Collects the fractions in the same order, so colours.get(i) and fractions.get(i)
            // describe the same stop.
            int fractionCount = stops.length;
            ArrayList fractions = new ArrayList<>(fractionCount);
            for (int index = 0; index < fractionCount; index++) {
                fractions.add(Float.valueOf(((Number) stops[index].first).floatValue()));
            }
            // With start at (0, 0) and end at (positive infinity, 0), the gradient runs purely
            // horizontally.
            LinearGradientShaderBrush gradient = new LinearGradientShaderBrush(colors, fractions, start, end);
            // Dot 0 keyframes at 0, 0.1266, 1.0025, 1.1608 and 1.4773 seconds.
            Float[] firstTimes = new Float[5];
            Float secondTime = 0.1266f;
            firstTimes[0] = zero;
            firstTimes[1] = secondTime;
            firstTimes[2] = thirdStop;
            firstTimes[3] = fourthStop;
            firstTimes[4] = lastStop;
            // One time list per dot. Dots 1 and 2 add an extra keyframe and start rising at 0.2628
            // and 0.5266, so they light later, while all three fade between 1.0025 and 1.1608.
            List keyTimes = ListFactory.listOf(new List[]{ListFactory.listOf(firstTimes), ListFactory.listOf(new Float[]{zero, 0.2628f, 0.3904f, thirdStop, fourthStop, lastStop}),
                    ListFactory.listOf(new Float[]{zero, 0.5266f, 0.6542f, thirdStop, fourthStop, lastStop})});
            // Alphas at dot 0's five times: it rises to 1 by 0.1266, holds, then falls to 0 by
            // 1.1608. Each alpha list must be as long as its time list, because one segment index
            // reads both.
            List firstAlphas = ListFactory.listOf(new Float[]{zero, one, one, zero, zero});
            Float tailStart = zero;
            Float tailEnd = zero;
            // Dots 1 and 2 share the same six alphas: they stay 0 for the first segment, rise
            // during the second, hold until 1.0025, then fade.
            List keyAlphas = ListFactory.listOf(new List[]{firstAlphas, ListFactory.listOf(new Float[]{zero, zero, one, one, tailStart, tailEnd}),
                    ListFactory.listOf(new Float[]{zero, zero, one, one, tailStart, tailEnd})});
            // Remembered once so the same easing curve survives recomposition; it shapes the
            // progress inside every keyframe segment.
            Object remembered = core.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new CubicCurve(0.25f, 0.0f, 0.25f, 1.0f);
                core.updateRememberedValue(remembered);
            }
            CubicCurve easing = (CubicCurve) remembered;
            // One dot colour is used for all three dots; only its alpha changes.
            long dotColor = ColorResources_androidKt.colorResource(2131099673, core, 0);
            // Paddings.sides puts 18 as its first value on the caller's modifier and 0 for the
            // rest.
            Modifier rowModifier = Paddings.sides(modifier, 18.0f, 0.0f, 0.0f, 0.0f, 14);
            Aligner.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, core, 48);
            int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(core, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (core.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = keyHash;
            NodeUpdater.set(core, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdater.init(core, ComposeUiNode.Setters.initBlock);
            // The label gets weight 1 without fill in the row, so it takes the width left after
            // the 3 spacer and the dots.
            LayoutWeightElement weighted = WeightedSlot.applyAndWeight(core, materialized, ComposeUiNode.Setters.modifierSetter, 1.0f, false);
            long fontSize = TextUnits.fromDouble(18.035);
            TextDecorationSpan weight = TextDecorationSpan.labelWeight;
            // The current local text style is combined with the gradient brush, and dirty & 0xe
            // forwards label's changed bits to the text call.
            ComposeUnits.text(label, weighted, CalendarColor.defaultTextColor, fontSize, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    TextStyle3.withBrush((TextStyle3) core.consume(TextHelper.localTextStyle), gradient), core, dirty & 0xe | 0x30d80, 3120, 55248);
            Modifier.Base base = Modifier.Base.instance;
            // A fixed 3 gap separates the label from the first dot.
            Spacers.spacer(core, ComposeUnits.width(base, 3.0f));
            // A replace group wraps the whole per-dot loop and is closed after it.
            core.startReplaceGroup(-929177002);
            // Iterates indices 0 to 2 of keyTimes; keyAlphas is indexed with the same number, so
            // both lists need three entries.
            Iterator dotIndices = ListFactory.indices((Collection) keyTimes).iterator();
            while (((IntRangeIterator) dotIndices).hasNextValue) {
                int dot = ((IntProgressionIterator) dotIndices).nextInt();
                // Each dot after the first gets a 5.5 spacer before it via spacerInGroup; dot 0
                // opens an empty group instead, and both paths reach the shared endReplaceGroup
                // below.
                if (dot > 0) {
                    SpacerGroups.spacerInGroup(5.5f, -1579344991, core, core, base);
                } else {
                    core.startReplaceGroup(-1807463510);
                }
                core.endReplaceGroup();
                // Each dot is a 2.8 square clipped to a circle.
                Modifier dotModifier = ClipKt.clip(ComposeUnits.size(base, 2.8f), RoundedShape.circle);
                List times = (List) keyTimes.get(dot);
                List alphas = (List) keyAlphas.get(dot);
                // Progress is read here during composition, so every animation frame recomposes
                // this loop and alphas are recomputed each time.
                float elapsed = ((Number) progress.state.getValue()).floatValue() / 1000.0f;
                Iterable timeValues = (Iterable) times;
                timeValues.getClass();
                Iterator timeIterator = timeValues.iterator();
                List segments;
                // A time list with no entries yields no segments; the fallback below then indexes
                // 0 and 1 directly.
                if (!timeIterator.hasNext()) {
                    segments = EmptyLists.instance;
                } else {
                    // Pair each keyframe time with the next one.
                    ArrayList pairs = new ArrayList<>();
                    Object previous = timeIterator.next();
                    while (timeIterator.hasNext()) {
                        Object next = timeIterator.next();
                        pairs.add(new ValuePair(previous, next));
                        previous = next;
                    }
                    segments = pairs;
                }
                // Find the keyframe segment that contains the current time.
                Iterator segmentIterator = segments.iterator();
                // Linear scan for the first segment with start <= elapsed <= end; a time on a
                // boundary matches the earlier segment, so elapsed 0.1266 for dot 0 gives segment
                // 0.
                int segment = 0;
                while (true) {
                    if (!segmentIterator.hasNext()) {
                        segment = -1;
                        break;
                    }
                    ValuePair pair = (ValuePair) segmentIterator.next();
                    float segmentStart = ((Number) pair.first).floatValue();
                    if (elapsed <= ((Number) pair.second).floatValue() && elapsed >= segmentStart) {
                        break;
                    }
                    segment++;
                }
                // No match leaves -1, which is clamped to 0 so the get calls below stay in range.
                if (segment < 0) {
                    segment = 0;
                }
                float startTime = ((Number) times.get(segment)).floatValue();
                int nextSegment = segment + 1;
                // The fraction within the segment is clamped to 0..1 and then eased. For dot 1 at
                // elapsed 0.3266, segment 1 spans 0.2628 to 0.3904, so (0.3266 - 0.2628) / 0.1276
                // = 0.5 before easing.
                float eased = easing.transform(RangeMath.coerceIn((elapsed - startTime) / (((Number) times.get(nextSegment)).floatValue() - startTime), 0.0f,
                        1.0f));
                float startAlpha = ((Number) alphas.get(segment)).floatValue();
                // Alpha is interpolated linearly between the segment's two alphas by the eased
                // fraction; for dot 1 above it is 0 + (1 - 0) * eased, so that dot is part-way
                // faded in.
                BoxKt.Box(FlowDurationOps.background(dotModifier,
                        CalendarColor.withAlpha(dotColor,
                        (((Number) alphas.get(nextSegment)).floatValue() - ((Number) alphas.get(segment)).floatValue()) * eased
                        + startAlpha), ShapeDefaults.rectangle), core, 0);
            }
            // Closes the group opened before the loop, and the next call closes the row node.
            core.endReplaceGroup();
            core.endNode();
        } else {
            core.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // j4l replays the call with the same label, modifier and changed.
            scope.updateScope(new j4l(changed, modifier, label));
        }
    }

    /**
     * Collects home-screen state and side effects, then composes the whole home content through
     * HomeContentBox. It resolves the context, view, density, a vibrator and a coroutine scope,
     * and reads the voice session, keeping it only when its mode is HOME. It starts a launched
     * effect keyed on that session and a disposable effect keyed on the ongoing session, and turns
     * view-model flows into state. Everything is captured by one e4l content lambda.
     */
    public static final void HomeScreenEffects(DragHolder pendingFocusRingId, NoteViewModel2 noteViewModel, MainViewModel mainViewModel,
            Function0 onPaywallShowChange, Function0 onPhoenixToast, Function0 onRefreshPageStore, SuspendLambda onExecuteRecord,
            Function0 onExecuteRecordData, Function0 onExecuteRecord2, Function0 onExecuteRecord3, Function0 onExecuteRecordExtra,
            Function1 layoutManager, Composer composer, int changed) {
        // getClass() serves as a null check: a null argument throws NullPointerException before
        // any group is opened.
        pendingFocusRingId.getClass();
        noteViewModel.getClass();
        mainViewModel.getClass();
        onPaywallShowChange.getClass();
        onPhoenixToast.getClass();
        onRefreshPageStore.getClass();
        onExecuteRecord.getClass();
        onExecuteRecordData.getClass();
        onExecuteRecord2.getClass();
        onExecuteRecord3.getClass();
        onExecuteRecordExtra.getClass();
        androidx.compose.runtime.Composer core = composer.startRestartGroup(1642968456);
        // Each tracked argument sets its three-bit slot to same or different; pendingFocusRingId
        // and onExecuteRecordData are not compared, so their bits come from changed only.
        int dirty = changed | (core.changedInstance(noteViewModel) ? 32 : 16) | (core.changedInstance(mainViewModel) ? 256 : 128)
                | (core.changedInstance(onPaywallShowChange) ? 2048 : 1024) | (core.changedInstance(onPhoenixToast) ? 16384 : 8192)
                | (core.changedInstance(onRefreshPageStore) ? 131072 : 65536) | (core.changedInstance(onExecuteRecord) ? 1048576 : 524288)
                | (core.changedInstance(onExecuteRecord2) ? 67108864 : 33554432) | (core.changedInstance(onExecuteRecord3) ? 536870912 : 268435456);
        // Arguments 10 and 11 do not fit in the first int and are tracked in dirty1, at bits 1 and
        // 4.
        int extraFlag = core.changedInstance(onExecuteRecordExtra) ? 4 : 2;
        int dirty1 = (core.changedInstance(layoutManager) ? 32 : 16) | extraFlag;
        // The mask keeps the force bit and the same-bit of every argument except
        // onExecuteRecordData. The body is skipped only when all of those report same or static
        // and dirty1 reports both of its arguments the same.
        if (core.shouldExecute((0x12092493 & dirty) != 302589074 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // Android context and view come from composition locals; the context also keys the
            // vibrator and both effects below.
            Context context = (Context) core.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            View view = (View) core.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean contextChanged = core.changed(context);
            Object rememberedVibrator = core.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The vibrator is looked up again whenever the context instance changes.
            if (contextChanged || rememberedVibrator == empty) {
                rememberedVibrator = VibratorProvider.get(context);
                core.updateRememberedValue(rememberedVibrator);
            }
            Vibrator vibrator = (Vibrator) rememberedVibrator;
            Object rememberedScope = core.rememberedValue();
            // Created once from the composition's apply coroutine context and then reused; it is
            // passed to both effects and to the content.
            if (rememberedScope == empty) {
                CompositionScope emptyContext = PreferenceEffects.emptyContext;
                rememberedScope = ScopeFactory.create(core.getApplyCoroutineContext(), core);
                core.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // Density is passed to the content lambda only.
            Density density = (Density) core.consume(CompositionLocals.localDensity);
            EventSource eventSource = noteViewModel.eventSource;
            SearchQueryState queryState = noteViewModel.queryState;
            ColorResources_androidKt.colorResource(2131099795, core, 0);
            Function1 firstHandler = ClickableModifier.firstCallback(core);
            Function1 secondHandler = ClickableModifier.secondCallback(core);
            // collect turns the shared session flow into state, so each new session value
            // recomposes this body.
            VoiceSessionState session = (VoiceSessionState) SnapshotStateKt.collect(VoiceSessionManager.sessionState, core).getValue();
            ChatMode mode = VoiceStateKt.modeOf(session);
            ChatMode homeMode = ChatMode.HOME;
            Integer noPosition = null;
            // From here on, any session whose mode is not HOME is treated as absent.
            if (mode != homeMode) {
                session = null;
            }
            // Remember slots are positional: each rememberedValue call reads the next slot, so
            // adding, removing or making one conditional shifts every slot after it.
            Object rememberedFirst = core.rememberedValue();
            if (rememberedFirst == empty) {
                // The first of three independent boolean cells that start false, are created once
                // and are passed into the content lambda.
                rememberedFirst = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                core.updateRememberedValue(rememberedFirst);
            }
            StateCell firstToggle = (StateCell) rememberedFirst;
            Object rememberedSecond = core.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                core.updateRememberedValue(rememberedSecond);
            }
            StateCell secondToggle = (StateCell) rememberedSecond;
            Object rememberedThird = core.rememberedValue();
            if (rememberedThird == empty) {
                rememberedThird = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                core.updateRememberedValue(rememberedThird);
            }
            StateCell thirdToggle = (StateCell) rememberedThird;
            Object rememberedHeld = core.rememberedValue();
            if (rememberedHeld == empty) {
                // Nullable cell shared by both effects and the content, so a value stored by an
                // effect is visible to the UI.
                rememberedHeld = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                core.updateRememberedValue(rememberedHeld);
            }
            StateCell heldValue = (StateCell) rememberedHeld;
            boolean featureEnabled = UsbRecorderAudioImportKt.isActive(core);
            // The launched-effect body h6l is rebuilt whenever the session or context instance
            // changes; otherwise the stored instance is reused.
            boolean sessionChanged = core.changedInstance(session) | core.changedInstance(context);
            Object rememberedEffect = core.rememberedValue();
            Object effect;
            Context effectContext;
            StateCell effectHeld;
            if (!sessionChanged && rememberedEffect != empty) {
                effect = rememberedEffect;
                effectContext = context;
                effectHeld = heldValue;
            } else {
                effectContext = context;
                effectHeld = heldValue;
                effect = new h6l(session, effectContext, effectHeld, scope, onExecuteRecord, null);
                core.updateRememberedValue(effect);
            }
            // session is passed as the key together with the effect body.
            PreferenceEffects.launchedEffect(core, (SuspendLambda) effect, session);
            VoiceSessionState.Ongoing ongoing;
            // Only an Ongoing session contributes identifier, source and position to the
            // disposable-effect keys.
            if (session instanceof VoiceSessionState.Ongoing) {
                ongoing = (VoiceSessionState.Ongoing) session;
            } else {
                ongoing = null;
            }
            // Four keys: context plus the ongoing session's identifier, source and position, each
            // null when there is none, so a change in any of them produces a different key set.
            Object[] keys = {effectContext, ongoing != null ? ongoing.identifier : null, ongoing != null ? ongoing.source : null,
                    ongoing != null ? Integer.valueOf(ongoing.position) : noPosition};
            boolean ongoingChanged = core.changedInstance(ongoing) | core.changedInstance(effectContext);
            Object rememberedDisposable = core.rememberedValue();
            // d4l is rebuilt when the ongoing session or context instance changes, capturing the
            // same scope, callback and held cell as the launched effect.
            if (ongoingChanged || rememberedDisposable == empty) {
                d4l disposable = new d4l(scope, onExecuteRecord, effectHeld, effectContext, ongoing);
                core.updateRememberedValue(disposable);
                rememberedDisposable = disposable;
            }
            PreferenceEffects.disposableEffect(keys, (Function1) rememberedDisposable, core);
            // Five view-model flows and the status flow become state here; each emission
            // recomposes this body.
            StateCell ringClientHolders = SnapshotStateKt.collect(mainViewModel.ringClientHolders, core);
            ValueHolder7 primaryFlag = SnapshotStateKt.collect(mainViewModel.primaryFlag, core);
            ValueHolder7 secondaryFlag = SnapshotStateKt.collect(mainViewModel.secondaryFlag, core);
            ValueHolder7 primaryAltFlag = SnapshotStateKt.collect(mainViewModel.primaryAltFlag, core);
            ValueHolder7 secondaryAltFlag = SnapshotStateKt.collect(mainViewModel.secondaryAltFlag, core);
            // Each of the two flags is on when either its main or its Alt flow holds true.
            boolean primaryActive = (Boolean) primaryFlag.getValue() || (Boolean) primaryAltFlag.getValue();
            boolean secondaryActive = (Boolean) secondaryFlag.getValue() || (Boolean) secondaryAltFlag.getValue();
            StateCell status = SnapshotStateKt.collect(mainViewModel.statusState, core);
            // Logs the ring client list under the tag OnPrireLia every time the body runs.
            DebugLog.log("ringClientHolders " + (List) ringClientHolders.getValue(), "OnPrireLia");
            // All collected values, cells and callbacks go into one remembered e4l composable with
            // key 397297026. Passing 6 reports content as static to HomeContentBox, whose skip
            // check then passes unless forced.
            HomeContentBox(RememberUtilsKt.rememberComposable(397297026, true,
                    new e4l(pendingFocusRingId, density, noteViewModel, firstToggle, session, effectContext, onPhoenixToast, onPaywallShowChange, status,
                    layoutManager, scope, queryState, eventSource, secondToggle, onExecuteRecord2, ringClientHolders, onExecuteRecord3,
                    onExecuteRecordExtra, featureEnabled, primaryActive, view, firstHandler, secondHandler, onRefreshPageStore, thirdToggle,
                    secondaryActive, effectHeld, vibrator, onExecuteRecord), core), core, 6);
        } else {
            core.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = core.endRestartGroup();
        if (restartScope != null) {
            // f4l keeps every original argument for restart, including the untracked ones.
            restartScope.updateScope(new f4l(pendingFocusRingId, noteViewModel, mainViewModel, onPaywallShowChange, onPhoenixToast, onRefreshPageStore,
                    onExecuteRecord, onExecuteRecordData, onExecuteRecord2, onExecuteRecord3, onExecuteRecordExtra, layoutManager, changed));
        }
    }

    /**
     * The same 40 circular clickable box with a 24 icon as ClickIconButton, but with a
     * caller-supplied icon and no restart group of its own, so it recomposes only as part of its
     * caller.
     */
    public static final void ClickIconButtonSimple(Session icon, Function0 onClick, Composer composer) {
        Modifier.Base base = Modifier.Base.instance;
        Modifier clipped = ClipKt.clip(ComposeUnits.size(base, 40.0f), RoundedShape.circle);
        // The click wrapper nn0 is remembered and rebuilt only when onClick changes, so the
        // clickable modifier receives the same instance between recompositions.
        boolean clickChanged = composer.changed(onClick);
        Object remembered = composer.rememberedValue();
        if (clickChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new nn0(onClick, 1);
            composer.updateRememberedValue(remembered);
        }
        Modifier clickable = ComposeUnits.clickable(clipped, false, null, null, (Function0) remembered, 15);
        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
        // Uses getCompoundKeyHash, where the other composables call getCompositeKeyHashCode; both
        // results feed the node's key-hash setter.
        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickable);
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Integer hashValue = keyHash;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
        NodeUpdater.init(composer, ComposeUiNode.Setters.initBlock);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
        // The tint comes from the same colour resource as in ClickIconButton and ToolbarActions.
        IconViews.icon(ComposeUnits.size(base, 24.0f), icon, ColorResources_androidKt.colorResource(2131099920, composer, 0), composer, 6);
        composer.endNode();
    }

    /**
     * Logs a home_search_click event and starts SearchActivity scoped to the current selection. A
     * Folder whose record type is 1 adds searchFolderId, an Unfiled selection adds searchUnfiled =
     * true, and any other value, null included, adds no extra.
     */
    public static final void openSearch(Context context, NoteViewModel2 viewModel) {
        EventUtils.track(EventUtils.instance, context, "home_search_click");
        Intent intent = new Intent(context, SearchActivity.class);
        // selection is read once, so the intent reflects its value at the moment of the click.
        ListItem current = (ListItem) viewModel.selection.getValue();
        if (current instanceof ListItem.Folder) {
            TopicRecord topic = ((ListItem.Folder) current).record;
            // Folders of any other type still open search, only without a folder extra.
            if (topic.getType() == 1) {
                intent.putExtra("searchFolderId", topic.getId());
            }
            Unit done = Unit.instance;
        } else if (current instanceof ListItem.Unfiled) {
            intent.putExtra("searchUnfiled", true).getClass();
        } else {
            Unit done = Unit.instance;
        }
        context.startActivity(intent);
    }

    /**
     * Wraps content in an animated-visibility container that fills the maximum size. When
     * slideEnabled it uses a fade plus a density-based slide, otherwise a plain fade, and it
     * passes the bar settings to the b4l content lambda. Bit n of defaults set means parameter n
     * was omitted by the caller.
     */
    public static final void BottomBar(boolean visible, Function1 offsetCallback, float height, float startSize, float endSize, boolean expanded,
            PaddingValues2 contentPadding, boolean slideEnabled, boolean extraFlag, boolean trailingFlag, BarDecoration decoration, ComposableBlock content,
            Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(1727240298);
        // visible is always compared; every other argument is either compared or marked static
        // when it was omitted or is replaced by defaults.
        int dirty = changed | (core.changed(visible) ? 4 : 2);
        // Bit 1 of defaults means offsetCallback was omitted; its slot is then marked static
        // (0x30) and a remembered x3l is substituted below.
        int callbackDefault = defaults & 2;
        int dirtyWithCallback;
        Function1 callback;
        if (callbackDefault != 0) {
            dirtyWithCallback = dirty | 0x30;
            callback = offsetCallback;
        } else {
            callback = offsetCallback;
            dirtyWithCallback = dirty | (core.changedInstance(offsetCallback) ? 32 : 16);
        }
        // 0x6580 fills the slots of height, startSize and endSize with fixed flags instead of
        // comparing them.
        int dirtyWithSizes = dirtyWithCallback | 0x6580;
        int expandedDefault = defaults & 0x20;
        int dirtyWithExpanded;
        if (expandedDefault != 0) {
            // When expanded was omitted its slot is static too; 0x36580 = 0x30000 | 0x6580.
            dirtyWithExpanded = dirtyWithCallback | 0x36580;
        } else {
            dirtyWithExpanded = dirtyWithSizes | (core.changed(expanded) ? 131072 : 65536);
        }
        // 0x180000 marks contentPadding static, so it is not compared.
        int dirtyWithFlags = 0x180000 | dirtyWithExpanded;
        int slideDefault = defaults & 0x80;
        if (slideDefault != 0) {
            dirtyWithFlags = 0xd80000 | dirtyWithExpanded;
        } else if ((changed & 0xc00000) == 0) {
            dirtyWithFlags |= core.changed(slideEnabled) ? 8388608 : 4194304;
        }
        int extraDefault = defaults & 0x100;
        if (extraDefault != 0) {
            dirtyWithFlags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyWithFlags |= core.changed(extraFlag) ? 67108864 : 33554432;
        }
        // 0x30000000 fixes trailingFlag's slot (bits 28 to 30) as static.
        int dirtyAll = dirtyWithFlags | 0x30000000;
        int decorationDefault = defaults & 0x400;
        int dirty1;
        BarDecoration usedDecoration;
        if (decorationDefault != 0) {
            // 54 marks both decoration and content static when decoration was omitted; otherwise
            // content stays static and decoration is compared.
            dirty1 = 54;
            usedDecoration = decoration;
        } else {
            usedDecoration = decoration;
            dirty1 = 0x30 | (core.changed(decoration) ? 4 : 2);
        }
        PaddingValues2 usedPadding;
        // The mask keeps the force bit and the same-bit of arguments 0 to 9. Only when all of
        // those report same or static and dirty1 shows both its slots the same is the body
        // skipped.
        if (core.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirtyAll & 1)) {
            // Default values are resolved between startDefaults and endDefaults; if bit 0 of
            // changed is set and defaults are still valid, resolution is skipped and the passed
            // values are kept.
            core.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int dirtyFinal;
            if ((changed & 1) != 0 && !core.getDefaultsInvalid()) {
                core.skipToGroupEnd();
                // Clears startSize's slot bits (0x1c00, bits 10 to 12).
                dirtyFinal = dirtyAll & ~0x1c00;
                usedPadding = contentPadding;
            } else {
                // The default x3l callback is remembered once, so it stays the same instance
                // across recompositions.
                if (callbackDefault != 0) {
                    Object remembered = core.rememberedValue();
                    if (remembered == empty) {
                        remembered = new x3l();
                        core.updateRememberedValue(remembered);
                    }
                    callback = (Function1) remembered;
                }
                DurationSettings paletteDefaults = ColorPalette.defaults;
                dirtyFinal = dirtyAll & ~0x1c00;
                if (expandedDefault != 0) {
                    expanded = false;
                }
                // The default padding has 28 and 18 in two of its four values and 0 in the others.
                PaddingSpec defaultPadding = Paddings.values(28.0f, 0.0f, 18.0f, 0.0f, 10);
                if (slideDefault != 0) {
                    slideEnabled = false;
                }
                if (extraDefault != 0) {
                    extraFlag = false;
                }
                // Whenever defaults are resolved, height becomes 56, startSize 20, endSize 36 and
                // trailingFlag true, whatever was passed and whatever the defaults mask says; only
                // decoration depends on its default bit.
                height = 56.0f;
                usedPadding = defaultPadding;
                if (decorationDefault != 0) {
                    startSize = 20.0f;
                    endSize = 36.0f;
                    usedDecoration = null;
                } else {
                    startSize = 20.0f;
                    endSize = 36.0f;
                }
                trailingFlag = true;
            }
            core.endDefaults();
            Density density = (Density) core.consume(CompositionLocals.localDensity);
            // The target is 64 when expanded and height otherwise (56 after defaults); a 250 ms
            // tween with easeOutCurve moves between them, so expanding from 56 grows the bar by 8.
            ValueHolder7 animatedHeight = DpAnimations.animateAsState(expanded ? 64.0f : height, AnimationSpecs.tween(250, 0, easeOutCurve, 2), "home_bottom_bar_height", core, 432, 8);
            CubicCurve curve = easeInOutCurve;
            ShowTransition enter;
            // Enter and exit transitions are built separately but follow the same slideEnabled
            // branch, each under its own replace-group key.
            if (slideEnabled) {
                core.startReplaceGroup(-1786653655);
                ScrollFn fade = AnimationSpecsKt.fadeIn(AnimationSpecs.tween(250, 0, curve, 2), 2);
                TweenAnimation slideSpec = AnimationSpecs.tween(250, 0, curve, 2);
                boolean densityChanged = core.changed(density);
                Object remembered = core.rememberedValue();
                // Slide offsets depend on density, so z3l here and a4l below are rebuilt only when
                // density changes and reused otherwise.
                if (densityChanged || remembered == empty) {
                    remembered = new z3l(density, 0);
                    core.updateRememberedValue(remembered);
                }
                Function1 offset = (Function1) remembered;
                enter = fade.plus(AnimationSpecsKt.slideIn(slideSpec, new vpf(offset)));
                core.endReplaceGroup();
            } else {
                core.startReplaceGroup(-1786417280);
                core.endReplaceGroup();
                // Without sliding, enter and exit are plain fades with their default specs.
                enter = AnimationSpecsKt.fadeIn(null, 3);
            }
            HideTransition exit;
            if (slideEnabled) {
                core.startReplaceGroup(-1786341144);
                HideTransitionImpl fade = AnimationSpecsKt.fadeOut(AnimationSpecs.tween(250, 0, curve, 2), 2);
                TweenAnimation slideSpec = AnimationSpecs.tween(250, 0, curve, 2);
                boolean densityChanged = core.changed(density);
                Object remembered = core.rememberedValue();
                if (densityChanged || remembered == empty) {
                    remembered = new a4l(density);
                    core.updateRememberedValue(remembered);
                }
                Function1 offset = (Function1) remembered;
                exit = fade.plus(AnimationSpecsKt.slideOut(slideSpec, new xpf(offset)));
                core.endReplaceGroup();
            } else {
                core.startReplaceGroup(-1786103777);
                core.endReplaceGroup();
                exit = AnimationSpecsKt.fadeOut(null, 3);
            }
            // dirtyFinal & 0xe passes visible's bits through, and 0x30030 marks the modifier and
            // content slots static.
            VisibilityAnimations.animatedVisibility(visible, SizeKt.fillMaxSize(Modifier.Base.instance, 1.0f), enter, exit, null,
                    RememberUtilsKt.rememberComposable(1874995522, true, new b4l(callback, usedDecoration, startSize, trailingFlag, density, usedPadding, extraFlag, endSize, animatedHeight, content), core), core,
                    dirtyFinal & 0xe | 0x30030, 16);
        } else {
            core.skipToGroupEnd();
            // When the body is skipped, the caller's contentPadding is kept for the restart call.
            usedPadding = contentPadding;
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // c4l replays the call with the resolved callback, decoration and padding but the
            // caller's original changed and defaults, so on restart the same parameters count as
            // omitted again.
            scope.updateScope(new c4l(visible, callback, height, startSize, endSize, expanded, usedPadding, slideEnabled, extraFlag, trailingFlag, usedDecoration, content, changed, defaults));
        }
    }

    /**
     * A Box holding a 40 circular clickable menu icon and a dropdown whose visibility follows a
     * remembered boolean. The icon click and the dropdown's dismiss both act on that boolean, and
     * the menu content receives it together with viewModel and the current settings.
     */
    public static final void ToolbarActions(NoteViewModel2 viewModel, Composer composer, int changed) {
        androidx.compose.runtime.Composer core = composer.startRestartGroup(478067324);
        androidx.compose.runtime.Applier applier = core.getApplier();
        int dirty = changed | (core.changedInstance(viewModel) ? 4 : 2);
        if (core.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // menuExpanded starts false and is remembered once for the life of this call site.
            Object remembered = core.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                core.updateRememberedValue(remembered);
            }
            StateCell menuExpanded = (StateCell) remembered;
            // Settings are read once each time the body runs and captured by the menu content
            // lambda.
            SettingsValue settings = (SettingsValue) viewModel.settings.getValue();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localMap = core.getCurrentCompositionLocalMap();
            Modifier.Base base = Modifier.Base.instance;
            // The outer Box uses a plain modifier; only the inner button carries size, clip and
            // click handling.
            Modifier materialized = ComposedModifierKt.materializeModifier(core, base);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(core, measurePolicySetter, outerPolicy);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(core, localMapSetter, localMap);
            Integer hashValue = keyHash;
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(core, keyHashSetter, hashValue);
            Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(core, initBlock);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(core, modifierSetter, materialized);
            Modifier buttonModifier = ClipKt.clip(ComposeUnits.size(base, 40.0f), RoundedShape.circle);
            Object rememberedClick = core.rememberedValue();
            // w5l is remembered without keys, which holds up because what it is given,
            // menuExpanded, is itself remembered once.
            if (rememberedClick == empty) {
                rememberedClick = new w5l(menuExpanded, 0);
                core.updateRememberedValue(rememberedClick);
            }
            Modifier clickable = ComposeUnits.clickable(buttonModifier, false, null, null, (Function0) rememberedClick, 15);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int innerKeyHash = Long.hashCode(core.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap innerLocalMap = core.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(core, clickable);
            if (applier == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            core.startReusableNode();
            if (core.getInserting()) {
                core.createNode(factory);
            } else {
                core.useNode();
            }
            NodeUpdater.set(core, measurePolicySetter, innerPolicy);
            NodeUpdater.set(core, localMapSetter, innerLocalMap);
            // The same combined key-hash and init call used for the nested row in
            // AirplaneModeIndicator.
            NodeUpdater.setKeyHash(innerKeyHash, core, keyHashSetter, core, initBlock);
            NodeUpdater.set(core, modifierSetter, innerMaterialized);
            Modifier iconModifier = ComposeUnits.size(base, 22.0f);
            IconComposables.painterIcon(PainterResources_androidKt.painterResource(2131231437, core, 0), StringResources_androidKt.stringResource(2132020050, core, 0), iconModifier, ColorResources_androidKt.colorResource(2131099920, core, 0), core, 392, 0);
            // Closes the inner button node, so the dropdown is emitted as a sibling inside the
            // outer Box.
            core.endNode();
            boolean expanded = (Boolean) menuExpanded.getValue();
            Object rememberedDismiss = core.rememberedValue();
            // The dismiss lambda ytn is also remembered once around menuExpanded.
            if (rememberedDismiss == empty) {
                rememberedDismiss = new ytn(menuExpanded, 2);
                core.updateRememberedValue(rememberedDismiss);
            }
            // The dropdown is shown while menuExpanded is true; its content lambda y5l is
            // remembered under key -1981716253.
            SurfaceHelper.dropdown(expanded, (Function0) rememberedDismiss, null, 0L, null, null,
                    RememberUtilsKt.rememberComposable(-1981716253, true, new y5l(menuExpanded, viewModel, settings), core), core, 1572912, 60);
            // Closes the outer Box after the dropdown.
            core.endNode();
        } else {
            core.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = core.endRestartGroup();
        if (scope != null) {
            // z5l replays the call with viewModel and changed.
            scope.updateScope(new z5l(viewModel, changed, 0));
        }
    }

    /**
     * Builds a card-style modifier: a shadow in the given shape using a ShadowSpec of 9.6, 48, 6
     * percent black and a (0, 1.6) offset, then a clip to the same shape, then a solid background
     * inside the clip.
     */
    public static final Modifier shadowModifier(Modifier modifier, long backgroundColor, ItemCreator shape) {
        // Null checks via getClass; backgroundColor is a primitive and needs none.
        modifier.getClass();
        shape.getClass();
        // Packed (x, y) shadow offset: x = 0, y = 1.6.
        long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.6f) & 0xffffffffL;
        // Black with alpha 0.06.
        long shadowColor = CalendarColor.withAlpha(CalendarColor.black, 0.06f);
        // The shadow comes before the clip and the background after it, so the background is cut
        // to shape by the clip while the shadow sits outside it; a rectangle fill is enough
        // because the clip already gives the shape.
        return FlowDurationOps.background(ClipKt.clip(BorderModifierKt.shadow(modifier, shape, new ShadowSpec(9.6f, 48, shadowColor, offset)), shape), backgroundColor, ShapeDefaults.rectangle);
    }
}
