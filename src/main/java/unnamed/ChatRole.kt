/*
 * Chat roles paired with their string values, with a lookup by value.
 */
package unnamed

enum class ChatRole(val value: String) {
    SYSTEM("system"),
    USER("user"),
    ASSISTANT("assistant"),
    FUNCTION("function"),
    TOOL("tool"),
    DEVELOPER("developer");
    companion object{
        fun of(value:String):ChatRole{
            // The match is exact and case-sensitive, and any unknown string yields USER.
            return entries.find { it.value == value }?:USER
        }
    }
}
