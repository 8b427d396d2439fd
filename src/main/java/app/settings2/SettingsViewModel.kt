package app.settings2

import app.base.BasePresenter

/**
 * The settings presenter that app/payment2/ServiceLocator.kt looks up in Koin. No screen of the app
 * calls a member of its own, so all its behavior comes from BasePresenter.
 */
class SettingsViewModel : BasePresenter<Any>()
