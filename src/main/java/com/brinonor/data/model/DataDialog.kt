/*
 * Parcelable text for a dialog: a title, a message and two button labels, all mutable.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataDialog(
    var title: String,
    var message: String,
    var firstButtonText: String,
    var secondButtonText: String
) : Parcelable
