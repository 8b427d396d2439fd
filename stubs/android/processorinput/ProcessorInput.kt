// Stands in for the card brand choice input of Stripe's payment sheet, as the session sends it.
package processorinput

sealed class ProcessorInput

object NoneInput : ProcessorInput()

object DefaultInput : ProcessorInput()

class BrandInput(val brand: String) : ProcessorInput()
