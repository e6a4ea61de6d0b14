/*
 * Runs the Android-side printers under Robolectric and reads what they wrote through ShadowLog for
 * tag T.
 */
package br.dev.dig.logger

import android.util.Log
import br.dev.dig.logger.printer.android_log.AndroidLogLogger
import br.dev.dig.logger.printer.timber.TimberLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PrintersTest {

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun androidLogWritesPriorities1To6AtTheirLevelsAndNothingElse() {
        val error = IllegalStateException("boom")
        val logger = AndroidLogLogger()

        (0..7).forEach { logger.log(it, "T", "m$it", if (it == 5) error else null) }
        // A null message is still logged, as empty text at INFO.
        logger.log(3, "T", null as CharSequence?, null)

        val logs = ShadowLog.getLogsForTag("T")
        assertEquals(
            listOf(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT, Log.INFO),
            logs.map { it.type },
        )
        assertEquals(listOf("m1", "m2", "m3", "m4", "m5", "m6", ""), logs.map { it.msg })
        assertSame(error, logs[4].throwable)
    }

    @Test
    fun timberLogsThroughPlantedTreesWithTheTag() {
        Timber.plant(Timber.DebugTree())

        TimberLogger().log(4, "T", "careful", null)
        TimberLogger().log(9, "T", "dropped", null)

        val logs = ShadowLog.getLogsForTag("T")
        assertEquals(listOf(Log.WARN to "careful"), logs.map { it.type to it.msg })
    }
}
