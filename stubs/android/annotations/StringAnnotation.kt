// Stands in for the string annotations of Stripe Financial Connections' rich text (not served).
package annotations

enum class StringAnnotation { BOLD }
