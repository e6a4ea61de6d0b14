/*
 * Maps each entry's priority to a syslog level, renders its text with the formatter or a default
 * layout, and hands both to SystemLog.
 */
package br.dev.dig.logger.printer.system

import br.dev.dig.logger.BaseLogger
import br.dev.dig.logger.printer.formatter.LoggerFormatter
import br.dev.dig.logger.printer.system.unix.SystemLog

/**
 * Sends each entry to the machine's system log. Priorities 1 and 2 go as debug, 3 as info, 4 as
 * warning, 5 as error and 6 as critical; other priorities send nothing.
 */
class SystemLogLogger private constructor(
    private val systemLog: SystemLog,
    private val formatter: LoggerFormatter?,
) : BaseLogger {

    override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
        // Unmapped priorities return before the message is generated, so dropped entries cost no
        // text.
        val level = when (priority) {
            1, 2 -> SystemLog.LOG_DEBUG
            3 -> SystemLog.LOG_INFO
            4 -> SystemLog.LOG_WARNING
            5 -> SystemLog.LOG_ERR
            6 -> SystemLog.LOG_CRIT
            else -> return
        }
        // When there is no formatter, the safe call skips its arguments, so generate runs exactly
        // once either way; without a formatter, the non-null tag, message and stack trace are
        // joined by spaces, so tag T and message first give "T first".
        val text = formatter?.format(priority, tag, message.generate(), throwable)
            ?: listOfNotNull(tag, message.generate(), throwable?.stackTraceToString()).joinToString(" ")
        systemLog.log(level, text)
    }

    class Builder {
        private var identity: String? = null
        private var formatter: LoggerFormatter? = null

        fun identity(identity: String): Builder = apply { this.identity = identity }

        fun formatter(formatter: LoggerFormatter): Builder = apply { this.formatter = formatter }

        fun build(): BaseLogger = SystemLogLogger(SystemLog(identity), formatter)
    }

}
