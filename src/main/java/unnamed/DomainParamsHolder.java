/*
 * BaseParameter that also carries a ParamsSpec and passes its privacy flag to the superclass.
 */
package unnamed;

public class DomainParamsHolder extends BaseParameter {
   public final ParamsSpec params;


   public DomainParamsHolder(boolean isPrivate, ParamsSpec params) {
      super(isPrivate);
      this.params = params;
   }
}
