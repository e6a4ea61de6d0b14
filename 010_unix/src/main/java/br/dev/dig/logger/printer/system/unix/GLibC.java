package br.dev.dig.logger.printer.system.unix;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.platform.unix.LibCAPI;

interface GLibC extends LibCAPI, Library {
    GLibC INSTANCE = Native.load("c", GLibC.class);

    void openlog(String ident, int option, int facility);
    /**
     * The format is printf-style, so pass message text through "%s".
     */
    void syslog(int priority, String format, Object... args);
    void closelog();
}
