package br.dev.dig.logger.printer.android_log;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "br.dev.dig.logger.printer.android_log";
  public static final String br_dev_dig_logger_printer_android_log_version = "1.3.0";
}
