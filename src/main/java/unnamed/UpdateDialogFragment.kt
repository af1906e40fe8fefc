/*
 * Non-cancelable dialog that reads an AppVersion from its arguments, compares its minVersion with
 * the installed app's version code, and shows compose update content; it dismisses itself when no
 * version was passed.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson

class UpdateDialogFragment : DialogFragment() {

    private lateinit var binding: DialogLayoutBinding

    /**
     * The version that BaseActivity.showUpdateDialog passes as JSON under "app_version" (plain
     * Gson: the network client's ApiRequests.gson adds nothing that AppVersion uses).
     */
    private val appVersion = lazy {
        // A missing argument leaves the value null, and onCreate answers that by dismissing.
        arguments?.getString("app_version")?.let { Gson().fromJson(it, AppVersion::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showsDialog = true

        isCancelable = false

        if (appVersion.value == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val fragmentManager = requireActivity().supportFragmentManager
        val context = requireContext()
        binding = DialogLayoutBinding.inflate(inflater, container)

        appVersion.value?.run {
            // A null minVersion counts as 0.
            val currentVersionCode = minVersion ?: 0

            val packageManager = context.packageManager
            // If the package lookup fails, -1 is used, so even a minVersion of 0 counts as an
            // update.
            val longVersionCode = try {
                packageManager.getPackageInfo(context.packageName, 0).longVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }

            // E.g. with installed code 118, minVersion 120 gives true and 118 gives false.
            val isHaveUpdate = currentVersionCode > longVersionCode

            // The AppVersion is passed as the receiver of run, alongside the fragment, context and
            // fragment manager.
            binding.composeView.setContent {
                UpdateDialogContent(
                    this,
                    isHaveUpdate, 
                    this@UpdateDialogFragment,
                    context,
                    fragmentManager
                )
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Full width and content height, with a transparent window background so only the compose
        // content shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
