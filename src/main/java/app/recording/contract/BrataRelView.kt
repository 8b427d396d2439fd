package app.recording.contract

import app.base.view.BaseViewModel

/**
 * The recorder screen as the live transcript's observer sees it.
 */
interface BrataRelView : BaseViewModel
