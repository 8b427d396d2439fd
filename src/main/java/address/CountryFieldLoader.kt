/*
 * Looks up address fields for one country in the repository's first non-null map, with "ZZ" as the
 * fallback key.
 */
package address

import com.stripe.android.uicore.elements.SectionFieldElement
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class CountryFieldLoader(
    private val countryCode: String?,
    private val repository: AddressFieldRepository,
) {
    suspend fun load(): List<SectionFieldElement>? {
        if (countryCode != null) {
            // A null code or a missing entry moves on to the "ZZ" lookup, which returns null if
            // that key is absent too.
            repository.elementsByCountry.filterNotNull().first()[countryCode]?.let { return it }
        }
        // Fall back to the fields stored under "ZZ"
        return repository.elementsByCountry.filterNotNull().first()["ZZ"]
    }
}
