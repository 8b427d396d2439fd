// Stands in for Stripe Financial Connections' FinancialConnectionsSheetActivityResult (not served at 20.47.3):
// the result the sheet ends with.
package app.sheet

/** How the sheet ended. */
open class SheetResult

/** The sheet ended with a message, and with the error and code when there are any. */
class MessageSheetResult(val message: String, val error: Throwable?, val code: Int?, val defaults: Int) : SheetResult()
