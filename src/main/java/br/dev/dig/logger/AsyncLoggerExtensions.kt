/*
 * Lets a LoggerBuilder scope create an AsyncLogger by configuring a fresh builder through a
 * lambda.
 */
package br.dev.dig.logger

import br.dev.dig.logger.async.AsyncLogger
import br.dev.dig.logger.builder.LoggerBuilder

public inline fun LoggerBuilder.AsyncLogger(config: AsyncLogger.Builder.() -> Unit): AsyncLogger {
    val builder = AsyncLogger.Builder()
    // Settings are applied before build, so they shape the returned logger.
    builder.config()
    return builder.build()
}
