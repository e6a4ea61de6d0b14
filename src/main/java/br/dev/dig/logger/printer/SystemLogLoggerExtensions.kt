/*
 * Creates a SystemLogLogger by applying the caller's configuration block to a fresh builder, then
 * building it.
 */
package br.dev.dig.logger.printer

import br.dev.dig.logger.BaseLogger
import br.dev.dig.logger.builder.LoggerBuilder
import br.dev.dig.logger.printer.system.SystemLogLogger

inline fun LoggerBuilder.SystemLogLogger(
    config: SystemLogLogger.Builder.() -> Unit,
): BaseLogger {
    // The config block runs before build, so any settings it makes are in the returned logger.
    return SystemLogLogger.Builder()
        .apply(config)
        .build()
}
