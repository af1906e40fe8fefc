package unnamed

// Constructor reference to ResultHolder.
object ResultHolderFactory : Function0<ResultHolder> {
    /**
     * Each call builds a new ResultHolder; nothing is cached or shared.
     */
    override fun invoke(): ResultHolder = ResultHolder()
}
