// Stands in for Stripe's address element repository (internal to stripe-paymentsheet): the
// fields of each country, keyed by country code, once they are loaded.
package address

import com.stripe.android.uicore.elements.SectionFieldElement
import kotlinx.coroutines.flow.MutableStateFlow

class AddressFieldRepository {
    val elementsByCountry = MutableStateFlow<Map<String, List<SectionFieldElement>>?>(null)
}
