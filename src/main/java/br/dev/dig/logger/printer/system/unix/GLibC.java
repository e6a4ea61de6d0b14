package br.dev.dig.logger.printer.system.unix;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.unix.LibCAPI;

interface GLibC extends LibCAPI, Library {
    GLibC INSTANCE = Native.load("c", GLibC.class);

    void openlog(String ident, int option, int facility);
    /**
     * openlog keeps the ident pointer, so the caller holds its memory for as long as it logs.
     */
    void openlog(Pointer ident, int option, int facility);
    /**
     * The format is printf-style, so pass message text through "%s".
     */
    void syslog(int priority, String format, Object... args);
    void closelog();
}
