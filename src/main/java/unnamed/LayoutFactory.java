/*
 * Stateless singleton that builds a ValueTweenModifier from three ValueTween values, in the order
 * given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class LayoutFactory implements TweenSpecFactory
{
	public static final LayoutFactory INSTANCE = new LayoutFactory();

	@Override
	public final Modifier buildSpec(ValueTween float1, ValueTween float2, ValueTween float3)
	{
		return new ValueTweenModifier(float1, float2, float3);
	}
}
