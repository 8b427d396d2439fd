// Stands in for the Financial Connections sheet event sent once a session is loaded (not served).
package app.dordevik.auth

object SessionLoaded
