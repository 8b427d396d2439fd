// Stands in for Stripe uicore's dropdown field controller, whose config is private there: the
// items shown and the raw items behind them, in the same order.
package address.search

class DropdownController(val displayItems: List<String>, val config: Config) {
    fun interface Config {
        fun rawItems(): List<String>
    }
}
