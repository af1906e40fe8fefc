package unnamed

/**
 * Resolves a quick-open widget's tap (written from MainActivity's quick-open handler): the target
 * among the user's current choices of its type that the tap names (the widget sends the target's
 * name; a tag widget's bound tag wins, matched whatever its case); null when it is gone.
 */
object QuickOpenResolver {
    fun resolve(request: QuickOpenNavigationRequest, uid: String, options: QuickOpenOptions, tagName: String?): QuickOpenTarget? {
        val type = request.type ?: return null
        val name = tagName ?: request.targetId ?: return null
        if (options.uid != uid) return null
        return options.targets[type].orEmpty().firstOrNull { it.name.equals(name, ignoreCase = type == QuickOpenType.TAG) }
    }
}
