/*
 * Every instance equals every other, hashes to 0 and prints as a star.
 */
package unnamed

class StarProjection {

    override fun equals(other: Any?): Boolean = this === other || other is StarProjection
    override fun hashCode(): Int = 0
    override fun toString(): String = "*"

}
