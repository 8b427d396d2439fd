// Stands in for Stripe Financial Connections' PartnerAccount (not served at 20.47.3): an account to pick.
package app.accounts

data class LinkedAccount(val id: String, val name: String)
