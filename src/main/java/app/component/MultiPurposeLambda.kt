/*
 * Dispatches a single one-argument callback on the integer mode fixed at construction, reading
 * owner and state as different types in each mode. invoke casts its argument and either builds a
 * value or performs a side effect and returns Unit. The values include environment handlers,
 * starters, item models, class descriptors and type qualifiers. Several modes hand off to
 * resolveClass, onFocusChanged, toggle or the Throwable overload of invoke, which switch on the
 * same mode again, so mode, owner and state must agree or a cast fails with ClassCastException.
 * Modes not listed fall through to else branches that end in Waiter.remove.
 */
package app.component

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.w_2
import annotations.AnnotationOwner
import annotations.TargetKind
import challenge.ChallengeResult
import channels.Waiter
import checks.KnownAnnotations
import checks.TypeChecks
import classes.ClassDescriptor
import classes.NoSource
import collections.ArrayHelpers
import collections.CollectionHelpers
import collections.IterableHelpers
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.k5_2
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.view.CountryTextInputLayout
import common.FocusState
import common.FocusStateImpl
import common.ResolverContext
import components.JavaComponents
import config.StarterConfig
import core.ResultHandler
import coroutines.CoroutineContext
import country.Country
import data.ItemHandler
import descriptors.DescriptorFactory
import descriptors.PropertyDescriptor
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import dispatch.HandlerDispatcher
import display.Item
import display.ItemModel
import elements.FocusElement
import elements.FocusScrollTask
import elements.TextFieldController
import elements.ToggleElement
import enhancement.IndexedQualifiers
import enhancement.TypeAndQualifiers
import enhancement.TypeQualifiers
import environment.Environment
import environment.EnvironmentHandler
import extensions.SyntheticResolver
import focusing.ViewRequester
import forms.CheckboxElement
import helpers.ListHelpers
import host.Host
import inject.Provider
import java.io.InputStream
import javaapi.OriginKind
import javaimpl.JavaClassImpl
import javaimpl.JavaField
import kinds.HeaderKind
import kotlin.jvm.internal.Lambda
import lambdas.AnnotationsLambda
import launch.LauncherHolder
import lazyjava.ClassLookupRequest
import lazyjava.Found
import lazyjava.JavaClassDescriptor
import lazyjava.JavaClassScope
import lazyjava.LazyTypeAnnotation
import lazyjava.NotFound
import lazyjava.PackageScope
import lazyjava.ScopeLambda
import lazyjava.SyntheticClass
import lazyresolve.LazyResolvable
import lpm.PaymentMethodDefinition
import names.ClassId
import names.Name
import protos.EntryProto
import qualifiers.ClassRequest
import qualifiers.TypeContext
import reflect.BinaryClass
import reflect.ClassFinderImpl
import resolve.DescriptorUtils
import results.LookupOutcome
import runtime.MutableState
import runtime.State
import scopes.LifecycleScopes
import setup.SetupParams
import sheet.PaymentMethodHolder
import sources.SourceFactory
import starter.HostStarter
import starter.LauncherStarter
import starter.Level
import starter.LevelOptions
import storage.BasicStorageManager
import storage.ComputedLazyValue
import storage.LazyValue
import support.ClassFinders
import support.ToggleModel
import tasks.ChallengeResultTask
import types.KotlinType
import types.TypeArgument
import typesystem.TypeParameterMarker
import typesystem.TypeSystemContext
import util.ResultList

