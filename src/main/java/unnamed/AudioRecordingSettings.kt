/*
 * Holds two recording settings: a theme flag and an optional language code that may be null.
 */
package unnamed

data class AudioRecordingSettings(val originalTheme: Boolean, val defaultLanguage: String?)
