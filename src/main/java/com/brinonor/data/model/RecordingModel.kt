/*
 * Holds one recording as a Parcelable model and converts it to and from two other shapes: server
 * DTOs and the Recording entity. Server data flows from RecordingDto.content through
 * fromRecordingDetailsDto, one model per item. Stored data goes through fromRecordingEntity, and
 * back through toRecordingEntity. Every conversion replaces null inputs with fixed defaults, so
 * the model's non-null fields are always filled.
 */
package com.brinonor.data.model

import android.os.Parcelable
import com.brinonor.data.dto.RecordingDetailsDto
import com.brinonor.data.dto.RecordingDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so only those
 * properties are written to and restored from a Parcel.
 */
@Parcelize
data class RecordingModel(
    var filePath: String = "",
    var numberOfSpeakers: Int,
    var language: String,
    var recordingNotes: String = "",
    val created: Long,
    val nrAudioSeconds: Long,
    var isSync: Boolean = true,
    var isUploaded: Boolean = false,
    var uploadBatchId: String = "",
    var recordId: String,
    var audioDisplayFileName: String,
    val mp3StorageFileName: String,
    val audioType: String,
    var status: String = "DEFAULT",
    val languageText: String,
    val isVideo: Boolean = false,
    var isSelected: Boolean = false,
    var jobType: String = "",
    var jobId: String = "",
    var transcriptionType:String = ""
): Parcelable {

    /**
     * The conversions live in the companion so callers can build models without an existing
     * instance.
     */
    companion object {

        /**
         * Maps one server item, turning each missing field into a default: 1 speaker, 0 for times
         * and durations, and empty strings elsewhere.
         */
        private fun fromRecordingDetailsDto(recordingDetailsDto: RecordingDetailsDto) : RecordingModel{
            // filePath is always empty here, and isSync is not passed, so it keeps its default of
            // true. A null status becomes an empty string, not "DEFAULT", which differs from
            // toRecordingEntity's fallback. Job fields use safe calls, so a missing job gives
            // empty jobType and jobId.
            return RecordingModel(
                filePath = "",
                numberOfSpeakers = recordingDetailsDto.numberOfSpeakers ?: 1,
                language = recordingDetailsDto.language ?: "",
                recordingNotes = recordingDetailsDto.notes ?: "",
                created = recordingDetailsDto.created ?: 0,
                nrAudioSeconds = recordingDetailsDto.nrAudioSeconds ?: 0,
                isUploaded = false,
                uploadBatchId = "",
                recordId = recordingDetailsDto.recordId ?: "",
                audioDisplayFileName = recordingDetailsDto.audioDisplayFileName ?: "",
                mp3StorageFileName = recordingDetailsDto.mp3StorageFileName ?: "",
                audioType = recordingDetailsDto.audioType ?: "",
                status = recordingDetailsDto.status ?: "",
                languageText = recordingDetailsDto.languageText ?: "",
                isVideo = recordingDetailsDto.isVideo ?: false,
                isSelected = false,
                jobType = recordingDetailsDto.job?.jobType ?: "",
                jobId = recordingDetailsDto.job?.id ?: "",
                transcriptionType = recordingDetailsDto.transcriptionType ?: ""
            )
        }

        /**
         * A null content list yields an empty result rather than failing, and item order is kept
         * by map.
         */
        fun fromRecordingDto(recordingDto: RecordingDto) : List<RecordingModel>{
            return (recordingDto.content ?: emptyList()).map { recordingDetailsDto ->
                fromRecordingDetailsDto(recordingDetailsDto)
            }
        }

        /**
         * isSelected is always reset to false, so a selection never survives a load from the
         * entity.
         */
        fun fromRecordingEntity(recording: Recording):RecordingModel{
            return RecordingModel(
                filePath = recording.filePath ?: "",
                numberOfSpeakers = recording.numberOfSpeakers,
                language = recording.language ?: "",
                recordingNotes = recording.recordingNotes ?: "",
                created = recording.created,
                nrAudioSeconds = recording.nrAudioSeconds,
                isSync = recording.isSync,
                isUploaded = recording.isUploaded,
                uploadBatchId = recording.uploadBatchId ?: "",
                recordId = recording.recordId,
                audioDisplayFileName = recording.audioDisplayFileName,
                mp3StorageFileName = recording.mp3StorageFileName ?: "",
                audioType = recording.audioType,
                status = recording.status,
                languageText = recording.languageText ?: "",
                isVideo = recording.isVideo,
                isSelected = false,
                jobType = recording.jobType,
                jobId = recording.jobId ?: "",
                transcriptionType = recording.transcriptionType ?: ""
            )
        }

        /**
         * A null model is accepted and yields a Recording built wholly from defaults. For example,
         * numberOfSpeakers becomes 1, status becomes "DEFAULT" and recordId becomes empty.
         */
        fun toRecordingEntity(recordingModel: RecordingModel?):Recording{
            // isSelected is not passed, so selection state never reaches the entity.
            return Recording(
                filePath = recordingModel?.filePath ?: "",
                numberOfSpeakers = recordingModel?.numberOfSpeakers ?: 1,
                language = recordingModel?.language ?: "",
                recordingNotes = recordingModel?.recordingNotes ?: "",
                created = recordingModel?.created ?: 0,
                nrAudioSeconds = recordingModel?.nrAudioSeconds ?: 0,
                isSync = recordingModel?.isSync ?: true,
                isUploaded = recordingModel?.isUploaded ?: false,
                uploadBatchId = recordingModel?.uploadBatchId ?: "",
                recordId = recordingModel?.recordId ?: "",
                audioDisplayFileName = recordingModel?.audioDisplayFileName ?: "",
                mp3StorageFileName = recordingModel?.mp3StorageFileName ?: "",
                audioType = recordingModel?.audioType ?: "",
                status = recordingModel?.status ?: "DEFAULT",
                languageText = recordingModel?.languageText ?: "",
                isVideo = recordingModel?.isVideo ?: false,
                jobType = recordingModel?.jobType ?: "",
                jobId = recordingModel?.jobId ?: "",
                transcriptionType = recordingModel?.transcriptionType ?: "",
            )
        }
    }
}
