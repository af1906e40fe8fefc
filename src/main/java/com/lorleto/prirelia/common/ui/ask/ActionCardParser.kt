package com.lorleto.prirelia.common.ui.ask

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import unnamed.JsonRepair
import unnamed.ApiRequests
import unnamed.AskDirectiveImage
import unnamed.AskTodoItem
import unnamed.AskTodoPayload
import unnamed.ScheduleCardPayload
import com.google.gson.JsonObject

object ActionCardParser {
    /**
     * Only these types become cards. For any other type after {actioncard}, the opening line stays
     * as text and scanning resumes on the next line.
     */
    val BLOCK_TYPES = setOf("note", "chat", "web", "file", "image", "todo", "schedule")
    /**
     * Matched against the trimmed line, so "  :session-id: abc " gives key "session-id" and value
     * "abc". Keys allow only lowercase letters, digits and hyphens.
     */
    val ATTRIBUTE_PATTERN = Regex("^:([a-z0-9-]+):\\s*(.*)$")
    /**
     * The type must be separated from the marker by a space or tab, so ":::{actioncard}note" is
     * not an opening.
     */
    val WHITESPACE_CHARS = setOf(' ', '\t')

    /**
     * Returns Text and Card parts in text order, and an empty list for empty input. Each pass
     * either consumes one directive or returns the rest of the text.
     */
    fun parseBlocks(text: String): List<AskMessagePart> {
        if (text.isEmpty()) {
            return emptyList()
        }

        val blocks = arrayListOf<AskMessagePart>()
        var position = 0

        while (position < text.length) {
            // Once no opening remains, the rest of the text becomes text and parsing ends.
            val opening = nextDirectiveOpening(text, position) ?: run {
                appendText(text.substring(position), blocks)
                return blocks
            }

            val contentStart = opening.nextLineStart
            val type = opening.type
            val directiveStart = opening.start

            if (directiveStart > position) {
                appendText(text.substring(position, directiveStart), blocks)
            }

            if (type !in BLOCK_TYPES) {
                appendText(text.substring(directiveStart, contentStart), blocks)
                position = contentStart
                continue
            }

            // 查找闭合围栏（逐行扫描）
            var closingStart = contentStart
            // The closing search starts at the first body line. An empty first line is stepped
            // over; it could never match a fence of three or more characters anyway.
            if (closingStart < text.length && text.getOrNull(closingStart) == '\n') {
                closingStart++
            }
            var closing: IntRange? = null
            // A closing line is a run of at least fenceLength copies of the opening's fence
            // character, followed by nothing but spaces, tabs or a final '\r'. After "::::", a
            // line of "::::" or ":::::" closes the block, but ":::" or "````" does not.
            while (closingStart < text.length) {
                val lineEnd = text.indexOf('\n', closingStart).let { if (it == -1) text.length else it }
                var lineIndex = closingStart
                while (lineIndex < lineEnd && text[lineIndex] == opening.fenceChar) {
                    lineIndex++
                }
                if (lineIndex - closingStart >= opening.fenceLength) {
                    var tailIndex = lineIndex
                    while (tailIndex < lineEnd) {
                        val char = text[tailIndex]
                        // '\r' is accepted only as the last character, so CRLF lines still close
                        // the block.
                        if ((char == '\r' && tailIndex == lineEnd - 1) || char == ' ' || char == '\t') {
                            tailIndex++
                        } else {
                            break
                        }
                    }
                    if (tailIndex >= lineEnd) {
                        // The range spans the fence characters and trailing blanks but not the
                        // line's newline.
                        closing = closingStart until lineEnd
                        break
                    }
                }
                if (lineEnd == text.length) {
                    break
                }
                closingStart = lineEnd + 1
            }
            // Without a closing fence, the body runs to the end of the text.
            val bodyEnd = closing?.first ?: text.length

            // 解析开头连续的属性行，遇到空行或非属性行即结束
            val attributes = linkedMapOf<String, String>()
            var cursor = contentStart
            // Attributes are read only from consecutive lines at the top of the body. A duplicate
            // key keeps its last value. A blank line stops the reading, and cursor then stays on
            // its newline, so the payload begins with that newline.
            while (cursor < bodyEnd) {
                // The line end is clamped to bodyEnd, so the closing fence is never read as an
                // attribute line.
                val lineEnd = text.indexOf('\n', cursor).let { if (it == -1 || it > bodyEnd) bodyEnd else it }
                val line = text.substring(cursor, lineEnd)
                if (line.isBlank()) {
                    cursor = lineEnd
                    break
                }

                // The first line that is not an attribute, and everything after it, becomes
                // payload.
                val match = ATTRIBUTE_PATTERN.matchEntire(line.trim()) ?: break
                attributes[match.groupValues[1]] = match.groupValues[2].trim()
                cursor = if (lineEnd < bodyEnd) lineEnd + 1 else bodyEnd
            }
            val payloadStart = cursor

            if (closing == null) {
                if (type == "todo") {
                    val payload = text.substring(payloadStart)
                    val block = buildBlock(type, attributes, payload)

                    if (block != null) {
                        blocks.add(AskMessagePart.Card(card = block, source = text.substring(directiveStart), closed = false))
                        return blocks
                    }
                }

                appendText(text.substring(directiveStart), blocks)
                return blocks
            }

            // blockEnd stops before the closing line's newline, so that newline starts the next
            // text part.
            val blockEnd = closing.last + 1
            val payload = text.substring(payloadStart, bodyEnd)
            val source = text.substring(directiveStart, blockEnd)
            val block = buildBlock(type, attributes, payload)

            if (block != null) {
                blocks.add(AskMessagePart.Card(card = block, source = source, closed = true))
            } else {
                // A closed block that fails to build is kept verbatim as text, fences included.
                appendText(source, blocks)
            }

            position = blockEnd
        }

        return blocks
    }

