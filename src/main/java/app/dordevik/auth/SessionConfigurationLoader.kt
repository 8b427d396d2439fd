/*
 * Fetches the session using the configured client secret and the given context, emits
 * SessionLoaded on the coordinator's events, then returns the session.
 */
package app.dordevik.auth

import com.stripe.android.financialconnections.model.c_2
import config.ConnectionsConfiguration
import repository.SessionRepository
import repository.SessionRepositoryImpl

class SessionConfigurationLoader(
    val coordinator: ConnectionsCoordinator,
    val repository: SessionRepository,
    val configuration: ConnectionsConfiguration
) {

    suspend fun loadConfiguration(context: String): c_2 {
        // The cast throws for any other SessionRepository implementation.
        val session = (repository as SessionRepositoryImpl).fetchSession(configuration.clientSecret, context)
        coordinator.events.emit(SessionLoaded)
        return session
    }
}
