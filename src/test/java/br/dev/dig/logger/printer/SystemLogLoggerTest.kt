/*
 * Receives what syslog(3) sends by binding a Unix datagram socket at /dev/log before each test and
 * removing it afterwards. SystemLogLogger writes synchronously, so each datagram is already queued
 * when the test reads it.
 */
package br.dev.dig.logger.printer

import br.dev.dig.logger.builder.LoggerBuilder
import br.dev.dig.logger.printer.formatter.LoggerFormatter
import com.sun.jna.Library
import com.sun.jna.Native
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Listens where syslog(3) writes, the datagram socket /dev/log.
 */
class SystemLogLoggerTest {

    interface Sockets : Library {
        fun socket(domain: Int, type: Int, protocol: Int): Int
        fun bind(fd: Int, address: ByteArray, length: Int): Int
        fun recv(fd: Int, buffer: ByteArray, length: Long, flags: Int): Long
        fun close(fd: Int): Int
        fun unlink(path: String): Int
    }

    private val libc = Native.load("c", Sockets::class.java)
    private var fd = -1

    @Before
    fun listen() {
        fd = libc.socket(AF_UNIX, SOCK_DGRAM, 0)
        // A zeroed sockaddr_un: the family goes in the first byte and the path is copied from byte
        // 2, and the zeros after the path end it.
        val address = ByteArray(110).also { it[0] = AF_UNIX.toByte() }
        DEV_LOG.toByteArray().copyInto(address, 2)
        // Fails, naming the path, when /dev/log cannot be bound, for example when a socket already
        // exists there.
        assertEquals("bind $DEV_LOG", 0, libc.bind(fd, address, address.size))
    }

    @After
    fun stop() {
        libc.close(fd)
        libc.unlink(DEV_LOG)
    }

    private fun receive(): String? {
        val buffer = ByteArray(4096)
        val size = libc.recv(fd, buffer, buffer.size.toLong(), MSG_DONTWAIT)
        // With MSG_DONTWAIT an empty queue returns a negative size at once instead of blocking,
        // and that becomes null.
        return if (size < 0) null else String(buffer, 0, size.toInt())
    }

    @Test
    fun sendsEachEntryWithItsPriorityAndText() {
        val logger = LoggerBuilder.SystemLogLogger { identity("dig-test") }

        // Priority 7 maps to no syslog level, so the final assertNull shows it sent nothing.
        logger.log(7, "T", "dropped", null)
        logger.log(2, "T", "first", null)
        logger.log(5, "T", "second", null)

        // LOG_USER (8) with LOG_DEBUG (7), then with LOG_ERR (3)
        val first = receive()!!
        assertTrue(first, first.startsWith("<15>") && first.endsWith("dig-test: T first"))
        val second = receive()!!
        assertTrue(second, second.startsWith("<11>") && second.endsWith("dig-test: T second"))
        assertNull(receive())
    }

    @Test
    fun formatterMakesTheText() {
        val logger = LoggerBuilder.SystemLogLogger {
            identity("dig-test")
            formatter(LoggerFormatter(LoggerFormatter.Style.PRIORITY, LoggerFormatter.Style.MESSAGE))
        }

        logger.log(6, "T", "down", null)

        val entry = receive()!!
        // Priority 6 is LOG_CRIT 2 plus facility 8, giving <10>; the formatter prints the letter A
        // and the message and leaves out the tag.
        assertTrue(entry, entry.startsWith("<10>") && entry.endsWith("dig-test: Adown"))
    }

    private companion object {
        const val DEV_LOG = "/dev/log"
        const val AF_UNIX = 1
        const val SOCK_DGRAM = 2
        const val MSG_DONTWAIT = 0x40
    }
}
