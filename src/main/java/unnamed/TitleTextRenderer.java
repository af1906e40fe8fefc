/*
 * Lazy-list item content that shows a resource string as a full-width title with padding, styled
 * from the context's theme in the primary colour at size 11.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TitleTextRenderer implements Function3 {
	public final Context context;

	public TitleTextRenderer(Context context) {
		this.context = context;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		x3k lazyItemScope = (x3k) obj;
		Composer composer = (Composer) obj2;
		((Integer) obj3).getClass();
		lazyItemScope.getClass();
		Context context = this.context;
		// The string is resolved through the context each time this runs; getClass throws if the
		// result is null.
		String string = context.getString(2132018124);
		string.getClass();

		Modifier2 m = ContextModifiers.applyContext(ModifierHelper.pad(DimensionHelper.fillWidth(Modifier2.Root.INSTANCE), 0.0F, 0.0F, 0.0F, 6.0F, 7), ThemeValues.forContext(context));
		ThemeColor primary = ThemeValues.primary;
		long size = vow.toUnit(11);

		RingConnectDialogFragment.label(string, m, new TextStyle2(primary, new Color2(size), new m4h(700), null, 120), 1, composer, 3072, 0);
		return Unit.INSTANCE;
	}
}
