/*
 * Builds chip color schemes and draws chips with Jetpack Compose. The two static factories read
 * the ambient content color, content alpha and color scheme through the composer. They replace
 * each argument whose bit is set in the mask i with a themed default, then pack the results into a
 * ChipColorScheme. renderOutlined and renderFilled compute change flags, resolve a default padding
 * and delegate to ChipRenderer.render with the matching ChipVariant, while renderChip turns a
 * scheme into a border drawn around a shape. Each composable method ends its restart group by
 * registering an object that captures its arguments, so the runtime can call the method again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;

public final class ChipStyles {

    /**
     * Shared instance on which renderChip, renderOutlined and renderFilled are called; the class
     * holds no per-instance state.
     */
    public static final ChipStyles INSTANCE = new ChipStyles();

    /**
     * Returns the default chip palette. Each of j to j6 is used as given unless its mask bit is
     * set: 1 for j, 4 for j2, 8 for j3, 0x20 for j4, 0x40 for j5 and 0x8000 for j6. The error,
     * medium and emphasis entries are not parameters and are always derived from the color scheme.
     */
    public static ChipColorScheme createDefaultScheme(long j, long j2, long j3, long j4, long j5, long j6, Composer composer, int i) {
        if ((i & 1) != 0) {
            // The default content color is the ambient content color with the ambient content
            // alpha applied, so j follows what surrounds the chip.
            j = Color4.withAlpha(((Color4) composer.consume(ContentColors.localContentColor)).value, ((Number) composer.consume(ContentAlphas.localContentAlpha)).floatValue());
        }
        ProvidableLocal localContentColor = ContentColors.localContentColor;
        long contentColor = ((Color4) composer.consume(localContentColor)).value;
        StaticLocal localColorScheme = ColorSchemeLocals.localColorScheme;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(contentColor);
        } else {
            ColorUtils.luminance(contentColor);
        }
        // The disabled form of j at alpha 0.38 is computed after j's default is resolved, so it
        // tracks either the caller's color or the ambient one.
        long disabledColor = Color4.withAlpha(j, 0.38f);
        // With bit 4 set, j2 falls back to Color4.TRANSPARENT; createVariantScheme uses a faint
        // onSurface instead.
        long j7 = (i & 4) != 0 ? Color4.TRANSPARENT : j2;
        long j8 = (i & 8) != 0 ? ((ModifierChain) composer.consume(localColorScheme)).primary() : j3;
        long errorColor = ((ModifierChain) composer.consume(localColorScheme)).error();
        if ((i & 0x20) != 0) {
            long primary = ((ModifierChain) composer.consume(localColorScheme)).primary();
            long content = ((Color4) composer.consume(localContentColor)).value;
            // High-emphasis alpha rule: in a dark scheme the alpha is 1.0 when the content
            // luminance is above 0.5, in a light scheme when it is below 0.5, and 0.87 otherwise.
            // For example, a light scheme with content luminance 0.2 gives primary at 1.0, and
            // luminance 0.8 gives 0.87.
            j4 = Color4.withAlpha(primary, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content) > 0.5 : ColorUtils.luminance(content) < 0.5) ? 1.0f : 0.87f);
        }
        if ((i & 0x40) != 0) {
            long onSurface = ((ModifierChain) composer.consume(localColorScheme)).onSurface();
            long content = ((Color4) composer.consume(localContentColor)).value;
            if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
                ColorUtils.luminance(content);
            } else {
                ColorUtils.luminance(content);
            }
            j5 = Color4.withAlpha(onSurface, 0.38f);
        }
        long content2 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content2);
        } else {
            ColorUtils.luminance(content2);
        }
        // j5 goes through withAlpha(0.38) here whether it came from the caller or from the
        // onSurface default set above.
        long j5Disabled = Color4.withAlpha(j5, 0.38f);
        long errorColor2 = ((ModifierChain) composer.consume(localColorScheme)).error();
        // The medium entries use onSurface at alpha 0.54. mediumColor2 repeats the same
        // computation from fresh reads of the scheme, and each medium entry gets its own 0.38
        // disabled form.
        long mediumColor = Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.54f);
        long content3 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content3);
        } else {
            ColorUtils.luminance(content3);
        }
        long mediumDisabled = Color4.withAlpha(mediumColor, 0.38f);
        long mediumColor2 = Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.54f);
        long content4 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content4);
        } else {
            ColorUtils.luminance(content4);
        }
        long mediumDisabled2 = Color4.withAlpha(mediumColor2, 0.38f);
        long errorColor3 = ((ModifierChain) composer.consume(localColorScheme)).error();
        // Bit 0x8000 gives j6 the same primary-with-high-emphasis default as j4, using the
        // luminance rule traced above.
        if ((i & 0x8000) != 0) {
            long primary = ((ModifierChain) composer.consume(localColorScheme)).primary();
            long content = ((Color4) composer.consume(localContentColor)).value;
            j6 = Color4.withAlpha(primary, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content) > 0.5 : ColorUtils.luminance(content) < 0.5) ? 1.0f : 0.87f);
        }
        long onSurface = ((ModifierChain) composer.consume(localColorScheme)).onSurface();
        long content5 = ((Color4) composer.consume(localContentColor)).value;
        // The emphasis alpha uses the same luminance test but picks 0.74 or 0.6; for example, a
        // dark scheme with content luminance 0.9 yields onSurface at 0.74.
        long emphasisColor = Color4.withAlpha(onSurface, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content5) > 0.5 : ColorUtils.luminance(content5) < 0.5) ? 0.74f : 0.6f);
        long content6 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content6);
        } else {
            ColorUtils.luminance(content6);
        }
        long emphasisDisabled = Color4.withAlpha(emphasisColor, 0.38f);
        long errorColor4 = ((ModifierChain) composer.consume(localColorScheme)).error();
        long onSurface2 = ((ModifierChain) composer.consume(localColorScheme)).onSurface();
        long content7 = ((Color4) composer.consume(localContentColor)).value;
        long emphasisColor2 = Color4.withAlpha(onSurface2, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content7) > 0.5 : ColorUtils.luminance(content7) < 0.5) ? 0.74f : 0.6f);
        long content8 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content8);
        } else {
            ColorUtils.luminance(content8);
        }
        long emphasisDisabled2 = Color4.withAlpha(emphasisColor2, 0.38f);
        // Arguments are positional and must match the ChipColorScheme constructor order; j7 and j6
        // come after the error and medium groups rather than beside the other parameters.
        return new ChipColorScheme(j, disabledColor, j8, errorColor, j4, j5, errorColor2, j5Disabled, mediumColor, mediumDisabled, mediumColor, mediumColor2, mediumDisabled2, errorColor3, j7, j6, emphasisColor, emphasisDisabled, errorColor4, emphasisColor2, emphasisDisabled2);
    }

    /**
     * Returns the alternative chip palette. It follows createDefaultScheme step for step except
     * for a few defaults: j2 becomes onSurface at 0.12 instead of transparent, and j5 becomes
     * onSurface at 0.42. j6 is governed by bit 0x80000 with the onSurface emphasis default. The
     * position that j6 fills in the default palette receives highColor here.
     */
    public static ChipColorScheme createVariantScheme(long j, long j2, long j3, long j4, long j5, long j6, Composer composer, int i) {
        if ((i & 1) != 0) {
            j = Color4.withAlpha(((Color4) composer.consume(ContentColors.localContentColor)).value, ((Number) composer.consume(ContentAlphas.localContentAlpha)).floatValue());
        }
        ProvidableLocal localContentColor = ContentColors.localContentColor;
        long contentColor = ((Color4) composer.consume(localContentColor)).value;
        StaticLocal localColorScheme = ColorSchemeLocals.localColorScheme;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(contentColor);
        } else {
            ColorUtils.luminance(contentColor);
        }
        long disabledColor = Color4.withAlpha(j, 0.38f);
        long j7 = (i & 4) != 0 ? Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.12f) : j2;
        long j8 = (i & 8) != 0 ? ((ModifierChain) composer.consume(localColorScheme)).primary() : j3;
        long errorColor = ((ModifierChain) composer.consume(localColorScheme)).error();
        if ((i & 0x20) != 0) {
            long primary = ((ModifierChain) composer.consume(localColorScheme)).primary();
            long content = ((Color4) composer.consume(localContentColor)).value;
            j4 = Color4.withAlpha(primary, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content) > 0.5 : ColorUtils.luminance(content) < 0.5) ? 1.0f : 0.87f);
        }
        if ((i & 0x40) != 0) {
            j5 = Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.42f);
        }
        long content2 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content2);
        } else {
            ColorUtils.luminance(content2);
        }
        long j5Disabled = Color4.withAlpha(j5, 0.38f);
        long errorColor2 = ((ModifierChain) composer.consume(localColorScheme)).error();
        long mediumColor = Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.54f);
        long content3 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content3);
        } else {
            ColorUtils.luminance(content3);
        }
        long mediumDisabled = Color4.withAlpha(mediumColor, 0.38f);
        long mediumColor2 = Color4.withAlpha(((ModifierChain) composer.consume(localColorScheme)).onSurface(), 0.54f);
        long content4 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content4);
        } else {
            ColorUtils.luminance(content4);
        }
        long mediumDisabled2 = Color4.withAlpha(mediumColor2, 0.38f);
        long errorColor3 = ((ModifierChain) composer.consume(localColorScheme)).error();
        long primary = ((ModifierChain) composer.consume(localColorScheme)).primary();
        long content5 = ((Color4) composer.consume(localContentColor)).value;
        // highColor ignores the j6 argument and every mask bit; it is always primary under the 1.0
        // / 0.87 rule.
        long highColor = Color4.withAlpha(primary, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content5) > 0.5 : ColorUtils.luminance(content5) < 0.5) ? 1.0f : 0.87f);
        long onSurface = ((ModifierChain) composer.consume(localColorScheme)).onSurface();
        long content6 = ((Color4) composer.consume(localContentColor)).value;
        long emphasisColor = Color4.withAlpha(onSurface, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content6) > 0.5 : ColorUtils.luminance(content6) < 0.5) ? 0.74f : 0.6f);
        long content7 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content7);
        } else {
            ColorUtils.luminance(content7);
        }
        long emphasisDisabled = Color4.withAlpha(emphasisColor, 0.38f);
        long errorColor4 = ((ModifierChain) composer.consume(localColorScheme)).error();
        if ((i & 0x80000) != 0) {
            long onSurface2 = ((ModifierChain) composer.consume(localColorScheme)).onSurface();
            long content = ((Color4) composer.consume(localContentColor)).value;
            // Example of the j6 default: a light scheme with content luminance 0.3 gives onSurface
            // at 0.74, and luminance 0.7 gives 0.6.
            j6 = Color4.withAlpha(onSurface2, (((ModifierChain) composer.consume(localColorScheme)).isDark() ? ColorUtils.luminance(content) > 0.5 : ColorUtils.luminance(content) < 0.5) ? 0.74f : 0.6f);
        }
        long content8 = ((Color4) composer.consume(localContentColor)).value;
        if (((ModifierChain) composer.consume(localColorScheme)).isDark()) {
            ColorUtils.luminance(content8);
        } else {
            ColorUtils.luminance(content8);
        }
        long j6Disabled = Color4.withAlpha(j6, 0.38f);
        // The last two entries are j6 and its 0.38 form, where the default palette passes its
        // second emphasis pair.
        return new ChipColorScheme(j, disabledColor, j8, errorColor, j4, j5, errorColor2, j5Disabled, mediumColor, mediumDisabled, mediumColor, mediumColor2, mediumDisabled2, errorColor3, j7, highColor, emphasisColor, emphasisDisabled, errorColor4, j6, j6Disabled);
    }

    /**
     * Draws a chip border. It resolves a BorderStroke from z, z2, the interaction source, the
     * scheme, f and f2, then lays out a BorderModifierElement that uses the stroke's width and
     * brush over shape.
     */
    public final void renderChip(boolean z, boolean z2, InteractionSource interactionSource, ChipColorScheme chipColorScheme, ItemCreator shape, float f, float f2, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(943754022);
        // Change flags use three bits per argument slot: 4, 32, 256, 2048 and 16384 mean changed
        // for slots 0 to 4, and half those values mean unchanged. 0x90000 marks the two float
        // slots as unchanged without checking them.
        int iChanged = i | (composerImpl.changed(z) ? 4 : 2) | (composerImpl.changed(z2) ? 32 : 16) | (composerImpl.changed(interactionSource) ? 256 : 128) | (composerImpl.changed(chipColorScheme) ? 2048 : 1024) | (composerImpl.changed(shape) ? 16384 : 8192) | 0x90000;
        // Skipping is allowed only when bit 0 is clear and the unchanged bit of every tracked slot
        // is set, that is, when the masked value equals 0x492492; any argument flagged as changed
        // runs the body.
        if (composerImpl.shouldExecute((0x492493 & iChanged) != 4793490, iChanged & 1)) {
            composerImpl.startDefaults();
            int iWithAlpha;
            // When bit 0 of i is set and the composer is not skipping, the defaults are skipped
            // and the caller's f and f2 are kept; otherwise they are replaced by 2.0 and 1.0
            // before use.
            if ((i & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                // Clearing bits 16 to 21 drops the flags of the two float slots, because their
                // values may have just been replaced.
                iWithAlpha = iChanged & ~0x3f0000;
            } else {
                iWithAlpha = iChanged & ~0x3f0000;
                f = 2.0f;
                f2 = 1.0f;
            }
            composerImpl.endDefaults();
            // Only the flags for slots 0 to 3 (mask 0x1ffe) are forwarded: z, z2,
            // interactionSource and the scheme, the first four arguments of
            // ChipBorderHolder.create.
            BorderStroke box = (BorderStroke) ChipBorderHolder.create(z, z2, interactionSource, chipColorScheme, f, f2, composerImpl, iWithAlpha & 0x1ffe).getValue();
            float f4 = box.width;
            ColorValue colorValue = box.brush;
            BoxAlignment.layout(new BorderModifierElement(f4, colorValue, shape), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed alone; the restart object calls
        // renderChip again with the same arguments, including the resolved f and f2.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RenderChipRestart(this, z, z2, interactionSource, chipColorScheme, shape, f, f2, i));
        }
    }

    /**
     * Outlined chip: collects change flags for its arguments, defaults the padding, and delegates
     * to ChipRenderer.render with ChipVariant.Outlined, repacking the flags into render's two
     * words.
     */
    public final void renderOutlined(final String text, final Function2 function2, final boolean z, final boolean z2, final ItemShape elevation, final InteractionSource interactionSource, final boolean z3, final Function2 function22, final Function2 function23, final Function2 function24, final ItemCreator shape, final ChipColorScheme colors, final PaddingValues2 padding, final ComposableLambdaImpl content, Composer composer, final int i) {
        PaddingValues2 padding2;
        Composer composerImpl = composer.startRestartGroup(1154925202);
        int iChanged3;
        // Each slot is checked only when the caller left its bits at zero; a slot state the caller
        // already supplied in i passes through unchanged.
        if ((i & 6) == 0) {
            iChanged3 = (composerImpl.changed(text) ? 4 : 2) | i;
        } else {
            iChanged3 = i;
        }
        if ((i & 0x30) == 0) {
            iChanged3 |= composerImpl.changedInstance(function2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            iChanged3 |= composerImpl.changed(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            iChanged3 |= composerImpl.changed(z2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            iChanged3 |= composerImpl.changed(elevation) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            iChanged3 |= composerImpl.changed(interactionSource) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            iChanged3 |= composerImpl.changed(z3) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            iChanged3 |= composerImpl.changedInstance(function22) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            iChanged3 |= composerImpl.changedInstance(function23) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            iChanged3 |= composerImpl.changedInstance(null) ? 536870912 : 268435456;
        }
        // Second flag word for the remaining arguments: function24, shape and colors are checked,
        // while the 0x400 padding flag and the bits in 0x36000 are fixed values rather than
        // checks.
        int i4 = 0x36000 | (composerImpl.changedInstance(function24) ? 4 : 2) | (composerImpl.changed(shape) ? 32 : 16) | (composerImpl.changed(colors) ? 256 : 128) | 0x400;
        if (composerImpl.shouldExecute((0x12492493 & iChanged3) != 306783378 || (0x12493 & i4) != 74898, iChanged3 & 1)) {
            composerImpl.startDefaults();
            int i3;
            if ((i & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                // Clearing 0x1c00 drops the padding slot from the second word on both paths,
                // because padding may have just been replaced.
                i3 = i4 & ~0x1c00;
                padding2 = padding;
            } else {
                // The default padding is a b4p built with 16.0 for all four arguments.
                padding2 = new b4p(16.0f, 16.0f, 16.0f, 16.0f);
                i3 = i4 & ~0x1c00;
            }
            composerImpl.endDefaults();
            int i5 = iChanged3 << 3;
            int i6 = iChanged3 >> 9;
            int i7 = i3 << 6;
            // Flags move into render's argument order at three bits per slot. Example: text is
            // slot 0 here (2 or 4) and slot 1 in render, so iChanged3 << 3 turns it into 16 or 32
            // under mask 0x70. elevation moves from slot 4 (8192 or 16384) down to render's slot 3
            // (1024 or 2048) through >> 3. The constant 6 fills slot 0 for the fixed ChipVariant
            // argument.
            ChipRenderer.render(ChipVariant.Outlined, text, function2, elevation, function22, function23, function24, z2, z, z3, interactionSource, padding2, shape, colors, content, composerImpl,
                    ((iChanged3 >> 3) & 0x1c00) | ((i5 & 0x70) | 6 | (i5 & 0x380)) | (i6 & 0xe000) | (i6 & 0x70000) | (i6 & 0x380000)
                    | ((i3 << 21) & 0x1c00000) | ((iChanged3 << 15) & 0xe000000) | ((iChanged3 << 21) & 0x70000000),
                    ((iChanged3 >> 18) & 0xe) | ((iChanged3 >> 12) & 0x70) | (i7 & 0x1c00) | (i7 & 0xe000) | 0x30000);
        } else {
            composerImpl.skipToGroupEnd();
            padding2 = padding;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart object captures padding2, so a standalone recomposition reuses the
            // resolved padding.
            scopeUpdate.updateScope(new RenderOutlinedRestart(this, text, function2, z, z2, elevation, interactionSource, z3, function22, function23, function24, shape, colors, padding2, content, i));
        }
    }

    /**
     * Filled chip: mirrors renderOutlined with fewer arguments. render receives false where the
     * outlined form passes z3, and null for two of its three Function2 slots and for content. This
     * method's function22 goes into the slot where renderOutlined passes function23.
     */
    public final void renderFilled(final String text, final Function2 function2, final boolean z, final boolean z2, final ItemShape elevation, final InteractionSource interactionSource, final Function2 function22, final ItemCreator shape, final ChipColorScheme colors, final PaddingValues2 padding, Composer composer, final int i) {
        PaddingValues2 padding2;
        Composer composerImpl = composer.startRestartGroup(2088762355);
        int iChanged3;
        if ((i & 6) == 0) {
            iChanged3 = (composerImpl.changed(text) ? 4 : 2) | i;
        } else {
            iChanged3 = i;
        }
        if ((i & 0x30) == 0) {
            iChanged3 |= composerImpl.changedInstance(function2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            iChanged3 |= composerImpl.changed(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            iChanged3 |= composerImpl.changed(z2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            iChanged3 |= composerImpl.changed(elevation) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            iChanged3 |= composerImpl.changed(interactionSource) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            // Slots 6, 7 and 9 are computed from the constant false and null, which keeps every
            // other argument at the same bit position as in renderOutlined.
            iChanged3 |= composerImpl.changed(false) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            iChanged3 |= composerImpl.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            iChanged3 |= composerImpl.changedInstance(function22) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            iChanged3 |= composerImpl.changedInstance(null) ? 536870912 : 268435456;
        }
        int iChanged4 = 0x6000 | (composerImpl.changedInstance(null) ? 4 : 2) | (composerImpl.changed(shape) ? 32 : 16) | (composerImpl.changed(colors) ? 256 : 128) | 0x400;
        if (composerImpl.shouldExecute((0x12492493 & iChanged3) != 306783378 || (iChanged4 & 0x2493) != 9362, iChanged3 & 1)) {
            composerImpl.startDefaults();
            int iChanged;
            if ((i & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                iChanged = iChanged4 & ~0x1c00;
                padding2 = padding;
            } else {
                b4p defaultPadding = new b4p(16.0f, 16.0f, 16.0f, 16.0f);
                iChanged = iChanged4 & ~0x1c00;
                padding2 = defaultPadding;
            }
            composerImpl.endDefaults();
            int i5 = iChanged3 << 3;
            int i6 = iChanged3 >> 9;
            int i7 = iChanged << 6;
            ChipRenderer.render(ChipVariant.Filled, text, function2, elevation, null, function22, null, z2, z, false, interactionSource, padding2, shape, colors, null, composerImpl,
                    (i5 & 0x380) | ((i5 & 0x70) | 6) | ((iChanged3 >> 3) & 0x1c00) | (i6 & 0xe000) | (i6 & 0x70000) | (i6 & 0x380000)
                    | ((iChanged << 21) & 0x1c00000) | ((iChanged3 << 15) & 0xe000000) | ((iChanged3 << 21) & 0x70000000),
                    ((iChanged3 >> 12) & 0x70) | (((iChanged3 >> 18) & 0xe) | 0x30000) | (i7 & 0x1c00) | (i7 & 0xe000));
        } else {
            composerImpl.skipToGroupEnd();
            padding2 = padding;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RenderFilledRestart(this, text, function2, z, z2, elevation, interactionSource, function22, shape, colors, padding2, i));
        }
    }
}
