/*
 * Publishes a lazy layout's scroll and collection semantics. initScrollState builds the axis range
 * and the optional scroll action from the node's flags, and applySemantics writes these, a
 * scroll-to-index action and the item provider's collection info into the receiver.
 * scrollAxisRange is lateinit, so initScrollState must run before applySemantics; the init block
 * does this. Later changes to reverseScrolling or hasScrollAction have no effect until
 * initScrollState runs again.
 */
package unnamed

internal class LazyLayoutSemanticsNode(
    var itemsSource: Function0<ItemProvider2>,
    var itemProvider: LazyItemProvider,
    var orientation: ScrollOrientation,
    var hasScrollAction: Boolean,
    var reverseScrolling: Boolean,
) : ModifierNodeImpl(), SemanticsNodeModifier {
    val semanticsValues = SemanticsValues(this)
    lateinit var scrollAxisRange: AxisRange
    var scrollToIndexAction: DispatchLambda4? = null

    init {
        initScrollState()
    }

    override fun applySemantics(receiver: ItemEvent) {
        ItemUpdater.initialize(receiver)
        receiver.set(SemanticsKeys.semanticsValues, semanticsValues)
        // Orientation is read on each call, so only one of the two axis-range keys is set in a
        // pass.
        if (orientation == ScrollOrientation.Vertical) {
            receiver.set(SemanticsKeys.verticalScrollAxisRange, scrollAxisRange)
        } else {
            receiver.set(SemanticsKeys.horizontalScrollAxisRange, scrollAxisRange)
        }
        // Set only when hasScrollAction was true at the last initScrollState.
        scrollToIndexAction?.let { action ->
            receiver.set(SemanticsActionKeys.scrollAction, LabeledAction(null, action))
        }
        // The scroll-to-index action is set on every pass, whatever hasScrollAction is.
        val scrollToIndexLambda = DispatchLambda(this, 1)
        receiver.set(SemanticsActionKeys.scrollToIndex, LabeledAction(null, FloatListAppender(scrollToIndexLambda)))
        val collectionInfo = itemProvider.collectionInfo()
        receiver.set(SemanticsKeys.collectionInfo, collectionInfo)
    }

    override fun getShouldClearDescendantSemantics(): Boolean {
        return false
    }

    fun initScrollState() {
        scrollAxisRange = AxisRange(
            ScrollAxisValueProvider(this),
            MaxScrollAxisValueProvider(this),
            reverseScrolling
        )
        scrollToIndexAction = if (hasScrollAction) DispatchLambda4(this, 1) else null
    }

    // Scrolls the node's item provider to the given item index.
    inner class ScrollToIndexCoroutine(
        private val node: LazyLayoutSemanticsNode,
        private val index: Int,
    ) {
        /**
         * Suspends until the provider's scrollToItem call returns.
         */
        suspend operator fun invoke() {
            val provider = node.itemProvider
            val index = index
            provider.scrollToItem(index)
        }
    }
}
