// Stands in for the Financial Connections session repository (not served). Its API cannot be
// reached from here, so fetching a session fails as a lost connection does.
package repository

import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.financialconnections.model.c_2

class SessionRepositoryImpl : SessionRepository {
    suspend fun fetchSession(clientSecret: String, context: String): c_2 {
        throw APIConnectionException("Financial Connections cannot be reached", null)
    }
}
