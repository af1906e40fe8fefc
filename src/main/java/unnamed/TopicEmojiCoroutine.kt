/*
 * Private suspend shortcut that forwards a possibly null topic to getTopicEmoji.
 */
package unnamed

private suspend fun NoteViewModel2.topicEmojiFor(topic: String?): String? {
	return getTopicEmoji(topic)
}
