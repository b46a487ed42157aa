/*
 * Sets up the app's single activity, which draws edge to edge and shows a Compose tree: Exam9Theme
 * wraps a full-screen Scaffold that holds NavGraph. Screen navigation then goes through the
 * controller handed to NavGraph.
 */
package com.drasaria.exam9

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.drasaria.exam9.navigation.NavGraph
import com.drasaria.exam9.ui.theme.Exam9Theme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            Exam9Theme {
                // rememberNavController keeps one controller across recompositions, so the
                // navigation back stack is not reset each time.
                val navController = rememberNavController()
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    NavGraph(navController = navController)
                }
            }
        }
    }
}
