/*
 * Function object returning the regex match that follows a given one, or null.
 */
package unnamed

object MatchResultNextFunction : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? {
        return match.next()
    }
}
