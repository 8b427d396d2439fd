// Stands in for the card brand choice spec of Stripe's payment sheet.
package processors

sealed class ProcessorSpec

object NoneSpec : ProcessorSpec()

object DefaultSpec : ProcessorSpec()

class BrandSpec(val brand: String) : ProcessorSpec()
