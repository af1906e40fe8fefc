/*
 * Two composables that resolve their arguments and hand them to PagerLayout.VerticalHPager:
 * SegmentedLayout with horizontal orientation and VerticalSegmentedLayout with vertical
 * orientation. Each one opens a restart group on the composer and builds dirty flag words from the
 * caller's changed bits and impl.changed comparisons. It then either skips to the group end or
 * fills defaulted arguments and calls the pager with repacked flags. When closing the group yields
 * a scope, each stores an update object holding the arguments it used.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;

public final class ComposeLayoutKt {

    /**
     * Bits of defaults select which parameters take a default value instead of the caller's: 4
     * padding, 0x10 count, 0x20 spacing, 0x40 vertical, 0x80 collector, 0x100 enabled, 0x400 key.
     */
    public static void SegmentedLayout(PagerModel pagerState, ComposeModifier modifier, ContentPadding contentPadding,
            ArrangementSpec arrangementSpec, int count, float spacing, Alignment.Vertical vertical,
            FloatValueCollector floatValueCollector, boolean enabled, Function1 keyCallback,
            ScrollHandler scrollHandler, ScrollConfig scrollConfig, EdgeEffectSpec edgeEffect,
            ComposableContent content, ComposeContext composer, int changed, int changed1, int defaults) {
        ComposeContextImpl impl = composer.startRestartGroup(1860873769);
        int dirty;
        // Each parameter owns three bits, starting at bit 1. impl.changed writes 4 for a new value
        // and 2 for an unchanged one. A slot the caller already set in changed is kept as is, so
        // pagerState is compared only when changed & 6 is 0.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(pagerState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        ContentPadding padding;
        // A defaulted parameter is never compared. Its slot gets a fixed pattern such as 0x180,
        // whose low bit counts as unchanged in the skip test.
        if (paddingDefault != 0) {
            dirty |= 0x180;
            padding = contentPadding;
        } else if ((changed & 0x180) == 0) {
            padding = contentPadding;
            dirty |= impl.changed(contentPadding) ? 256 : 128;
        } else {
            padding = contentPadding;
        }
        // 0xc00 fills the arrangementSpec slot without a comparison.
        int dirtyMain = dirty | 0xc00;
        int countDefault = defaults & 0x10;
        if (countDefault != 0) {
            dirtyMain = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyMain |= impl.changed(count) ? 16384 : 8192;
        }
        int spacingDefault = defaults & 0x20;
        if (spacingDefault != 0) {
            dirtyMain |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyMain |= impl.changed(spacing) ? 131072 : 65536;
        }
        int verticalDefault = defaults & 0x40;
        if (verticalDefault != 0) {
            dirtyMain |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyMain |= impl.changed(vertical) ? 1048576 : 524288;
        }
        FloatValueCollector collector;
        // The collector is compared only when its slot in changed is empty and it is not
        // defaulted; a defaulted collector is marked 4194304, the unchanged value.
        if ((changed & 0xc00000) == 0) {
            int collectorBits;
            if ((defaults & 0x80) == 0) {
                collector = floatValueCollector;
                if (impl.changed(floatValueCollector)) {
                    collectorBits = 8388608;
                } else {
                    collectorBits = 4194304;
                }
            } else {
                collector = floatValueCollector;
                collectorBits = 4194304;
            }
            dirtyMain |= collectorBits;
        } else {
            collector = floatValueCollector;
        }
        int enabledDefault = defaults & 0x100;
        if (enabledDefault != 0) {
            dirtyMain |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyMain |= impl.changed(enabled) ? 67108864 : 33554432;
        }
        int dirty0 = dirtyMain | 0x30000000;
        int keyDefault = defaults & 0x400;
        int dirty1;
        if (keyDefault != 0) {
            dirty1 = 24582;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (impl.changedInstance(keyCallback) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty1All = dirty1 | 0x590;
        boolean defaultEnabled = true;
        int defaultCount = 0;
        ArrangementSpec arrangement;
        Alignment.Vertical alignment;
        EdgeEffectSpec effect;
        ScrollHandler handler;
        Function1 key;
        ScrollConfig config;
        // 306783378 is 0x12492492, which is the mask 0x12492493 without bit 0. So the first
        // argument is false only when every slot's lowest bit is set and bit 0 is clear. 9362 is
        // 0x2492 and applies the same test to the second word.
        if (impl.shouldExecute((dirty0 & 0x12492493) != 306783378 || (dirty1All & 0x2493) != 9362, dirty0 & 1)) {
            impl.skipToGroupEnd();
            LayoutOrientation orientation = LayoutOrientation.Horizontal;
            int contentFlags;
            // When bit 0 of changed is set and impl.skipping() is false, defaults are not
            // evaluated again and the caller's values are kept. 0xfe3fffff clears the bits at
            // 0x1c00000, which hold 4194304 or 8388608 for a defaulted collector.
            if ((changed & 1) != 0 && !impl.skipping()) {
                impl.skipCurrentGroup();
                contentFlags = dirty1All & ~0x1c70;
                alignment = vertical;
                key = keyCallback;
                config = scrollConfig;
                dirty0 = (defaults & 0x80) != 0 ? dirty0 & 0xfe3fffff : dirty0;
                arrangement = arrangementSpec;
                handler = scrollHandler;
                effect = edgeEffect;
            } else {
                // Defaults are zero padding on all four sides, count 0, spacing 0,
                // Alignment.Companion.vertical, enabled true and a null key. defaultCount starts
                // at 0, so a defaulted count stays 0.
                padding = paddingDefault != 0 ? new FixedContentPadding(0.0F, 0.0F, 0.0F, 0.0F) : padding;
                if (countDefault == 0) {
                    defaultCount = count;
                }
                if (spacingDefault != 0) {
                    spacing = 0.0F;
                }
                alignment = verticalDefault != 0 ? Alignment.Companion.vertical : vertical;
                if ((defaults & 0x80) != 0) {
                    // The swipe state is remembered for pagerState and receives pagerState's slot
                    // (dirty0 & 0xe). The collector slot is then cleared, because the value did
                    // not come from the caller.
                    collector = PagerSupport.rememberSwipeState(pagerState, impl, dirty0 & 0xe | 0x30000, 30);
                    dirty0 &= 0xfe3fffff;
                }
                enabled = enabledDefault == 0 ? enabled : defaultEnabled;
                key = keyDefault != 0 ? null : keyCallback;
                PagerScrollHandler pagerScrollHandler = PagerSupport.rememberScrollHandler(pagerState, orientation, impl, dirty0 & 0xe | 0x1b0);
                effect = EdgeEffectDefaults.rememberDefault(impl);
                contentFlags = dirty1All & ~0x1c70;
                ArrangementSpec.Default defaultArrangement = ArrangementSpec.Default.INSTANCE;
                config = ScrollConfig.Default.INSTANCE;
                handler = pagerScrollHandler;
                arrangement = defaultArrangement;
                count = defaultCount;
            }
            impl.endDefaults();
            // VerticalHPager takes modifier first and pagerState second, so the slots are moved.
            // dirty0 >> 3 & 0xe shifts modifier's slot 0x70 into slot 0, dirty0 << 3 & 0x70 shifts
            // pagerState's 0xe into slot 1, and dirty0 & 0x380 keeps contentPadding in slot 2.
            int shiftedDown = dirty0 >> 6;
            int shiftedUp = dirty0 << 12;
            PagerLayout.VerticalHPager(modifier, pagerState, padding, orientation, collector, enabled, effect, count, spacing,
                    arrangement, handler, key, Alignment.Companion.horizontal, alignment, config, content, impl,
                    dirty0 >> 3 & 0xe | 0x6000 | dirty0 << 3 & 0x70 | dirty0 & 0x380 | dirty0 >> 18 & 0x1c00 | shiftedDown & 0x70000
                    | shiftedDown & 0x380000 | shiftedUp & 0xe000000 | shiftedUp & 0x70000000,
                    contentFlags << 6 & 0x380 | (dirty0 >> 9 & 0xe | 0xc00) | shiftedDown & 0xe000 | 0x1b0000);
        } else {
            impl.skipToGroupEnd();
            arrangement = arrangementSpec;
            alignment = vertical;
            key = keyCallback;
            handler = scrollHandler;
            config = scrollConfig;
            effect = edgeEffect;
        }
        // When endRestartGroup returns a scope, its block gets the resolved arguments together
        // with the original changed, changed1 and defaults words.
        ScopeUpdate scopeUpdateEndRestartGroup = impl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new SegmentedLayoutUpdate(pagerState, modifier, padding, arrangement, count, spacing, alignment, collector, enabled, key, handler, config, effect, content, changed, changed1, defaults);
        }
    }

    /**
     * Vertical variant without a defaults word. Only space and paddingValues are compared, and
     * further slot bits come from the constant 0x36586c00. The pager always receives count 0, a
     * null key and Alignment.Companion.vertical as its second alignment.
     */
    public static void VerticalSegmentedLayout(SizedSpacing space, ComposeModifier modifier, FixedContentPadding paddingValues,
            ArrangementSpec arrangementSpec, float spacing, Alignment.Horizontal horizontal,
            FloatValueCollector floatValueCollector, boolean enabled, ScrollHandler scrollHandler, ScrollConfig scrollConfig,
            EdgeEffectSpec edgeEffect, ComposableContent content, ComposeContext composer, int changed) {
        ComposeContextImpl impl = composer.startRestartGroup(-1590376023);
        int dirty = changed | (impl.changed(space) ? 4 : 2) | (impl.changed(paddingValues) ? 256 : 128) | 0x36586c00;
        FloatValueCollector collector;
        EdgeEffectSpec effect;
        ArrangementSpec arrangement;
        ScrollHandler handler;
        Alignment.Horizontal alignment;
        ScrollConfig config;
        if (impl.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            impl.skipToGroupEnd();
            LayoutOrientation orientation = LayoutOrientation.Vertical;
            int flags;
            // The same bit 0 rule as in SegmentedLayout applies. Otherwise the swipe state, scroll
            // handler and edge effect are remembered against space, arrangement, alignment and
            // config take their defaults, and enabled becomes true.
            if ((changed & 1) != 0 && !impl.skipping()) {
                impl.skipCurrentGroup();
                flags = dirty & 0xfe3fffff;
                arrangement = arrangementSpec;
                alignment = horizontal;
                collector = floatValueCollector;
                handler = scrollHandler;
                config = scrollConfig;
                effect = edgeEffect;
            } else {
                collector = PagerSupport.rememberSwipeState(space, impl, dirty & 0xe | 0x30000, 30);
                PagerScrollHandler pagerScrollHandler = PagerSupport.rememberScrollHandler(space, orientation, impl, dirty & 0xe | 0x1b0);
                effect = EdgeEffectDefaults.rememberDefault(impl);
                ArrangementSpec.Default defaultArrangement = ArrangementSpec.Default.INSTANCE;
                AlignmentBias.Horizontal defaultAlignment = Alignment.Companion.horizontal;
                ScrollConfig.Default defaultConfig = ScrollConfig.Default.INSTANCE;
                alignment = defaultAlignment;
                config = defaultConfig;
                handler = pagerScrollHandler;
                flags = 0xfe3fffff & dirty;
                enabled = true;
                arrangement = defaultArrangement;
            }
            impl.endDefaults();
            PagerLayout.VerticalHPager(modifier, space, paddingValues, orientation, collector, enabled, effect, 0, spacing,
                    arrangement, handler, null, alignment, Alignment.Companion.vertical, config, content, impl,
                    flags & 0x380 | (flags << 3 & 0x70 | 0x6006) | 0x36180c00, 1797510);
        } else {
            impl.skipToGroupEnd();
            arrangement = arrangementSpec;
            alignment = horizontal;
            collector = floatValueCollector;
            handler = scrollHandler;
            config = scrollConfig;
            effect = edgeEffect;
        }
        ScopeUpdate scopeUpdateEndRestartGroup = impl.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new VerticalSegmentedLayoutUpdate(space, modifier, paddingValues, arrangement, spacing, alignment, collector, enabled, handler, config, effect, content, changed);
        }
    }
}
