// Stands in for the configuration of Stripe's Financial Connections sheet (not served); its
// readers only need the session client secret.
package config

class ConnectionsConfiguration(val clientSecret: String)
