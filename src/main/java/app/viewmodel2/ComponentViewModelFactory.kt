/*
 * Builds a ComponentViewModel and wires its dependencies through a component graph that is set up
 * on demand. b reads ViewModelArgs from factoryProvider, then passes an InitParams to j_2.N
 * together with this and the args' injectorKey. accept turns an InitParams into a
 * StandaloneComponent, wraps it in a ModuleHolder and stores it in subComponentBuilder. b then
 * fills that holder with the args, state handle and application, wraps it in a
 * ViewModelSubcomponent, and takes the constructor arguments from either a SharedComponent or a
 * StandaloneComponent, depending on the holder and subcomponent kinds.
 */
package app.viewmodel2

import android.app.Application
import android.content.Context
import androidx.lifecycle.l1_2
import androidx.lifecycle.r1_2
import androidx.lifecycle.u1_2
import app.component.ModuleHolder
import app.payments.auth.Callback
import binding.PaymentBinding
import builder.ComponentBuilder
import com.bumptech.glide.e_2
import com.solretix.auth.j1_2
import com.solretix.auth.s0_2
import executor.DefaultRequestExecutor
import extras.ViewModelExtras
import injection.DeferredTaskCallback
import injection.SharedComponent
import injection.StandaloneComponent
import logging.Logger
import options.ApiOptions
import repository.DefaultRepository
import repository.RequestFactory
import app.provider.ComposeRuntimeUtils
import savedstate.createStateHandle
import subcomponent.ViewModelSubcomponent
import supplier.ValueSupplier
import support.requireApplication
import validation.ParameterValidator
import wiring.ViewModelModule
import work.WorkContext

/**
 * Also implements Callback so that the same object receives accept. factoryProvider is called once
 * per b call, so each view model gets the args that are current when it is created.
 */
