/*
 * Builds the agent channel settings screen in Jetpack Compose and opens a channel's detail screen.
 * ChannelSettingsSection draws a full-height column. It holds a general-settings action row above
 * a scrolling list of cards and section headers, and the card contents receive the current
 * Context. ChannelHintRow wraps an icon resource and a click action, then delegates to
 * AgentChannelRow. AgentChannelRow draws one clickable row with an icon tile, a title and a
 * chevron. Both restartable composables use the changed and defaults bit masks to skip unchanged
 * work, and register a restarter so that Compose can rerun them with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.lorleto.prirelia.R;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class AgentChannelScreens {
    /**
     * Draws a full-width clickable row padded 16. It holds a 32-size icon tile filled with
     * iconBackground and outlined at 6% alpha, the title at 17sp, a weighted gap and an 18-size
     * chevron. Bit 4 of defaults means the caller left iconBackground out, so the im_secondary
     * colour is used instead.
     */
    public static final void AgentChannelRow(ComposableBlock icon, String title, long iconBackground, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposerRuntime g = GroupStarts.startChecked(245763189, composer, onClick, title);
        NodeApplier applier = g.applier;
        int dirty;
        // Each parameter owns three bits, starting at bit 1. Icon uses 2 or 4, title 16 or 32,
        // iconBackground 128 or 256 and onClick 1024 or 2048; the lower value means same and the
        // higher means changed. A parameter is compared only when the caller left its bits in
        // changed at zero.
        if ((changed & 6) == 0) {
            dirty = (g.changedInstance(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= g.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            if ((defaults & 4) == 0 && g.changed(iconBackground)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        if ((changed & 3072) == 0) {
            dirty |= g.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the four same bits. When dirty & 1171 equals 1170, every
        // parameter is unchanged and the row may be skipped, unless bit 0 forces execution.
        if (g.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            g.startDefaults();
            // On a forced rerun with valid defaults, the defaults group is skipped and
            // iconBackground keeps the value passed in. In both branches, -897 clears bits 128,
            // 256 and 512, so a computed default is not treated as caller input.
            if ((changed & 1) != 0 && !g.defaultsInvalid()) {
                g.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else if ((defaults & 4) != 0) {
                iconBackground = ColorResources_androidKt.colorResource(R.color.im_secondary, g, 0);
                dirty &= -897;
            }
            g.endDefaults();
            Modifier.Base base = Modifier.Base.INSTANCE;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0f);
            // 7168 covers the three bits of onClick, and 2048 means changed. The click wrapper is
            // therefore rebuilt only then, or on first composition.
            boolean onClickChanged = (dirty & 7168) == 2048;
            Object remembered = g.rememberedValue();
            if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionWrapper(onClick, 1);
                g.updateRememberedValue(remembered);
            }
            Modifier clickable = ComposeUnits.clickable(fillWidth, false, null, null, (Function0) remembered, 15);
            SpacingScale spacing = ThemeTokens.SPACING;
            Modifier padded = Paddings.padding(clickable, 16.0f);
            Alignments.Vertical rowAlignment = AlignmentValues.Defaults.rowAlignment;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.ROW_DEFAULT, rowAlignment, g, 48);
            int keyHash = Long.hashCode(g.compoundKeyHash);
            LocalValueMap locals = g.currentLocals();
            Modifier rowModifier = Materializer.materialize(g, padded);
            Function0 constructor = ComposeUiNode.Helpers.constructor;
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // First composition creates a layout node and later passes reuse it; the measure
            // policy, locals, key hash and modifier are then applied in that order.
            g.startReusableNode();
            if (g.inserting) {
                g.createNode(constructor);
            } else {
                g.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(g, setMeasurePolicy, rowPolicy);
            ComposeUiNode.Helpers.LocalsUpdate setLocals = ComposeUiNode.Helpers.setLocals;
            NodeUpdater.set(g, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(g, setKeyHash, keyHashValue);
            Function1 attachHook = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(g, attachHook);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(g, setModifier, rowModifier);
            ShapeSpec iconShape = ThemeTokens.SHAPES.iconShape;
            // The tile is clipped to the theme icon shape before it is filled, so the fill follows
            // that shape.
            Modifier iconModifier = Backgrounds.background(Clipping.clip(ComposeUnits.size(base, 32.0f), iconShape), iconBackground, RectShape.INSTANCE);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(AlignmentValues.Defaults.boxAlignment, false);
            int keyHash2 = Long.hashCode(g.compoundKeyHash);
            LocalValueMap locals2 = g.currentLocals();
            Modifier boxModifier = Materializer.materialize(g, iconModifier);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            g.startReusableNode();
            if (g.inserting) {
                g.createNode(constructor);
            } else {
                g.useNode();
            }
            NodeUpdater.set(g, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(g, setLocals, locals2);
            NodeUpdater.setKeyHash(keyHash2, g, setKeyHash, g, attachHook);
            NodeUpdater.set(g, setModifier, boxModifier);
            // dirty & 14 hands the icon its own three bits, so the icon block can skip when it is
            // unchanged.
            icon.invoke(g, Integer.valueOf(dirty & 14));
            Modifier fillSize = SizeKt.fillMaxSize(base, 1.0f);
            // The outline is drawn after the icon, so it sits on top of it.
            Boxes.box(Borders.border(1.0f, ColorValues.withAlpha(ColorValues.BORDER_BASE, 0.06f), fillSize, iconShape), g, 0);
            LayoutHelpers.endNodeWithSpacer(g, true, base, 16.0f, g);
            long fontSize = TextUnitKt.getSp(17);
            // ((dirty >> 3) & 14) moves title's bits into the first slot, and 3072 marks the
            // constant font size argument as static. Example: a changed title has 32 in dirty;
            // shifted right by 3 and masked, that gives 4.
            ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(R.color.im_secondary, g, 0), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, g, ((dirty >> 3) & 14) | 3072, 0, 131058);
            // Weight 1 with fill takes the leftover width, which pushes the chevron to the end of
            // the row.
            FieldMath.emitLayoutNode(g, new WeightModifier(1.0f, true));
            Modifier chevronSize = ComposeUnits.size(base, 18.0f);
            IconViews.icon(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right, g, 0), null, chevronSize, ColorResources_androidKt.colorResource(2131099924, g, 0), g, 440, 0);
            g.endGroup(true);
        } else {
            g.skipToGroupEnd();
        }
        // The restarter keeps the arguments and the original masks, so Compose can rerun this row
        // on its own.
        RestartScope scope = g.endRestartGroup();
        if (scope != null) {
            scope.block = new ChannelRowRestarter(icon, title, iconBackground, onClick, changed, defaults);
        }
    }

    /**
     * Bit 2 of defaults means trailingContent was left out; in that case null is passed on to the
     * action row.
     */
    public static final void ChannelSettingsSection(Function0<Unit> onTapAgentSettings, Function2<? super Composer, ? super Integer, Unit> trailingContent, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer g = composer.startRestartGroup(-1644582111);
        androidx.compose.runtime.Applier applier = g.getApplier();
        // onTapAgentSettings is compared even when changed already records its state; 4 means
        // changed and 2 means same.
        int dirty = changed | (g.changedInstance(onTapAgentSettings) ? 4 : 2);
        int trailingDefault = defaults & 2;
        Function2 trailing;
        // A defaulted trailingContent is marked static with 48, so it never counts as changed.
        if (trailingDefault != 0) {
            dirty |= 48;
            trailing = trailingContent;
        } else if ((changed & 48) == 0) {
            trailing = trailingContent;
            dirty |= g.changedInstance(trailingContent) ? 32 : 16;
        } else {
            trailing = trailingContent;
        }
        // 19 covers bit 0 and both same bits. A value of 18 means neither parameter changed, so
        // the section skips unless bit 0 forces it.
        if (g.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (trailingDefault != 0) {
                trailing = null;
            }
            Context context = (Context) g.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Base base = Modifier.Base.INSTANCE;
            Modifier container = InsetModifiers.insetPadding(Backgrounds.background(SizeKt.fillMaxSize(base, 1.0f), ColorResources_androidKt.colorResource(R.color.im_bg_card, g, 0), RectShape.INSTANCE));
            Arrangement.Vertical columnArrangement = Arrangement.COLUMN_DEFAULT;
            Alignments.Horizontal columnAlignment = AlignmentValues.Defaults.columnAlignment;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, g, 0);
            int keyHash = Long.hashCode(g.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals = g.getCurrentCompositionLocalMap();
            Modifier columnModifier = Materializer.materialize(g, container);
            Function0 constructor = ComposeUiNode.Helpers.constructor;
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            g.startReusableNode();
            if (g.getInserting()) {
                g.createNode(constructor);
            } else {
                g.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(g, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(g, setLocals, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(g, setKeyHash, keyHashValue);
            Function1 attachHook = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.reconcile(g, attachHook);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(g, setModifier, columnModifier);
            // (dirty << 3) & 112 moves the onTap bits from slot 0 to slot 1, and (dirty << 9) &
            // 57344 moves the trailing bits to slot 4, which matches the argument positions.
            // Example: 32 << 9 is 16384, which lies inside 57344. Defaults 108 sets bits 2, 3, 5
            // and 6, so the four placeholder arguments take their defaults.
            ActionRows.ActionRow(Field25519.stringResource(R.string.agent_general_settings, g), onTapAgentSettings, null, 0.0f, trailing, null, null, g, ((dirty << 3) & 112) | ((dirty << 9) & 57344), 108);
            // Weight 1 gives the scroll area all the height left below the action row. The scroll
            // state is remembered, so the scroll position survives recomposition.
            Modifier scrollable = Scrolling.verticalScroll(Weights.weight(1.0f, SizeKt.fillMaxWidth(base, 1.0f), true), Scrolling.rememberScrollState(g), false, 14);
            SpacingScale spacing = ThemeTokens.SPACING;
            Modifier content = Paddings.paddingSymmetric(scrollable, 16.0f, 0.0f, 2);
            MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, g, 0);
            int keyHash2 = Long.hashCode(g.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap locals2 = g.getCurrentCompositionLocalMap();
            Modifier contentModifier = Materializer.materialize(g, content);
            if (applier == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            g.startReusableNode();
            if (g.getInserting()) {
                g.createNode(constructor);
            } else {
                g.useNode();
            }
            NodeUpdater.set(g, setMeasurePolicy, columnPolicy2);
            NodeUpdater.set(g, setLocals, locals2);
            NodeUpdater.setKeyHash(keyHash2, g, setKeyHash, g, attachHook);
            NodeUpdater.set(g, setModifier, contentModifier);
            FieldMath.emitLayoutNode(g, ComposeUnits.height(base, 16.0f));
            SettingsComposables.ContentContainer(ComposableBlocks.create(-976618698, true, new LeadingCardContent(context), g), g, 6);
            FieldMath.emitLayoutNode(g, ComposeUnits.height(base, 24.0f));
            SettingsComposables.ContentContainer(ComposableBlocks.create(1671890925, true, new SecondCardContent(context), g), g, 6);
            FieldMath.emitLayoutNode(g, ComposeUnits.height(base, 24.0f));
            SettingsComposables.ContentContainer(ComposableBlocks.create(1750012014, true, new ThirdCardContent(context), g), g, 6);
            AccountDetailsDialogKt.sectionHeader(LayoutShortcuts.spacedString(24.0f, R.string.agent_manage_feature, g, g, base), g, 0);
            AccountDetailsDialogKt.sectionCard(ComposableBlocks.create(53092265, true, new FeatureCardContent(context), g), g, 6);
            AccountDetailsDialogKt.sectionHeader(LayoutShortcuts.spacedString(24.0f, R.string.ai_messages, g, g, base), g, 0);
            SettingsComposables.ContentContainer(ComposableBlocks.create(1828133103, true, new MessagesCardContent(context), g), g, 6);
            FieldMath.emitLayoutNode(g, ComposeUnits.height(base, 36.0f));
            FieldMath.emitLayoutNode(g, InsetModifiers.insetSpacer(base));
            // These two calls close the scrolling column and then the outer column, matching the
            // two startReusableNode calls.
            g.endNode();
            g.endNode();
        } else {
            g.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = g.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionRestarter(onTapAgentSettings, trailing, changed, defaults));
        }
    }

    /**
     * The icon is drawn at scale 1.0 when bit 4 of defaults is set, and at the fixed factor
     * otherwise, always on ICON_BACKGROUND. This function opens no restart group of its own, so it
     * recomposes together with its caller.
     */
    public static final void ChannelHintRow(String title, int iconRes, Function0 onClick, Composer composer, int changed, int defaults) {
        float scale = (defaults & 4) != 0 ? 1.0f : 1.3186814f;
        long iconBackground = ColorValues.ICON_BACKGROUND;
        ComposableBlock icon = ComposableBlocks.create(-122386605, true, new ScaledIconContent(scale, iconRes), composer);
        // The click wrapper is rebuilt only when onClick differs or nothing is remembered yet.
        boolean onClickChanged = composer.changed(onClick);
        Object remembered = composer.rememberedValue();
        if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new ActionForwarder(onClick, 2);
            composer.updateRememberedValue(remembered);
        }
        // 390 is 2 + 4 + 128 + 256, which marks icon and iconBackground as static. Title and
        // onClick stay uncertain, so AgentChannelRow compares them itself.
        AgentChannelRow(icon, title, iconBackground, (Function0) remembered, composer, 390, 0);
    }

    /**
     * The channel's value goes in the agent_plugin_channel extra. No new-task flag is added, so
     * the context must be able to start an activity directly.
     */
    public static final void openChannelDetail(Context context, AgentChannel channelName) {
        context.startActivity(new Intent(context, SettingsChannelDetailActivity.class).putExtra("agent_plugin_channel", channelName.getValue()));
    }
}
