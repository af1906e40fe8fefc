/*
 * Handles a skill's add or remove toggle in chat. It logs an analytics event through EventUtils,
 * then passes the skill and the toggle value on to the onToggle callback.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.MapsKt;

public final class ChatSkillClickHandler implements Function1 {
	public final Context context;
	public final SkillLibraryState skillFlow;
	public final SkillListItem skill;
	public final Function2 onToggle;

	public ChatSkillClickHandler(
		Context context, SkillLibraryState skillFlow, SkillListItem skill, Function2 onToggle
	) {
		this.context = context;
		this.skillFlow = skillFlow;
		this.skill = skill;
		this.onToggle = onToggle;
	}

	@Override public final Object invoke(Object obj) {
		SkillListItem item = skill;
		String content = item.name;
		// The argument must be a Boolean: true means add and false means remove. A null would
		// throw when it is unboxed.
		boolean isAdd = (Boolean) obj;
		EventUtils instance = EventUtils.instance;
		String eventName = isAdd ? "chat_skill_add_click" : "chat_skill_remove_click";
		Map map;
		// An add event carries the chat type currently held in skillFlow's type state along with
		// the skill name; a remove event carries only the name.
		if (isAdd) {
			Pair[] values = new Pair[2];
			Object chatType = skillFlow.typeState.getValue();
			values[0] = new Pair("type", chatType);
			values[1] = new Pair("content", content);
			map = MapsKt.mapOf(values);
		} else {
			map = Collections.singletonMap("content", content);
			map.getClass();
		}
		instance.logEvent(context, eventName, map);
		// Logging comes before the callback, so the event is already recorded even if onToggle
		// throws.
		onToggle.invoke(item, obj);
		return Unit.INSTANCE;
	}
}
