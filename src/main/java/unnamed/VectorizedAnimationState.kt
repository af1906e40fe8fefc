/*
 * Animates each vector component independently with a per-index float spec. Duration is the
 * longest component duration. Value, velocity and end velocity are written component by component
 * into output vectors created on first use and reused afterwards. Each call therefore returns the
 * same instance, and a result must be read before the next call overwrites it. The secondary
 * constructor applies one spec to every index.
 */
package unnamed

class VectorizedAnimationState<V : AnimVector>(val specProvider: SpecProvider) : VectorizedSpec<V> {
  // Internal state
  lateinit var valueVector: V
  lateinit var velocityVector: V
  lateinit var endVelocityVector: V

  constructor(anim: FloatSpec) : this(object : SpecProvider {
    override fun get(index: Int) = anim
  })

  override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
    // For example, component durations 100 and 300 ns give 300, and a zero-size vector gives 0.
    var maxDuration = 0L
    repeat(initialValue.size()) {
      maxDuration = maxOf(
        maxDuration,
        this.specProvider.get(it).durationNanos(initialValue.get(it), targetValue.get(it),
          initialVelocity.get(it))
      )
    }
    return maxDuration
  }

  @Suppress("UNCHECKED_CAST")
  override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V,
    targetValue: V, initialVelocity: V): V {
    // Shaped from initialVelocity on the first call only. Later calls iterate over this vector's
    // size, not the size of the arguments.
    if (!::velocityVector.isInitialized) {
      velocityVector = initialVelocity.newVector() as V
    }
    repeat(velocityVector.size()) {
      velocityVector.update(
        this.specProvider.get(it).velocityFromNanos(
          playTimeNanos, initialValue.get(it), targetValue.get(it),
          initialVelocity.get(it)
        ), it
      )
    }
    return velocityVector
  }

  @Suppress("UNCHECKED_CAST")
  override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
    if (!::endVelocityVector.isInitialized) {
      endVelocityVector = initialVelocity.newVector() as V
    }
    repeat(endVelocityVector.size()) {
      endVelocityVector.update(
        this.specProvider.get(it).endVelocity(
          initialValue.get(it),
          targetValue.get(it),
          initialVelocity.get(it)
        ), it
      )
    }
    return endVelocityVector
  }

  @Suppress("UNCHECKED_CAST")
  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V
  ): V {
    // Unlike the velocity vectors, this one is shaped from initialValue.
    if (!::valueVector.isInitialized) {
      valueVector = initialValue.newVector() as V
    }
    repeat(valueVector.size()) {
      valueVector.update(
        this.specProvider.get(it).valueFromNanos(
          playTimeNanos, initialValue.get(it), targetValue.get(it),
          initialVelocity.get(it)
        ), it
      )
    }
    return valueVector
  }
}
