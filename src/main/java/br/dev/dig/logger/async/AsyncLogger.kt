/*
 * Moves logging off the caller's thread by queueing each entry for a single worker, which forwards
 * it to the wrapped logger.
 */
package br.dev.dig.logger.async

import br.dev.dig.logger.BaseLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Hands each entry to [logger] on one background thread, in the order of the calls. The thread
 * stops once idle, so it keeps no program alive after its last entry is logged.
 */
class AsyncLogger private constructor(private val logger: BaseLogger) : BaseLogger {

    /**
     * One core and one maximum thread over an unbounded queue keep entries in call order; the
     * one-second keep-alive is how long the idle worker waits before it ends.
     */
    private val executor = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        .apply { allowCoreThreadTimeOut(true) }

    override fun log(priority: Int, tag: String?, message: BaseLogger.Message, throwable: Throwable?) {
        // The Message is generated, if ever, on the worker thread when the entry is handled, not
        // when log is called.
        executor.execute { logger.log(priority, tag, message, throwable) }
    }

    class Builder {
        private lateinit var logger: BaseLogger

        fun logger(logger: BaseLogger): Builder = apply { this.logger = logger }

        fun build(): AsyncLogger = AsyncLogger(logger)
    }

}
