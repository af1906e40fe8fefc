/*
 * Decides whether a chat message has anything to show. Without parts, a non-blank run id is
 * required. With parts, it is enough to have non-blank agent content, non-blank original user
 * text, a config version, or a non-blank run id.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class MessageContentChecker {
    public static final boolean hasContent(ChatMessage chatMessage) {
        AgentSessionMessageParts parts = chatMessage.getParts();
        if (parts == null) {
            String runId = chatMessage.getRunId();
            if (runId == null || StringsKt.isBlank(runId)) {
                return false;
            }
            return true;
        }
        String agentContent = parts.getAgentContent();
        if (agentContent == null || StringsKt.isBlank(agentContent)) {
            String originalUserText = parts.getOriginalUserText();
            if (originalUserText == null || StringsKt.isBlank(originalUserText)) {
                // A non-null config version counts as content even when both texts are blank.
                if (parts.getConfigVersion() == null) {
                    String runId2 = chatMessage.getRunId();
                    if (runId2 == null || StringsKt.isBlank(runId2)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
