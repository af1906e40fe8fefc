package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity
import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity.ScanPermissionCheck
import androidx.compose.runtime.Composer

class SettingsScanScreen(
    private val activity: SettingsScanActivity
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val grantedState = activity.granted
        // Only bits 0 and 1 of changed feed this check; when it fails, composer.f() is called and
        // nothing below runs.
        if (!composer.m(changed and 1, (changed and 3) != 2)) {
            composer.f()
            return
        }
        // Read before the permission check is set up and passed on as-is, so it may be null.
        val liveGranted = grantedState.value
        // Each callback is remembered and only recreated when the activity instance changes
        val checkChanged = composer.q(activity)
        var permissionCheck = composer.p()
        if (checkChanged || permissionCheck === Composer.Empty) {
            permissionCheck = ScanPermissionCheck(activity, null)
            composer.G(permissionCheck)
        }
        ygf.e(composer, permissionCheck as Function2<Any?, Any?, Any?>, liveGranted)
        // Only an exact true counts as granted; null and false both give false.
        val granted = grantedState.value == true
        val scanChanged = composer.q(activity)
        var onScan = composer.p()
        if (scanChanged || onScan === Composer.Empty) {
            onScan = OnScanCallback(activity)
            composer.G(onScan)
        }
        val backChanged = composer.q(activity)
        var onBack = composer.p()
        if (backChanged || onBack === Composer.Empty) {
            onBack = ActivityAction(activity, 1)
            composer.G(onBack)
        }
        // The page always gets 0 for changed, whatever flags arrived here.
        SettingsScanPage(
            granted = granted,
            onScan = onScan as (Any?) -> Unit,
            onBack = onBack as () -> Unit,
            composer = composer,
            changed = 0,
        )
    }
}
