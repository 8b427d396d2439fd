package exportformat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The formats a transcript can be exported in. The details screen picks the settings it shows by
 * ordinal, so the declaration order is part of the contract. [value] is the label shown in the
 * list and [extension] is appended to the suggested file name.
 */
@Parcelize
enum class ExportFormat(val value: String, val extension: String) : Parcelable {
    WORD("Word", ".docx"),
    RTF("RTF", ".rtf"),
    JSON("JSON", ".json"),
    SRT("SRT", ".srt"),
    VTT("VTT", ".vtt"),
    EBU("EBU-STL", ".stl"),
    TEXT("TXT", ".txt"),
    CSV("CSV", ".csv")
}
