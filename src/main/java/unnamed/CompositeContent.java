/*
 * Recomposition entry that calls the rank dialog again with the captured painter state, the four
 * strings and the two callbacks, using the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CompositeContent implements Function2 {
	public final BasePainter state;
	public final String title;
	public final String subtitle;
	public final String description;
	public final String tag;
	public final Function0 contentA;
	public final Function0 contentB;

	public CompositeContent(BasePainter state, String title, String subtitle, String description, String tag, Function0 contentA, Function0 contentB, int i) {
		this.state = state;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.tag = tag;
		this.contentA = contentA;
		this.contentB = contentB;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composer_ = (Composer) composer;
		((Integer) changed).getClass();
		// The new changed flags come from the fixed constant 9, not from the incoming argument.
		int flags = RecomposeScopeImplKt.updateChangedFlags(9);
		RankDialogKt.RankDialog(this.state, this.title, this.subtitle, this.description, this.tag, this.contentA, this.contentB, composer_, flags);
		return Unit.INSTANCE;
	}
}
