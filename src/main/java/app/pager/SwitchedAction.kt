/*
 * Dispatches on an integer kind to one of eight actions on an untyped payload, casting the payload
 * to the type that action expects, so a mismatched pairing makes the cast throw. Kinds 0, 1, 2 and
 * 6 return Unit, while kinds 3, 4, 5 and the default return a value. The default scans the class
 * loader's resource roots. For each local jar reached through a manifest URL, it finds the zip
 * end-of-central-directory record, follows a Zip64 locator if one is present, and reads the
 * central directory entries.
 */
package app.pager

import K8.J_2
import app.ui.indicator.DotsUpdateTask
import app.ui.indicator.IndicatorView
import f0.I_2
import f1.q_2
import g9.k_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import l8.i_2
import m8.j
import q9.K_2
import q9.t_2
import r9.f_2
import x5.u0_2

/**
 * Runs one of several small actions on [payload]; [kind] selects which one.
 */
class SwitchedAction constructor(val payload: Any?, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            val indicator = payload as IndicatorView
            indicator.post(DotsUpdateTask(indicator, 3))
            Unit
        }
        1 -> {
            val file = payload as File
            // Removal from I_2.d is done while holding the lock on I_2.e and is keyed by the
            // file's absolute path.
            synchronized(I_2.e) { I_2.d.remove(file.absolutePath) }
            Unit
        }
        2 -> {
            (payload as J_2).c()
            Unit
        }
        // The !! throws if e is null, and each element is cast to X509Certificate.
        3 -> (payload as k_2).e!!.a().map { it as X509Certificate }
        // Builds an all-null array whose length matches the payload array.
        4 -> arrayOfNulls<j1.c_2>((payload as Array<N8.h_2>).size)
        5 -> run {
            val file = (payload as i0.a_2).invoke() as File
            // The check runs before the file is passed on, so a file named settings.json, whose
            // extension is json, fails here.
            if (file.extension != "preferences_pb") {
                throw java.lang.IllegalStateException(
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                )
            }
            l0.c_2.g(file.absoluteFile)
        }
        6 -> {
            val workManagerImpl = payload as q_2
            val workDatabase = workManagerImpl.c
            workDatabase.runInTransaction(B5.c_2(26, workDatabase, workManagerImpl))
            f1.h_2.b(workManagerImpl.b, workDatabase, workManagerImpl.e)
            Unit
        }
        else -> readFileSystemFromJavaProcessPath(payload as f_2)
    }

    /**
     * Collects the roots of the class loader: plain directories first, then the jars
     * that carry a manifest, and joins them.
     */
    private fun readFileSystemFromJavaProcessPath(resources: f_2): Any? {
        val classLoader = resources.b
        val fileSystem = resources.c
        val fileRoots = ArrayList<Any>()
        // Only URLs with the file protocol become roots, and any other protocol is dropped.
        for (url in Collections.list(classLoader.getResources(""))) {
            val root = if (url.protocol != "file") null
            else i_2(fileSystem, l0.c_2.g(File(url.toURI())))
            if (root != null) fileRoots.add(root)
        }
        val jarRoots = ArrayList<Any>()
        for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
            val text = url.toString()
            // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4, bang) strips the
            // four-character jar: prefix and stops at the last '!', leaving file:/a/b.jar.
            if (!text.startsWith("jar:file:")) continue
            val bang = text.lastIndexOf("!")
            if (bang == -1) continue
            val zipPath = l0.c_2.g(File(URI.create(text.substring(4, bang))))
            val zipFileSystem = readZip(fileSystem.k(zipPath), zipPath, fileSystem)
            jarRoots.add(i_2(zipFileSystem, f_2.e))
        }
        return j.g0(fileRoots, jarRoots)
    }

    /**
     * Reads endDir.a central directory headers starting from endDir.b. A header whose h is at or
     * past endDir.b is rejected because a local file header cannot start inside or after the
     * central directory. Headers that pass k6.a_2.j are appended to out, and out is returned.
     */
    private fun readCentralEntries(
        fileHandle: t_2,
        endDir: r9.d_2,
        out: MutableList<r9.g_2>
    ): List<r9.g_2> {
        u0_2.k(fileHandle.f(endDir.b)).use { src ->
            val entryCount = endDir.a
            var i = 0L
            while (i < entryCount) {
                val central = r9.b_2.d(src)
                if (central.h >= endDir.b) throw IOException("bad zip: local file header offset >= central directory offset")
                if (k6.a_2.j(central.a)) out.add(central)
                i++
            }
        }
        return out
    }

    /**
     * Searches backward for the end-of-central-directory signature, starting 22 bytes before the
     * end, which is the record's minimum size, and stopping 65536 bytes further back, since a
     * trailing comment can be up to 65535 bytes. For a 1000-byte file, the cursor starts at 978
     * and the limit is 0.
     */
    private fun readZip(fileHandle: t_2, zipPath: q9.y_2, fileSystem: q9.m_2): K_2 {
        val zip = try {
            var cursor = fileHandle.size() - 22L
            // A file shorter than 22 bytes cannot hold the record; size 10 gives a cursor of -12.
            if (cursor < 0L) throw IOException("not a zip: size=" + fileHandle.size())
            val limit = maxOf(cursor - 65536L, 0L)
            var found: K_2? = null
            do {
                val src = u0_2.k(fileHandle.f(cursor))
                var endDir: r9.d_2? = null
                var commentLen = 0
                try {
                    // End of central directory record signature.
                    if (src.t() == 101010256) {
                        // Masking with 0xffff makes the 16-bit fields read as unsigned, so 0xFFFF
                        // becomes 65535, not -1.
                        val diskNo = src.w().toInt() and 0xffff
                        val startDir = src.w().toInt() and 0xffff
                        val diskRecords = src.w().toInt() and 0xffff
                        val records = src.w().toInt() and 0xffff
                        // Multi-disk archives are rejected: both disk numbers must be 0, and the
                        // per-disk record count must equal the total.
                        if (diskRecords != records || diskNo != 0 || startDir != 0) throw IOException("unsupported zip: spanned")
                        src.skip(4L)
                        val dirOffset = src.t().toLong() and 0xffffffffL
                        commentLen = src.w().toInt() and 0xffff
                        endDir = r9.d_2(diskRecords.toLong(), dirOffset, commentLen)
                        src.x(commentLen.toLong())
                    }
                } finally {
                    src.close()
                }
                if (endDir != null) {
                    var record: r9.d_2 = endDir
                    // A Zip64 locator would sit 20 bytes before the end record. When it is found,
                    // the 32-bit count and offset are replaced by the 64-bit ones from the Zip64
                    // end record.
                    val zip64LocatorOffset = cursor - 20L
                    if (zip64LocatorOffset > 0L) {
                        u0_2.k(fileHandle.f(zip64LocatorOffset)).use { locator ->
                            // Zip64 end of central directory locator signature.
                            if (locator.t() == 117853008) {
                                val diskWithZip64End = locator.t()
                                val zip64EndOffset = locator.v()
                                if (locator.t() != 1 || diskWithZip64End != 0) throw IOException("unsupported zip: spanned")
                                record = u0_2.k(fileHandle.f(zip64EndOffset)).use { zip64 ->
                                    val signature = zip64.t()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + r9.b_2.c(101075792) + " but was " + r9.b_2.c(signature)
                                        )
                                    }
                                    zip64.skip(12L)
                                    val diskNumber = zip64.t()
                                    val diskWithCentralDir = zip64.t()
                                    val entryCount = zip64.v()
                                    if (entryCount != zip64.v() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64.skip(8L)
                                    val centralDirOffset = zip64.v()
                                    // The comment length is carried over from the regular end
                                    // record.
                                    r9.d_2(entryCount, centralDirOffset, commentLen)
                                }
                            }
                        }
                    }
                    val entries = readCentralEntries(fileHandle, record, ArrayList())
                    found = K_2(zipPath, fileSystem, r9.b_2.b(entries))
                    break
                }
                // There is no signature at this offset, so the search steps back one byte and
                // tries again.
                cursor--
            } while (cursor >= limit)
            found ?: throw IOException("not a zip: end of central directory signature not found")
        } catch (e: Throwable) {
            // On failure the handle is still closed, and any close error is attached as
            // suppressed, so the original exception is the one that propagates.
            try {
                fileHandle.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        // A failure while closing after a successful read is ignored.
        try {
            fileHandle.close()
        } catch (ignored: Throwable) {
        }
        return zip
    }
}
