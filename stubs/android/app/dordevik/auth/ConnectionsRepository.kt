// Stands in for the Financial Connections repository holder (not served): it hands on the
// verification repository.
package app.dordevik.auth

class ConnectionsRepository(val verificationRepository: Any)
