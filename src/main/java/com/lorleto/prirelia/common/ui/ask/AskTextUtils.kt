@file:JvmName("AskTextUtils")
@file:Suppress("TooManyFunctions")

package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.ui.ask.IdentifierConstants.DirectiveItemsRef
import com.lorleto.prirelia.common.ui.ask.IdentifierConstants.FileRef
import com.lorleto.prirelia.common.ui.ask.IdentifierConstants.NoteRef
import unnamed.AskCardKind
import unnamed.AskChatFindMatch
import unnamed.AskConversationOutlineEntry
import unnamed.BillingItemLoader
import unnamed.ChatGroup
import unnamed.ChatItem
import unnamed.ChatItemKind
import unnamed.ContentFormat
import unnamed.NoteRepositoryHandle
import unnamed.ScrollAnchor
import unnamed.TodoCardModel

/**
 * Matches text wrapped in one or two underscores, with no letter, digit or underscore just outside
 * and no whitespace just inside; the backreference makes the closing run equal the opening one.
 * For example, "__bold__" yields group 2 "bold", while "snake_case_name" is left alone because its
 * underscores touch letters.
 */
private val emphasisRegex = "(?<![\\p{L}\\p{N}_])(_{1,2})(?=\\S)(.+?)(?<=\\S)\\1(?![\\p{L}\\p{N}_])"
    .toRegex()

// Builds the outline: a header entry followed by one entry per question with its first answer line.
fun collectAskEntries(groups: ArrayList<ChatGroup>): List<AskConversationOutlineEntry> = buildList {
    // The header entry is the only one with groupIndex -1 and hasAttachment true.
    add(
        AskConversationOutlineEntry(
            sessionId = null,
            groupIndex = -1,
            turnIndex = 0,
            prompt = "",
            answer = "",
            createdAt = null,
            hasAttachment = true,
        ),
    )

    // Only Ask groups advance the counter, so the first question gets turn 1 even when answer
    // groups come before it.
    var turnIndex = 0
    groups.forEachIndexed { groupIndex, group ->
        if (group.type.value == ChatItemKind.Ask) {
            val firstActiveAsk = group.entries.firstOrNull { !it.archived }
            // If every entry is archived, the prompt is empty and createdAt falls back to the
            // group's initialEntry.
            val prompt = firstActiveAsk?.contentState?.value
                ?.let(::stripMarkdown)
                .orEmpty()
            // Looks only at the groups between this question and the next Ask group, and takes the
            // first non-archived answer entry whose stripped text isn't blank. For example, for
            // [Ask, Answer(""), Answer("Hi")] the answer is "Hi"; when an Ask follows directly, it
            // is empty.
            val answer = groups
                .asSequence()
                .drop(groupIndex + 1)
                .takeWhile { it.type.value != ChatItemKind.Ask }
                .filter { it.type.value == ChatItemKind.Answer }
                .flatMap { it.entries }
                .filterNot { it.archived }
                .map { stripMarkdown(it.contentState.value) }
                .firstOrNull { it.isNotBlank() }
                .orEmpty()
            turnIndex += 1
            add(
                AskConversationOutlineEntry(
                    sessionId = group.groupId,
                    groupIndex = groupIndex,
                    turnIndex = turnIndex,
                    prompt = prompt,
                    answer = answer,
                    createdAt = firstActiveAsk?.createdAt
                        ?: group.initialEntry.createdAt,
                    hasAttachment = false,
                ),
            )
        }
    }
}

// ── Todo-card collection helpers ────────────────────────────────────────────

// Stable key for a Todo card: the item's id, else its title, else the hash of the raw block.
fun todoDirectiveId(session: ChatItem, html: String): String {
    // Two blocks with identical raw text and no id or title get the same key.
    val stableKey = session.id ?: session.title ?: html.hashCode().toString()
    return "directive_todo_$stableKey"
}

