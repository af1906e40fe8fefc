/*
 * Captures every argument of LayoutContent.render so the call can be replayed as a Compose restart
 * lambda that receives a Composer and a changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutRenderer implements Function2 {
	public final BasePainter context;
	public final String text;
	public final Modifier style;
	public final Alignment paint;
	public final ContentPadding params;
	public final float size;
	public final ColorFilterHolder alignment;
	public final int flags;
	public final int mode;

	public LayoutRenderer(BasePainter context, String text, Modifier style, Alignment paint, ContentPadding params, float size, ColorFilterHolder alignment, int flags, int mode) {
		this.context = context;
		this.text = text;
		this.style = style;
		this.paint = paint;
		this.params = params;
		this.size = size;
		this.alignment = alignment;
		this.flags = flags;
		this.mode = mode;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Sets bit 0 of the stored flags before updateChangedFlags, e.g. stored flags 4 become 5,
		// and the result is what render receives.
		int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		// The same captured values are passed each time this lambda runs, so every replay renders
		// with the original text, modifier, alignment, padding, size and colour filter.
		LayoutContent.render(this.context, this.text, this.style, this.paint, this.params, this.size, this.alignment, composer, iUpdateChangedFlags, this.mode);
		return Unit.INSTANCE;
	}
}
