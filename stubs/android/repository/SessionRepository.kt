// Stands in for the Financial Connections session repository (not served).
package repository

interface SessionRepository
