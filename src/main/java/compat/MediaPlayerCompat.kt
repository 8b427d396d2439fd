package compat

import android.media.MediaPlayer

/**
 * Seeking that lands on the exact millisecond rather than the nearest sync frame (API 26+).
 */
object MediaPlayerCompat {
    @JvmStatic
    fun seekTo(player: MediaPlayer, positionMs: Long) {
        player.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST)
    }
}
