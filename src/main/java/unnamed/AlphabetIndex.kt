/*
 * Maps a section label to a slot: the star gives -1, "#" gives 26, a leading uppercase A to Z
 * gives 0 to 25 (so "Cat" gives 2), and anything else gives null.
 */
package unnamed

fun letterIndex(section: String): Int? = when {
        section == "\u2605" -> -1
        section == "#" -> 26
        else -> {
            val first = section.firstOrNull()?.code ?: -1
            val letterIndex = first - 'A'.code
            // A lowercase or empty label falls outside 0..25 and yields null. For example, "b"
            // gives 98 - 65 = 33.
            if (letterIndex in 0..25) letterIndex else null
        }
    }
