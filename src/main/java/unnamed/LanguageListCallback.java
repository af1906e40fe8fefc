/*
 * Maps a Context to whatever LanguageOption.r returns for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class LanguageListCallback implements Function1 {
	@Override
	public final Object invoke(Object object0) {
		return LanguageOption.r(((Context)object0));
	}
}
