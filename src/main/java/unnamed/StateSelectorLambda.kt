package unnamed

/**
 * Passes the item's value to [flow] and returns its result.
 */
public class StateSelectorLambda<in ViewState: Any, out UiState: Any>(
	private val flow: StateMapper<ViewState>,
) : (ScoredItem<ViewState>) -> UiState {
	/**
	 * Only item.value reaches flow; the item's other fields are ignored.
	 */
	override fun invoke(item: ScoredItem<ViewState>): UiState {
		return flow.changes(item.value)
	}

}
