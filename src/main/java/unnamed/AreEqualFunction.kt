/*
 * Compares two values with Kotlin equality, so two nulls count as equal.
 */
package unnamed

public class AreEqualFunction : PasswordTransformationMethod2 {
    override fun invoke(first: Any?, second: Any?): Boolean {
        return first == second
    }
}
