// Stands in for Stripe Financial Connections' text resources: a plain string or a string resource with
// arguments.
package textres

sealed class TextResource

class PlainTextResource(val value: String) : TextResource()

class StringIdResource(val id: Int, val args: List<String> = emptyList()) : TextResource()
