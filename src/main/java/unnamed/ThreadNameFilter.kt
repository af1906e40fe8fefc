/*
 * Predicate that is true when FirebaseLogger.threadName() starts with the Firebase background
 * thread prefix.
 */
package unnamed

class ThreadNameFilter : () -> Boolean {

    override fun invoke(): Boolean {
        return FirebaseLogger.threadName().startsWith("Firebase Background Thread #")
    }
}
