package unnamed

/**
 * The callback is wrapped in FunctionDelegateAdapter and e1h before it goes to a0; a0's result is
 * returned.
 */
fun zxl.addConsumer(callback: (d1h) -> Unit): zxl = a0(e1h(FunctionDelegateAdapter(callback)))
