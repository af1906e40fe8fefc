/*
 * Maps a Context to the third onboarding basic-settings summary string, looked up through
 * ResourceLoader on each call.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.R;

public final class ResourceStringProvider implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		Context context = (Context) obj;
		return ResourceLoader.getString(context,
				R.string.onboarding_basic_settings_summary_3);
	}
}
