/*
 * Starts from floatState's value at call time and targets 0.0f.
 */
package unnamed

// 以动画将偏移复原为 0
suspend fun ItemSwipeAnimationCoroutine(floatState: c3m) {
    lsv.b(floatState.value, 0.0f, ScrollDeltaFactory.createSpec(300, 0, null, 6), SwipeAnimationBlock(floatState), 4)
}
