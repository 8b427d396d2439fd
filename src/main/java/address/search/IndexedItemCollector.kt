package address.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an emitted index to an item: kind 0 reads the displayed items, other kinds the configured raw items.
 */
class IndexedItemCollector(
    private val delegate: FlowCollector<Any?>,
    private val source: DropdownController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be a Number; an index outside the chosen list throws from get.
        val i = (value as Number).toInt()
        if (kind == 0) {
            val `object` = source.displayItems.get(i)
            delegate.emit(`object`)
            return
        }
        val `object` = source.config.rawItems().get(i)
        delegate.emit(`object`)
    }
}