/** One-argument callback whose behaviour is chosen by [mode]. */
class MultiPurposeLambda(val owner: Any?, val mode: Int, val state: Any?) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Mode 17 searches a Java class scope in three fixed steps: nested class names through the
     * class finder, then generated names through the synthetic resolver, then enum entries. Every
     * other mode, reached here only as 22, reads the owner as an entry table. The result is null
     * whenever the chosen source has nothing for the name.
     */
    fun resolveClass(name: Name): ClassDescriptor? {
        var found: ClassDescriptor? = null
        when (mode) {
            17 -> {
                val scope = owner as JavaClassScope
                // Nested names are checked first, so a name that is both nested and generated is
                // looked up only through the class finder; if the finder returns null, the result
                // is null and generated names are not tried.
                val isNested = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val ownerDescriptor = scope.ownerDescriptor
                if (isNested) {
                    val context = state as ResolverContext
                    val classFinder = (context.components as JavaComponents).classFinder
                    // The owner descriptor must have a class id, because the non-null assertion
                    // throws NullPointerException when classIdOf returns null.
                    val ownerClassId = DescriptorUtils.classIdOf(ownerDescriptor)!!
                    val nestedClassId = ownerClassId.createNested(name)
                    // The request carries the nested class id together with the scope's Java
                    // class, and the descriptor is built only when the finder returns a class.
                    val javaClass = classFinder.findClass(ClassRequest(nestedClassId, scope.javaClass, 2))
                    if (javaClass != null) {
                        found = JavaClassDescriptor(context, ownerDescriptor, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = state as ResolverContext
                    // The synthetic resolver appends its generated classes to this list, and the
                    // list size afterwards decides the outcome.
                    val generated = ResultList()
                    ((context.components as JavaComponents).syntheticResolver as SyntheticResolver)
                        .generateNestedClasses(context, ownerDescriptor, name, generated)
                    ListHelpers.validate(generated)
                    val count = generated.count()
                    // Zero generated classes leaves the result null and exactly one is returned.
                    // Two or more, for example two generated classes both named X, throw the
                    // IllegalStateException that lists them.
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        found = CollectionHelpers.single(generated) as ClassDescriptor
                    }
                } else {
                    // Enum entries map names to fields; a name with no entry gives null and
                    // therefore no descriptor.
                    val field = (scope.enumEntries.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val context = state as ResolverContext
                        val storageManager = context.storageManager()
                        // A ScopeLambda over this scope is wrapped in a value that the storage
                        // manager computes lazily, and it is passed to createClass together with
                        // the field's source.
                        val lazyValue = ComputedLazyValue(storageManager as BasicStorageManager, ScopeLambda(scope, 2))
                        found = DescriptorFactory.createClass(
                            context.storageManager(),
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            f_2.v0(context, field),
                            ((context.components as JavaComponents).sourceFactory as SourceFactory).sourceFor(field)
                        )
                    }
                }
            }

            else -> {
                // A name without a proto in the table returns null. A present proto becomes a
                // class descriptor with no source, whose annotations load lazily through
                // AnnotationsLambda mode 19 with that proto.
                val table = owner as EntryTable
                val proto = (table.entriesByName as Map<*, *>)[name] as EntryProto?
                if (proto != null) {
                    val deserializedClass = state as DeserializedClass
                    found = DescriptorFactory.createClass(
                        deserializedClass.context.storageManager(),
                        deserializedClass,
                        name,
                        table.lazyValue as LazyValue,
                        LazyAnnotations(
                            deserializedClass.context.storageManager(),
                            AnnotationsLambda(deserializedClass, 19, proto)
                        ),
                        NoSource.INSTANCE
                    )
                }
            }
        }
        return found
    }

    /**
     * Mode 8 reacts only to gaining focus. Every other mode compares the event against the last
     * focus value kept in state and forwards only changes to the element.
     */
    fun onFocusChanged(focusState: FocusState) {
        when (mode) {
            8 -> {
                if ((focusState as FocusStateImpl).isFocused) {
                    // Losing focus does nothing here; gaining focus passes a FocusScrollTask for
                    // the view requester, with the owner coroutine context, to e_2.J.
                    e_2.J(owner as CoroutineContext, null, null, FocusScrollTask(state as ViewRequester, null), 3)
                }
            }

            else -> {
                val focused = state as MutableState<Boolean>
                val wasFocused = focused.value
                val focusImpl = focusState as FocusStateImpl
                // update runs only when the event differs from the stored value. Two focused
                // events in a row cause one update, and if state starts false, an unfocused first
                // event causes none.
                if (wasFocused != focusImpl.isFocused) {
                    val element = owner as FocusElement
                    element.focused.update(focusImpl.isFocused)
                }
                // The latest focus is stored on every event, so the next comparison is made
                // against it.
                focused.value = focusImpl.isFocused
            }
        }
    }

    /**
     * Each branch reads the current Boolean in state and writes its inverse to the owner's checked
     * field; the branches differ only in the owner type, and true becomes update(false).
     */
    fun toggle() {
        when (mode) {
            3 -> {
                val model = owner as ToggleModel
                val toggled = !(state as State<Boolean>).value
                model.checked.update(toggled)
            }

            7 -> {
                val checkbox = owner as CheckboxElement
                val toggled = !(state as State<Boolean>).value
                checkbox.checked.update(toggled)
            }

            else -> {
                val element = owner as ToggleElement
                val toggled = !(state as State<Boolean>).value
                element.checked.update(toggled)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Mode 0 builds an EnvironmentHandler for the given environment with options (false,
            // Level.Min, false), both flags true, and the setup parameters from state.
            0 -> {
                val environment = p1 as Environment
                val context = owner as Context
                val level = Level.Min
                val options = LevelOptions(false, level, false)
                val setupParams = state as SetupParams
                return EnvironmentHandler(context, environment, options, true, true, setupParams)
            }

            1 -> {
                val challengeResult = p1 as ChallengeResult
                val activity = owner as Stripe3ds2TransactionActivity
                val scope = LifecycleScopes.scopeOf(activity)
                val handler = state as ResultHandler
                // The transaction activity's lifecycle scope, and a ChallengeResultTask holding
                // the activity, result and handler, are passed to e_2.J, whose return value is
                // returned.
                return e_2.J(scope, null, null, ChallengeResultTask(activity, challengeResult, handler, null), 3)
            }

            2 -> {
                val host = p1 as Host
                val launcher = ((owner as Provider).get() as LauncherHolder).launcher
                // The provider is queried on every call. An existing launcher is preferred, and
                // only when it is null is a starter built from the host and the config in state.
                return if (launcher != null) {
                    LauncherStarter(launcher)
                } else {
                    HostStarter(host, state as StarterConfig)
                }
            }

            3 -> {
                // The Boolean argument is only cast, so a non-Boolean throws; toggle flips the
                // value held in state and ignores the argument.
                p1 as Boolean
                toggle()
                return Unit
            }

            4 -> {
                val item = p1 as Item?
                val context = owner as Context
                var value: String? = null
                // A null item produces an ItemModel with a null value rather than skipping the
                // model.
                if (item != null) {
                    value = item.value
                }
                return ItemModel(context, value, state as ItemHandler)
            }

            5 -> {
                val selectedLpm = p1 as PaymentMethodDefinition
                // The selected code is written only when the selection is not equal to the owner
                // definition, so choosing the same definition leaves state untouched.
                if (owner as PaymentMethodDefinition != selectedLpm) {
                    (state as MutableState<Any?>).value = selectedLpm.code
                }
                return Unit
            }

            6 -> {
                val code = p1 as String
                val definition = (owner as PaymentMethodHolder).registry.fromCode(code)
                var label: String? = null
                if (definition != null) {
                    label = (state as Application).getString(definition.displayNameRes)
                }
                // An unknown code, or a definition absent from the registry, yields an empty
                // string instead of null.
                return label ?: ""
            }

            7 -> {
                p1 as Boolean
                toggle()
                return Unit
            }

            8 -> {
                onFocusChanged(p1 as FocusState)
                return Unit
            }

            9 -> {
                onFocusChanged(p1 as FocusState)
                return Unit
            }

            10 -> {
                p1 as Boolean
                toggle()
                return Unit
            }

            11 -> {
                val number = p1 as String
                val controller = owner as TextFieldController
                // The current option is read before onValueChange receives the new text, so the
                // callback in state gets the option name from before this change, and nothing is
                // called when there is no option.
                val option = controller.currentOption()
                if (option != null) {
                    (state as (Any?) -> Any?).invoke(option.name)
                }
                controller.onValueChange(number)
                return Unit
            }

            12 -> {
                // Modes 12, 23 and every unlisted mode go to the Throwable overload, which closes,
                // unregisters or removes according to mode.
                invoke(p1 as Throwable?)
                return Unit
            }

            13 -> {
                val parent = p1 as ViewGroup
                val from = LayoutInflater.from(owner as Context)
                val countryTextInputLayout = state as CountryTextInputLayout
                // The view is inflated with attachToRoot false, so the parent only supplies layout
                // parameters, and the cast requires the inflated root to be a TextView.
                val view = from.inflate(countryTextInputLayout.g1, parent, false)
                return view as TextView
            }

            14 -> {
                val country = p1 as Country?
                val layout = owner as CountryTextInputLayout
                // The selected code is set before the error state, and it becomes null when no
                // country is chosen.
                layout.`setSelectedCountryCode$payments_core_release`(country?.code)
                // Choosing a country clears and disables the error, while a null country shows the
                // message held in state.
                if (country != null) {
                    layout.error = null
                    layout.isErrorEnabled = false
                } else {
                    layout.error = state as String
                    layout.isErrorEnabled = true
                }
                return Unit
            }

            16 -> {
                val accessorName = p1 as Name
                val property = owner as PropertyDescriptor
                // When the property's own name matches, the result is just that property.
                // Otherwise property candidates come first, followed by accessor candidates.
                return if (property.name == accessorName) {
                    ListHelpers.listOf(property) as Collection<*>
                } else {
                    val scope = state as JavaClassScope
                    val candidates = JavaClassScope.accessorCandidates(scope, accessorName)
                    CollectionHelpers.plus(JavaClassScope.propertyCandidates(scope, accessorName), candidates)
                }
            }

            17 -> return resolveClass(p1 as Name)

            18 -> {
                val request = p1 as ClassLookupRequest
                val scope = owner as PackageScope
                // The class id combines this package fragment's name with the requested short
                // name.
                val classId = ClassId(scope.packageFragment.fqName, request.name)
                val context = state as ResolverContext
                var javaClass = request.javaClass
                // A request carrying a Java class is looked up by that class, and any other
                // request by class id; both lookups use the scope's metadata version.
                val result = if (javaClass != null) {
                    val finder = (context.components as JavaComponents).kotlinClassFinder
                    val metadataVersion = PackageScope.metadataVersion(scope)
                    (finder as ClassFinderImpl).findByJavaClass(javaClass, metadataVersion)
                } else {
                    val finder = (context.components as JavaComponents).kotlinClassFinder
                    val metadataVersion = PackageScope.metadataVersion(scope)
                    (finder as ClassFinderImpl).findByClassId(classId, metadataVersion)
                }
                val binaryClass = result?.binaryClass
                val binaryClassId = if (binaryClass != null) (binaryClass as BinaryClass).classId() else null
                var found: Any? = null
                // Only a missing binary class, or a binary class that is neither nested nor local,
                // is processed further; a nested or local binary class returns null.
                if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal) {
                    var outcome: LookupOutcome = NotFound.INSTANCE
                    if (binaryClass != null) {
                        val binary = binaryClass as BinaryClass
                        // Only CLASS headers are deserialized, and missing class data or a null
                        // descriptor leaves the outcome NotFound. Any other header kind becomes
                        // SyntheticClass.
                        if (binary.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val helper = (scope.context.components as JavaComponents).deserializationHelper
                            val classData = helper.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                helper.components().classDeserializer.deserializeClass(binary.classId(), classData)
                            }
                            if (descriptor != null) {
                                outcome = Found(descriptor)
                            }
                        } else {
                            outcome = SyntheticClass.INSTANCE
                        }
                    }
                    // Found returns its descriptor and SyntheticClass returns null. NotFound falls
                    // back to building a descriptor from a Java class.
                    if (outcome is Found) {
                        found = outcome.descriptor
                    } else if (outcome !is SyntheticClass) {
                        if (outcome !is NotFound) {
                            throw w_2(13)
                        }
                        // The class finder is asked only when the request had no Java class, and
                        // it is asked by class id.
                        if (javaClass == null) {
                            javaClass = (context.components as JavaComponents).classFinder
                                .findClass(ClassRequest(classId, null, 4))
                        }
                        if (OriginKind.BINARY == null) {
                            val builder = StringBuilder(
                                "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: "
                            ).append(javaClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val finder = (context.components as JavaComponents).kotlinClassFinder
                            val metadataVersion = PackageScope.metadataVersion(scope)
                            val byJavaClass = (finder as ClassFinderImpl).findByJavaClass(javaClass, metadataVersion)
                            val message = builder.append(byJavaClass?.binaryClass)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(
                                    ClassFinders.findKotlinClass(
                                        (context.components as JavaComponents).kotlinClassFinder,
                                        classId,
                                        PackageScope.metadataVersion(scope)
                                    )
                                ).append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        // A Java class descriptor is made only when the class's parent package
                        // equals this fragment. For fragment a.b, class a.b.C is accepted, while
                        // a.b.c.D, a root name or a missing class gives null.
                        val fqName = if (javaClass != null) (javaClass as JavaClassImpl).fqName() else null
                        if (fqName != null && !fqName.isRoot()) {
                            val parent = fqName.parent()
                            val fragment = scope.packageFragment
                            if (parent == fragment.fqName) {
                                found = JavaClassDescriptor(context, fragment, javaClass, null)
                            }
                        }
                    }
                }
                return found
            }

            19 -> {
                // Any Number is accepted and truncated to an Int index.
                val index = (p1 as Number).toInt()
                // Qualifiers stored for this index on the owner take priority. Otherwise the array
                // in state is indexed, and an out-of-range index gives NONE; with three entries,
                // indices -1 and 3 both return NONE.
                val indexed = owner as IndexedQualifiers?
                if (indexed != null) {
                    val byIndex = indexed.byIndex as Map<*, *>?
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val all = state as Array<TypeQualifiers>
                return if (index >= 0 && index <= ArrayHelpers.lastIndex(all)) {
                    all[index]
                } else {
                    TypeQualifiers.NONE
                }
            }

            20 -> {
                val qualifierSource = owner as k5_2
                val type = (state as TypeAndQualifiers).type
                val annotationOwner = p1 as AnnotationOwner
                // Lazily resolvable owners are resolved before any check reads them.
                if (annotationOwner is LazyResolvable) {
                    annotationOwner.resolve()
                }
                if (annotationOwner is LazyTypeAnnotation) {
                    // A forced annotation, or any annotation in a type-parameter-bounds context,
                    // is accepted without consulting its Target.
                    if (annotationOwner.isForced || qualifierSource.f as TypeContext == TypeContext.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // Otherwise the type must exist and support type use before the Target annotation
                // is examined; without a Target annotation the result is false.
                if (type != null && TypeChecks.supportsTypeUse(type as KotlinType)) {
                    val resolver = qualifierSource.b()
                    val target = resolver.findAnnotation(annotationOwner, KnownAnnotations.TARGET)
                    // True when the target annotation lists TYPE among its element kinds.
                    return target != null &&
                        resolver.enumArguments(target, false).any { (it as String) == TargetKind.TYPE.name }
                }
                return false
            }

            21 -> {
                val typeAndQualifiers = p1 as TypeAndQualifiers
                val qualifierSource = owner as k5_2
                val type = typeAndQualifiers.type
                // When qualifierSource.c is set and the type converts to a raw flexible type, no
                // argument list is produced.
                if (qualifierSource.c) {
                    val rawType = if (type != null) {
                        val context = state as TypeSystemContext
                        val flexibleType = context.asFlexibleType(type)
                        if (flexibleType != null) context.asRawType(flexibleType) else null
                    } else {
                        null
                    }
                    if (rawType != null) {
                        return null
                    }
                }
                // Parameters and arguments are paired by position and iteration stops at the
                // shorter list. Two parameters with three arguments yield two entries, and
                // capacity is their smaller size, with 10 used when a size is unknown.
                if (type != null) {
                    val context = state as TypeSystemContext
                    val constructor = context.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = context.parameters(constructor)
                        if (parameters != null) {
                            val parameterList = parameters as Iterable<*>
                            val arguments = context.arguments(type) as Iterable<*>
                            val parameterIterator = parameterList.iterator()
                            val argumentIterator = arguments.iterator()
                            val capacity = Math.min(
                                IterableHelpers.sizeOrDefault(parameterList, 10),
                                IterableHelpers.sizeOrDefault(arguments, 10)
                            )
                            val result = ArrayList<TypeAndQualifiers>(capacity)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val parameter = parameterIterator.next() as TypeParameterMarker
                                val argument = argumentIterator.next() as TypeArgument
                                val defaultQualifiers = typeAndQualifiers.defaultQualifiers
                                // A star projection keeps the default qualifiers with a null type.
                                // Any other argument gets qualifiers derived from the defaults and
                                // its own annotations through extractDefaultQualifiers.
                                val item = if (context.isStarProjection(argument)) {
                                    TypeAndQualifiers(null, defaultQualifiers, parameter)
                                } else {
                                    val argumentType = context.typeOf(argument)
                                    val argumentQualifiers = qualifierSource.b()
                                        .extractDefaultQualifiers(defaultQualifiers, argumentType.annotations)
                                    TypeAndQualifiers(argumentType, argumentQualifiers, parameter)
                                }
                                result.add(item)
                            }
                            return result
                        }
                    }
                }
                // Null is returned when the type is null, has no constructor, or its constructor
                // has no parameters.
                return null
            }

            // Mode 22 reaches resolveClass's entry-table branch, because only mode 17 takes the
            // Java scope branch there.
            22 -> return resolveClass(p1 as Name)

            23 -> {
                invoke(p1 as Throwable?)
                return Unit
            }

            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * The cause is never read; only the mode decides the cleanup. Mode 12 closes a stream, 23
     * unregisters a runnable, and every other mode removes state from the Waiter.
     */
    fun invoke(cause: Throwable?) {
        when (mode) {
            12 -> {
                val stream = state as InputStream
                try {
                    stream.close()
                } catch (e: Throwable) {
                    // Any exception from close is caught and passed to f_2.A, so it does not leave
                    // this method through close.
                    f_2.A(e)
                }
            }

            // Removing the runnable from the dispatcher's handler drops any pending posts of it,
            // so they no longer run.
            23 -> (owner as HandlerDispatcher).handler.removeCallbacks(state as Runnable)

            else -> (owner as Waiter).remove(state)
        }
    }
}
