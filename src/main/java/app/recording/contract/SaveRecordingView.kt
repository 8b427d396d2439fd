package app.recording.contract

import app.base.view.BaseViewModel

/**
 * The save screen as its presenter sees it.
 */
interface SaveRecordingView : BaseViewModel
