/*
 * A callable that stores a new start and end on range and updates its related fields, doing
 * nothing when both values already match.
 */
package unnamed

class RangeChangeAction(
    val start: Number,
    val range: u3j.a,
    val end: Number,
    val callback: s3j
) : () -> Unit {
    override fun invoke() {
        if (start != range.a || end != range.b){
            range.a = start
            range.b = end
            range.e = callback
            range.f = v1w(  callback , range.c, this.start, this.end, null)
            range.owner.b.value = true
            range.g = false
            range.h = true
        }
    }

}
