package app.contract

import app.base.view.BaseViewModel

/**
 * The view of the recordings list presenter (TranscriptionViewModel).
 */
interface EvlaLorView : BaseViewModel
