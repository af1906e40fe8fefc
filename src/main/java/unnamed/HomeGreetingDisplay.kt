/*
 * Greeting text with a font size in sp that defaults to 30.
 */
package unnamed

data class HomeGreetingDisplay(val text: String, val fontSizeSp: Float = 30f)
