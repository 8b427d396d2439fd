package com.brinonor.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The recorder's waveform: one vertical bar per audio frame, newest on the right, its height the
 * frame's peak level.
 */
class RecorderVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val amplitudes = ArrayList<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = LINE_WIDTH * resources.displayMetrics.density
        color = 0xFF2BB5A3.toInt()
    }

    /** Adds the peak level, 0 to 1, of the latest frame and redraws. */
    fun addAmplitude(level: Float) {
        amplitudes.add(level.coerceIn(0f, 1f))
        val visible = (width / (paint.strokeWidth * 2)).toInt().coerceAtLeast(1)
        while (amplitudes.size > visible) amplitudes.removeAt(0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val middle = height / 2f
        var x = width - paint.strokeWidth
        for (i in amplitudes.indices.reversed()) {
            val half = amplitudes[i] * middle
            canvas.drawLine(x, middle - half, x, middle + half, paint)
            x -= paint.strokeWidth * 2
        }
    }

    companion object {
        private const val LINE_WIDTH = 2f
    }
}
