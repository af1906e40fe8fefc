/*
 * Immutable snapshot whose equality compares all five fields.
 */
package unnamed

data class RimeState(val composition: String, val preedit: String, val candidates: List<String>, val commitText: String, val accepted: Boolean)
