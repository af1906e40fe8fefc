package unnamed

/**
 * Dispatches [initialVelocity] to the nested chain, flings with what is left and dispatches the
 * remainder to the nested chain again.
 *
 * @param initialVelocity velocity of the scroll fling
 * @return velocity consumed
 */
internal suspend fun DragSelectionController.scrollFling(initialVelocity: Velocity) =
    layoutHolder.dispatchPostFling(velocity = initialVelocity).let { velocity ->
        val velocityDrag = initialVelocity subtract velocity
        awaitDragStart(velocity = velocityDrag).let {
            val velocityPreScroll = velocityDrag subtract it
            // With initial 100, postFling 30 and drag result 50, 20 goes to preScroll. If that
            // returns 10, the result is 100 - (50 - 10) = 60.
            initialVelocity subtract (it subtract
                layoutHolder.dispatchPreScroll(velocityPreScroll, it))
        }
    }
