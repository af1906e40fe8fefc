/*
 * Deprecated LifecycleProvider whose lifecycleOwner returns an androidx LifecycleOwner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface LifecycleOwnerSource extends LifecycleProvider {
   @Override
   LifecycleOwner lifecycleOwner();
}
