/*
 * Function object that builds a new MaintainFeature for each given Context.
 */
package unnamed

import android.content.Context

object DeviceStoreFactory : (Context) -> MaintainFeature {
    override fun invoke(context: Context): MaintainFeature {
        return MaintainFeature(context)
    }
}
