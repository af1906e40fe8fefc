package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import java.util.List;

public final class ListItemContent2 implements rbh {
    public final long $backgroundColor;
    public final boolean $isEnabled;
    public final boolean $isHighlighted;
    public final List $items;
    public final SingleParamCallback $onClick;
    public final h3m $shape;
    public final CoroutineScope3 $scope;
    public final ImagePagerState $pagerState;
    public final ToolbarStateHolder $eventSink;
    public final pbh $trailingContent;

    public ListItemContent2(long backgroundColor, h3m shape, CoroutineScope3 coroutineScope3,
                            ImagePagerState imagePagerState, List list, pbh trailingContent, boolean isEnabled,
                            boolean isHighlighted, SingleParamCallback onClick, ToolbarStateHolder eventSink) {
        this.$backgroundColor = backgroundColor;
        this.$shape = shape;
        this.$scope = coroutineScope3;
        this.$pagerState = imagePagerState;
        this.$items = list;
        this.$trailingContent = trailingContent;
        this.$isEnabled = isEnabled;
        this.$isHighlighted = isHighlighted;
        this.$onClick = onClick;
        this.$eventSink = eventSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object i) {
        BoxConstraintsScope boxScope = (BoxConstraintsScope) obj;
        pzc $composer = (pzc) obj2;
        ((Integer) i).getClass();
        boxScope.getClass();
        Modifier4.Companion modifier = Modifier4.Companion.INSTANCE;
        Modifier4 fullWidth = androidx.compose.foundation.layout.b.g(modifier, 1.0f);
        Object sizeHandler = $composer.p();
        Object composer = pzc.a.a;
        if (sizeHandler == composer) {
            sizeHandler = new SizeChangeHandler(this.$shape);
            $composer.G(sizeHandler);
        }

        Modifier4 observed = ModifierCallbacks.attach(fullWidth, (SingleParamCallback) sizeHandler);
        Modifier4 then = FlowDurationOps.withDelay(observed, this.$backgroundColor, lqq.a);
        sdc columnPolicy = CachedAlignment.rememberCachedAlignment(
                Arrangements.columnDefault, AlignmentDefaults.Companion.columnAlignment, $composer, 0);

        int hashCode = Long.hashCode($composer.s());
        CallBuilderFactory locals = $composer.t();
        Modifier4 rootModifier = ComposeLayout2.materializeModifier(
                $composer, then);

        hzc.g0.getClass();
        LayoutNode$a nodeFactory = hzc.a.b_3;

        if ($composer.C() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }

        $composer.v();
        if ($composer.A()) {
            $composer.I(nodeFactory);
        } else {
            $composer.c();
        }

        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.f_3, columnPolicy);
        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.e_3, locals);
        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.g, Integer.valueOf(hashCode));
        BooleanFlagFactory.registerCallback(
                $composer, hzc.a.h);
        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.d_3, rootModifier);

        FieldMath.emitLayoutNode($composer,
                SizeModifiers.topInset(modifier));

        DurationSettings spacing = ColorPalette.DEFAULT;
        Modifier4 headerModifier = v3p.h(androidx.compose.foundation.layout.b.i(LayoutSpacers.spacerThenSized(
                modifier, 12.0f, $composer, modifier, 1.0f), 44.0f), 16.0f, 0.0f, 2);

        MeasureStrategy boxPolicy = BoxAlignment.measurePolicy(
                AlignmentDefaults.Companion.boxAlignment, false);

        int hashCode1 = Long.hashCode($composer.s());
        CallBuilderFactory locals2 = $composer.t();
        Modifier4 boxModifier = ComposeLayout2.materializeModifier(
                $composer, headerModifier);

        if ($composer.C() == null) {
            ComposerUtils.failInvalidApplier();
            throw null;
        }
        $composer.v();
        if ($composer.A()) {
            $composer.I(nodeFactory);
        } else {
            $composer.c();
        }

        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.f_3, boxPolicy);
        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.e_3, locals2);
        NodeUpdates.setKeyHash(hashCode1, $composer, hzc.a.g, $composer, hzc.a.h);
        BooleanFlagFactory.updateIfChanged(
                $composer, hzc.a.d_3, boxModifier);

        se3 leading = AlignmentDefaults.Companion.leadingAlignment;

        Modifier4 a = DefaultSessionFactory.instance.transform(modifier, leading);
        BasePainter backIcon = PainterLoader.load(2131231182, $composer, 0);
        boolean changed = $composer.q(this.$scope) | $composer.q(this.$pagerState);
        Object backAction = $composer.p();
        if (changed || backAction == composer) {
            backAction = new PagerScrollAction(this.$scope, this.$pagerState);
            $composer.G(backAction);
        }

        SettingsComposablesKt.CardSurface(
                a, backIcon, 0.0f, false, false, 0L, null, (ThunkCallback) backAction, null, $composer,
                64, 380);

        int page = this.$pagerState.getCurrentPage();

        Modifier4 a3 = DefaultSessionFactory.instance.transform(
                modifier, AlignmentDefaults.Companion.centerAlignment);

        StringBuilder sb = new StringBuilder();
        sb.append(page + 1);
        sb.append("/");
        sb.append(this.$items.size());
        TextHelper.text(
                sb.toString(), a3, ColorResources.get(2131099920, $composer),
                vow.d(17), null, TextDecorationSpan.weight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, TextStyle3.copyWith(
                        (TextStyle3) $composer.x(TextHelper.styleKey), 0L, 0L, null, null, 0L, 0L, null,
                        null,
                        16777151), $composer, 199680, 0, 65488);

        if (!this.$items.isEmpty()) {
            $composer.z(-1061167030);
            MediaItem.ImageItem item;
            try {
                item = (MediaItem.ImageItem) this.$items.get(page);
            } catch (Exception e2) {
                e2.printStackTrace();
                item = null;
            }
            if (item != null) {
                $composer.z(-1060812514);

                Modifier4 clipped = ClipModifier.clip(
                        DefaultSessionFactory.instance.transform(modifier,
                                AlignmentDefaults.Companion.trailingAlignment), RoundedShape.INSTANCE);
                Modifier4 rowModifier = FlowDurationOps.withDelay(clipped,
                        ColorResources.get(2131099795, $composer),
                        lqq.a);

                DurationSettings rowSpacing = ColorPalette.DEFAULT;
                dur rowPolicy = RowLayout.measurePolicy(
                        new Arrangements.RowSpacingFixed(4.0f, true, new RtlCenterAlignment()),
                        AlignmentDefaults.Companion.rowAlignment, $composer, 48);

                int hashCode2 = Long.hashCode($composer.s());
                CallBuilderFactory locals3 = $composer.t();
                Modifier4 rowNodeModifier = ComposeLayout2.materializeModifier(
                        $composer, rowModifier);
                hzc.g0.getClass();
                LayoutNode$a rowNodeFactory = hzc.a.b_3;

                if ($composer.C() == null) {
                    ComposerUtils.failInvalidApplier();
                    throw null;
                }
                $composer.v();
                if ($composer.A()) {
                    $composer.I(rowNodeFactory);
                } else {
                    $composer.c();
                }

                BooleanFlagFactory.updateIfChanged(
                        $composer, hzc.a.f_3, rowPolicy);
                BooleanFlagFactory.updateIfChanged(
                        $composer, hzc.a.e_3, locals3);
                BooleanFlagFactory.updateIfChanged(
                        $composer, hzc.a.g,
                        Integer.valueOf(hashCode2));
                BooleanFlagFactory.registerCallback(
                        $composer, hzc.a.h);
                BooleanFlagFactory.updateIfChanged(
                        $composer, hzc.a.d_3, rowNodeModifier);

                pbh trailing = this.$trailingContent;
                if (trailing != null) {
                    $composer.z(-1294330618);
                    BasePainter icon = PainterLoader.load(2131231384, $composer,
                            0);

                    boolean itemChanged = $composer.q(item) | $composer.y(trailing);
                    Object itemAction = $composer.p();

                    if (itemChanged || itemAction == composer) {
                        itemAction = new ItemActionHandler(this.$eventSink, item, trailing);
                        $composer.G(itemAction);
                    }

                    SettingsComposablesKt.CardSurface(null, icon, 38.4f, false, false, 0L,
                            null, (ThunkCallback) itemAction, null,
                            $composer, 1573312, 313);
                } else {
                    $composer.z(-1356913573);
                }
                $composer.g();
                NoteAttachmentsKt.renderImagePreview(
                        item, this.$isEnabled, this.$isHighlighted, this.$onClick,
                        $composer, 0);
                $composer.u();

            } else {
                $composer.z(-1122612223);
            }
            $composer.g();
        } else {
            $composer.z(-1122612223);
        }
        $composer.g();
        $composer.u();

        DurationSettings spacing2 = ColorPalette.DEFAULT;

        FieldMath.emitLayoutNode($composer,
                androidx.compose.foundation.layout.b.i(modifier, 12.0f));
        $composer.u();
        return UnitValue.UNIT;
    }
}
