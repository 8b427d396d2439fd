/*
 * Resolves one dependency from its owner's Koin container each time it is invoked, with the
 * constructor index choosing the class. For example, 0 gives BillingViewModel, 2 gives
 * BraintreePresenter, and any index outside 0 to 17 falls through to CallbackHolder. Nothing is
 * cached here, so each call returns whatever the container's definition for that class supplies.
 */
package app.payment2

import android.content.ComponentCallbacks
import app.billing.ui2.BillingViewModel
import app.billing.ui2.BraintreePresenter
import org.koin.android.ext.android.getKoin

/**
 * The index is fixed per instance, so one instance always requests the same class.
 */
class ServiceLocator(
    private val owner: ComponentCallbacks,
    private val index: Int
) : () -> Any? {
    /**
     * Koin's get throws if the container has no definition for the requested class.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return owner.getKoin().get(BillingViewModel::class)
            // Index 1 and index 4 both ask for a DrareMexPresenter, but from different
            // packages. The index alone decides which one is returned.
            1 -> return owner.getKoin().get(app.billing.ui2.DrareMexPresenter::class)
            2 -> return owner.getKoin().get(BraintreePresenter::class)
            3 -> return owner.getKoin().get(app.viewmodel.RepositoryViewModel::class)
            4 -> return owner.getKoin().get(app.draremex.DrareMexPresenter::class)
            5 -> return owner.getKoin().get(app.editprofile.EditProfileViewModel::class)
            6 -> return owner.getKoin().get(app.transcription2.VelmeRiaViewModel::class)
            7 -> return owner.getKoin().get(app.export2.AccountViewModel::class)
            8 -> return owner.getKoin().get(app.settings2.SettingsViewModel::class)
            9 -> return owner.getKoin().get(app.state2.ViewModelBase::class)
            10 -> return owner.getKoin().get(app.transcription5.TranscriptionViewModel::class)
            11 -> return owner.getKoin().get(app.profile.ProfileViewModel::class)
            12 -> return owner.getKoin().get(app.recording.save.LiveTranscriptionPresenter::class)
            13 -> return owner.getKoin().get(app.recording.save.LanguagePresenter::class)
            14 -> return owner.getKoin().get(app.register.ValidationViewModel::class)
            15 -> return owner.getKoin().get(app.register.EmailPasswordViewModel::class)
            16 -> return owner.getKoin().get(app.register.FormValidationViewModel::class)
            17 -> return owner.getKoin().get(app.splash.startup.SplashPresenter::class)
            else -> return owner.getKoin().get(app.transcription4.CallbackHolder::class)
        }
    }
}
