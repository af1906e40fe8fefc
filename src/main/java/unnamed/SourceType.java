/*
 * Source categories, each carrying its own lowercase label, such as askai for AskAi.
 */
package unnamed;

public enum SourceType {
    Completions("completions"),
    AskAi("askai"),
    AgentChat("agent_chat"),
    AgentResume("agent_resume"),
    Other("other");

    public final String label;

    SourceType(String str) {
        this.label = str;
    }
}
