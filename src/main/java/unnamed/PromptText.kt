/*
 * matchesWrapped tells whether raw equals flattened, either directly or inside one outer pair of
 * parentheses. The Collection extensions join items into indented, brace-closed blocks through
 * indentLines.
 */
package unnamed

fun matchesWrapped(
    raw: String,
    flattened: String?,
): Boolean {
    if (raw == flattened) return true
    if (raw.isEmpty()) return false

    // raw must start with '(' and its depth may reach zero only at the last character. "(a)(b)"
    // fails at index 2, while "((a))" passes.
    var depth = 0
    raw.forEachIndexed { index, char ->
        if (index == 0 && char != '(') return false
        when (char) {
            '(' -> depth += 1
            ')' -> {
                depth -= 1
                if (depth == 0 && index != raw.lastIndex) return false
            }
        }
    }

    // Only one layer is stripped before trimming, so "( x )" matches "x" and "((x))" matches
    // "(x)".
    return depth == 0 && raw.substring(startIndex = 1, endIndex = raw.length - 1).trim() == flattened
}

fun Collection<*>.formatBlock(): String =
    if (isEmpty()) {
        " }"
    } else {
        "${indentLines(joinToString(prefix = "\n", postfix = "\n", separator = ",\n"), indent = "    ")}},"
    }

fun Collection<*>.formatSpacedItems(): String =
    "${indentLines(
        joinToString(prefix = "", postfix = "", separator = ","),
        indent = "    ",
    )}${indentLines(
        value = " }",
        indent = "    ",
    )}"

fun Collection<*>.formatBlockItems(): String =
    "${indentLines(
        joinToString(prefix = "", postfix = "", separator = ","),
        indent = "    ",
    )}${indentLines(
        value = "},",
        indent = "    ",
    )}"
