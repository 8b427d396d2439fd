/*
 * Supplies the onboarding pager's pages from a typed array of drawables. Each page is a plain
 * ImageView built in code, and binding loads the drawable at the page's position, so page order
 * follows the array's order.
 */
package onboardingpager

import android.content.res.TypedArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * One full-page image per onboarding step, from the typed array of drawables.
 */
class OnboardingImagesAdapter(private val images: TypedArray) :
    RecyclerView.Adapter<OnboardingImagesAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        /**
         * Fills the page both ways, and FIT_CENTER scales the whole image inside it without
         * cropping.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // The array is read on every bind, so it must stay unrecycled while the adapter is in use.
        holder.imageView.setImageDrawable(images.getDrawable(position))
    }

    override fun getItemCount(): Int = images.length()
}
