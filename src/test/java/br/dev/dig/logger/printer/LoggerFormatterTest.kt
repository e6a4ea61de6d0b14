/*
 * Renders entries with formatters built three ways and checks the exact text.
 */
package br.dev.dig.logger.printer

import br.dev.dig.logger.printer.formatter.LoggerFormatter
import br.dev.dig.logger.printer.formatter.LoggerFormatter.Style
import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerFormatterTest {

    @Test
    fun eachFunctionFormatsAnEntry() {
        val error = IllegalStateException("boom")

        val built = LoggerFormatter {
            add(Style.PRIORITY)
            add("/")
            add(Style.TAG, Style.MESSAGE)
        }
        // Priority 4 gives W, then the slash, then tag and message with nothing between them.
        assertEquals("W/netslow", built.format(4, "net", "slow", null))
        // A formatter of literal text alone ignores every part of the entry.
        assertEquals("fixed", LoggerFormatter("fixed").format(1, "net", "slow", error))
        assertEquals(
            "V" + error.stackTraceToString(),
            LoggerFormatter(Style.PRIORITY, Style.THROWABLE).format(1, null, null, error),
        )
    }

    @Test
    fun missingTagMessageAndThrowableGiveEmptyText() {
        val formatter = LoggerFormatter(Style.TAG, Style.MESSAGE, Style.THROWABLE)

        // Null tag, message and throwable each give empty text, so nothing is left.
        assertEquals("", formatter.format(3, null, null, null))
    }
}
