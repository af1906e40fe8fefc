package unnamed

class CitationLookupFunction(val citations: ArrayList<AskReferenceSource>) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val citationMatch = p1 as kel
        // The key is group 1 of the match passed through njv.i0; an empty key returns null and
        // leaves the text unchanged.
        val key = njv.i0(citationMatch.a().get(1) as String).toString()
        if (key.isNotEmpty().not()) return null
        // find the citation whose trimmed title equals the key
        val match = citations.firstOrNull { njv.i0(it.title).toString() == key }
            ?: citations.firstOrNull {
                // if no exact match then a case-insensitive containment match in either direction
                njv.w(it.title, key, true) || njv.w(
                    key,
                    it.title,
                    true
                )
            }
            ?: return null
        val replacedKeyToUrl = "[" + key + "](cite://" + match.uuid + ")"  // <= result
        val range = citationMatch.b()
        return Pair(range, replacedKeyToUrl)
    }
}
