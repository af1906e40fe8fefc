package unnamed

/** Re-invokes SearchBar with the captured arguments when its scope recomposes. */
class SearchBarLambda(private val composeState: SearchState,
    private val onValueChange:() -> Float, private val colorScheme: Modifier3,
    private val modifierState: AlignmentDefaults, private val contentPadding: ContentPadding,
    private val changed: Int, private val changed1: Int, private val defaultMask: Int) : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changedParam: Int) {
            // Bit 0 of changed is set as Compose does for a restarted group; the incoming
            // changedParam is not used.
            SearchBar(composeState, onValueChange, colorScheme, modifierState,
                        contentPadding, composer, updateChangedFlags(changed or 1),
                        updateChangedFlags(changed1), defaultMask)
        }
    }
