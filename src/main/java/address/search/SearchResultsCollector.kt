/*
 * Handles each emitted query string. It writes the text into the search query input and loads form
 * elements for it on the repository's dispatcher. For the address-form element it sets or clears a
 * search trailing icon, depending on whether the places client allows search. Every loaded element
 * then receives the view model's raw values, and the list is emitted downstream, empty when
 * loading yields null.
 */
package address.search

import address.CountryFieldLoader
import address.data.DefaultPlacesClient
import com.brinonor.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ui.actions.SharedClickAction

class SearchResultsCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: AddressSearchViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val str = value as String?
        val stripeAddressSearchViewModel = viewModel
        // A null query leaves the input text as it is but is still passed to the loader.
        str?.let {
            stripeAddressSearchViewModel.searchController.state.queryInput.setText(it)
        }
        val repository = stripeAddressSearchViewModel.repository
        // Loading runs on the repository's dispatcher, and emit suspends until the loader returns.
        @Suppress("UNCHECKED_CAST")
        val loaded = withContext(
            repository.dispatcher,
            CountryFieldLoader(str, repository, null),
        ) as List<FormElement>?
        val fields = loaded ?: emptyList()
        // Transform address search results for display
        for (r2 in fields) {
            val stripeAddressSearchViewModel3 = viewModel
            val placesClient = stripeAddressSearchViewModel3.placesClient
            val identifier = r2.identifier()
            val addressForm = FieldIdentifier.AddressForm
            // Only the address-form element gets icon handling, and only when its controller and
            // text config have the expected types; other elements go straight to the raw-value
            // step.
            if (identifier == addressForm) {
                val controllerElement = if (r2 is ControllerElement) r2 else null
                val c = controllerElement?.controller
                val addressController = if (c is AddressController) c else null
                val rawAddressFormState = addressController?.textConfig
                val addressViewModel2 =
                    if (rawAddressFormState is SearchableTextFieldConfig) rawAddressFormState else null
                if (addressViewModel2 != null) {
                    // The search check runs only for a DefaultPlacesClient; any other client, or a
                    // null result, leaves the flag false.
                    val searchClient = if (placesClient is DefaultPlacesClient) placesClient else null
                    val easterEggEnabled =
                        searchClient?.isSearchEnabled(
                            str,
                            stripeAddressSearchViewModel3.searchConfig
                        ) == true
                    val item: TrailingIcon? =
                        if (easterEggEnabled) {
                            // The icon's click action receives the places client.
                            TrailingIcon(
                                R.drawable.stripe_ic_search,
                                R.string.stripe_address_search_content_description,
                                true,
                                SharedClickAction(28, placesClient)
                            )
                        } else {
                            null
                        }
                    // Emitting null removes an icon set for an earlier query, so each query
                    // replaces the previous icon state.
                    @Suppress("UNCHECKED_CAST")
                    (addressViewModel2.trailingIcon as MutableStateFlow<TrailingIcon?>).emit(item)
                }
            }
            // Raw values go to every element, whether or not its icon changed, before the list is
            // emitted.
            r2.setRawValues(viewModel.rawValues)
        }
        upstream.emit(fields)
    }
}
