package com.drasaria.exam9.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The exam web service on this machine (stubs/server.py stands in for it).
    private const val BASE_URL = "http://localhost:8099/"

    // The full endpoint of each exam category, in the order they are offered.
    val ENDPOINTS = mapOf(
        "PTS" to BASE_URL + "PTS",
        "PAS" to BASE_URL + "PAS"
    )

    // Every call passes its full endpoint, so this base URL is only what Retrofit requires.
    val api: ApiService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
