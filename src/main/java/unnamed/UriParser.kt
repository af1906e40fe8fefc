package unnamed

/** Utilities for splitting generic-syntax URIs into scheme, authority and path. */
object UriParser {
    // the percent-decoding buffer may be this much shorter than the longest component to decode
    private const val MAX_PERCENT_ENCODING_SIZE = 2

    /** Parses the given string as a URI of generic syntax. */
    fun parse(uri: String): FileSource {
        // the platform separator is replaced by `/` before parsing
        val escapedUri = if (CodecSpec.separator != "/") {
            // After this only `/` delimits components, whatever the platform separator is.
            uri.replace(CodecSpec.separator, "/")
        } else {
            uri
        }

        var authorityDelimiterIndex = -1 // points to the `:` between scheme and authority
        var schemeContentStart = -1 // start of the authority if there is one
        var nextIsSchemeCandidate = true

        var rawPathStart = -1
        var raqQueryStart = -1
        var fragmentStart = -1

        var index = 0
        while (index < escapedUri.length) {
            val char = escapedUri[index]
            when (char) {
                // a scheme is only recognized before the first path `/`, query or fragment
                ':' -> if (
                    nextIsSchemeCandidate &&
                    raqQueryStart == -1 &&
                    fragmentStart == -1
                ) {
                    if (
                        index + 2 < escapedUri.length &&
                        escapedUri[index + 1] == '/' &&
                        escapedUri[index + 2] == '/'
                    ) {
                        // `scheme://authority`
                        authorityDelimiterIndex = index
                        schemeContentStart = index + 3
                        nextIsSchemeCandidate = false
                        index += 2
                    } else if (escapedUri == uri) {
                        // no `//`: the path follows the scheme directly and the authority stays empty
                        rawPathStart = index + 1
                        // Without `//` this branch runs only when no separator was replaced; e.g.
                        // `mailto:x` gives scheme `mailto`, an empty authority and path `x`.
                        authorityDelimiterIndex = index
                        schemeContentStart = rawPathStart
                        nextIsSchemeCandidate = false
                        index = rawPathStart - 1
                    }
                }

                '/' -> if (rawPathStart == -1 && raqQueryStart == -1 && fragmentStart == -1) {
                    // With no authority the path starts at 0, so a scheme-less `a/b` keeps `a` in
                    // its path.
                    rawPathStart = if (schemeContentStart == -1) {
                        // no authority, so the path covers everything from the start
                        0
                    } else {
                        index
                    }
                    // Once a path slash is seen, no later `:` is taken as a scheme delimiter.
                    nextIsSchemeCandidate = false
                }

                // `?` starts a query string
                '?' -> if (raqQueryStart == -1 && fragmentStart == -1) {
                    // Starts are stored one past the delimiter; the end computations below
                    // subtract 1 to get back to the `?` or `#`.
                    raqQueryStart = index + 1
                }

                // `#` starts a fragment
                '#' -> if (fragmentStart == -1) {
                    fragmentStart = index + 1
                }
            }
            index += 1
        }
        // [rawPathStart, path end)
        val pathEnd = when {
            raqQueryStart != -1 -> raqQueryStart - 1

            fragmentStart != -1 -> fragmentStart - 1

            else -> escapedUri.length
        }
        // the authority ends where the path, query or fragment starts
        val authorityEnd = when {
            rawPathStart != -1 -> rawPathStart

            raqQueryStart != -1 -> raqQueryStart - 1

            fragmentStart != -1 -> fragmentStart - 1

            else -> escapedUri.length
        }
        val queryEnd = if (fragmentStart != -1) fragmentStart - 1 else escapedUri.length

        // the scheme is everything before the `:` that precedes the authority
        val rawScheme = if (authorityDelimiterIndex != -1) {
            escapedUri.substring(0 until authorityDelimiterIndex)
        } else {
            null
        }
        val rawAuthority = if (schemeContentStart != -1) {
            escapedUri.substring(schemeContentStart until authorityEnd)
        } else {
            null
        }
        val rawPath = if (rawPathStart != -1) {
            escapedUri.substring(rawPathStart until pathEnd)
        } else {
            null
        }
        val rawFragment = if (fragmentStart != -1) {
            escapedUri.substring(fragmentStart until escapedUri.length)
        } else {
            null
        }
        val rawQuery = if (raqQueryStart != -1) {
            escapedUri.substring(raqQueryStart until queryEnd)
        } else {
            null
        }

        // One buffer serves every component, so it is sized for the longest: percentDecode needs
        // its length minus 2, e.g. 8 bytes for a 10-char path.
        val percentDecodedUriBuffer =
            ByteArray(
                Math.max(
                    0,
                    Math.max(
                        rawScheme?.length ?: 0,
                        Math.max(
                            rawAuthority?.length ?: 0,
                            Math.max(
                                rawPath?.length ?: 0,
                                Math.max(rawFragment?.length ?: 0, rawQuery?.length ?: 0)
                            )
                        )
                    ) -
                            MAX_PERCENT_ENCODING_SIZE
                )
            )
        val decodedScheme =
            rawScheme?.percentDecode(percentDecodedUriBuffer)
        val decodedAuthority =
            rawAuthority?.percentDecode(percentDecodedUriBuffer)
        val decodedPath =
            rawPath?.percentDecode(percentDecodedUriBuffer)
        rawFragment?.percentDecode(percentDecodedUriBuffer)
        rawQuery?.percentDecode(percentDecodedUriBuffer)

        // The result keeps the separator-replaced string, not the input.
        return FileSource(
            escapedUri,
            CodecSpec.separator,
            decodedScheme,
            decodedAuthority,
            decodedPath,
        )
    }

