/*
 * Holds one sentence's text, its original key and its start and end times.
 */
package unnamed

data class AudioTextSentence(var text: String, val originalKey: String, var startTime: Long, var endTime: Long)
