package unnamed

object SemanticsKeys {
    // Both keys merge by keeping the parent's value.
    val TestTagsAsResourceId = z2t<Boolean>("TestTagsAsResourceId", false) { parentValue, _ -> parentValue }

    /**
     * Differs from TestTagsAsResourceId only in passing true as the second argument.
     */
    val AccessibilityClassName = z2t<String>("AccessibilityClassName", true) { parentValue, _ -> parentValue }
}
