/*
 * Posts the session id from params and the configured client secret to the OAuth results endpoint,
 * then decodes the reply as OAuthResults.
 */
package app.dordevik.auth

import com.stripe.android.financialconnections.model.c_2
import oauth.OAuthResults
import repository.ConnectionsApiRepositoryImpl

class FetchAuthSessionResultsAction(
    private val repository: OAuthRepository,
    private val params: c_2
) {

    suspend operator fun invoke(): OAuthResults {
        // The cast reaches the implementation's request factory, options and executor; any other
        // repository type throws ClassCastException.
        val apiRepository = repository.apiRepository as ConnectionsApiRepositoryImpl
        val request = apiRepository.requestFactory.createRequest(
            "https://api.stripe.com/v1/connections/auth_sessions/oauth_results",
            apiRepository.apiOptions,
            mapOf(
                "id" to params.a,
                "client_secret" to repository.configuration.clientSecret
            )
        )
        return apiRepository.requestExecutor.execute(request, OAuthResults.serializer())
    }
}
