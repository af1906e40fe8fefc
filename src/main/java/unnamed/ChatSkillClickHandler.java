package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class ChatSkillClickHandler implements SingleParamCallback {
	public final Context context;
	public final SkillLibraryState skillFlow;
	public final SkillListItem skill;
	public final pbh onToggle;

	public ChatSkillClickHandler(
		Context context, SkillLibraryState skillFlow, SkillListItem skill, pbh onToggle
	) {
		this.context = context;
		this.skillFlow = skillFlow;
		this.skill = skill;
		this.onToggle = onToggle;
	}

	@Override public final Object invoke(Object obj) {
		SkillListItem item = skill;
		String content = item.name;
		boolean isAdd = (Boolean) obj;
		EventUtils instance = EventUtils.instance;
		String eventName = isAdd ? "chat_skill_add_click" : "chat_skill_remove_click";
		Map map;
		if (isAdd) {
			v6p[] values = new v6p[2];
			Object chatType = skillFlow.typeState.getValue();
			values[0] = new v6p("type", chatType);
			values[1] = new v6p("content", content);
			map = abl.e(values);
		} else {
			map = Collections.singletonMap("content", content);
			map.getClass();
		}
		instance.logEvent(context, eventName, map);
		onToggle.invoke(item, obj);
		return UnitValue.UNIT;
	}
}
