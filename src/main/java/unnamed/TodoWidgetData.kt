package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.time.Instant
import java.time.ZoneId

object TodoWidgetData {

    val typeKey = stringPreferencesKey("todo_widget_type")
    val cardKey = stringPreferencesKey("todo_widget_card")
    val ownerKey = stringPreferencesKey("todo_widget_owner")
    val membersKey = stringSetPreferencesKey("todo_widget_members")

    /**
     * Computes the widget state from a data snapshot, the stored widget selection and "now".
     * Without an active uid the inbox state is returned.
     *
     * Card resolution:
     *  - No stored members: the card whose key equals the stored key.
     *  - Stored members: among the cards whose key shares the stored key's part before NUL,
     *    the single card holding the most stored members (a tie resolves nothing). If no card
     *    holds any of them and none of the members exists any more, the card with the stored
     *    key is used when that key names a non-blank session or chat origin.
     *  - A card that can't be resolved falls back to the inbox.
     */
    fun buildWidgetData(snapshot: TodoWidgetData2, config: TodoWidgetSelection, nowMs: Long): WidgetState {
        val zone = ZoneId.systemDefault()
        var type = config.type
        val uid = snapshot.uid
        val cards = snapshot.cards
        val allTodos = snapshot.todos
        // This check runs before the stored selection is read, so no card is shown without an
        // active uid.
        if (uid == null) return WidgetState(WidgetType.INBOX)

        val memberIds: Set<String> = config.memberIds
        val storedCardKey: String? = config.cardKey
        val storedOwner: String? = config.owner

        // A card selection only applies to the account that owns it.
        if (type == WidgetType.CARD && storedOwner != uid) {
            type = WidgetType.INBOX
        }

        // Day bounds follow the system zone, so a day lasts 23 or 25 hours across a DST change; a
        // normal day is 86,400,000 ms.
        val todayDate = Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate()
        val todayStart = todayDate.atStartOfDay(zone).toInstant().toEpochMilli()
        val todayEnd = todayDate.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()

        var resolvedCard: TodoWidgetCard? = null
        var effectiveType = type

        if (type == WidgetType.CARD) {
            if (memberIds.isEmpty()) {
                resolvedCard = cards.firstOrNull { it.key == storedCardKey }
            } else {
                // Candidates share the stored key's part before the NUL separator.
                val tokenPrefix = storedCardKey?.substringBefore('\u0000')
                // A key without NUL is compared whole; a null stored key matches no card, which
                // leaves no candidates.
                val candidates = cards.filter { it.key.substringBefore('\u0000') == tokenPrefix }
                val overlaps = candidates.map { card ->
                    val size = card.items.count { it.id in memberIds }
                    card to size
                }.filter { it.second > 0 }
                val max = overlaps.maxOfOrNull { it.second }
                resolvedCard = when {
                    // A tie for the top count gives null, for example two cards each holding 2
                    // members, and the widget falls back to the inbox.
                    max != null -> overlaps.singleOrNull { it.second == max }?.first
                    // Stored members still exist, but no candidate card holds them.
                    memberIds.any { it in snapshot.existingTodoIds } -> null
                    // Card emptied while its origin is still alive: keep the stored card.
                    isAliveOriginCard(storedCardKey) -> cards.firstOrNull { it.key == storedCardKey }
                    else -> null
                }
            }
            if (resolvedCard == null) {
                effectiveType = WidgetType.INBOX
            }
        }

        val tasks: List<TodoRecord> = when (effectiveType) {
            WidgetType.INBOX -> snapshot.inbox
            WidgetType.NOW -> prepareTaskList(allTodos.filter { it.type == DueFilter.NOW.value }, emptySet())
            WidgetType.TODAY -> allTodos.filter { r ->
                val t = r.date?.time ?: Long.MIN_VALUE
                t in todayStart until todayEnd
            }
            WidgetType.SOMEDAY -> allTodos.filter { !it.isCompleted && it.date != null }
            // effectiveType stays CARD only when resolvedCard is non-null.
            WidgetType.CARD -> resolvedCard!!.items.filter { it.isVisible }
        }

        val comparator: Comparator<TodoRecord?> = when (effectiveType) {
            WidgetType.CARD -> TodoRecord.boardComparator
            WidgetType.TODAY -> TodoRecord.listComparator
            WidgetType.SOMEDAY -> TodoRecord.somedayComparator
            WidgetType.INBOX, WidgetType.NOW -> TodoRecord.inboxComparator
        }

        return WidgetState(
            effectiveType,
            resolvedCard?.title,
            tasks.sortedWith(comparator),
            selectedCardKey = resolvedCard?.key
        )
    }

    // True when the key names a non-blank session, or a note whose part after NUL
    // names a non-blank session or chat.
    private fun isAliveOriginCard(key: String?): Boolean {
        if (key == null) return false
        if (key.startsWith("session:")) return key.removePrefix("session:").isNotBlank()
        // note:<id>\u0000<origin key>
        if (key.startsWith("note:") && key.contains('\u0000')) {
            // The contains check guarantees a NUL, so the fallback argument is not used; "note:7",
            // NUL, "chat:ab" gives "chat:ab".
            val second = key.substringAfter('\u0000', key)
            return (second.startsWith("session:") && second.removePrefix("session:").isNotBlank()) ||
                    (second.startsWith("chat:") && second.removePrefix("chat:").isNotBlank())
        }
        return false
    }

    /**
     * Densities below 1 count as 1, and the result is at least 40: density 3 gives 60, and density
     * 0.5 gives 40.
     */
    fun minWidgetWidth(density: Float): Float = 40f.coerceAtLeast(20f * density.coerceAtLeast(1f))

    fun computeWidgetHeight(density: Float, hasContent: Boolean): Float {
        val d = if (density < 1f) 1f else density
        val headerH = 20f * d
        val emptyBody = 24f
        // At density 2 the header is 40, which beats the body's 24, and the plate is 2 + 32 = 34,
        // so the height is 74.
        val plate = if (hasContent) 2f + 8f * 2 * d else 0f
        return maxOf(headerH, emptyBody) + plate
    }

    fun readWidgetConfig(prefs: Preferences): TodoWidgetSelection = TodoWidgetSelection(
        type = WidgetType.entries.firstOrNull { it.name == prefs[typeKey] } ?: WidgetType.INBOX,
        cardKey = prefs[cardKey],
        owner = prefs[ownerKey],
        memberIds = prefs[membersKey] ?: emptySet(),
    )

}