    /**
     * No `//` is added and the path is stored as given, not percent-decoded: `/a/b` gives
     * `file:/a/b`, a null path just `file:`.
     */
    fun fileUri(path: String?): FileSource {
        val sep = CodecSpec.separator
        var jointUri = "file:"
        if (path != null) {
            jointUri += path
        }
        return FileSource(
            jointUri,
            sep,
            "file",
            null,
            path,
        )
    }

}

/** Extracts the path segments from the given URI. */
fun FileSource.pathSegments(): List<String> {
    val path = path ?: return emptyList()
    val pathSegments = mutableListOf<String>()
    var lastSlash = -1
    // Empty pieces are dropped, so repeated, leading and trailing slashes add no segment: `/a//b/`
    // gives [a, b].
    while (lastSlash + 1 < path.length) {
        val nextSlash = path.indexOf('/', startIndex = lastSlash + 1).let {
            if (it == -1) {
                path.length
            } else {
                it
            }
        }
        val pathComponent = path.substring(lastSlash + 1, nextSlash)
        if (pathComponent.isNotEmpty()) {
            pathSegments += pathComponent
        }
        lastSlash = nextSlash
    }
    return pathSegments
}

/**Joins the path segments of this file URI into a path string. */
fun FileSource.joinPath(): String? {
    val pathSegments = pathSegments()
    val sep = separator
    if (pathSegments.isEmpty()) {
        return null
    }
    // path is non-null here because segments came from it; only a leading separator survives,
    // doubled and trailing ones are lost.
    val leadingSlash = if (path!!.startsWith(sep)) {
        sep
    } else {
        ""
    }
    return pathSegments.joinToString(
        separator = sep,
        prefix = leadingSlash,
    )
}

/**
 * Percent-decodes this string; the decoded bytes are read as UTF-8.
 * Characters outside a valid percent-encoding are mapped to a single byte each
 * (i.e. the LSB of its UTF-16 code unit).
 */
fun String.percentDecode(
    /**
     * buffer to reuse across percent decodings in the same file uri.
     *
     * The caller must provide a buffer with size at least `length - 2` where `length` is the longest
     * substring/string of this string which is to be decoded.
     */
    buffer: ByteArray,
): String {
    val unescaped = this
    val length = unescaped.length
    var i = 0
    var index = 0
    while (i < length) {
        // nothing decoded so far and no percent-encoding fits into the rest
        if (i >= length - 2 && i == index) {
            return unescaped
        }
        // percent-encodings start with `%`; an invalid one is kept as a literal `%`
        if (i < length - 2 &&
            unescaped[i] == '%'
        ) {
            try {
                // upper- and lowercase hex digits are both accepted
                val value = unescaped.substring(i + 1, i + 3).toInt(radix = 16)
                buffer[index] = value.toByte()
                index += 1
                i += 3
                continue
            } catch (e: NumberFormatException) {
                // not a valid percent-encoding
            }
        }

        val char = unescaped[i]
        val code = char.code
        buffer[index] = code.toByte()
        index += 1
        i += 1
    }

    return if (i == index) {
        // no decoding occurred
        unescaped
    } else {
        // Only the first index bytes are read; invalid UTF-8 sequences become replacement
        // characters instead of throwing.
        buffer.decodeToString(endIndex = index)
    }
}
