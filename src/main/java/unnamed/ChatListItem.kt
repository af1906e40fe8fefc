/*
 * Closed set of chat list row kinds, so a when over ChatListItem can cover every case without an
 * else branch.
 */
package unnamed

import java.util.Date

sealed class ChatListItem {
  /**
   * Both fields are nullable, so a header may carry neither a date nor a duration.
   */
  data class Header(
    val date: Date?,
    val audioDuration: Long?
  ) : ChatListItem()

  data class Section(
    val section: SentenceSection
  ) : ChatListItem()

  data class SectionImage(
    val images: List<String>
  ) : ChatListItem()

  data class SectionItem(val item: Sentence) : ChatListItem()
  /**
   * Single shared instance, so every footer is equal to every other.
   */
  data object Footer : ChatListItem()
}
