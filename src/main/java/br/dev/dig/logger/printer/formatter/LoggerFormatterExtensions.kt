package br.dev.dig.logger.printer.formatter

/**
 * Creates a new [LoggerFormatter] configured by the given block.
 */
inline fun LoggerFormatter(
  config: LoggerFormatter.Builder.() -> Unit
): LoggerFormatter = LoggerFormatter.Builder()
  .apply(config)
  .build()

/**
 * Creates a new [LoggerFormatter] with the given format.
 */
inline fun LoggerFormatter(
  format: String
): LoggerFormatter = LoggerFormatter.Builder()
  .add(format)
  .build()

/**
 * Creates a new [LoggerFormatter] with the given formats.
 */
inline fun LoggerFormatter(
  vararg format: LoggerFormatter.Style
): LoggerFormatter = LoggerFormatter.Builder()
  .add(*format)
  .build()
