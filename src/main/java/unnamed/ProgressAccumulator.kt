/*
 * total starts at zero and adds, as a Float, whatever the callback returns for each delta.
 */
package unnamed

// 累加 callback 对每个增量返回的值
class ProgressAccumulator(val index: Int, private val callback: ScrollTrackerCoroutine) {
    var total: Float = 0f
    suspend fun accumulate(delta: Float) {
        total += ((callback.invoke(delta) as Number).toFloat())
    }
}
