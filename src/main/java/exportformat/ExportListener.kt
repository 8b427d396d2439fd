package exportformat

/**
 * Implemented by the export screen that hosts the format list and the format details.
 */
interface ExportListener {
    fun onBackClick()

    /**
     * The format chosen on the current step; null when nothing has been chosen yet.
     */
    fun onNextClick(format: ExportFormat?)
}
