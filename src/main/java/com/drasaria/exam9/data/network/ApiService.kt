/*
 * Declares one Retrofit suspend GET to a caller-given URL, adding action (default "login") and
 * kode as query parameters.
 */
package com.drasaria.exam9.data.network

import com.drasaria.exam9.data.model.ExamResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun loginByCode(
        @Url url: String,
        @Query("action") action: String = "login",
        @Query("kode") kode: String
    ): ExamResponse
}
