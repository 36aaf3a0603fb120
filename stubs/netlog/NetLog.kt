// Stand-ins for Google Mobile Ads network logging: a JSON-writable entry and hashing.
package netlog

import android.util.JsonWriter
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

interface JsonWritable { @Throws(IOException::class) fun writeParams(writer: JsonWriter) }

object Hashing {
    @JvmStatic fun digest(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) { null }
}
