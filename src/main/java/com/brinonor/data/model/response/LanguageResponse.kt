/*
 * Holds the server's language list, split into top and other models plus an optional
 * configuration, filled by Gson from the annotated keys. The lists are parcelled without type
 * markers, so writeToParcel and the Creator must keep the same order and item format. The
 * configuration goes through writeParcelable and may be null.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.brinonor.data.model.LanguageModel
import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("topModels") val topModels: ArrayList<LanguageModel>,
    @SerializedName("otherModels") val otherModels: ArrayList<LanguageModel>,
    @SerializedName("configuration") val configuration: LanguageConfiguration? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is count, items, count, items, configuration. For example, two top models and none
        // other gives 2, model, model, 0, then the configuration or a null marker.
        parcel.writeInt(topModels.size)
        for (model in topModels) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(otherModels.size)
        for (model in otherModels) {
            model.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name or a null marker, so the null default survives
        // the round trip.
        parcel.writeParcelable(configuration, flags)
    }

    class Creator : Parcelable.Creator<LanguageResponse> {
        override fun createFromParcel(parcel: Parcel): LanguageResponse {
            // Each list is a count followed by the models, written without per-item markers
            val topModelsSize = parcel.readInt()
            // Capacity comes straight from the stored count; a negative count, as from a
            // misaligned parcel, makes the ArrayList constructor throw.
            val topModels = ArrayList<LanguageModel>(topModelsSize)
            repeat(topModelsSize) {
                topModels.add(parcelableCreator<LanguageModel>().createFromParcel(parcel))
            }
            // This count is only at the right position once every top model has been consumed.
            val otherModelsSize = parcel.readInt()
            val otherModels = ArrayList<LanguageModel>(otherModelsSize)
            repeat(otherModelsSize) {
                otherModels.add(parcelableCreator<LanguageModel>().createFromParcel(parcel))
            }

            // The class loader of LanguageConfiguration is passed so the class name written by
            // writeParcelable can be resolved.
            val configuration = parcel.readParcelable<LanguageConfiguration>(LanguageConfiguration::class.java.classLoader)

            return LanguageResponse(topModels, otherModels, configuration)
        }

        override fun newArray(size: Int): Array<LanguageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageResponse> = Creator()
    }
}
