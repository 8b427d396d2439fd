// Stands in for the raw one-argument Kotlin function type (kotlin.jvm.functions.Function1) that R8-merged lambdas implement.
package functions

typealias UnaryFunction = (Any?) -> Any?
