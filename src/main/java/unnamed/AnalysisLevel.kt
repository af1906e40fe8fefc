package unnamed

/** The state a note or memo reaches when its content has been analysed; code is the stored state. */
enum class AnalysisLevel(val code: Int) {
    ANALYZED(2),
}
