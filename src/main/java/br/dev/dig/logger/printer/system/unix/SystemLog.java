/*
 * Writes one line at a given level to syslog(3) under the user facility. An optional identity is
 * copied once into native memory and applied again before every entry, under a lock.
 */
package br.dev.dig.logger.printer.system.unix;

import com.sun.jna.Memory;
import com.sun.jna.Native;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends text to the machine's system log through syslog(3).
 */
public final class SystemLog {

    public static final int LOG_CRIT = 2;
    public static final int LOG_ERR = 3;
    public static final int LOG_WARNING = 4;
    public static final int LOG_INFO = 6;
    public static final int LOG_DEBUG = 7;

    private static final int LOG_USER = 1 << 3;

    @Nullable
    private final Memory ident;

    /**
     * A null ident lets syslog use the program's name.
     */
    public SystemLog(@Nullable String ident) {
        if (ident == null) {
            this.ident = null;
        } else {
            // Native.toByteArray adds the terminating NUL the C side needs; the bytes stay in a
            // Memory held by this object, because openlog keeps the pointer it is given and does
            // not copy the string.
            final byte[] bytes = Native.toByteArray(ident);
            this.ident = new Memory(bytes.length);
            this.ident.write(0, bytes, 0, bytes.length);
        }
    }

    public void log(int level, @NotNull String text) {
        // openlog settings are shared by the whole process, so each entry sets its own ident;
        // openlog ignores a null ident, and closelog clears the one set before.
        synchronized (GLibC.class) {
            if (ident == null) {
                GLibC.INSTANCE.closelog();
            } else {
                GLibC.INSTANCE.openlog(ident, 0, LOG_USER);
            }
            // Passing the text as the argument of a fixed %s format keeps any percent signs in it
            // from being read as directives.
            GLibC.INSTANCE.syslog(level, "%s", text);
        }
    }
}
