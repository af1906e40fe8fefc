package unnamed

val SLASH = ByteString3.encodeUtf8("/")
val BACKSLASH = ByteString3.encodeUtf8("\\")
val ANY_SLASH = ByteString3.encodeUtf8("/\\")
val DOT = ByteString3.encodeUtf8(".")
val DOT_DOT = ByteString3.encodeUtf8("..")

/**
 * Returns the index of the slash that identifies the final root part, or -1 if this is not a
 * rooted path. The returned root length is one greater for rooted paths than for drive- or
 * volume-relative paths because it includes the trailing slash.
 */
fun Path2.rootLength(): Int {
  if (bytes.size == 0) return -1
  if (bytes[0] == '/'.code.toByte()) return 1
  if (bytes[0] == '\\'.code.toByte()) {
    if (bytes.size > 2 &&
      bytes[1] == '\\'.code.toByte()
    ) {
      // For a UNC path the root runs up to the backslash after the server name, so
      // "\\server\share" gives 8. With no such backslash the whole path is root.
      val uncRootEnd = bytes.indexOf(BACKSLASH, 2)
      return if (uncRootEnd == -1) bytes.size else uncRootEnd
    }
    return 1
  }

  // Only "c:\" counts as rooted. A bare "c:" is relative to that drive's current directory and
  // falls through to -1.
  if (bytes.size > 2 &&
    bytes[1] == ':'.code.toByte() &&
    bytes[2] == '\\'.code.toByte()
  ) {
    val volumeLetter = bytes[0].toInt().toChar()
    if (volumeLetter in 'a'..'z' || volumeLetter in 'A'..'Z') {
      return 3
    }
  }
  return -1
}

fun Path2.resolve(
  child: Path2,
  normalize: Boolean
): Path2 {
  if (child.rootLength() != -1 || child.root() != null) return child

  // The separator already in this path wins, then the child's, then the platform's.
  var separator = findSeparator(this)
  if (separator == null) {
    separator = findSeparator(child)
  }
  if (separator == null) {
    separator = toSeparatorString(Path2.DIRECTORY_SEPARATOR)
  }

  val buffer = Buffer2()
  buffer.write(bytes)
  // An empty base gets no separator, so "" resolved with "a" is "a", not "/a".
  if (buffer.size > 0) {
    buffer.write(separator)
  }
  buffer.write(child.bytes)
  return buffer.normalize(normalize)
}

fun findSeparator(path: Path2): ByteString3? = when {
  path.bytes.indexOf(SLASH) != -1 -> SLASH
  path.bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
  else -> null
}

/**
 * @param normalize Fold subsequent dot-dot components into prior path components.
 */
fun Buffer2.normalize(normalize: Boolean): Path2 {
  val result = Buffer2()
  var separator: ByteString3? = null
  var leadingSlashCount = 0 // Includes leading windows relative-to-volume slash!
  while (rangeEquals(0L, SLASH) ||
    rangeEquals(0L, BACKSLASH)
  ) {
    val slash = readByte()
    if (separator == null) separator = toSeparator(slash)
    leadingSlashCount++
  }
  // Two or more leading backslashes mark a UNC path and are kept as exactly two. Any other run of
  // leading slashes collapses to one, so "//a" becomes "/a".
  val leadingSlashesHaveConverged = leadingSlashCount >= 2 &&
    separator == BACKSLASH

  if (leadingSlashesHaveConverged) {
    result.write(separator!!)
    result.write(separator)
  } else if (leadingSlashCount > 0) {
    result.write(separator!!)
  } else {
    // Look for the root component.
    val indexOfFirstSlash = indexOfElement(ANY_SLASH)
    if (separator == null) {
      separator = if (indexOfFirstSlash == -1L) {
        toSeparatorString(Path2.DIRECTORY_SEPARATOR)
      } else {
        toSeparator(getByte(indexOfFirstSlash))
      }
    }

    // Windows: keep the volume prefix, such as "c:" or "c:\", as it is.
    if (separator == BACKSLASH &&
      size >= 2 &&
      getByte(1) == ':'.code.toByte()
    ) {
      val volumeLetter = getByte(0).toInt().toChar()
      if (volumeLetter in 'a'..'z' ||
        volumeLetter in 'A'..'Z'
      ) {
        // "c:\x" keeps "c:\" as its prefix, while "c:x" keeps only "c:".
        if (indexOfFirstSlash == 2L) {
          result.skip(this, 3)
        } else {
          result.skip(this, 2)
        }
      }
    }
  }

  // This is also true after a volume prefix like "c:", not only after leading slashes.
  val hasLeadingSlash = result.size > 0
  val relativePathSegments = ArrayList<ByteString3>()
  while (true) {
    if (exhausted()) {
      break
    }

    val limit = indexOfElement(ANY_SLASH)
    val segment = if (limit == -1L) {
      readByteString(size)
    } else {
      readByteString(limit).also {
        readByte() // Consume the separator.
      }
    }
    if (segment == DOT_DOT) {
      when {
        // "\.." is "\".
        hasLeadingSlash && relativePathSegments.isEmpty() -> {
        }

        // "a\b\..\c" is "a\c".
        normalize && (hasLeadingSlash || relativePathSegments.isNotEmpty() && relativePathSegments.last() != DOT_DOT) -> {
          when {
            // "\\server\.." keeps "server".
            leadingSlashesHaveConverged &&
              relativePathSegments.size == 1 -> {
            }
            else -> relativePathSegments.removeLast()
          }
        }
        else -> {
          // A ".." that cannot fold is kept, such as a leading one in a relative path or any ".."
          // when not normalizing, so "../a" stays "../a".
          relativePathSegments += segment
        }
      }
    } else if (segment != DOT && segment != ByteString3.EMPTY) {
      // Delete "." and "" and empty path segments; add any other segment.
      relativePathSegments += segment
    }
  }

  // Segments are rejoined with the one chosen separator, so mixed "/" and "\" in the input come
  // out uniform.
  for (i in relativePathSegments.indices) {
    if (i > 0) result.write(separator)
    result.write(relativePathSegments[i])
  }

  // A path that reduces to nothing, like "a/.." when normalizing, becomes ".".
  if (result.size == 0L) result.write(DOT)

  return Path2(result.readByteString(result.size))
}

/**
 * This throws for any byte other than '/' or '\'.
 */
fun toSeparator(b: Byte) = when (b) {
  '/'.code.toByte() -> SLASH
  '\\'.code.toByte() -> BACKSLASH
  else -> throw IllegalArgumentException("not a directory separator: $b")
}

fun toSeparatorString(s: String) = when (s) {
  "/" -> SLASH
  "\\" -> BACKSLASH
  else -> throw IllegalArgumentException("not a directory separator: $s")
}
