/*
 * Fans one entry out to a fixed list of loggers, which is copied from the Builder at build time.
 */
package br.dev.dig.logger.union

import br.dev.dig.logger.BaseLogger

/**
 * Passes each entry on to every logger added, in the order they were added.
 */
class UnionLogger private constructor(private val loggers: List<BaseLogger>) : BaseLogger {

    override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
        // Each logger gets the same Message, so every one that needs text generates it again; an
        // exception from one stops the loggers after it.
        loggers.forEach { it.log(priority, tag, message, throwable) }
    }

    class Builder {
        private val loggers = mutableListOf<BaseLogger>()

        fun add(logger: BaseLogger): Builder = apply { loggers.add(logger) }

        fun build(): UnionLogger = UnionLogger(loggers.toList())
    }

}
