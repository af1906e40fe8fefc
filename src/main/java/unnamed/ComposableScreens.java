/*
 * Two Compose functions that drive the Composer directly. SettingsContent keeps a remembered
 * visibility state that follows expanded. While either of that state's two booleans is true, it
 * shows a popup positioned by a DropdownMenuPositionProvider and passes the styling and content to
 * a content lambda. BottomBar resolves a BarStyle from the theme, caches it on the theme, and
 * delegates to DropDownMenuKt.b. Both fold parameter changes into flag masks, skip when nothing
 * relevant changed, fill in defaults the caller left unset, and register a restart lambda that
 * calls them again with the resolved values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;

public final class ComposableScreens {
	/**
	 * One shared instance, used as the popup properties whenever SettingsContent fills its
	 * defaults.
	 */
	public static final PopupPresenter defaultModifier = new PopupPresenter();

	public static final void SettingsContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupPresenter properties, TransformData transformOrigin, long color, float elevation, ComposableFunction content, Composer composer, int changed, int defaultFlags) {
		Modifier modifier2;
		ScrollState scrollState2;
		PopupPresenter properties2;
		TransformData transformOrigin2;
		Composer n = composer.startRestartGroup(1725609375);
		// Adds per-parameter change bits to the caller's mask: expanded adds 4 when it changed and
		// 2 when it did not, and color adds 8388608 or 4194304. The fixed 0xb2d80 fills in bits
		// for other parameters without comparing them.
		int flags = changed | (n.changed(expanded) ? 4 : 2) | 0xb2d80 | (n.changed(color) ? 8388608 : 4194304);
		int dirty = 0x6000000 | flags;
		// set when no elevation was passed by the caller
		int elevationDefault = defaultFlags & 0x200;
		// If elevation is defaulted, fixed bits replace the elevation bits. Otherwise elevation is
		// compared only when the caller's mask holds no bits for it under 0x30000000.
		if(elevationDefault != 0) {
			dirty = 0x36000000 | flags;
		} else if((changed & 0x30000000) == 0) {
			dirty |= n.changed(elevation) ? 536870912 : 268435456;
		}
		// The body runs unless the bits under 306783379 equal 306783378. Bit 0 of dirty is passed
		// along as well.
		if(!n.shouldExecute((306783379 & dirty) != 306783378, dirty & 1)) {
			n.skipToGroupEnd();
			modifier2 = modifier;
			scrollState2 = scrollState;
			properties2 = properties;
			transformOrigin2 = transformOrigin;
		} else {
			n.startDefaults();
			// Bit 0 of changed, together with valid defaults, keeps the values the caller passed
			// instead of computing the defaults again.
			if((changed & 1) != 0 && !n.getDefaultsInvalid()) {
				n.skipToGroupEnd();
				modifier2 = modifier;
				scrollState2 = scrollState;
				properties2 = properties;
				transformOrigin2 = transformOrigin;
			} else {
				// Packs two 0.0f floats into one long, the first in the high 32 bits and the
				// second in the low 32. Both raw bit patterns are 0, so offset becomes 0L whatever
				// the caller passed.
				offset = (((long)Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
				scrollState2 = UnitConversions.b(n);
				transformOrigin2 = ThemeTokenResolver.a(ShapeKeys.b, n);
				// The default is used only when bit 0x200 of defaultFlags was set; an explicit
				// elevation is kept.
				elevation = elevationDefault != 0 ? SpacingTokens.a : elevation;
				modifier2 = Modifier.Companion;
				properties2 = defaultModifier;
			}
			n.endDefaults();
			// On the first composition the slot returns the empty marker. A MutableStateValue
			// starting at FALSE is then stored and reused on every later recomposition.
			Object object = n.rememberedValue();
			Object emptySlot = Composer.Companion.getEmpty();
			if(object == emptySlot) {
				Object newState = new MutableStateValue(Boolean.FALSE);
				n.updateRememberedValue(newState);
				object = newState;
			}
			MutableStateValue visibleState = (MutableStateValue)object;
			// Feeds the current expanded value into the remembered state on each pass.
			visibleState.t(expanded);
			// Both branches open a replace group with different keys, so the single
			// endReplaceGroup below closes whichever one was opened.
			if((Boolean)visibleState.b.getValue() || (Boolean)visibleState.c.getValue()) {
				n.startReplaceGroup(1165905588);
				object = n.rememberedValue();
				if(object == emptySlot) {
					// Remembered once with TransformOrigin.b as its start value. Structural
					// equality means setting an equal origin triggers no recomposition.
					Object newOriginState = SnapshotStateKt.mutableStateOf(new TransformOrigin(TransformOrigin.b), SnapshotStateKt.structuralEqualityPolicy());
					n.updateRememberedValue(newOriginState);
					object = newOriginState;
				}
				MutableState transOriginState = (MutableState)object;
				Density density = (Density)n.consume(LocalDensity.DENSITY);
				boolean densityChanged = n.changed(density);
				Object providerSlot = n.rememberedValue();
				// The provider is rebuilt on the first pass or when the density changes. It
				// captures the offset and shares transOriginState through a ZeroHolder.
				if(densityChanged || providerSlot == emptySlot) {
					providerSlot = new DropdownMenuPositionProvider(offset, density, new ZeroHolder(transOriginState));
					n.updateRememberedValue(providerSlot);
				}
				// The content is wrapped as a remembered lambda with key -917492520. 3504 and 0
				// are the flag arguments for ModalBottomSheet.a.
				ModalBottomSheet.a(((DropdownMenuPositionProvider)providerSlot), onDismissRequest, properties2, RememberUtilsKt.c(-917492520, true, new ContentLambda5(modifier2, visibleState, transOriginState, scrollState2, transformOrigin2, color, elevation, content), n), n, 3504, 0);
			}
			else {
				n.startReplaceGroup(1166965571);
			}
			n.endReplaceGroup();
		}
		// When a restart scope is returned, it reruns SettingsContent with the resolved values
		// rather than the raw arguments.
		androidx.compose.runtime.ScopeUpdateScope s0 = n.endRestartGroup();
		if(s0 != null) {
			SettingsContentLambda update = new SettingsContentLambda(expanded, onDismissRequest, modifier2, offset, scrollState2, properties2, transformOrigin2, color, elevation, content, changed, defaultFlags);
			s0.updateScope(update);
		}
	}

	public static final void BottomBar(ComposableFunction content, Function0 onDismissRequest, Modifier modifier, boolean expanded, BarStyle barStyle, PaddingValues2 properties, Composer composer, int changed) {
		Modifier modifier2;
		boolean z;
		BarStyle barStyle2;
		PaddingValues2 properties2;
		Composer n = composer.startRestartGroup(-532959117);
		// onDismissRequest is compared by instance: 32 if it changed, 16 if not. 0x6cb6d80
		// supplies fixed bits for the other parameters.
		int flags = changed | (n.changedInstance(onDismissRequest) ? 32 : 16) | 0x6cb6d80;
		// Skipping is allowed only when the bits under 0x2492493 equal 38347922.
		if(!n.shouldExecute((0x2492493 & flags) != 38347922, flags & 1)) {
			n.skipToGroupEnd();
			modifier2 = modifier;
			z = expanded;
			barStyle2 = barStyle;
			properties2 = properties;
		}
		else {
			n.startDefaults();
			int dirty;
			if((changed & 1) != 0 && !n.getDefaultsInvalid()) {
				n.skipToGroupEnd();
				// Both branches clear the bits under 0x380000 before delegating.
				dirty = flags & ~0x380000;
				modifier2 = modifier;
				z = expanded;
				barStyle2 = barStyle;
				properties2 = properties;
			}
			else {
				// The style is built once per theme object and stored in theme.W, so later passes
				// reuse it.
				ShellConfig theme = (ShellConfig)n.consume(ShellColors.a);
				barStyle2 = theme.W;
				if(barStyle2 == null) {
					// Three colors are read directly, and three are passed through ColorValue.c
					// with a second key.
					barStyle2 = new BarStyle(ShellColors.b(theme, ShellKeys.g), ShellColors.b(theme, ShellKeys.h), ShellColors.b(theme, ShellKeys.i), ColorValue.c(ShellColors.b(theme, ShellKeys.a), ShellKeys.b), ColorValue.c(ShellColors.b(theme, ShellKeys.c), ShellKeys.d), ColorValue.c(ShellColors.b(theme, ShellKeys.e), ShellKeys.f));
					theme.W = barStyle2;
				}
				dirty = flags & ~0x380000;
				properties2 = SpacingTokens.b;
				// When defaults apply, expanded becomes true whatever the caller passed.
				z = true;
				modifier2 = Modifier.Companion;
			}
			n.endDefaults();
			// Masking with 0xffffffe clears bit 0 and bits 28 to 31 before the flags are handed to
			// the delegate.
			DropDownMenuKt.b(content, onDismissRequest, modifier2, z, barStyle2, properties2, n, dirty & 0xffffffe);
		}
		androidx.compose.runtime.ScopeUpdateScope s0 = n.endRestartGroup();
		if(s0 != null) {
			s0.updateScope(new BottomBarLambda(content, onDismissRequest, modifier2, z, barStyle2, properties2, changed));
		}
	}
}
