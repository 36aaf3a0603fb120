/*
 * Parses the otpauth URI held in the intent's BarcodeItem and shows its time-based code, refreshed
 * once a second while the screen is started. onStart subscribes a one-second interval on the main
 * thread that fires at once, and onStop disposes it. Each tick derives the time step from the
 * clock and the period, computes the code with code, and passes the seconds left in the step to
 * showTimer.
 */
package com.syderix.qrbarcodereader.ui.barcode.otp

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.barcode.BarcodeItem
import app.callbacks2.CallbackReference
import com.syderix.qrbarcodereader.R
import com.syderix.qrbarcodereader.ui.barcode.BarcodeActivity
import com.syderix.qrbarcodereader.ui.customviews.SFProRoundedW400TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The current one-time code of an otpauth://totp code and the seconds until the next one. */
class OtpActivity : AppCompatActivity() {

    class Views(activity: Activity) {
        val codeText: SFProRoundedW400TextView = activity.findViewById(R.id.codeText)
        val timerText: SFProRoundedW400TextView = activity.findViewById(R.id.timerText)
    }

    lateinit var binding: Views
    /**
     * Parsed on first use, which is the first tick after onStart.
     */
    private val uri by lazy { Uri.parse((intent.getSerializableExtra(BarcodeActivity.BARCODE_KEY) as BarcodeItem).text) }
    private var ticks: Disposable? = null
    private val showTimer = CallbackReference(1, this, OtpActivity::class.java, "showTimer", "showTimer(J)V", 0, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)
        binding = Views(this)
    }

    override fun onStart() {
        super.onStart()
        ticks = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { showCode() }
    }

    override fun onStop() {
        ticks?.dispose()
        super.onStop()
    }

    private fun showCode() {
        // The period defaults to 30. For example, period 30 at second 1000 gives step 33 and 20
        // seconds left (30 minus 1000 mod 30).
        val period = uri.getQueryParameter("period")?.toLongOrNull() ?: 30
        val seconds = System.currentTimeMillis() / 1000
        binding.codeText.text = code(uri, seconds / period)
        showTimer(period - seconds % period)
    }

    companion object {
        /** RFC 6238: the RFC 4226 HMAC one-time password of time step [step] (HMAC-SHA1 unless the code names another). */
        fun code(uri: Uri, step: Long): String {
            // digits defaults to 6. An algorithm parameter such as SHA256 gives the Mac name
            // HmacSHA256.
            val digits = uri.getQueryParameter("digits")?.toIntOrNull() ?: 6
            val mac = Mac.getInstance("Hmac" + (uri.getQueryParameter("algorithm") ?: "SHA1"))
            mac.init(SecretKeySpec(base32(uri.getQueryParameter("secret").orEmpty()), "RAW"))
            // The step is hashed as an 8-byte big-endian counter.
            val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
            // The low 4 bits of the last hash byte pick an offset. The 4 bytes found there are
            // read big-endian with the sign bit cleared.
            val binary = ByteBuffer.wrap(hash, hash.last().toInt() and 15, 4).int and 0x7fffffff
            // Keeps the last digits decimal places, left-padded with zeros. For example, 12345
            // with 6 digits gives 012345.
            return (binary % Math.pow(10.0, digits.toDouble()).toLong()).toString().padStart(digits, '0')
        }

        /** RFC 4648 base32, case and padding ignored. */
        private fun base32(text: String): ByteArray {
            val out = ByteArrayOutputStream()
            var buffer = 0
            var bits = 0
            // Padding, spaces and any other characters outside A–Z and 2–7 are skipped.
            for (c in text.uppercase().filter { it in 'A'..'Z' || it in '2'..'7' }) {
                // A–Z give 0–25 and 2–7 give 26–31, and each character appends 5 bits.
                buffer = buffer shl 5 or if (c in 'A'..'Z') c - 'A' else c - '2' + 26
                bits += 5
                if (bits >= 8) {
                    bits -= 8
                    // Writes the 8 bits above the leftover bits. For example, "MY" gives 12 and
                    // 24, 10 bits in all, which yields byte 0x66. Fewer than 8 bits left over at
                    // the end are dropped.
                    out.write(buffer shr bits and 0xff)
                }
            }
            return out.toByteArray()
        }
    }
}
