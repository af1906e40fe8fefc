package unnamed

 import com.lorleto.prirelia.common.ui.ask.ActionCardParser
 import com.lorleto.prirelia.common.ui.ask.AskMessagePart
 import com.lorleto.prirelia.common.ui.ask.SyncRecord

fun selectDueTasks(all: List<TodoRecord>, completingIds: Set<String>): List<TodoRecord> {
	val rootTasks = all.filter { it.noteId == "" }
	val visible = rootTasks.filter { it.isVisible }
	// Due means being completed now, or completed with a completedTime already past; completed
	// records without a time are not due.
	val due = visible.filter { todo ->
		when {
			completingIds.contains(todo.id) -> true

			todo.isCompleted -> todo.completedTime?.time
				?.let { it < System.currentTimeMillis() } ?: false

			else -> false
		}
	}
	return due.sortedWith(ItemIdComparator<TodoRecord>()).reversed()
}

fun prepareTaskList(all: List<TodoRecord>, completingIds: Set<String>): List<TodoRecord> {
	val visible = all.filter { it.isVisible }
	// Drops only tasks that have a non-empty noteId and chatId and are in completingIds.
	val rootTasks = visible.filter { todo ->
		todo.noteId.isEmpty() || todo.chatId.isNullOrEmpty() || !completingIds.contains(todo.id)
	}
	val filtered = rootTasks.filter { todo ->
		todo.completedTime?.time?.let { it > System.currentTimeMillis() } ?: true
	}
	// false sorts first, so open tasks precede done ones.
	val byDone = compareBy<TodoRecord> { it.isCompleted }
	return filtered.sortedWith(byDone.thenBy { it.createTime })
}

