/*
 * Maps an agent session message to a SkillIdList of its enabled skill ids. An empty list is used
 * when the message has no parts or the parts have no ids, and a null message fails at getClass.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SkillIdsMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        AgentSessionMessage it = (AgentSessionMessage) p0;
        it.getClass();
        AgentSessionMessageParts parts = it.getParts();
        List<String> skillIds = parts != null ? parts.getEnabledSkillIds() : null;
        Iterable iterable = (Iterable) (skillIds == null ? EmptyLists.a : skillIds);
        return new SkillIdList(iterable);
    }
}
