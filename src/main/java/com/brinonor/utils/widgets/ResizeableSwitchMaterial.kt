/*
 * Limits a Material switch's measured size to a dimension read from its XML attributes. The
 * constructor reads that dimension once, and each onMeasure first lets the switch measure itself
 * normally, then lowers a size field found by reflection to the dimension when it is smaller.
 */
package com.brinonor.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import java.lang.reflect.Field
import kotlin.math.min
import reflection.FieldLookup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brinonor.R.styleable as ThemeAttributes

class ResizeableSwitchMaterial(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs) {

    @JvmField
    val dimension: Float

    init {
        val a = context.obtainStyledAttributes(attrs, ThemeAttributes.resizeableSwitchMaterial)
        dimension = a.getDimension(0, 0.0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            val f: Field = FieldLookup.sizeField(ResizeableSwitchMaterial::class.java)
            f.isAccessible = true

            val currentWidth = (f.get(this) as Int).toFloat()

            // a dimension of zero leaves the measured width unchanged
            if (dimension != 0.0f) {
                val newSize = min(currentWidth, dimension)
                // min only ever shrinks the size: a width of 40 with a dimension of 30 becomes 30,
                // and with 50 it stays 40. The float is truncated by toInt.
                f.set(this, newSize.toInt())
            }
        } catch (e: Exception) {
            // Any lookup, access or cast failure is only logged, so the normal measurement stays
            // in place.
            Log.e("ResizeSwitchMaterial", "Error when drawing Switch: ${e.message}")
        }
    }

}
