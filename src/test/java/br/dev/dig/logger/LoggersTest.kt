/*
 * Checks the three routing loggers with a Recorder that writes each entry as name, priority, tag
 * and generated message. The async test holds the worker on a latch to prove that log returns at
 * once; the filter and union tests are synchronous and assert right after logging.
 */
package br.dev.dig.logger

import br.dev.dig.logger.builder.LoggerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LoggersTest {

    private class Recorder(
        private val name: String = "",
        val entries: MutableList<String> = Collections.synchronizedList(mutableListOf()),
    ) : BaseLogger {
        override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
            entries += "$name$priority $tag ${message.generate()}"
        }
    }

    @Test
    fun asyncHandsEntriesOnInTheOrderOfTheCallsWithoutTheCallerWaiting() {
        val release = CountDownLatch(1)
        val recorder = Recorder()
        val blocking = object : BaseLogger {
            override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
                // The first entry parks the single worker here, so all 50 calls can only queue
                // behind it and nothing is recorded before the latch opens.
                release.await(10, TimeUnit.SECONDS)
                recorder.log(priority, tag, message, throwable)
            }
        }
        val logger = LoggerBuilder.AsyncLogger { logger(blocking) }

        (1..50).forEach { logger.log(3, "t", "m$it", null) }
        assertTrue(recorder.entries.isEmpty())

        release.countDown()
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        // Polls instead of sleeping a fixed time; the ten-second deadline bounds a failing run.
        while (recorder.entries.size < 50 && System.nanoTime() < deadline) Thread.sleep(10)
        assertEquals((1..50).map { "3 t m$it" }, recorder.entries)
    }

    @Test
    fun filterPassesOnlyAcceptedEntriesAndNeverGeneratesADroppedMessage() {
        val recorder = Recorder()
        val logger = LoggerBuilder.FilterLogger {
            logger(recorder)
            filter { priority, tag -> priority >= 4 && tag != "noisy" }
        }

        // The throwing lambdas become Messages; if the filter generated a dropped message, the
        // AssertionError would fail the test.
        logger.log(3, "t", { throw AssertionError("dropped message generated") }, null)
        logger.log(5, "noisy", { throw AssertionError("dropped message generated") }, null)
        logger.log(5, "t", "kept", null)

        assertEquals(listOf("5 t kept"), recorder.entries)
    }

    @Test
    fun unionPassesEachEntryToEveryLoggerInTheOrderAdded() {
        val entries = mutableListOf<String>()
        val logger = LoggerBuilder.UnionLogger {
            add(Recorder("a", entries))
            add(Recorder("b", entries))
        }

        logger.log(2, "t", "one", null)
        logger.log(6, null, "two", null)

        // A null tag prints as null in the Recorder's template; entries are grouped per log call,
        // with a before b.
        assertEquals(listOf("a2 t one", "b2 t one", "a6 null two", "b6 null two"), entries)
    }
}
