/*
 * Fragment that, while it is being constructed, registers an activity-result launcher pairing
 * ResultContract with a PermissionResultHandler2 bound to itself.
 */
package unnamed;

public final class ActivityHost extends BaseFragment {
   public final ResultLauncher contract;

   public ActivityHost() {
      ResultContract resultContract = new ResultContract();
      // Registering in the constructor runs before the fragment is created, and AndroidX requires
      // result launchers to be registered by that point.
      this.contract = (ResultLauncher)this.registerForActivityResult(new PermissionResultHandler2(this), resultContract);
   }
}
