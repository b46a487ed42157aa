/*
 * Gson model for a reply holding a status flag, an optional list of ExamItem entries and an
 * optional message.
 */
package com.drasaria.exam9.data.model

import com.google.gson.annotations.SerializedName

data class ExamResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: List<ExamItem>? = null,
    @SerializedName("message")
    val message: String? = null
)
