package app.base.view

/**
 * Marker type of the screens that a presenter can hold as its view.
 */
interface BaseViewModel
