/*
 * Immutable set of twenty-one long color values, plus small composable helpers that pick one color
 * from boolean state and return it as a MutableState. Each helper opens a replace group with its
 * own fixed key on the given Composer. It then wraps the chosen color in a ColorValue, hands that
 * with the composer to FlowBuilder.m, and closes the group before returning the state. equals and
 * hashCode both walk every field in constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ColorScheme {
    public final long borderColor;
    public final long dividerColor;
    public final long enabledContainerColor;
    public final long enabledContentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long errorContainerColor;
    public final long errorContentColor;
    public final long focusedContainerColor;
    public final long focusedContentColor;
    public final long hoveredContainerColor;
    public final long hoveredContentColor;
    public final long iconColor;
    public final long overlayColor;
    public final long placeholderColor;
    public final long pressedContainerColor;
    public final long pressedContentColor;
    public final long selectedContainerColor;
    public final long selectedContentColor;
    public final long shadowColor;
    public final long tintColor;

    /**
     * Arguments arrive in a different order from the field declarations. j to j14 fill the
     * enabled, disabled, selected, hovered, pressed, focused and error container/content pairs in
     * that order, and j15 to j21 fill border, icon, placeholder, shadow, overlay, divider and
     * tint. Callers must pass colors in this order, not the declared order.
     */
    public ColorScheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16, long j17, long j18, long j19, long j20, long j21) {
        this.enabledContainerColor = j;
        this.enabledContentColor = j2;
        this.disabledContainerColor = j3;
        this.disabledContentColor = j4;
        this.selectedContainerColor = j5;
        this.selectedContentColor = j6;
        this.hoveredContainerColor = j7;
        this.hoveredContentColor = j8;
        this.pressedContainerColor = j9;
        this.pressedContentColor = j10;
        this.focusedContainerColor = j11;
        this.focusedContentColor = j12;
        this.errorContainerColor = j13;
        this.errorContentColor = j14;
        this.borderColor = j15;
        this.iconColor = j16;
        this.placeholderColor = j17;
        this.shadowColor = j18;
        this.overlayColor = j19;
        this.dividerColor = j20;
        this.tintColor = j21;
    }

    /**
     * Picks errorContainerColor when z is false; when z is true, it picks errorContentColor if z2
     * is true and focusedContentColor otherwise. For example, z=true with z2=false yields
     * focusedContentColor.
     */
    public final MutableState borderTint(boolean z, boolean z2, Composer composer) {
        // The start and end group calls must stay paired around the state call so the composer's
        // groups stay balanced; the integer is this group's fixed key.
        composer.startReplaceGroup(225259054);
        MutableState m = FlowBuilder.m(new ColorValue(!z ? this.errorContainerColor : z2 ? this.errorContentColor : this.focusedContentColor), composer);
        composer.endReplaceGroup();
        return m;
    }

    /**
     * Returns disabledContentColor when z is true and disabledContainerColor when it is false.
     */
    public final MutableState containerColor(boolean z, Composer composer) {
        composer.startReplaceGroup(-1446422485);
        MutableState m = FlowBuilder.m(new ColorValue(z ? this.disabledContentColor : this.disabledContainerColor), composer);
        composer.endReplaceGroup();
        return m;
    }

    /**
     * Picks pressedContentColor when z is false; with z true, it picks focusedContainerColor if z2
     * is true and pressedContainerColor otherwise.
     */
    public final MutableState contentColor(boolean z, boolean z2, Composer composer) {
        composer.startReplaceGroup(1016171324);
        MutableState m = FlowBuilder.m(new ColorValue(!z ? this.pressedContentColor : z2 ? this.focusedContainerColor : this.pressedContainerColor), composer);
        composer.endReplaceGroup();
        return m;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && ColorScheme.class == obj.getClass() && ColorValue.d(this.enabledContainerColor, ((ColorScheme) obj).enabledContainerColor) && ColorValue.d(this.enabledContentColor, ((ColorScheme) obj).enabledContentColor) && ColorValue.d(this.disabledContainerColor, ((ColorScheme) obj).disabledContainerColor) && ColorValue.d(this.disabledContentColor, ((ColorScheme) obj).disabledContentColor) && ColorValue.d(this.selectedContainerColor, ((ColorScheme) obj).selectedContainerColor) && ColorValue.d(this.selectedContentColor, ((ColorScheme) obj).selectedContentColor) && ColorValue.d(this.hoveredContainerColor, ((ColorScheme) obj).hoveredContainerColor) && ColorValue.d(this.hoveredContentColor, ((ColorScheme) obj).hoveredContentColor) && ColorValue.d(this.pressedContainerColor, ((ColorScheme) obj).pressedContainerColor) && ColorValue.d(this.pressedContentColor, ((ColorScheme) obj).pressedContentColor) && ColorValue.d(this.focusedContainerColor, ((ColorScheme) obj).focusedContainerColor) && ColorValue.d(this.focusedContentColor, ((ColorScheme) obj).focusedContentColor) && ColorValue.d(this.errorContainerColor, ((ColorScheme) obj).errorContainerColor) && ColorValue.d(this.errorContentColor, ((ColorScheme) obj).errorContentColor) && ColorValue.d(this.borderColor, ((ColorScheme) obj).borderColor) && ColorValue.d(this.iconColor, ((ColorScheme) obj).iconColor) && ColorValue.d(this.placeholderColor, ((ColorScheme) obj).placeholderColor) && ColorValue.d(this.shadowColor, ((ColorScheme) obj).shadowColor) && ColorValue.d(this.overlayColor, ((ColorScheme) obj).overlayColor) && ColorValue.d(this.dividerColor, ((ColorScheme) obj).dividerColor) && ColorValue.d(this.tintColor, ((ColorScheme) obj).tintColor);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.i;
        return Long.hashCode(this.tintColor) + LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(
                LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(
                LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(
                LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(LongHashCombiner.a(
                Long.hashCode(this.enabledContainerColor) * 31, 31, this.enabledContentColor), 31, this.disabledContainerColor), 31, this.disabledContentColor), 31, this.selectedContainerColor), 31, this.selectedContentColor), 31, this.hoveredContainerColor), 31, this.hoveredContentColor), 31, this.pressedContainerColor), 31, this.pressedContentColor), 31, this.focusedContainerColor), 31, this.focusedContentColor), 31, this.errorContainerColor), 31, this.errorContentColor), 31, this.borderColor), 31, this.iconColor), 31, this.placeholderColor), 31, this.shadowColor), 31, this.overlayColor), 31, this.dividerColor);
    }

    /**
     * Returns enabledContainerColor when z is true and enabledContentColor otherwise.
     */
    public final MutableState iconTint(boolean z, Composer composer) {
        composer.startReplaceGroup(9804418);
        MutableState m = FlowBuilder.m(new ColorValue(z ? this.enabledContainerColor : this.enabledContentColor), composer);
        composer.endReplaceGroup();
        return m;
    }
}
