/*
 * Takes an AgentSkillResponse and returns a comma-separated key=value string built through helper
 * appenders. The user id is reduced to a presence flag.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Builds a one-line description of a member: its id, slug, name, role, flags and
 * whether a user id is present.
 */
public final class MemberDescriber implements Lambda1 {
    @Override
    public Object invoke(Object member) {
        AgentSkillResponse m = (AgentSkillResponse) member;
        String id = m.getId();
        String slug = m.getSlug();
        String name = m.getName();
        String role = m.getRole();
        boolean def = m.isDefault();
        boolean enabled = m.isEnabled();
        boolean owner = m.isOwner();
        String userId = m.getUserId();
        // Null, empty and whitespace-only ids all count as absent, so only an id with visible
        // characters gives hasUserId=true. The id itself never appears in the output.
        boolean hasUserId = !(userId == null || StringsKt.isBlank(userId));
        // Each literal label is passed just before the value it names, so changing the fields
        // means keeping labels and values paired across all three helpers and the final appends.
        StringBuilder sb = StringBuilderFactory.create("dataId=", id, ", slug=", slug, ", name=");
        StringAppender.append(sb, name, ", role=", role, ", isDefault=");
        BooleanAppender.append(sb, def, ", isEnabled=", enabled, ", isOwner=");
        return sb
                .append(owner)
                .append(", hasUserId=")
                .append(hasUserId)
                .toString();
    }
}
