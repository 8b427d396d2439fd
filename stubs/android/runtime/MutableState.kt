// Stands in for Compose Runtime's MutableState as the decompiled code names it, without a type argument.
package runtime

typealias MutableState = androidx.compose.runtime.MutableState<Any?>
