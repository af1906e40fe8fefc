/*
 * Carries optional field values for a scheduled task; hashCode and toString use their own field
 * order, while equality still compares all six properties.
 */
package unnamed

data class ScheduledTaskUpdate(
    val status: Int?,
    val title: String?,
    val prompt: String?,
    val rule: String?,
    val channel: String?,
    val externalChatId: String?
) {
    // Hashing and display follow the order title, prompt, rule, status, channel, externalChatId.
    override fun hashCode(): Int {
        // Each null field adds 0, and every step multiplies by 31 before adding the next field;
        // with all fields null the result is 0.
        var result = title?.hashCode() ?: 0
        result = result * 31 + (prompt?.hashCode() ?: 0)
        result = result * 31 + (rule?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (channel?.hashCode() ?: 0)
        result = result * 31 + (externalChatId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduledTaskUpdate(title=$title, prompt=$prompt, rule=$rule, status=$status, " +
            "channel=$channel, externalChatId=$externalChatId)"
    }
}
