/*
 * Four composable screens make up the exam flow: choosing a category, logging in with a code,
 * listing that code's exams, and showing one exam in a WebView. The login and list screens both
 * call loginByCode on the chosen category's endpoint. Login only checks the status, while the list
 * reads the returned data. Each screen keeps its state in remembered mutable state and hands
 * results out through the callbacks its caller passes in.
 */
package com.drasaria.exam9.ui.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.drasaria.exam9.data.model.ExamItem
import com.drasaria.exam9.data.network.RetrofitClient
import kotlinx.coroutines.launch

@Composable
fun SelectionScreen(onSelect: (String) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text("Pilih Ujian", style = MaterialTheme.typography.headlineSmall)
        // mapOf keeps insertion order, so the buttons appear in the order the categories are
        // listed in ENDPOINTS.
        RetrofitClient.ENDPOINTS.keys.forEach { kategori ->
            Button(onClick = { onSelect(kategori) }, modifier = Modifier.fillMaxWidth()) {
                Text(kategori)
            }
        }
    }
}

@Composable
fun LoginScreen(kategori: String, onSuccess: (String) -> Unit) {
    var kode by remember { mutableStateOf("") }
    // pesan is the message shown under the button, and an empty string hides it.
    var pesan by remember { mutableStateOf("") }
    // The scope is tied to this screen's composition, so a login call still running when the
    // screen leaves is cancelled.
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text("Login $kategori", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            kode, { kode = it }, Modifier.fillMaxWidth(),
            label = { Text("Kode") }, singleLine = true
        )
        // The checks run in order, so a blank code such as "" or "  " gets the required message
        // first; "A/1" passes that check and fails on the slash, and only a code passing both
        // reaches the network.
        Button(onClick = {
            when {
                kode.isBlank() -> pesan = "Kode wajib diisi"
                // The code becomes a route segment in NavGraph.
                "/" in kode -> pesan = "Kode tidak boleh berisi /"
                else -> scope.launch {
                    // Each branch yields the new message: "" after a successful login, the
                    // server's message or a fallback on a false status, and the exception's
                    // message on failure.
                    pesan = try {
                        // getValue throws if kategori is not a key of ENDPOINTS; the throw happens
                        // inside the try, so it shows up as a connection message.
                        val res = RetrofitClient.api.loginByCode(
                            url = RetrofitClient.ENDPOINTS.getValue(kategori), kode = kode
                        )
                        if (res.status) {
                            onSuccess(kode)
                            ""
                        } else res.message ?: "Login gagal"
                    } catch (e: Exception) {
                        "Gagal terhubung: ${e.message}"
                    }
                }
            }
        }, modifier = Modifier.fillMaxWidth()) { Text("Masuk") }
        if (pesan.isNotEmpty()) Text(pesan, color = MaterialTheme.colorScheme.error)
    }
}

@Composable
fun ExamListScreen(kategori: String, kode: String, onOpen: (String) -> Unit) {
    var ujian by remember { mutableStateOf(emptyList<ExamItem>()) }
    var pesan by remember { mutableStateOf("Memuat...") }
    // Keyed on kategori and kode, the request runs once on entry and runs again, cancelling the
    // earlier one, only if either key changes.
    LaunchedEffect(kategori, kode) {
        pesan = try {
            // The list comes from the same login call: its data field carries the code's exams.
            val res = RetrofitClient.api.loginByCode(url = RetrofitClient.ENDPOINTS.getValue(kategori), kode = kode)
            // A null data field becomes an empty list, so the list below simply shows no cards.
            ujian = res.data.orEmpty()
            // A false status wins over the empty-list message; for example, status false with a
            // null message shows "Gagal memuat".
            if (!res.status) res.message ?: "Gagal memuat" else if (ujian.isEmpty()) "Belum ada ujian" else ""
        } catch (e: Exception) {
            "Gagal memuat: ${e.message}"
        }
    }
    LazyColumn(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        // The title and message form the first lazy item, so they scroll together with the cards.
        item {
            Text("Ujian $kategori", style = MaterialTheme.typography.headlineSmall)
            if (pesan.isNotEmpty()) Text(pesan)
        }
        items(ujian) { item ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onOpen(item.link) }) {
                Column(Modifier.padding(12.dp)) {
                    Text(item.mapel, style = MaterialTheme.typography.titleMedium)
                    Text("Kelas ${item.kelas}")
                    // durasi and token are optional, and a null value leaves out its line.
                    item.durasi?.let { Text("Durasi: $it") }
                    item.token?.let { Text("Token: $it") }
                }
            }
        }
    }
}

@Composable
fun UjianScreen(navController: NavController, url: String) {
    Column(Modifier.fillMaxSize().safeDrawingPadding()) {
        // The factory runs once when the view is created, and there is no update block, so the URL
        // is loaded only at that point.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // JavaScript is turned on so that scripted exam pages can run.
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps the links the exam page follows in this WebView.
                    webViewClient = WebViewClient()
                    // Navigation has already decoded the segment that NavGraph encoded: this is the
                    // exam's link as the service gave it, and a second decoding would alter it.
                    loadUrl(url)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth()
        )
        // Popping the back stack returns to the exam list, which is still on the stack below.
        Button(onClick = { navController.popBackStack() }, modifier = Modifier.fillMaxWidth()) {
            Text("Selesai")
        }
    }
}
