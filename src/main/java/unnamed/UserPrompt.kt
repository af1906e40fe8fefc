/*
 * Holds a prompt's id, name, emoji, content and language, built from an ActionCard or a
 * PromptTemplate.
 */
package unnamed

data class UserPrompt(
    var id: String = "",
    var name: String = "",
    var emoji: String = "",
    var content: String = "",
    var language: String = ""
) {

    /**
     * A null emoji or promptDetail becomes an empty string, so every field stays non-null.
     */
    constructor(action: ActionCard) : this(
        action.id,
        action.displayName(),
        action.emoji ?: "",
        action.promptDetail ?: "",
        action.language
    )

    constructor(template: PromptTemplate) : this(
        template.id,
        template.name,
        template.emoji,
        template.content,
        template.language
    )
}
