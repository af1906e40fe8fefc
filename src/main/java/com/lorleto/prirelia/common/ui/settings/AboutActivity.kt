/*
 * Shows the About screen: it builds the version text, sends every button to one click handler, and
 * starts a coroutine that keeps the premium button styled from the latest published version.
 * versionState holds that published version. versionFlow turns each value into a flag for whether
 * it is newer than the installed build, and the job classes in this package read and write both.
 * onClick picks an action by view id: navigation, store links, legal pages, or a log export that
 * dumps logcat, zips it with the crash log folder under AES and shares it through a FileProvider.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.lorleto.prirelia.common.R
import config.AppEdition
import config.Market
import databinding.AboutBinding
import helper.IntentUtils
import io.sentry.instrumentation.file.SentryFileWriter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.AppVersion
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import session.UserSession
import ui.AudioBackups
import ui.BaseActivity
import ui.CopyVersionListener
import util.AppInfo
import util.CrashLogs
import util.FeatureFlags
import viewmodel.SubscriptionViewModel
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.InputStreamReader

class AboutActivity : BaseActivity(), View.OnClickListener {

    /**
     * SubscriptionCheckJob uses this view model's repository to check and refresh the
     * subscription.
     */
    val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Set in onCreate before the loading coroutine starts, because VersionStyleJob writes to it
     * and nothing may touch it before inflation.
     */
    lateinit var binding: AboutBinding
    /**
     * Holds the latest published version and stays null until PremiumCheckJob stores a fetch
     * result; a null value makes versionFlow report no newer version.
     */
    val versionState = MutableStateFlow<AppVersion?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Built in one chain. For versionName 1.2.3 and versionCode 45, the mainland edition gives
        // "Version 1.2.3-CN (45)" and other editions give "Version 1.2.3(45)" with no space,
        // followed by a newline and a region-specific status line.
        val versionString = SpannableStringBuilder()
            .append("Version ").append(AppInfo.versionName(this))
            .let { if (AppEdition.market() == Market.Mainland) it.append("-CN ") else it }
            .append("(").append("${AppInfo.versionCode(this)})")
            .append("\n")
            .let {
                if (AppEdition.market() == Market.Mainland) it.append(getText(R.string.feature_soon))
                else it.append(getText(R.string.online_in_regions))
            }

        // append changes the builder in place and returns it, so both branches yield the same
        // object; the China build only adds fixed lines of text after a blank line.
        val finalVersionString =
            if (FeatureFlags.isChinaBuild(this)) {
                versionString
                    .append("\n").append("\n")
                    .append("使用模型：豆包大模型")
                    .append("\n")
                    .append("互联网信息服务算法备案号：")
                    .append("\n")
                    .append("网信算备110108823483901230031号")
            } else versionString

        binding.versionText.text = finalVersionString

        // Every button here goes to onClick, which dispatches on the view id.
        binding.backButton.setOnClickListener(this)
        binding.rateButton.setOnClickListener(this)
        binding.restoreAudioButton.setOnClickListener(this)
        binding.logsButton.setOnClickListener(this)
        binding.privacyButton.setOnClickListener(this)
        binding.termsButton.setOnClickListener(this)
        binding.websiteButton.setOnClickListener(this)
        binding.debugButton.setOnClickListener(this)

        binding.versionIcon.setOnLongClickListener(CopyVersionListener(this@AboutActivity))

        // Restore audio is offered only on the mainland edition when there is something to restore
        if (AudioBackups.list(this).isNotEmpty() && AppEdition.market() == Market.Mainland) {
            binding.restoreAudioButton.visibility = View.VISIBLE
        } else {
            binding.restoreAudioButton.visibility = View.GONE
        }

        binding.headerTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        binding.headerSubtitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        binding.headerLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD)

        // Started only after binding is set, because VersionStyleJob writes to it; launch resolves
        // against BaseActivity. The coroutine's own scope goes to InitialLoadJob, so checks
        // launched by clicks run as its children. Collecting a state-backed flow never completes,
        // so this coroutine stays active until that scope is cancelled.
        launch {
            InitialLoadJob(this@AboutActivity, this).run()
        }
    }

    /**
     * Must stay below versionState: property initializers run top to bottom, and moving this above
     * would hand it a not-yet-initialized source. Each collector gets its own mapping of
     * versionState to a newer-version flag.
     */
    val versionFlow = VersionFlow(versionState, this)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButton -> finish()
            R.id.restoreAudioButton -> startActivity(
                Intent(this, RestoreAudioActivity::class.java)
            )

            // Mainland builds go through FeatureFlags.openAppStore. Other builds target the Play
            // Store app by package and fall back to the web listing when no activity can handle
            // that intent.
            R.id.rateButton -> {
                val appPackageName = packageName
                if (AppEdition.market() == Market.Mainland) {
                    FeatureFlags.openAppStore(this@AboutActivity, appPackageName)
                } else {
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=$appPackageName".toUri()
                        ).apply {
                            setPackage("com.android.vending")
                        }
                        startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        // If Play Store isn't available, fall back to browser
                        val webIntent = Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                        )
                        startActivity(webIntent)
                    }
                }
            }

            // Logs are exported only when a user id exists. logFile is set only after the dump is
            // fully written, so any exception or a null id leaves it null and the share step below
            // is skipped.
            R.id.logsButton -> {
                val crashLogsDir = CrashLogs.dir(this)
                var logFile: File? = null
                try {
                    val userId = UserSession.get(this).userId()
                    if (userId != null) {
                        // The dump goes under the app's external files directory in a per-user
                        // Logs folder, for example <external>/u1/Logs/logcat_123.txt.
                        val userDir = File(getExternalFilesDir(null), userId)
                        val logDir = File(userDir, "Logs")
                        if (!logDir.exists()) logDir.mkdirs()
                        val latest = "logcat_${System.currentTimeMillis()}.txt"
                        val target = File(logDir, latest)

                        // logcat -d dumps the current buffer and exits, so the read loop ends at
                        // end of stream instead of blocking.
                        val process = Runtime.getRuntime().exec("logcat -d")
                        BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                            BufferedWriter(SentryFileWriter(target)).use { writer ->
                                var line = reader.readLine()
                                while (line != null) {
                                    writer.write(line)
                                    writer.newLine()
                                    line = reader.readLine()
                                }
                                writer.flush()
                            }
                        }
                        logFile = target
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The archive sits next to the text file with .txt swapped for .zip; for example,
                // logcat_123.txt becomes logcat_123.zip.
                logFile?.let { file ->
                    val zipFilePath = file.absolutePath.replace(".txt", ".zip")
                    val zipFile = File(zipFilePath)

                    // Specify files and directories to zip
                    val filesToZip = listOf(file, crashLogsDir)

                    // Initialize ZipFile with the destination zip file and password
                    val password = "ZIP_PASSWORD_PLACEHOLDER".toCharArray()
                    // Each entry is AES-encrypted with this password, so whoever receives the
                    // archive needs it to open it.
                    val zip = ZipFile(zipFile, password)

                    // Zip parameters with encryption
                    val zipParameters = ZipParameters().apply {
                        isEncryptFiles = true
                        encryptionMethod = EncryptionMethod.AES
                    }

                    // Add files and directories to the zip file
                    filesToZip.forEach { item ->
                        try {
                            if (item.isDirectory) {
                                zip.addFolder(item, zipParameters)
                            } else {
                                zip.addFile(item, zipParameters)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The authority must match a provider declared in the manifest whose paths
                    // cover the zip's location, or getUriForFile throws IllegalArgumentException.
                    val fileUri =
                        FileProvider.getUriForFile(this, "$packageName.provider", zipFile)

                    IntentUtils.sendFile(
                        this@AboutActivity,
                        fileUri,
                        "application/zip"
                    )
                }
            }

            // The privacy, terms and website links all come from the current market, so each
            // edition opens its own pages.
            R.id.privacyButton -> IntentUtils.openUrl(
                this@AboutActivity,
                AppEdition.market().privacyUrl
            )

            R.id.termsButton -> IntentUtils.openUrl(
                this@AboutActivity,
                AppEdition.market().termsUrl
            )

            R.id.websiteButton -> IntentUtils.openUrl(
                this@AboutActivity,
                AppEdition.market().websiteUrl
            )
        }
    }
}
