/*
 * Stand-in for the backend's speech recognizer. Real recognition can't be had here, so this one
 * only finds where someone speaks: it splits the audio into voiced stretches by their loudness
 * (RMS energy in 10 ms frames) and gives one word per stretch, named after its place in the
 * recording ("word1", "word2", ...), with the stretch's real start and end times. Stretches apart
 * by a long pause make separate segments. Uploaded files are read as WAV, or as raw signed 16-bit
 * little-endian mono PCM at 48 kHz (the app's AudioConfig); of an MP4/M4A file only the duration
 * can be read, so such a recording can be priced but not transcribed.
 */
package stubs.backend

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToLong
import kotlin.math.sqrt

class VoicedWord(val start: Double, val end: Double, val conf: Double)

/** Decoded audio: mono samples in -1..1, or only a duration when the encoding can't be decoded. */
class Audio(val samples: FloatArray?, val rate: Int, val seconds: Double)

object AudioDecoder {
    const val DEFAULT_RATE = 48000

    fun decode(bytes: ByteArray): Audio {
        val head = String(bytes.copyOf(minOf(12, bytes.size)), Charsets.ISO_8859_1)
        return when {
            head.startsWith("RIFF") && head.substring(8) == "WAVE" -> wav(bytes)
            head.length >= 8 && head.substring(4, 8) == "ftyp" -> Audio(null, 0, mp4Seconds(bytes))
            else -> pcm16(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN), 1, DEFAULT_RATE)
        }
    }

    private fun pcm16(buf: ByteBuffer, channels: Int, rate: Int): Audio {
        val frames = buf.remaining() / (2 * channels)
        val out = FloatArray(frames) { var s = 0f; repeat(channels) { s += buf.short / 32768f }; s / channels }
        return Audio(out, rate, frames.toDouble() / rate)
    }

    private fun wav(bytes: ByteArray): Audio {
        val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var format = 1; var channels = 1; var rate = DEFAULT_RATE; var bits = 16
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val id = String(bytes, pos, 4, Charsets.ISO_8859_1)
            val size = buf.getInt(pos + 4).toLong().and(0xffffffffL).toInt().coerceAtMost(bytes.size - pos - 8)
            if (id == "fmt ") {
                format = buf.getShort(pos + 8).toInt() and 0xffff
                channels = maxOf(1, buf.getShort(pos + 10).toInt())
                rate = buf.getInt(pos + 12)
                bits = buf.getShort(pos + 22).toInt()
                if (format == 0xFFFE && size >= 26) format = buf.getShort(pos + 32).toInt()
            } else if (id == "data") {
                val data = ByteBuffer.wrap(bytes, pos + 8, size).slice().order(ByteOrder.LITTLE_ENDIAN)
                val width = bits / 8
                val frames = size / (width * channels)
                val out = FloatArray(frames) {
                    var s = 0f
                    repeat(channels) {
                        s += when {
                            format == 3 && bits == 32 -> data.float
                            bits == 8 -> ((data.get().toInt() and 0xff) - 128) / 128f
                            bits == 16 -> data.short / 32768f
                            bits == 24 -> ((data.get().toInt() and 0xff) or ((data.get().toInt() and 0xff) shl 8) or (data.get().toInt() shl 16)) / 8388608f
                            else -> data.int / 2147483648f
                        }
                    }
                    s / channels
                }
                return Audio(out, rate, frames.toDouble() / rate)
            }
            pos += 8 + size + (size and 1)
        }
        return Audio(FloatArray(0), rate, 0.0)
    }

    /** Duration from the movie header (moov/mvhd) of an MP4 file. */
    private fun mp4Seconds(bytes: ByteArray): Double {
        val buf = ByteBuffer.wrap(bytes)
        fun find(from: Int, to: Int, type: String): Int? {
            var p = from
            while (p + 8 <= to) {
                val size = buf.getInt(p).toLong().and(0xffffffffL).toInt()
                if (String(bytes, p + 4, 4, Charsets.ISO_8859_1) == type) return p
                if (size < 8) return null
                p += size
            }
            return null
        }
        val moov = find(0, bytes.size, "moov") ?: return 0.0
        val mvhd = find(moov + 8, minOf(bytes.size, moov + buf.getInt(moov)), "mvhd") ?: return 0.0
        return if (bytes[mvhd + 8].toInt() == 1) buf.getLong(mvhd + 40).toDouble() / buf.getInt(mvhd + 36)
        else buf.getInt(mvhd + 24).toLong().and(0xffffffffL).toDouble() / buf.getInt(mvhd + 20)
    }
}

