/*
 * Consumes one streamed chat chunk per call. The chunk is a JSON string parsed with the shared
 * Gson into a CompletionChoice. The reasoning, reasoning content and content pieces of its message
 * are appended to three builders that keep their text across calls. After each append, the whole
 * accumulated text, not just the new piece, is written into the ChatGroup's latest message, and
 * the group's kind is set to Answer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatStreamHandler implements Function1 {
    public final StringBuilder reasoningBuilder;
    public final ChatGroup chatViewModel;
    public final StringBuilder reasoningContentBuilder;
    public final StringBuilder contentBuilder;

    public ChatStreamHandler(StringBuilder sb, ChatGroup chatGroup, StringBuilder sb2, StringBuilder sb3) {
        this.reasoningBuilder = sb;
        this.chatViewModel = chatGroup;
        this.reasoningContentBuilder = sb2;
        this.contentBuilder = sb3;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Empty chunks are skipped. A chunk that fails to parse is printed and then ignored, so
        // one bad piece does not end the stream.
        if (str.length() == 0) {
            return Unit.INSTANCE;
        }
        CompletionChoice completionChoice;
        try {
            completionChoice = ApiRequests.INSTANCE.getGson().fromJson(str, CompletionChoice.class);
        } catch (Exception e) {
            e.printStackTrace();
            completionChoice = null;
        }
        if (completionChoice != null) {
            RoleMessage message = completionChoice.getMessage();
            if (message != null) {
                String reasoning = message.getReasoning();
                ChatItemKind kind = ChatItemKind.Answer;
                ChatGroup chatGroup = this.chatViewModel;
                if (reasoning != null) {
                    StringBuilder sbAppend = this.reasoningBuilder.append(message.getReasoning());
                    chatGroup.getKind().setValue(kind);
                    chatGroup.latestMessage().getReasoning().setValue(sbAppend.toString());
                }
                // Reasoning content goes into the same reasoning value as reasoning. When one
                // chunk carries both, this builder's text is what remains shown.
                if (message.getReasoningContent() != null) {
                    StringBuilder sbAppend2 = this.reasoningContentBuilder.append(message.getReasoningContent());
                    chatGroup.getKind().setValue(kind);
                    chatGroup.latestMessage().getReasoning().setValue(sbAppend2.toString());
                }
                if (message.getContent() != null) {
                    StringBuilder sbAppend3 = this.contentBuilder.append(message.getContent());
                    chatGroup.getKind().setValue(kind);
                    chatGroup.latestMessage().getText().setValue(sbAppend3.toString());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
