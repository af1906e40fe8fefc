/*
 * Returns the user's first account binding whose type matches exactly, or null when none does.
 */
package unnamed

fun UserProfile.getAccountBinding(type: String): AccountBinding? {
    return bindings.firstOrNull { it.type == type }
}
