/*
 * A Gson-mapped reply to a skill-enable request, with a hand-written toString that lists all four
 * fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills message from either a "message" or a "msg" key.
 */
data class AgentSkillEnableResponse(var enabled: Boolean = false, var statusCode: Int? = null, @SerializedName(value = "message", alternate = ["msg"]) var message: String? = null, var error: String? = null) {

    override fun toString(): String {
        val sb = StringBuilder("AgentSkillEnableResponse(enabled=")
        sb.append(enabled)
        sb.append(", statusCode=")
        sb.append(statusCode)
        sb.append(", message=")
        sb.append(message)
        sb.append(", error=")
        sb.append(error)
        sb.append(")")
        return sb.toString()
    }

}
