/*
 * Retries a connection action with exponential backoff, counting attempts in the manager's shared
 * connectionAttempts and giving up once the count reaches 3.
 */
package app.billing

import app.callbacks2.ProviderLambda
import app.logging.AppLogger
import app.logging.LogLevel
import kotlinx.coroutines.delay
import kotlin.math.pow

class RetryConnection(
    private val manager: BillingManager,
    private val retryAction: ProviderLambda
) {
    suspend fun retry() {
        val state = manager.connectionAttempts
        if (state >= 3) {
            AppLogger.log(
                message = "Max retry attempts reached for retryConnection",
                tag = "BillingManager",
                logLevel = LogLevel.ERROR
            )
        } else {
            // Exponential backoff: 500 ms, 1 s, 2 s
            val delay = 2.0.pow(state.toDouble()).toFloat() * 500L
            delay(delay.toLong())
            // The counter is raised only after the wait and is never reset here, so once three
            // retries have run, further calls just log.
            manager.connectionAttempts++
            retryAction.invoke()
        }
    }
}
