package unnamed;

/**
 * Deprecated. Redeclares lifecycleOwner with the return type shown here.
 */
@Deprecated
public interface LifecycleOwnerSource extends LifecycleProvider {
   @Override
   androidx.lifecycle.m lifecycleOwner();
}
