package br.dev.dig.logger

import br.dev.dig.logger.builder.LoggerBuilder
import br.dev.dig.logger.filter.FilterLogger

/**
 * DSL extension for creating a FilterLogger.
 *
 * @param config FilterLogger configuration
 * @return FilterLogger instance
 */
inline fun LoggerBuilder.FilterLogger(config: FilterLogger.Builder.() -> Unit): BaseLogger {
    val builder = FilterLogger.Builder()
    // Run the caller's block before build() so the logger gets its settings.
    builder.config()
    return builder.build()
}
