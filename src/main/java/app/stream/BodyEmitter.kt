package app.stream

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.File
import okhttp3.ResponseBody

/**
 * Writes a downloaded body to a temporary file and emits that file. [kind] 1 is an exported
 * document; the file keeps the body's bytes unchanged.
 */
class BodyEmitter(private val kind: Int, private val body: ResponseBody) : SingleOnSubscribe<File> {
    override fun subscribe(emitter: SingleEmitter<File>) {
        try {
            val file = File.createTempFile("export$kind", null)
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            emitter.onSuccess(file)
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
