package app.payment2

import android.content.ComponentCallbacks
import app.billing.ui2.BillingViewModel
import app.billing.ui2.BraintreePresenter
import app.di.DependencyScopes
import app.provider.ComposeRuntimeUtils

/**
 * Looks up one type in the Koin root scope. The index chooses the type, so callers depend on these
 * positions. For example, BillingDetailsFragment passes 0 and casts the result to
 * BillingViewModel, so renumbering breaks that cast at runtime.
 */
class ServiceLocator(
    private val owner: ComponentCallbacks,
    private val index: Int
) : () -> Any? {
    /**
     * A new lookup runs on every call. Whether it returns the same instance depends on how the
     * type is registered.
     */
    override fun invoke(): Any {
        when (index) {
            // scopeRegistry must be a DependencyScopes, or this cast throws before any lookup.
            0 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, BillingViewModel::class, null)
            // Index 1 and index 4 both ask for a DrareMexPresenter, but from different
            // packages. The index alone decides which one is returned.
            1 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.billing.ui2.DrareMexPresenter::class, null)
            2 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, BraintreePresenter::class, null)
            3 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.viewmodel.RepositoryViewModel::class, null)
            4 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.draremex.DrareMexPresenter::class, null)
            5 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.editprofile.EditProfileViewModel::class, null)
            6 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.transcription2.VelmeRiaViewModel::class, null)
            7 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.export2.AccountViewModel::class, null)
            8 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.settings2.SettingsViewModel::class, null)
            9 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.state2.ViewModelBase::class, null)
            10 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.transcription5.TranscriptionViewModel::class, null)
            11 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.profile.ProfilePresenter::class, null)
            12 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.recording.save.LiveTranscriptionPresenter::class, null)
            13 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.recording.save.LanguagePresenter::class, null)
            14 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.register.ValidationViewModel::class, null)
            15 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.register.EmailPasswordViewModel::class, null)
            16 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.register.FormValidationViewModel::class, null)
            17 -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.splash.startup.SplashPresenter::class, null)
            else -> return (ComposeRuntimeUtils.getKoin(owner).scopeRegistry as DependencyScopes).rootScope.get(null, app.transcription4.CallbackHolder::class, null)
        }
    }
}
