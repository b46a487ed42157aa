/*
 * Robolectric UI tests run MainActivity through the exam flow against a Python stub server that is
 * started once for the whole class. One test takes a good code from category choice to the exam
 * WebView and back. The other checks the login messages for a blank code, a code with a slash and
 * an unknown code. Steps that need the network wait for text to appear instead of asserting right
 * away.
 */
package com.drasaria.exam9

import android.webkit.WebView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.allViews
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    // A queued dispatcher, run from the test's main thread as the app's main dispatcher would be:
    // the default unconfined one resumes the screens' coroutines on Retrofit's own threads.
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    companion object {
        // Set in startServer before any test runs and destroyed in stopServer after the last one.
        private lateinit var server: Process

        // The exam web service stand-in, on the port of the app's endpoints.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ProcessBuilder("python3", "stubs/server.py").inheritIO().start()
            // Tries up to 100 connections 100 ms apart, about ten seconds in all, and returns on
            // the first one that succeeds. If none succeeds, the tests still run and then fail in
            // their waits.
            repeat(100) {
                try {
                    return Socket("localhost", 8099).close()
                } catch (e: IOException) {
                    Thread.sleep(100)
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.destroy()
    }

    /**
     * Passes as soon as any node shows the text, and fails after 10,000 ms.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun login(kode: String) {
        // hasSetTextAction matches the login screen's only text field, the code field.
        rule.onNode(hasSetTextAction()).performTextReplacement(kode)
        rule.onNodeWithText("Masuk").performClick()
    }

    @Test
    fun goodCodeListsItsExamsAndOpensOneInTheWebView() {
        rule.onNodeWithText("PTS").performClick()
        login("A1")
        waitFor("Matematika")
        rule.onNodeWithText("Bahasa Indonesia").assertExists()
        rule.onNodeWithText("Token: MTK11").assertExists()
        // The stub does not give Fisika to code A1, so the list must contain only that code's
        // exams.
        rule.onNodeWithText("Fisika").assertDoesNotExist()
        rule.onNodeWithText("Matematika").performClick()
        waitFor("Selesai")
        // single() fails if there is no WebView or more than one.
        val web = rule.activity.window.decorView.allViews.filterIsInstance<WebView>().single()
        // The %20 and + in the expected URL show that the link survives NavGraph's encoding and
        // the route's decoding unchanged.
        assertEquals("http://localhost:8099/soal?id=pts-mtk&kelas=XI%20IPA+1", shadowOf(web).lastLoadedUrl)
        rule.onNodeWithText("Selesai").performClick()
        rule.onNodeWithText("Matematika").assertExists()
    }

    @Test
    fun badCodesStayOnLoginWithAMessage() {
        rule.onNodeWithText("PAS").performClick()
        // An empty code is rejected before any network call, so its message can be asserted at
        // once.
        login("")
        rule.onNodeWithText("Kode wajib diisi").assertExists()
        login("A/1")
        rule.onNodeWithText("Kode tidak boleh berisi /").assertExists()
        login("B2")
        // B2 reaches the stub, which rejects it, so the test waits for the server's message to
        // arrive.
        waitFor("Kode tidak ditemukan")
        rule.onNodeWithText("Login PAS").assertExists()
    }
}
