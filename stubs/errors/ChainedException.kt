// Stand-in for a library's nested exception that prints itself with its cause.
package errors

import java.io.PrintStream
import java.io.PrintWriter

open class ChainedException(message: String?, cause: Throwable?) : Exception(message, cause) {
    fun printToStream(stream: PrintStream) = printStackTrace(stream)
    fun printToWriter(writer: PrintWriter) = printStackTrace(writer)
}