/**
 * Finds voiced stretches in audio fed to it piece by piece. A stretch is a run of 10 ms frames
 * louder than the threshold; it ends after 150 ms of quiet and counts only if it lasts 50 ms.
 */
class VoiceDetector(private val rate: Int, private val onWord: (VoicedWord) -> Unit) {
    private val frameSize = maxOf(1, rate / 100)
    private var inFrame = 0
    private var sumSquares = 0.0
    private var frame = 0L
    private var wordStart = -1L
    private var lastVoiced = -1L
    private var rmsSum = 0.0

    /** Seconds of audio taken in so far. */
    val position get() = frame / 100.0

    val speaking get() = wordStart >= 0

    fun feed(samples: FloatArray) = samples.forEach { s ->
        sumSquares += s * s
        if (++inFrame == frameSize) endFrame()
    }

    private fun endFrame() {
        val rms = sqrt(sumSquares / inFrame)
        inFrame = 0; sumSquares = 0.0
        if (rms >= THRESHOLD) {
            if (wordStart < 0) { wordStart = frame; rmsSum = 0.0 }
            lastVoiced = frame
            rmsSum += rms
        } else if (wordStart >= 0 && frame - lastVoiced >= GAP_FRAMES) closeWord()
        frame++
    }

    private fun closeWord() {
        val frames = lastVoiced + 1 - wordStart
        if (frames >= MIN_FRAMES) {
            val conf = minOf(1.0, rmsSum / frames / (THRESHOLD * 10))
            onWord(VoicedWord(wordStart / 100.0, (lastVoiced + 1) / 100.0, (conf * 100).roundToLong() / 100.0))
        }
        wordStart = -1
    }

    fun finish() {
        if (inFrame > 0) endFrame()
        if (wordStart >= 0) closeWord()
    }

    companion object {
        const val THRESHOLD = 0.02
        const val GAP_FRAMES = 15
        const val MIN_FRAMES = 5
        /** A pause this long (seconds) between words starts a new segment. */
        const val SEGMENT_PAUSE = 0.8

        fun words(samples: FloatArray, rate: Int): List<VoicedWord> {
            val found = ArrayList<VoicedWord>()
            VoiceDetector(rate) { found.add(it) }.apply { feed(samples); finish() }
            return found
        }
    }
}

object Transcripts {
    /** The transcript (TranscriptionResponse wire shape) of one recording from its voiced stretches. */
    fun build(recordId: String, words: List<VoicedWord>): MutableMap<String, Any?> {
        val segments = ArrayList<Map<String, Any?>>()
        var current = ArrayList<Map<String, Any?>>()
        words.forEachIndexed { i, w ->
            if (current.isNotEmpty() && w.start - words[i - 1].end >= VoiceDetector.SEGMENT_PAUSE) {
                segments.add(mapOf("speaker" to "S1", "words" to current)); current = ArrayList()
            }
            current.add(word("word${i + 1}", w))
        }
        if (current.isNotEmpty()) segments.add(mapOf("speaker" to "S1", "words" to current))
        return linkedMapOf(
            "id" to newId(), "recordId" to recordId,
            "speakers" to listOf(mapOf("spkid" to "S1", "name" to "Speaker 1")),
            "segments" to segments, "highlights" to emptyList<Any>(), "startTimeOffset" to 0.0,
            "isConvertedToSubtitles" to false
        )
    }

    fun word(text: String, w: VoicedWord) = linkedMapOf(
        "text" to text, "start" to w.start, "end" to w.end,
        "duration" to ((w.end - w.start) * 100).roundToLong() / 100.0, "conf" to w.conf, "pristine" to true
    )
}
