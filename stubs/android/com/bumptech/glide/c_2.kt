// Stands in for the R8-merged resource helper that loads a drawable for a context.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object c_2 {
    @JvmStatic
    fun H(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
