package unnamed

/** Function reference to String.trim: strips surrounding whitespace. */
internal object TrimStringFunction : Function1<String, String> {
        /**
         * Whitespace-only input yields an empty string; inner whitespace is kept.
         */
        override fun invoke(s: String): String {
            return s.trim()
        }
    }
