/*
 * Reads the data into dataRef and stores the data flow's first value as an Int in valueRef. On
 * WrappedIOException2, it passes the data to handleCorruption and stores that result instead.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun ReadDataOrHandleCorruption(
    dataRef: Ref.ObjectRef<Any?>,
    dataStoreImpl: DataStoreImpl2<Any?>,
    valueRef: Ref.IntRef
) {
    try {
        dataRef.element = dataStoreImpl.readData()
        val first = dataStoreImpl.dataFlow().first()
        valueRef.element = (first as Number).toInt()
    } catch (e: WrappedIOException2) {
        // If readData itself threw, dataRef still holds the value it had on entry.
        val element = dataRef.element
        val first2 = dataStoreImpl.handleCorruption(element, true)
        valueRef.element = (first2 as Number).toInt()
    }
}