    // 从 from 所在位置之后的第一个行首开始，查找形如 :::{actioncard} type 的开始围栏
    private fun nextDirectiveOpening(text: String, from: Int): DirectiveOpening? {
        var lineStart = from
        // When from is mid-line, the search moves to the next line start. If no newline follows,
        // there is no opening.
        if (from > 0 && text.getOrNull(from - 1) != '\n') {
            val newline = text.indexOf('\n', from)
            if (newline == -1) {
                return null
            }
            lineStart = newline + 1
        }
        while (lineStart < text.length) {
            val lineEnd = text.indexOf('\n', lineStart).let { if (it == -1) text.length else it }
            // The fence must be the first character of the line, so an indented fence is ignored.
            val fenceChar = text[lineStart]
            if (fenceChar == ':' || fenceChar == '`') {
                var markerStart = lineStart
                while (markerStart < lineEnd && text[markerStart] == fenceChar) {
                    markerStart++
                }
                val fenceLength = markerStart - lineStart
                val marker = "{actioncard}"
                if (fenceLength >= 3 && text.startsWith(marker, markerStart)) {
                    val typeStart = markerStart + marker.length
                    if (typeStart < lineEnd && text[typeStart] in WHITESPACE_CHARS) {
                        // If the opening is the last line, nextLineStart equals text.length and
                        // the body is empty.
                        return DirectiveOpening(
                            type = text.substring(typeStart, lineEnd).trim(),
                            start = lineStart,
                            nextLineStart = if (lineEnd < text.length) lineEnd + 1 else lineEnd,
                            fenceChar = fenceChar,
                            fenceLength = fenceLength
                        )
                    }
                }
            }
            val newline = text.indexOf('\n', lineStart)
            if (newline == -1) {
                break
            }
            lineStart = newline + 1
        }
        return null
    }

    /**
     * Empty strings are ignored. Text joins a trailing Text part, so two Text parts are never
     * adjacent.
     */
    fun appendText(text: String, blocks: ArrayList<AskMessagePart>) {
        if (text.isEmpty()) {
            return
        }

        val last = blocks.lastOrNull()
        if (last is AskMessagePart.Text) {
            blocks[blocks.lastIndex] = AskMessagePart.Text(last.text + text)
        } else {
            blocks.add(AskMessagePart.Text(text))
        }
    }

