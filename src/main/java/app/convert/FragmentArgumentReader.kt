/*
 * Supplies the values behind ConvertIntoTextFragment's lazy argument properties, choosing by an
 * integer kind which argument to read and how. Kinds 0 and 2 use requireArguments and throw when
 * the fragment has no arguments. Kind 1, kind 3 and any other value use the nullable arguments and
 * give "" when it is absent.
 */
package app.convert

import com.brinonor.data.model.Recording

class FragmentArgumentReader(
    private val kind: Int,
    private val fragment: ConvertIntoTextFragment
) : Function0<Any?> {

    /**
     * Only kind 1 reads "recordId"; every other kind that reaches here reads "keyBatchId".
     */
    private fun readStringArgument(): String = when (kind) {
        KIND_RECORD_ID -> fragment.arguments?.getString("recordId") ?: ""
        else -> fragment.arguments?.getString("keyBatchId") ?: ""
    }

    private fun asRecording(): Recording? =
        fragment.requireArguments().getParcelable("keyRecording")

    /**
     * Returns Any? so one class can feed Boolean, String and Recording properties, and the callers
     * cast the result.
     */
    override fun invoke(): Any? = when (kind) {
        KIND_LOCAL_RECORD_SELECTED -> fragment.requireArguments().getBoolean("keyLocalRecordSelected")
        KIND_RECORD_ID -> readStringArgument()
        KIND_RECORDING -> asRecording()
        else -> readStringArgument()
    }

    private companion object {
        const val KIND_LOCAL_RECORD_SELECTED = 0
        const val KIND_RECORD_ID = 1
        const val KIND_RECORDING = 2
    }
}
