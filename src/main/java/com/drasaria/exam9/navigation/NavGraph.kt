/*
 * Wires a four-step Compose navigation flow: selection, login, exam list, then the exam screen.
 * Each screen's callback builds the next route string, carrying kategori and kode as path segments
 * and the chosen link URL-encoded so it stays one segment.
 */
package com.drasaria.exam9.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.drasaria.exam9.ui.screens.ExamListScreen
import com.drasaria.exam9.ui.screens.LoginScreen
import com.drasaria.exam9.ui.screens.SelectionScreen
import com.drasaria.exam9.ui.screens.UjianScreen
import java.net.URLEncoder

@Composable
fun NavGraph(navController: NavHostController) {

    // The selection route is the entry point and needs no arguments to start.
    NavHost(navController, startDestination = "selection") {

        // STEP 1
        composable("selection") {
            SelectionScreen { kategori ->
                navController.navigate("login/$kategori")
            }
        }

        // STEP 2: LOGIN
        composable("login/{kategori}") { backStack ->
            val kategori = backStack.arguments?.getString("kategori") ?: ""
            // Whatever LoginScreen passes to onSuccess becomes the kode path segment of the exam
            // list route.
            LoginScreen(kategori, onSuccess = {
                navController.navigate("exam_list/$kategori/$it")
            })
        }

        // STEP 3: EXAM LIST
        composable(
            "exam_list/{kategori}/{kode}",
            arguments = listOf(
                navArgument("kategori") { type = NavType.StringType },
                navArgument("kode") { type = NavType.StringType }
            )
        ) { backStack ->
            val kategori = backStack.arguments?.getString("kategori") ?: ""
            // A missing argument falls back to an empty string rather than failing.
            val kode = backStack.arguments?.getString("kode") ?: ""
            ExamListScreen(kategori, kode) { url ->
                try {
                    val encodedUrl = URLEncoder.encode(url, "UTF-8")
                    navController.navigate("ujian/$encodedUrl")
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        // STEP 4: UJIAN
        composable(
            "ujian/{url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) { backStack ->
            // Navigation has already decoded the segment, so this is the exam's link itself.
            val url = backStack.arguments?.getString("url") ?: ""
            // UjianScreen receives the controller together with the decoded link.
            UjianScreen(navController, url)
        }
    }
}
