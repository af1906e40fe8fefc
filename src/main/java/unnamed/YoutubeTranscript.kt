/*
 * Holds one transcript: an optional magic string, lists of pen, window style and window position
 * maps, and a list of events, each defaulting to null.
 */
package unnamed

data class YoutubeTranscriptV1(
    val wireMagic: String? = null,

    val pens: List<Map<String, String>>? = null,

    val wsWinStyles: List<Map<String, String>>? = null,

    val wpWinPositions: List<Map<String, String>>? = null,

    val events: List<YoutubeSegItem>? = null
) {
    /**
     * Prints all five fields in declaration order, with absent ones shown as null.
     */
    override fun toString(): String {
        return (
            "YoutubeTranscriptV1(" +
                "wireMagic=$wireMagic, " +
                "pens=$pens, " +
                "wsWinStyles=$wsWinStyles, " +
                "wpWinPositions=$wpWinPositions, " +
                "events=$events)"
            )
    }
}
