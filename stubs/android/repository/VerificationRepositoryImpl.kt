// Stands in for the Link consumer verification repository used by Stripe's Financial Connections
// panes (not served). The consumers API cannot be reached from here, so starting a verification
// fails as a lost connection does.
package repository

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.model.ConsumerSession
import com.stripe.android.model.CustomEmailType
import com.stripe.android.model.VerificationType

class VerificationRepositoryImpl {
    suspend fun startVerification(consumerSessionClientSecret: String, connectionsMerchantName: String?,
                                  type: VerificationType, customEmailType: CustomEmailType?): ConsumerSession {
        throw APIConnectionException("Link consumer verification cannot be reached", null)
    }
}
