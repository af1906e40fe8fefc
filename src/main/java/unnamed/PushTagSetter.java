/*
 * Replaces the application's push tags with the given list, passing the fixed sequence value 1.
 */
package unnamed;

import cn.jpush.android.api.JPushInterface;

import com.lorleto.prirelia.MainApplication;

import java.util.List;
import java.util.Set;

public final class PushTagSetter {
	public final MainApplication app;

	public PushTagSetter(MainApplication app) {
		this.app = app;
	}

	public final void setTags(List<String> list) {
		// Copying into a LinkedHashSet drops duplicates and keeps first-seen order, so [a, b, a]
		// becomes {a, b}.
		Set<String> tags = new java.util.LinkedHashSet<>(list);
		JPushInterface.setTags(app, 1, tags);
	}
}
