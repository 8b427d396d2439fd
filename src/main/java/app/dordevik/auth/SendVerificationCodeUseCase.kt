/*
 * Looks up a consumer account by email and, if one exists, starts an email or SMS verification for
 * its session. Each outcome goes to a callback. A failed lookup goes to onVerification and a
 * missing account to onSuccess. An existing account first triggers onResend; then the started
 * session goes to onFailure, and a verification error goes to onClick.
 */
package app.dordevik.auth

import repository.VerificationRepositoryImpl
import com.stripe.android.model.CustomEmailType
import com.stripe.android.model.ConsumerSession
import com.stripe.android.model.VerificationType

class SendVerificationCodeUseCase(
    val provider: OtpRemoteSource,
    val repository: ConnectionsRepository
) {

    suspend fun invoke(
        email: String,
        codeParam: String,
        type: VerificationType,
        onSuccess: suspend () -> Unit,
        onVerification: suspend (Throwable) -> Unit,
        onResend: suspend () -> Unit,
        onFailure: suspend (ConsumerSession) -> Unit,
        onClick: suspend (Throwable) -> Unit
    ) {
        // Only the lookup and the verification call are wrapped; exceptions thrown by the
        // callbacks themselves propagate to the caller.
        runCatching { provider.lookup(email) }
            .onSuccess { lookup ->
                if (!lookup.exists) {
                    onSuccess()
                } else {
                    onResend()
                    // Start verification over the requested channel.
                    runCatching {
                        // A lookup that exists but has no session throws here, and runCatching
                        // routes that to onClick.
                        val sessionId = lookup.consumerSession!!.clientSecret
                        when (type) {
                            // Only email passes codeParam and the networked connections OTP email
                            // type; SMS sends null for both.
                            VerificationType.EMAIL ->
                                (repository.verificationRepository as VerificationRepositoryImpl).startVerification(
                                    sessionId,
                                    codeParam,
                                    VerificationType.EMAIL,
                                    CustomEmailType.NETWORKED_CONNECTIONS_OTP_EMAIL
                                )

                            VerificationType.SMS ->
                                (repository.verificationRepository as VerificationRepositoryImpl).startVerification(
                                    sessionId,
                                    null,
                                    VerificationType.SMS,
                                    null
                                )
                        }
                    }
                        .onSuccess { onFailure(it) }
                        .onFailure { onClick(it) }
                }
            }
            .onFailure { onVerification(it) }
    }
}