    /**
     * Every type needs an integer "v" attribute, otherwise the result is null. Each "?: return
     * null" returns from buildBlock itself, so a missing required attribute turns the whole
     * directive back into text.
     */
    fun buildBlock(
        type: String,
        attributes: LinkedHashMap<String, String>,
        payload: String
    ): SyncRecord? {
        val version = attributes["v"]?.toIntOrNull() ?: return null

        // Required attributes: chat needs session-id and title. web needs title and a non-blank
        // url. file needs file-id, mime-type, filename, a numeric size and url. schedule needs
        // non-blank schedule-id and title.
        return when (type) {
            "note" -> buildNoteCard(
                version = version,
                attributes = attributes,
                body = payload.trimEnd()
            )

            "chat" -> SyncRecord.ChatRecord(
                version,
                attributes["session-id"] ?: return null,
                attributes["title"] ?: return null,
                attributes["url"],
                attributes["date"],
                payload.trimEnd()
            )

            "web" -> SyncRecord.WebsiteRecord(
                version,
                attributes["title"] ?: return null,
                attributes["url"]?.takeIf { it.isNotBlank() } ?: return null,
                attributes["favicon"]?.takeIf { it.isNotBlank() },
                images = parseStringList(attributes["images"]),
                body = payload.trimEnd()
            )

            "file" -> SyncRecord.FileRecord(
                version,
                attributes["file-id"] ?: return null,
                attributes["mime-type"] ?: return null,
                attributes["filename"] ?: return null,
                attributes["size"]?.toLongOrNull() ?: return null,
                attributes["url"] ?: return null,
                payload.trimEnd()
            )

            "image" -> buildImageCard(
                version = version,
                attributes = attributes
            )

            "todo" -> {
                val parsedPayload = parseTodoPayload(payload)
                SyncRecord.TodoRecord(
                    items = parsedPayload?.items.orEmpty(),
                    title = parsedPayload?.title?.trim().orEmpty(),
                    rawBody = payload,
                    version = version
                )
            }

            "schedule" -> {
                SyncRecord.ScheduleRecord(
                    version = version,
                    scheduleId = attributes["schedule-id"]?.takeIf { it.isNotBlank() } ?: return null,
                    title = attributes["title"]?.takeIf { it.isNotBlank() } ?: return null,
                    scheduleSummary = attributes["schedule-summary"]?.takeIf { it.isNotBlank() },
                    nextRunSummary = attributes["next-run-summary"]?.takeIf { it.isNotBlank() },
                    status = parseSchedulePayload(payload)?.status.orEmpty()
                )
            }

            else -> null
        }
    }

    private fun buildNoteCard(
        version: Int,
        attributes: Map<String, String>,
        body: String
    ): SyncRecord.NoteRecord? {
        // Needs note-id and title. "version" is read apart from "v" and may be null. ai-tags
        // splits on commas with the whitespace around them, so "a , b,,c" becomes [a, b, c].
        return SyncRecord.NoteRecord(
            version,
            attributes["note-id"] ?: return null,
            attributes["version"]?.toIntOrNull(),
            attributes["title"] ?: return null,
            attributes["url"],
            attributes["tag"],
            attributes["ai-tags"]
                ?.split(Regex("\\s*,\\s*"))
                ?.filter { it.isNotBlank() }
                ?: emptyList(),
            attributes["source"],
            attributes["create-time"],
            attributes["edit-time"],
            parseStringList(attributes["images"]),
            body
        )
    }

    private fun buildImageCard(
        version: Int,
        attributes: Map<String, String>
    ): SyncRecord.ImageRecord? {
        // An image card with no usable image entries yields null, so the directive stays as text.
        val images = decodeImages(attributes["images"])
        if (images.isEmpty()) {
            return null
        }

        return SyncRecord.ImageRecord(
            version,
            attributes["delivery-id"],
            images
        )
    }

