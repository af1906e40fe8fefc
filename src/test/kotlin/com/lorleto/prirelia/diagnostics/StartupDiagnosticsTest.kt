package com.lorleto.prirelia.diagnostics

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.lorleto.prirelia.AppStart
import unnamed.DiagnosticsBuffer
import unnamed.IncidentDiagnostics
import unnamed.MediaFiles
import unnamed.PrivacyConsent
import unnamed.ProcessSampler
import unnamed.RuntimeResourceSnapshot

/**
 * The startup diagnostics: once the user agrees to the privacy policy, the application starts the
 * responsiveness diagnostics, whose window samples the process (its resources, its counters, the
 * main thread's probe) into the incident diagnostics' buffer; and the sampler's rules for the
 * changes between two samples. The screens the program starts leave their traces there too (the
 * application's screen tracker, ActivityTracker).
 */
@RunWith(RobolectricTestRunner::class)
class StartupDiagnosticsTest {
    @Test
    fun afterTheConsentTheDiagnosticsStartAndSample() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        DiagnosticsBuffer.slots.set(emptyList())
        runBlocking { MediaFiles.getDataStore2(application).edit { it[PrivacyConsent.agreedKey] = true } }
        // The window's clock is the device's (here Robolectric's): ten seconds pass, as on a phone,
        // so a window that began before the consent was stored (the global edition's) is due its
        // next summary; a window that begins now samples at once.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

        val end = System.currentTimeMillis() + 10_000
        var sampled: org.json.JSONObject? = null
        while (sampled == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            sampled = DiagnosticsBuffer.slots.get()
                .firstOrNull { it.key == "responsiveness_window" && it.row.optString("stage") != "begin" }?.row
            Thread.sleep(20)
        }
        assertNotNull("no responsiveness window sampled after the consent", sampled)
        assertEquals("runtime", sampled!!.getString("area"))
        assertEquals("responsiveness_window", sampled.getString("operation"))
        assertEquals("application_startup", sampled.getJSONObject("data").getString("source"))
    }

    @Test
    fun aScreenThatTheProgramStartsLeavesItsCreateTrace() {
        val end = System.currentTimeMillis() + 10_000
        while (!IncidentDiagnostics.isReady && System.currentTimeMillis() < end) Thread.sleep(20)
        DiagnosticsBuffer.slots.set(emptyList())
        val launcher = AppStart.launchLauncherActivity()
        val trace = DiagnosticsBuffer.slots.get().firstOrNull { it.key == "activity_create" }?.row
        assertNotNull("the launcher's creation left no trace", trace)
        assertEquals("create_boundary", trace!!.getString("operation"))
        assertEquals("on_create_returned", trace.getJSONObject("data").getString("outcome"))
        assertEquals(launcher.javaClass.simpleName, trace.getJSONObject("data").getString("screen_type"))
    }

    @Test
    fun theSamplerGivesTheChangesBetweenTwoSamples() {
        val sampler = ProcessSampler(null)
        // The first sample only seeds the window.
        assertTrue(sampler.computeDeltas(snapshot(elapsed = 1_000, uptime = 900, cpu = 50, gcCount = 3, read = 2)).isEmpty())
        val fields = sampler.computeDeltas(snapshot(elapsed = 4_000, uptime = 3_500, cpu = 80, gcCount = 5, read = 2))
        assertEquals(listOf("window_elapsed_ms", "sample_gap_ms"), fields.keys.take(2))
        assertEquals(3_000L, fields["window_elapsed_ms"])
        assertEquals(3_000L, fields["sample_gap_ms"])
        assertEquals(2_600L, fields["awake_gap_ms"])
        assertEquals(30L, fields["process_cpu_delta_ms"])
        assertEquals(2L, fields["gc_count_delta"])
        assertEquals(2L, fields["sample_read_ms"])
        // A counter that went back, a missing CPU time, an awake gap longer than the sample gap
        // and a read longer than it are left out; the window's time runs from its first sample.
        val next = sampler.computeDeltas(snapshot(elapsed = 5_000, uptime = 6_000, cpu = 0, gcCount = 1, read = 1_500))
        assertEquals(mapOf("window_elapsed_ms" to 4_000L, "sample_gap_ms" to 1_000L), next)
        // A sample from before the last ends the window: the next one starts a new window.
        assertTrue(sampler.computeDeltas(snapshot(elapsed = -1, uptime = 0, cpu = 1, gcCount = 1, read = 0)).isEmpty())
        assertTrue(sampler.computeDeltas(snapshot(elapsed = 7_000, uptime = 7_000, cpu = 1, gcCount = 1, read = 0)).isEmpty())
    }

    private fun snapshot(elapsed: Long, uptime: Long, cpu: Long, gcCount: Long, read: Long) =
        RuntimeResourceSnapshot(elapsed, uptime, read, cpu, gcCount, null, null, null, null)
}
