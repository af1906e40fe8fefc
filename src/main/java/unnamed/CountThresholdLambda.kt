package unnamed

object CountThresholdLambda : Function2<Int, wlh.b, Int> {
    /**
     * Fold step that adds one for each th element and leaves the count unchanged otherwise.
     */
    override fun invoke(count: Int, element: wlh.b): Int = if (element is th) count + 1 else count
}