class ComponentViewModelFactory(
    @JvmField val factoryProvider: () -> ViewModelArgs
) : u1_2, Callback {

    /**
     * Holds the ModuleHolder from the latest accept. Because it is lateinit, reading it in b
     * before any accept has run throws UninitializedPropertyAccessException. b also casts it to
     * ModuleHolder, so any other DeferredTaskCallback stored here fails with ClassCastException.
     */
    lateinit var subComponentBuilder: DeferredTaskCallback

    /**
     * modelClass is never read. The result is always a ComponentViewModel cast unchecked to T, so
     * a mismatched class only fails where the caller uses the value.
     */
    override fun <T : r1_2> b(modelClass: Class<T>, extras: ViewModelExtras): T {
        val componentfactory = factoryProvider()
        val application = extras.requireApplication()
        val owner = extras.createStateHandle()
        val context = componentfactory.injectorKey
        val isSandbox = componentfactory.key
        val baseAnalyticsData = componentfactory.tags

        // b relies on subComponentBuilder being set once this call returns, and within this class
        // only accept assigns it.
        kotlin.jvm.internal.j_2.N(
            this,
            context,
            InitParams(application, componentfactory.automaticConfirmation, isSandbox, baseAnalyticsData)
        )

        val moduleHolder = subComponentBuilder as ModuleHolder

        // Both kinds receive the same three values, so the holder always carries the current args,
        // state handle and application before the subcomponent is built.
        when(moduleHolder.kind) {
            2 -> {
                moduleHolder.tertiary = componentfactory
                moduleHolder.secondary = owner
                moduleHolder.quaternary = application
            }
            else -> {
                moduleHolder.tertiary = componentfactory
                moduleHolder.secondary = owner
                moduleHolder.quaternary = application
            }
        }

        // Kind 2 treats primary as a SharedComponent and every other kind treats it as a
        // StandaloneComponent. Each checkRequirement call pairs a holder field with its expected
        // class. The non-null casts throw if a field was left null. ViewModelModule(14) is passed
        // unchanged in both branches.
        val subComponent = when(moduleHolder.kind) {
            2 -> {
                ComposeRuntimeUtils.checkRequirement(ViewModelArgs::class.java, moduleHolder.tertiary as ViewModelArgs)
                ComposeRuntimeUtils.checkRequirement(l1_2::class.java, moduleHolder.secondary as l1_2)
                ComposeRuntimeUtils.checkRequirement(Application::class.java, moduleHolder.quaternary as Application)
                ViewModelSubcomponent(moduleHolder.primary as SharedComponent, ViewModelModule(14), moduleHolder.tertiary as ViewModelArgs, moduleHolder.secondary as l1_2, moduleHolder.quaternary as Application)
            }
            else -> {
                ComposeRuntimeUtils.checkRequirement(ViewModelArgs::class.java, moduleHolder.tertiary as ViewModelArgs)
                ComposeRuntimeUtils.checkRequirement(l1_2::class.java, moduleHolder.secondary as l1_2)
                ComposeRuntimeUtils.checkRequirement(Application::class.java, moduleHolder.quaternary as Application)
                ViewModelSubcomponent(moduleHolder.primary as StandaloneComponent, ViewModelModule(14), moduleHolder.tertiary as ViewModelArgs, moduleHolder.secondary as l1_2, moduleHolder.quaternary as Application)
            }
        }

        // Kind 10 takes the repository, executor and request factory ready-made from the
        // SharedComponent. Any other kind builds them fresh from the StandaloneComponent's
        // context, appStartProvider, modules and providers.
        return when(subComponent.kind) {
            10 -> {
                ComponentViewModel(
                    subComponent.args as ViewModelArgs,
                    (subComponent.component as SharedComponent).repository,
                    (subComponent.component as SharedComponent).requestExecutor,
                    (subComponent.component as SharedComponent).requestFactory,
                    (subComponent.component as SharedComponent).optionsProvider.get() as ApiOptions,
                    (subComponent.component as SharedComponent).bindingProvider.get() as PaymentBinding,
                    (subComponent.component as SharedComponent).resultHandlerProvider.get() as ResultHandler,
                    subComponent.paymentHandler(),
                    (subComponent.component as SharedComponent).workContext,
                    subComponent.stateHandle as l1_2,
                    (subComponent.component as SharedComponent).enabled
                ) as T
            }
            else -> {
                // Each immediately invoked lambda only scopes the construction of one argument.
                // The DefaultRepository gets its own RequestFactory and DefaultRequestExecutor,
                // which are separate instances from the ones passed as the third and fourth
                // arguments. Every provider get() is also called separately.
                ComponentViewModel(
                    {
                        subComponent.args as ViewModelArgs
                    }.invoke(),
                    {
                        val component = subComponent.component as StandaloneComponent
                        DefaultRepository(
                            component.context,
                            component.appStartProvider,
                            component.workContextProvider.get() as WorkContext,
                            component.modules,
                            RequestFactory(component.context, component.appStartProvider, component.modules),
                            DefaultRequestExecutor(
                                component.loggerProvider.get() as Logger,
                                component.workContextProvider.get() as WorkContext
                            ),
                            component.loggerProvider.get() as Logger
                        )
                    }.invoke(),
                    {
                        DefaultRequestExecutor(
                            (subComponent.component as StandaloneComponent).loggerProvider.get() as Logger,
                            (subComponent.component as StandaloneComponent).workContextProvider.get() as WorkContext
                        )
                    }.invoke(),
                    {
                        RequestFactory(
                            (subComponent.component as StandaloneComponent).context,
                            (subComponent.component as StandaloneComponent).appStartProvider,
                            (subComponent.component as StandaloneComponent).modules
                        )
                    }.invoke(),
                    (subComponent.component as StandaloneComponent).optionsProvider.get() as ApiOptions,
                    (subComponent.component as StandaloneComponent).bindingProvider.get() as PaymentBinding,
                    (subComponent.component as StandaloneComponent).resultHandlerProvider.get() as ResultHandler,
                    subComponent.paymentHandler(),
                    (subComponent.component as StandaloneComponent).workContextProvider.get() as WorkContext,
                    subComponent.stateHandle as l1_2,
                    (subComponent.component as StandaloneComponent).enabled
                ) as T
            }
        }
    }

    /**
     * Builds a standalone dependency graph from an InitParams. Any other argument type throws
     * ClassCastException at the first cast.
     */
    override fun accept(t: Any?) {
        val viewModelSubComponent = t as InitParams

        // The builder starts with a null ParameterValidator and is filled in field by field. Each
        // filled field is then passed to checkRequirement with its expected class before
        // StandaloneComponent is built from those same fields.
        val module = ComponentBuilder(null as ParameterValidator?)
        val application = viewModelSubComponent.application
        module.applicationContext = application
        module.isConfirmation = viewModelSubComponent.automaticConfirmation
        // appStartProvider wraps the whole InitParams in a ValueSupplier rather than one of its
        // fields, and it is checked later as a Function0.
        module.appStartProvider = ValueSupplier(20, viewModelSubComponent)
        module.modules = viewModelSubComponent.tags
        // isinstantApp is the result of e_2.I applied to the application, and it is checked as a
        // boxed Boolean.
        module.isinstantApp = e_2.I(application)
        ComposeRuntimeUtils.checkRequirement(Context::class.java, module.applicationContext as Context)
        ComposeRuntimeUtils.checkRequirement(Boolean::class.javaObjectType, module.isConfirmation as Boolean)
        ComposeRuntimeUtils.checkRequirement(Function0::class.java, module.appStartProvider as Function0<*>)
        ComposeRuntimeUtils.checkRequirement(Set::class.java, module.modules as Set<*>)
        ComposeRuntimeUtils.checkRequirement(Boolean::class.javaObjectType, module.isinstantApp as Boolean)

        val component = StandaloneComponent(
            j1_2(),
            s0_2(),
            module.applicationContext as Context,
            module.isConfirmation as Boolean,
            module.appStartProvider as Function0<*>,
            module.modules as Set<*>,
            module.isinstantApp as Boolean
        )

        // Replaces any earlier holder, so each accept discards the graph built by the previous
        // call.
        subComponentBuilder = ModuleHolder(component)
    }
}
