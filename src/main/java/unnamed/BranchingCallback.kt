/*
 * Adapts two captured objects into a one-argument function whose casts depend on kind. Kind 0
 * needs two IntRefs and a RangeHolder argument. Any other kind needs two functions and a Throwable
 * argument.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 按 [kind] 分支的单参数回调。
 *
 * @param kind 0 - 记录首个范围的起点和最后一个范围的终点 + 1；其他 - 以同一异常依次调用两个回调
 */
class BranchingCallback(val kind: Int, val first: Any, val second: Any) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val lineFinder = first as Ref.IntRef
                val columnFinder = second as Ref.IntRef
                val input = p1 as RangeHolder
                // A value of -1 means no range has been recorded yet, so only the first call sets
                // the start while every call moves the end. For example, ranges 3..5 then 8..9
                // leave 3 and 10.
                if (lineFinder.element == -1) {
                    lineFinder.element = input.range().start
                }
                columnFinder.element = input.range().end + 1
                return ""
            }

            else -> {
                val complete = first as Function1
                val see = second as Function1
                val error = p1 as Throwable
                complete(error)
                see(error)
                return Unit
            }
        }
    }
}
