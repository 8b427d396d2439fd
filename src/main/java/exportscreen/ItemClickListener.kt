package exportscreen

/**
 * Told which item of a list was picked.
 */
interface ItemClickListener<T> {
    fun onItemSelected(value: T)
}
