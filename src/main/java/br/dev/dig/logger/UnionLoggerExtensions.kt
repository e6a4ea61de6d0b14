/*
 * Lets a LoggerBuilder create a UnionLogger by configuring a fresh builder through a lambda.
 */
package br.dev.dig.logger

import br.dev.dig.logger.builder.LoggerBuilder
import br.dev.dig.logger.union.UnionLogger

inline fun LoggerBuilder.UnionLogger(config: UnionLogger.Builder.() -> Unit): UnionLogger {
    val builder = UnionLogger.Builder()
    // The lambda's settings must land before build reads them.
    config.invoke(builder)
    return builder.build()
}
