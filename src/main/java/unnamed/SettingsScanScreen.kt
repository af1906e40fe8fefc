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
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Read before the permission check is set up and passed on as-is, so it may be null.
        val liveGranted = grantedState.value
        // Each callback is remembered and only recreated when the activity instance changes
        val checkChanged = composer.changedInstance(activity)
        var permissionCheck = composer.rememberedValue()
        if (checkChanged || permissionCheck === Composer.Empty) {
            permissionCheck = ScanPermissionCheck(activity, null)
            composer.updateRememberedValue(permissionCheck)
        }
        ygf.e(composer, permissionCheck as Function2<Any?, Any?, Any?>, liveGranted)
        // Only an exact true counts as granted; null and false both give false.
        val granted = grantedState.value == true
        val scanChanged = composer.changedInstance(activity)
        var onScan = composer.rememberedValue()
        if (scanChanged || onScan === Composer.Empty) {
            onScan = OnScanCallback(activity)
            composer.updateRememberedValue(onScan)
        }
        val backChanged = composer.changedInstance(activity)
        var onBack = composer.rememberedValue()
        if (backChanged || onBack === Composer.Empty) {
            onBack = ActivityAction(activity, 1)
            composer.updateRememberedValue(onBack)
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
