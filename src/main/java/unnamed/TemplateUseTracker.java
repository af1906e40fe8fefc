/*
 * Handles a pick in the template library. It logs a template_use_click event only when the screen
 * was entered from one of three entry points, then always closes the page with the chosen
 * template.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.template.TemplateLibraryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateUseTracker implements Function1 {
	public final String entryPoint;
	public final TemplateLibraryActivity activity;

	public TemplateUseTracker(TemplateLibraryActivity templateLibraryActivity, String entryPoint) {
		this.entryPoint = entryPoint;
		this.activity = templateLibraryActivity;
	}

	@Override
	public final Object invoke(Object obj) {
		TemplateItem template = (TemplateItem) obj;
		int i = TemplateLibraryActivity.DEFAULT_VALUE;
		template.getClass();
		String str = this.entryPoint;
		// The event records the entry point, the template library as the click location, and the
		// template's name.
		if (ArrayUtils.toSet(new String[]{"askai", "note_chat", "summary_to_library"})
				.contains(str)) {
			Analytics3 analytics3 = Analytics3.instance;
			analytics3.logEvent(this.activity, "template_use_click", MapUtils.mapOf(new Pair("entry_point", str),
					new Pair("click_location", "template_library"), new Pair("content", template.getName())));
		}
		this.activity.finishThisPage(template);
		return Unit.INSTANCE;
	}
}
