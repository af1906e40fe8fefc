/*
 * Function object with one shared instance, FACTORY; each invoke builds a fresh FactoryProduct.
 */
package unnamed

internal class FactoryProductReference private constructor() : () -> FactoryProduct {
  override fun invoke(): FactoryProduct = FactoryProduct()

  companion object {
    val FACTORY = FactoryProductReference()
  }
}