/**
 * Collects the cards of finished answer messages: HTML action cards, file and note
 * refs, and todo-item refs.
 *
 * A todo item is shown only by the message block that lists it last. A todo ref is
 * skipped when [findTodoCard] is given and finds no items for it.
 */
fun collectTodoItems(
    groups: ArrayList<ChatGroup>,
    findTodoCard: ((String, DirectiveItemsRef) -> TodoCardModel?)?,
): List<AskCardItem> {
    // Maps each todo item name to the last message block ("group#message#block") that lists it.
    val claimedDraftRows = mutableMapOf<String, String>()
    // First pass. A later block overwrites an earlier claim, so each name ends up mapped to the
    // last block listing it. Loading entries and unclosed cards are skipped here just as in the
    // second pass, so both passes see the same blocks.
    for (group in groups) {
        if (group.type.value != ChatItemKind.Answer) continue
        group.entries.forEachIndexed { messageIndex, item ->
            if (item.loadingState.value) return@forEachIndexed
            parseMessageParts(item.contentState.value).forEachIndexed { blockIndex, part ->
                if (part !is AskMessagePart.Card || !part.closed) return@forEachIndexed
                val ref = part.card as? DirectiveItemsRef ?: return@forEachIndexed
                // The second pass builds this same key for the block, so the format must match.
                val draftShell = "${group.groupId}#${messageIndex}#$blockIndex"
                for (todo in ref.items) {
                    val name = todo.name
                    if (name.isNotBlank()) claimedDraftRows[name] = draftShell
                }
            }
        }
    }

    // claimed.add returns false for a repeated name, so a block that lists the same name twice
    // keeps it only once.
    val claimed = mutableSetOf<String>()
    return buildList {
        groups.forEachIndexed { groupDataIndex, group ->
            if (group.type.value != ChatItemKind.Answer) return@forEachIndexed
            group.entries.forEachIndexed { messageIndex, item ->
                if (item.loadingState.value) return@forEachIndexed
                // HTML action cards in state 0 or 3 are listed as smart cards.
                val action = item.pendingAction
                // The title comes from the card text, else the first 80 characters of the stripped
                // content; if both are blank, nothing is added.
                if (action != null &&
                    action.cardType == ContentFormat.HTML.value &&
                    (action.state == 0 || action.state == 3)
                ) {
                    val snapshotTitle = action.card
                        ?.takeUnless(String::isBlank)
                        ?: stripMarkdown(action.content).take(80)
                    if (snapshotTitle.isNotBlank()) {
                        add(
                            AskCardItem(
                                group.groupId,
                                groupDataIndex,
                                snapshotTitle,
                                AskCardKind.SmartCard,
                                group,
                                item,
                                null,
                            ),
                        )
                    }
                }

                val blocks = parseMessageParts(item.contentState.value)
                blocks.forEachIndexed { blockIndex, part ->
                    if (part !is AskMessagePart.Card) return@forEachIndexed
                    val rawBlock = part.rawBlock
                    val closed = part.closed
                    if (closed) {
                        var typedCard: IdentifierConstants? = part.card
                        var filteredRef: DirectiveItemsRef? = null
                        val meta: Pair<AskCardKind, String>? = when (typedCard) {
                            is FileRef ->
                                typedCard.title.takeUnless(String::isBlank)?.let { AskCardKind.File to it }
                            is DirectiveItemsRef -> {
                                val draftShell = "${group.groupId}#${messageIndex}#$blockIndex"
                                val keptItems = typedCard.items.filter { todo ->
                                    val name = todo.name
                                    // Blank names are always kept; a named item is kept only in
                                    // its claimed block, and only the first time.
                                    name.isBlank() ||
                                        (claimedDraftRows[name] == draftShell && claimed.add(name))
                                }
                                if (typedCard.items.isNotEmpty() && keptItems.isEmpty()) {
                                    null
                                } else {
                                    val ref = typedCard.copyWithItems(keptItems)
                                    val refTitle = typedCard.title
                                    filteredRef = ref
                                    typedCard = ref
                                    AskCardKind.Todo to refTitle
                                }
                            }
                            is NoteRef ->
                                if (!typedCard.type.equals("search", ignoreCase = true)) {
                                    // Search notes are not listed.
                                    typedCard.title.takeUnless(String::isBlank)
                                        ?.let { AskCardKind.Note to it }
                                } else {
                                    null
                                }
                            else -> null
                        }
                        if (meta != null) {
                            val title = meta.second
                            if (title.takeIf(String::isNotBlank) != null) {
                                val snapshot = filteredRef?.let { ref ->
                                    val directiveId = todoDirectiveId(item, rawBlock)
                                    findTodoCard?.invoke(directiveId, ref)
                                }
                                if (filteredRef != null &&
                                    findTodoCard != null &&
                                    snapshot?.list.isNullOrEmpty()
                                ) {
                                    // Skips only this block; the entry's other blocks are still
                                    // examined.
                                    return@forEachIndexed
                                }
                                val resolvedCard =
                                    typedCard?.let { AskMessagePart.Card(it, rawBlock, closed) }
                                add(
                                    AskCardItem(
                                        group.groupId,
                                        groupDataIndex,
                                        title,
                                        meta.first,
                                        group,
                                        item,
                                        resolvedCard,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// ── Find-in-page matching ────────────────────────────────────────────────────

// Counts the non-overlapping, case-insensitive occurrences of token in source.
fun countOccurrences(source: String, token: String): Int {
    // The empty-token check also keeps the loop from matching the empty string forever. Example:
    // "aaaa" with "aa" counts 2, not 3.
    if (source.isEmpty() || token.isEmpty()) return 0
    var count = 0
    var searchAfter = 0
    while (searchAfter < source.length) {
        val hitAt = source.indexOf(token, searchAfter, ignoreCase = true)
        if (hitAt < 0) break

        count += 1
        // Continue after the match so matches don't overlap.
        searchAfter = hitAt + token.length
    }
    return count
}

/**
 * Matching ignores case regardless of the query's case. Archived entries are skipped, and
 * non-answer groups are searched in their raw content. Within an entry, text matches come first in
 * order of position, followed by tag and display-name matches, all numbered by one running
 * segmentIndex.
 */
fun findSearchMatches(
    queryLower: String,
    groups: ArrayList<ChatGroup>,
): List<AskChatFindMatch> = if (queryLower.isEmpty()) {
    emptyList()
} else {
    buildList {
        groups.forEachIndexed { groupDataIndex, group ->
            group.entries.forEachIndexed { entryIndex, item ->
                if (item.archived) return@forEachIndexed
                // Answers are searched in their plain text parts, stripped of markdown.
                val text = when (group.type.value) {
                    ChatItemKind.Answer ->
                        parseMessageParts(item.contentState.value)
                            .mapNotNull { it as? AskMessagePart.Text }
                            .joinToString("") { it.text }
                            .let(::stripMarkdown)
                    else -> item.contentState.value
                }

                var segmentIndex = 0
                var cursor = 0
                while (cursor < text.length) {
                    // An empty text never enters the loop.
                    val matchStart = text.indexOf(queryLower, cursor, ignoreCase = true)
                    if (matchStart < 0) break

                    // For example, a match at index 25 of a 100-character text gets sourceY 0.25.
                    add(
                        AskChatFindMatch(
                            groupId = group.groupId,
                            groupDataIndex = groupDataIndex,
                            // Relative position of the match within the text.
                            sourceY = matchStart.toFloat() / text.length,
                            entryIndex = entryIndex,
                            segmentIndex = segmentIndex,
                        ),
                    )
                    // Advance past the match so matches don't overlap.
                    cursor = matchStart + queryLower.length
                    segmentIndex += 1
                }

                // Matches in the tags and the settings' display name have no text position.
                var tagMatches = 0
                for (tag in item.tags) {
                    tagMatches += countOccurrences(tag, queryLower)
                }
                val menuCount =
                    countOccurrences(item.settings?.displayName().orEmpty(), queryLower) + tagMatches

                // These continue the numbering: two text hits and one tag hit give segment indices
                // 0, 1 and 2.
                repeat(menuCount) {
                    add(
                        AskChatFindMatch(
                            groupId = group.groupId,
                            groupDataIndex = groupDataIndex,
                            sourceY = 0f,
                            entryIndex = entryIndex,
                            segmentIndex = segmentIndex,
                        ),
                    )
                    segmentIndex += 1
                }
            }
        }
    }
}

/**
 * Reports whether the group's item is laid out with an offset no greater than the anchor's
 * maxItemOffset while user scrolling is enabled. If it already is, nothing scrolls. If the first
 * visible index is past groupDataIndex, the result is false without scrolling. Otherwise the list
 * scrolls to the item and the check repeats. Without chatFlow the anchor is not recomputed after
 * the scroll. No anchor means false.
 */
suspend fun isAnchorVisible(
    state: BillingItemLoader,
    groupId: String,
    groupDataIndex: Int,
    chatFlow: (() -> Int?)?,
): Boolean {
    var anchor = state.calculateVisibleInfo(chatFlow) ?: return false
    val visibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == groupId }
    if (visibleItem != null && visibleItem.offset <= anchor.maxItemOffset) {
        return state.userScrollEnabled
    }
    if (state.firstVisibleItemIndex > groupDataIndex) return false

    state.scrollToItem(groupDataIndex, anchor.scrollOffset)

    if (chatFlow != null) {
        // Refresh the anchor after scrolling.
        anchor = state.calculateVisibleInfo(chatFlow) ?: return false
    }
    val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == groupId }
    return item != null && item.offset <= anchor.maxItemOffset && state.userScrollEnabled
}

/**
 * Derives both anchor values from the viewport. Example without a marker, viewport 0..800: the
 * values are 200 and -200. With viewport 0..1000, padding 100 and marker 200: floor 200, ceiling
 * 900, target 700/4 + 200 = 375, giving 375 and -375.
 */
fun BillingItemLoader.calculateVisibleInfo(chatFlow: (() -> Int?)?): ScrollAnchor? =
    layoutInfo.run {
        val startOffset = viewportStartOffset
        val endOffset = viewportEndOffset
        val padding = afterContentPadding
        val markerInComposition = chatFlow?.invoke()

        val viewportLength = endOffset - startOffset
        // An empty or inverted viewport gives no anchor.
        if (viewportLength > 0) {
            if (markerInComposition == null) {
                // Without a marker, anchor a quarter of the way into the viewport.
                ScrollAnchor(
                    (viewportLength / 4) + startOffset,
                    -viewportLength / 4,
                )
            } else {
                // The anchor lies between the marker and the viewport end less its padding.
                val floor =
                    markerInComposition.coerceIn(0, viewportLength)
                // If the marker lies at or past the viewport end less its padding, ceiling equals
                // floor and the result is null.
                val ceiling =
                    (viewportLength - padding).coerceIn(floor, viewportLength)
                if (ceiling > floor) {
                    val targetScrollIndex = (ceiling - floor) / 4 + (startOffset + floor)
                    ScrollAnchor(targetScrollIndex, -targetScrollIndex)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

/**
 * position is a fraction along the item's height, like sourceY. After calling sendItem for the
 * clamped index, it reads the layout again; only items taller than the viewport get an extra
 * offset.
 */
suspend fun scrollToPosition(
    state: BillingItemLoader,
    groupDataIndex: Int,
    position: Float,
) {
    // Without this check, coerceIn(0, -1) would throw IllegalArgumentException.
    if (state.layoutInfo.totalItemsCount == 0) return

    val targetIndex = groupDataIndex.coerceIn(0, state.layoutInfo.totalItemsCount - 1)
    state.sendItem(targetIndex)
    // Look the item up again after scrolling.
    val itemInfo =
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == targetIndex }
    // Nothing to adjust when the item isn't laid out.
    if (itemInfo == null) {
        return
    }

    // Items that fit into the viewport need no offset.
    val viewportHeight = (state.layoutInfo.viewportSize and 0xFFFFFFFFL).toInt()
    if (itemInfo.size <= viewportHeight) {
        return
    }

    // Puts the target point 35% of the way down the viewport. Example: size 3000, viewport 1000,
    // position 0.5 gives 1500 - 350 = 1150, within the maximum of 2000. Position 0.1 gives -50,
    // which is clamped to 0.
    val targetScroll = itemInfo.size * position - viewportHeight * 0.35f

    // Clamp to the scrollable range of the item.
    val maxScroll = itemInfo.size - viewportHeight
    state.scrollToItem(
        targetIndex,
        targetScroll.toInt().coerceIn(0, maxScroll),
    )
}

// ── Markdown ────────────────────────────────────────────────────────────────

private val linkRegex =
    "\\[((?:[^\\[\\]]|\\[[^\\]]*])+)]\\([^)]*\\)".toRegex()
/**
 * As with links, the label may hold one level of nested brackets. stripMarkdown removes images
 * before links, since the link pattern would otherwise turn "![alt](x)" into "!alt".
 */
private val imageRegex =
    "!\\[(?:[^\\[\\]]|\\[[^\\]]*])*]\\([^)]*\\)".toRegex()

// Replaces `[label](ref)` links whose label resolves to one of the references with that
// reference's name; other links stay as they are.
fun resolveRefLinks(raw: String, references: ArrayList<NoteRepositoryHandle>): String {
    // A label that isn't a number falls back to index 0, so "[foo](ref)" takes the first
    // reference's title. Indices are zero-based: "[2](ref)" with three references takes the third.
    // An out-of-range index or a blank title leaves the link unchanged.
    if (!raw.contains("](ref)") || references.isEmpty()) return raw
    val resolved = Regex("\\[([^\\[\\]]+)\\]\\(ref\\)").findAll(raw)
        .mapNotNull { match ->
            val label = match.groupValues[1]
            val name = references.getOrNull(label.toIntOrNull() ?: 0)?.title
            if (name.isNullOrBlank()) null else match.range to name
        }
        .toList()
    if (resolved.isEmpty()) return raw
    // findAll yields matches in order without overlap, so copying the text between their ranges
    // rebuilds the rest of the string unchanged.
    val builder = StringBuilder(raw.length)
    var copiedUntil = 0
    for ((range, name) in resolved) {
        builder.append(raw, copiedUntil, range.first)
        builder.append(name)
        copiedUntil = range.last + 1
    }
    return builder.append(raw, copiedUntil, raw.length).toString()
}

// Reduces markdown to plain text.
fun stripMarkdown(markdown: String): String {
    // Order matters: fenced code goes first so its contents aren't processed, images go before
    // links, and line-start markers go before inline symbols. Example: "## Title\n- **a** [b](c)"
    // becomes "Title\n- **a** b", then "Title\n**a** b", then "Title\na b", and finally "Title a
    // b".
    var t = markdown
    t = t.replace(Regex("```[\\s\\S]*?```"), " ")
    t = imageRegex.replace(t, " ")
    t = linkRegex.replace(t, "$1")
    t = t.replace(Regex("(?m)^\\s{0,3}#{1,6}\\s+"), "")
    t = t.replace(Regex("(?m)^\\s{0,3}>\\s?"), "")
    // [^\S\r\n] matches whitespace other than line breaks, so a bullet or a "1." or "1)" marker is
    // removed only at the start of a line.
    t = t.replace(Regex("(?m)^[^\\S\\r\\n]*([-*+]|\\d+[.)])[^\\S\\r\\n]+"), "")
    t = emphasisRegex.replace(t, "$2")
    // Underscores that emphasisRegex didn't match, such as those inside words, are kept.
    t = t.replace(Regex("(`{1,3}|\\*{1,2}|~~)"), "")
    t = t.replace(Regex("\\s+"), " ")
    return t.trim()
}
