/*
 * Emits a content card as a composable restart group that wraps a horizontal pager. It first packs
 * change flags for its parameters into i3 to i6, using i2 from the caller. It then either skips or
 * resolves default values and calls HorizontalPagerLayout.layout with a ContentCardPageLambda that
 * bundles the page callbacks. After the group ends, it registers a ContentCardRestartLambda that
 * repeats the call with the resolved arguments and the original i2.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeSections2 {
    public static final void showContentCard(Modifier modifier, ImagePagerState imagePagerState, float f, int i,
            ScrollFn scrollFn, PagerBehavior pagerBehavior, ActionHandlers actionHandlers, PageConfig pageConfig,
            PageCallback pageCallback, Function2 function2, SevenArgFunction sevenArgFunction,
            PagerOptions pagerOptions, Function4 composeFunction, Composer composer, int i2) {
        // Starts the restart group under a fixed key; endRestartGroup below must close it on every
        // path, including the skip path.
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(179916310);
        int i3 = i2 | 6;
        // When the caller gave no change state for imagePagerState (bits 0x30 clear), bit 0x40
        // picks changed or changedInstance; the result sets 32 if it changed or 16 if not.
        if ((i2 & 0x30) == 0) {
            i3 |= ((i2 & 0x40) == 0 ? composerImpl.changed(imagePagerState)
                    : composerImpl.changedInstance(imagePagerState)) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            // No change state for the third slot sets 0x80 without comparing f.
            i3 |= 0x80;
        }
        int i4 = i3 | 0xc00;
        // With bits 0x6000 clear, 0x2c00 replaces 0xc00 and adds 0x2000 for scrollFn.
        if ((i2 & 0x6000) == 0) {
            i4 = i3 | 0x2c00;
        }
        int i5 = 0x180000 | ((0x30000 & i2) == 0 ? i4 | 0x10000 : i4);
        if ((0xc00000 & i2) == 0) {
            // Same pattern as imagePagerState: bit 0x1000000 selects the instance comparison, and
            // the result adds 8388608 if changed or 4194304 if not.
            i5 |= ((i2 & 0x1000000) == 0 ? composerImpl.changed(actionHandlers)
                    : composerImpl.changedInstance(actionHandlers)) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i2) == 0) {
            i5 |= composerImpl.changed(pageConfig) ? 67108864 : 33554432;
        }
        if ((0x30000000 & i2) == 0) {
            i5 |= composerImpl.changedInstance(pageCallback) ? 536870912 : 268435456;
        }
        // Flags for pagerOptions and composeFunction go into i6, alongside the constant 0x236.
        int i6 = (composerImpl.changedInstance(pagerOptions) ? 256 : 128) | 0x236
                | (composerImpl.changedInstance(composeFunction) ? 2048 : 1024);
        Modifier modifier2;
        PagerBehavior pagerBehavior2;
        SevenArgFunction sevenArgFunction2;
        Function2 content;
        ScrollFn scrollFn2;
        // The body may be skipped only when (i5 & 0x12492493) equals 306783378 and (i6 & 0x493)
        // equals 1170; any other bit pattern forces it to run.
        if (composerImpl.shouldExecute((0x12492493 & i5) != 306783378 || (i6 & 0x493) != 1170, i5 & 1)) {
            composerImpl.startDefaults();
            int i7;
            // Bit 1 of i2 with valid defaults means the caller's values are kept as given and
            // default resolution is skipped.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                pagerBehavior2 = pagerBehavior;
                content = function2;
                sevenArgFunction2 = sevenArgFunction;
                // Masking out 0x7e380 clears the change bits of the defaultable parameters before
                // they are passed on.
                i7 = i5 & ~0x7e380;
                modifier2 = modifier;
                scrollFn2 = scrollFn;
            } else {
                // Defaults: an empty Modifier, f = 12, i = 1, and the scroll, behavior, content
                // and seven-argument function values from their defaults holders.
                DefaultScrollFn defaultScrollFn = PagerDefaults.scrollFn;
                DefaultPagerBehavior defaultBehavior = PagerDefaults.behavior;
                Modifier.Companion companion = Modifier.Companion;
                DefaultContentLambda defaultContent = DefaultContents.content;
                DefaultSevenArgFunction defaultFunction = SevenArgDefaults.function;
                i7 = i5 & ~0x7e380;
                modifier2 = companion;
                i = 1;
                scrollFn2 = defaultScrollFn;
                pagerBehavior2 = defaultBehavior;
                f = 12.0F;
                content = defaultContent;
                sevenArgFunction2 = defaultFunction;
            }
            composerImpl.endDefaults();
            HorizontalPagerLayout.layout(modifier2, imagePagerState, f, i, scrollFn2, pagerBehavior2, actionHandlers,
                    pagerOptions,
                    new ContentCardPageLambda(composeFunction, pageCallback, sevenArgFunction2, pageConfig, content),
                    composerImpl,
                    i7 & 0x1c00000 | (0x1000000 | (i7 & 0xe | 0x40 | i7 & 0x70 | i7 & 0x1c00 | 0x380000 & i7))
                    | 0x8000000 | i6 << 18 & 0xe000000);
        } else {
            // On skip, the original arguments are kept so the restart lambda replays them
            // unchanged.
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            scrollFn2 = scrollFn;
            pagerBehavior2 = pagerBehavior;
            content = function2;
            sevenArgFunction2 = sevenArgFunction;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        // A restart lambda is registered only when the composer returns a scope. It captures the
        // resolved arguments, so a restart reuses the defaults chosen here.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ContentCardRestartLambda(modifier2, imagePagerState, f, i, scrollFn2,
                    pagerBehavior2, actionHandlers, pageConfig, pageCallback, content, sevenArgFunction2,
                    pagerOptions, composeFunction, i2));
        }
    }
}
