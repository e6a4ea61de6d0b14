package br.dev.dig.logger.builder

/**
 * The receiver of the logger DSL functions, as in `LoggerBuilder.UnionLogger { ... }`.
 */
object LoggerBuilder
