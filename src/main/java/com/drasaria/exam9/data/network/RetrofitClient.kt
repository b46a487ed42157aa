package com.drasaria.exam9.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The full endpoint of each exam category, in the order they are offered: the exam web service
     * on this machine (stubs/server.py stands in for it).
     */
    val ENDPOINTS = mapOf(
        "PTS" to "http://localhost:8099/PTS",
        "PAS" to "http://localhost:8099/PAS"
    )

    // Every call passes its full endpoint, so this base URL is only what Retrofit requires.
    val api: ApiService = Retrofit.Builder()
        .baseUrl("http://localhost:8099/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
