package app.convert.view

import app.base.view.BaseViewModel

/**
 * The conversion screen as its presenter sees it (ConvertIntoTextFragment).
 */
interface ConvertIntoTextView : BaseViewModel
