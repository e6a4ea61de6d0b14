package br.dev.dig.logger.printer.timber;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "br.dev.dig.logger.printer.timber";
  public static final String BUILD_TYPE = "release";
  public static final String br_dev_dig_logger_printer_timber_version = "1.2.0";
}
