// Stands in for the partner account row of Stripe Financial Connections (financial-connections 20.47.3 is not served).
package accounts

data class AccountItemData(
    val name: String,
    val redactedAccountNumbers: String = "",
    val imageUrl: String? = null,
    val allowSelection: Boolean = true,
    val allowSelectionMessage: String? = null,
    val balanceAmount: Int? = null,
    val currency: String? = null,
)
