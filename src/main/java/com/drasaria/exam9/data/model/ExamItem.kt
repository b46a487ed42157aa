/*
 * Gson model for one exam entry, with each field read from the JSON key of the same name; token
 * and durasi may be null.
 */
package com.drasaria.exam9.data.model

import com.google.gson.annotations.SerializedName

data class ExamItem(
    @SerializedName("mapel")
    val mapel: String,
    @SerializedName("kelas")
    val kelas: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("durasi")
    val durasi: String? = null
)