fun groupTasks(
	all: List<TodoRecord>,
	noteRecords: Map<String, NoteRecord>,
	active: Boolean = true,
	requireVisible: Boolean = true,
	animatingIds: Set<String> = emptySet(),
	messages: Collection<ChatMessage> = emptyList()
): List<TodoCardModel> {
	val candidates =
		if (requireVisible) all.filter { it.isVisible } else all
	val grouped = linkedMapOf<String, TodoCardModel>()
	val resolver = NoteSessionResolver(noteRecords, messages, animatingIds)
	candidates.forEach { todo ->
		val effective = resolver.resolve(todo) ?: return@forEach
		val groupKey = effective.noteId
		val item = grouped.getOrPut(effective.key) {
			TodoCardModel(
				noteRecords[groupKey],
				todo.chatId,
				todo.createTime,
				todo.updateTime,
				todo.completedTime,
				arrayListOf(),
				"",
				groupKey,
				effective.sourceType,
				effective.sessionId,
			)
		}
		item.list.add(todo)
	}
	val res = grouped.values.toMutableList()
	res.forEach { model ->
		val todoChatIds = model.list.mapNotNull { t -> t.chatId }
			.filterNot { chatId -> chatId.isBlank() }
		val direct = model.noteRecord?.chatList ?: emptyList()

		if (todoChatIds.isNotEmpty()) {
			val exactMatch = direct.find { todoChatIds.contains(it.id) }
			model.chatId = when {
				exactMatch != null -> exactMatch.id
				else -> {
					val distinctClues = todoChatIds.distinct()
					val matchingMessages = distinctClues
						.mapNotNull { clue -> resolver.contactsByKey[clue] }

					// Earliest message first (undated last), ties broken by position
					matchingMessages
						.minWithOrNull(
							compareBy<ChatMessage>(
								{ message -> message.createTime?.time ?: Long.MAX_VALUE },
								{ message -> message.position }
							)
						)
						?.id
						?: todoChatIds.first()
				}
			} ?: model.chatId
		}
		// The note is used for a title only if the chosen chat id isn't one of its chats.
		val nr = if (direct.none { message -> message.id == model.chatId }) {
			model.noteRecord
		} else {
			null
		}
		model.cardTitle = model.list
			.filterNot { it.title.isBlank() }
			.minWithOrNull(compareByDescending<TodoRecord> { it.updateTime }.thenBy { it.createTime })
			?.title
			// The note's own todo card title waits (//w) for ActionCardParser, which reads the chats' cards.
			?: nr?.let { nnr ->
				val ids = model.list.map { it.id }
					.filterNot { id -> id.isBlank() }
					.toSet()
				// A match needs identical non-blank item id sets: {a,b} matches {b,a}, not {a}.
				if (ids.isEmpty()) return@let null
				(nnr.chatList ?: emptyList()).asSequence()
					.flatMap { m ->
						ActionCardParser.parseBlocks(m.content).asSequence()
						.mapNotNull { item -> (item as? AskMessagePart.Card)?.card as? SyncRecord.TodoRecord }
					}
					.firstOrNull { todo ->
						todo.items.map { it.id }
							.filterNot { t -> t.isBlank() }
							.toSet() == ids
					}
					?.title
					?.takeIf { t -> !t.isBlank() }
			}
			?: ""
	}
	// Order: open dated items by DateComparator, then open undated items by createTime, then done
	// items with the newest completion first.
	res.forEach { cards ->
		val haDone = cards.list.filter {
			it.date != null && !it.isCompleted
		}.sortedWith(DateComparator<TodoRecord>())
		val noDate = cards.list.filter {
			it.date == null && !it.isCompleted
		}.sortedWith(compareBy { it.createTime })
		val done = cards.list.filter { it.isCompleted }
			.sortedWith(compareBy { it.completedTime })
			.reversed()
		cards.list = ArrayList(haDone + noDate + done)
		// Every card holds at least one record, so maxBy cannot throw; null times count as 0.
		cards.updateTime = cards.list.maxBy { it.updateTime?.time ?: 0L }.updateTime
		cards.completeTime = cards.list.maxBy { it.completedTime?.time ?: 0L }.completedTime
	}
	if (!requireVisible) return res
	// A card is current unless allDone() holds and its completeTime, with null read as 0, is not
	// after now; active keeps current cards, inactive keeps the rest.
	val future = res.filter { card ->
		val t = if (card.allDone()) {
			card.completeTime?.time ?: 0L > System.currentTimeMillis()
		} else {
			true
		}
		if (active) t else !t
	}
	val dued = future.sortedWith(ReadingSortComparator<TodoCardModel>())
	return dued.reversed()
}

internal fun computeInboxState(hasItems: Boolean, keySet: Map<String, Any?>, layout: ArrayList<InboxViewportItem>): InboxCollapseScroll {
	if (!hasItems) return InboxCollapseScroll(null, false)
	val head = layout.firstOrNull { it.key == "inbox_header" }
	// No scroll target while the header's offset plus size stays positive: offset -40 and size 60
	// give 20.
	if (head != null && head.size > 0 && head.offset + head.size > 0)
		return InboxCollapseScroll(null, false)
	val firstKey = layout.minByOrNull { it.offset }?.key
	// True only when the key of the smallest-offset item is absent from keySet.
	val kept = firstKey != null && !keySet.containsKey(firstKey)
	return InboxCollapseScroll(0, kept)
}

fun buildTaskPreview(all: List<TodoRecord>, expanded: Boolean, expandedVisible: Boolean): TodoInboxListModel {
	val hasActive = all.isNotEmpty()
	val visible = if (expanded) {
		if (expandedVisible) {
			all
		} else {
			all.take(5)
		}
	} else {
		emptyList()
	}
	// hasMore ignores expandedVisible: 8 expanded records give true whether 5 or 8 are shown.
	val hasMore = expanded && all.size > 5
	return TodoInboxListModel(visible, hasActive, hasMore)
}

/**
 * Shared top-level instances, each built from one fixed string key.
 */
val requestNotificationPermission = MessageActionsModel("REQUEST_NOTIFICATION_PERMISSION")
val todoCreateCount = ScopedTaskRunner("TODO_CREATE_COUNT")