    private fun decodeImages(rawValue: String?): List<AskDirectiveImage> {
        if (rawValue.isNullOrBlank()) {
            return emptyList()
        }
        // Any JSON error gives an empty list. Entries without a non-blank fileId and url are
        // dropped, missing numbers become 0 and missing strings become empty.
        return runCatching {
            ApiRequests.gson.fromJson<List<AskDirectiveImagePayload?>>(rawValue, object : TypeToken<List<AskDirectiveImagePayload?>?>() {}.type)
                .mapNotNull { payload ->
                    val fileId = payload?.fileId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    val url = payload.url?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    AskDirectiveImage(
                        fileId = fileId,
                        filename = payload.filename.orEmpty(),
                        mimeType = payload.mimeType.orEmpty(),
                        size = payload.size ?: 0L,
                        width = payload.width ?: 0,
                        height = payload.height ?: 0,
                        url = url
                    )
                }
        }.getOrDefault(emptyList())
    }

    private fun parseSchedulePayload(payload: String): ScheduleCardPayload? {
        // Malformed JSON yields null instead of throwing.
        return runCatching { ApiRequests.gson.fromJson(payload.trim(), ScheduleCardPayload::class.java) }
            .getOrNull()
    }

    private fun parseTodoPayload(payload: String): AskTodoPayload? {
        val trimmed = payload.trim()
        // The payload is repaired before parsing. A failed repair, a parse error or a non-object
        // root all give null.
        val obj = JsonRepair.repairJson(trimmed)
            ?.let { repaired -> runCatching { JsonParser.parseString(repaired) }.getOrNull() as? JsonObject }
            ?: return null
        val arr = obj.get("items") as? JsonArray
        val items = parseTodoItems(arr)
        // A missing or non-primitive title becomes an empty string.
        return AskTodoPayload(title = obj.getPrimitive("title")?.getAsString().orEmpty(), items = items)
    }

    fun parseTodoItems(arr: JsonArray?): List<AskTodoItem> {
        if (arr == null) return emptyList()
        // Elements that are not objects are skipped. Missing id and content become empty strings,
        // while date and time stay null.
        return arr.mapNotNull { el ->
            val obj = el as? JsonObject ?: return@mapNotNull null
            AskTodoItem(
                id = obj.getPrimitive("id")?.getAsString().orEmpty(),
                content = obj.getPrimitive("content")?.getAsString().orEmpty(),
                date = obj.getPrimitive("date")?.getAsString(),
                time = obj.getPrimitive("time")?.getAsString(),
                // 只接受布尔值或严格的 "true"/"false" 字符串
                isDone = obj.getPrimitive("is_completed")?.let { primitive ->
                    when {
                        // A value of 1 or "TRUE" gives null here, so isDone falls back to false.
                        primitive.isBoolean -> primitive.getAsBoolean()
                        primitive.isString -> primitive.getAsString().toBooleanStrictOrNull()
                        else -> null
                    }
                } ?: false
            )
        }
    }

    /**
     * Returns null for a missing key, a JSON null, or an array or object value.
     */
    fun JsonObject.getPrimitive(key: String): JsonPrimitive? =
        this.get(key) as? JsonPrimitive

    /**
     * Expects a JSON array of strings. For example, ["a", null, " "] gives [a]. Blank input or
     * malformed JSON gives an empty list.
     */
    fun parseStringList(rawValue: String?): List<String> {
        if (rawValue.isNullOrBlank()) {
            return emptyList()
        }
        return runCatching {
            ApiRequests.gson.fromJson<List<String?>>(rawValue, object : TypeToken<List<String?>?>() {}.type)
                .filterNotNull()
                .filter { it.isNotBlank() }
        }.getOrDefault(emptyList())
    }

    /**
     * start is the opening line's first index, and nextLineStart is the first body index.
     * fenceChar and fenceLength set what the closing line must contain.
     */
    private data class DirectiveOpening(
        val type: String,
        val start: Int,
        val nextLineStart: Int,
        val fenceChar: Char,
        val fenceLength: Int
    )
}
