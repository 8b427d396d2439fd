// Stands in for Stripe uicore's image composable, which loads the picture at url through the image
// loader; no Compose compiler runs here, so it draws nothing.
package imageui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.stripe.android.uicore.image.StripeImageLoader

@Composable
fun CachedImage(url: String, imageLoader: StripeImageLoader, contentDescription: String?, modifier: Modifier) {
}
