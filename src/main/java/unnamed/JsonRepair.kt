package unnamed

import java.util.regex.Pattern

/** Completes JSON cut off mid-stream (an answer's card still arriving), moved out of AiUtils for its callers. */
object JsonRepair {
    private val bracketPairs = mapOf(
        '{' to '}',
        '[' to ']',
        '"' to '"'
    )

    fun repairJson(json: String?): String? {
        if (json == null) return null
        try {
            // The strict rewrite (ApiRequests.repair) is tried first. The hand-written steps below run only when it
            // throws.
            return ApiRequests.repair(json)
        } catch (e: Exception) {
            val logMessage = "autoCompleteJson Error: ${e.message}, json: $json"
            println(logMessage)

            var processed = json.trim()
            // Removes line breaks and runs of two or more whitespace characters everywhere,
            // including inside string values. Single spaces stay.
            val whitespacePattern = Pattern.compile("(\\r\\n|\\n|\\r|\\s{2,})")
            processed = whitespacePattern.matcher(processed).replaceAll("")

            // A bare word right after the last key's colon that runs to the end of the text becomes
            // null. A cut-off literal such as {"a":tru turns into {"a":null.
            val kotlinFixPattern = Pattern.compile("(?<=\":)([a-zA-Z]+)(?=\\s*(?![,}])[^,}\\s]*$)")
            processed = kotlinFixPattern.matcher(processed).replaceAll("null")

            // Holds the closers still owed, innermost last. A character equal to the top entry
            // pops it; otherwise {, [ or " pushes its closer.
            val stack = ArrayList<Char>()
            var isEscaped = false
            var previous = ' '

            // 记录尚未闭合的括号与引号，末尾按逆序补齐
            for (c in processed) {
                // True only for a backslash that is not itself escaped, so a pair of backslashes
                // leaves the flag false.
                val wasEscaped = isEscaped
                isEscaped = c == '\\' && !isEscaped
                val last = stack.lastOrNull()
                if (last != c) {
                    bracketPairs[c]?.let {
                        stack.add(it)
                        // A { at the start of the text or after whitespace also pushes a ':'
                        // marker. The next colon pops it; if none arrives, it is emitted before
                        // the closing brace. Example: {"a" ends with [}, :] and becomes {"a":},
                        // then {"a":null}.
                        if (c == '{' && (previous == ' ' || previous == '\t' || previous == '\n')) {
                            stack.add(':')
                        }
                    }
                } else if (!wasEscaped) {
                    stack.removeAt(stack.lastIndex)
                }
                previous = c
            }

            // A trailing lone backslash would escape the quote appended below, so it is dropped.
            if (isEscaped) {
                processed = processed.dropLast(1)
            }

            // Text ending in a bare { is closed as {} rather than {:}. This is reached only with a
            // non-empty stack, so processed has at least one character here.
            if (stack.lastOrNull() == ':' && processed.last() == '{') {
                stack.removeAt(stack.lastIndex)
            }

            // Owed closers are appended innermost first. Example: {"a":"x","b": leaves [}] and
            // becomes {"a":"x","b":}, which the next step turns into {"a":"x","b":null}.
            var fixedJson = processed + stack.reversed().joinToString("")

            // Cleans up what the blind closing leaves. Trailing commas before } or ] go, keys left
            // without a value get null, a "":null pair is deleted, and a doubled escape before n
            // collapses to one.
            fixedJson = fixedJson
                .replace(",}", "}")
                .replace(",]}", "]}")
                .replace(",]", "]")
                .replace("},]", "}]")
                .replace(",\"\"}", "}")
                .replace(":}", ":null}")
                .replace("\":}", "\":null}")
                .replace("\":}\"", "\":null}")
                .replace("\"\":null", "")
                .replace("\\\\n", "\\n")

            // A trailing key with no colon or value, as in ,"abc"}, is dropped together with its
            // comma.
            val garbagePattern = Pattern.compile(",\"\\w*\"\\}")
            fixedJson = garbagePattern.matcher(fixedJson).replaceAll("}")

            // Matches are rewritten from last to first so that the ranges of earlier matches stay
            // valid as lengths change.
            val contentMatches = Regex("\"\\s*:\\s*\"((?:\\\\\"|[^\"])*)\"").findAll(fixedJson).toList().reversed()

            for (match in contentMatches) {
                val replacement = match.value.replace("\n", "\\n")
                val start = match.range.first
                val end = match.range.last + 1
                fixedJson = fixedJson.substring(0, start) + replacement + fixedJson.substring(end)
            }

            return fixedJson
        }
    }
}
