/*
 * Box content that draws a 40 dp action icon, a text element and a second 40 dp action icon, in
 * that order. Both icons use the accent colour token and the STANDARD chip shape, and the first
 * acts on iconSpec while the second acts on launchRequest.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class IconPairRenderer implements Function3 {
    public final IconSpec iconSpec;
    public final IntentLaunchRequest launchRequest;

    public IconPairRenderer(IconSpec iconSpec, IntentLaunchRequest intentLaunchRequest) {
        this.iconSpec = iconSpec;
        this.launchRequest = intentLaunchRequest;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        BoxContentScope boxScope = (BoxContentScope) object;
        Composer composer = (Composer) object2;
        ((Integer) object3).getClass();
        boxScope.getClass();
        ModifierChain d = SizeHelper.size(DimensionHelper.dp(40.0F), 40.0F);
        ColorToken colorToken = ColorPalette.accentToken;
        ModifierChain leading = ActionModifiers.onAction(OffsetHelper.withToken(d, colorToken), this.iconSpec);
        ChipShape shape = ChipShape.STANDARD;
        IconBox.render(leading, shape, ContentSlots.leading, composer, 384, 0);
        TextHelper.render(boxScope.layoutModifier(), composer, 0);
        IconBox.render(ActionModifiers.onAction(OffsetHelper.withToken(SizeHelper.size(DimensionHelper.dp(40.0F), 40.0F), colorToken), this.launchRequest), shape, ContentSlots.trailing, composer, 384, 0);
        return VoidResult.INSTANCE;
    }
}
