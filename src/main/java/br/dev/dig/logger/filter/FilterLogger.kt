/*
 * Wraps one logger and decides for each entry, from its priority and tag alone, whether to forward
 * it.
 */
package br.dev.dig.logger.filter

import br.dev.dig.logger.BaseLogger

/**
 * Passes on to [logger] only the entries that [filter] accepts.
 */
class FilterLogger private constructor(
    private val logger: BaseLogger,
    private val filter: (priority: Int, tag: String?) -> Boolean,
) : BaseLogger {

    override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
        // The filter never sees the Message, so a dropped entry's text is never generated.
        if (filter(priority, tag)) {
            logger.log(priority, tag, message, throwable)
        }
    }

    class Builder {
        private lateinit var logger: BaseLogger
        private lateinit var filter: (priority: Int, tag: String?) -> Boolean

        fun logger(logger: BaseLogger): Builder = apply { this.logger = logger }

        fun filter(filter: (priority: Int, tag: String?) -> Boolean): Builder = apply { this.filter = filter }

        /**
         * Calling build before both logger and filter are set throws
         * UninitializedPropertyAccessException from the lateinit fields.
         */
        fun build(): BaseLogger = FilterLogger(logger, filter)
    }

}
