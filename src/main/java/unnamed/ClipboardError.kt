package unnamed

/** Why a copy to the clipboard failed: the text was too large for the binder, or the service was unreachable. */
enum class ClipboardError { TOO_LARGE, UNAVAILABLE }
