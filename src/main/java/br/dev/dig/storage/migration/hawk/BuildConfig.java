package br.dev.dig.storage.migration.hawk;

final public class BuildConfig {
  final public static boolean DEBUG = false;
  final public static String LIBRARY_PACKAGE_NAME = "br.dev.dig.storage.migration.hawk";
  final public static String BUILD_TYPE = "release";
}
