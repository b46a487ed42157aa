/*
 * Unit tests for two helper classes. The UByteExternalSyntheticBackport0 factories must return
 * read-only lists equal to their inputs and reject nulls, and Outline must pass each call straight
 * to the platform API.
 */
package com.drasaria.exam9

import android.view.inputmethod.EditorInfo
import kotlin.io.path.FileVisitorImplExternalSyntheticApiModelOutline0 as Outline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

// Plain JUnit on the android-all classes: Robolectric's sandbox never loads classes of the kotlin
// packages, so the helpers' Android types would not match the sandbox's.
class HelpersTest {
    @Test
    fun backportListsHoldTheirElementsAndRefuseChangeAndNull() {
        // Each factory is given the single element "a", and each must produce a list equal to
        // listOf("a").
        for (list in listOf(
            UByteExternalSyntheticBackport0.listOf("a"),
            UByteExternalSyntheticBackport0.listOfOne("a"),
            UByteExternalSyntheticBackport0.listOfTwo("a")
        )) assertEquals(listOf("a"), list)
        val copy = UByteExternalSyntheticBackport0.listOfNonNull(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), copy)
        // The cast exposes add, and the call must still throw because the list is read-only.
        assertThrows(UnsupportedOperationException::class.java) { (copy as MutableList<Any>).add("c") }
        @Suppress("UNCHECKED_CAST")
        val withNull = arrayOf<Any?>("a", null) as Array<Any>
        assertThrows(NullPointerException::class.java) { UByteExternalSyntheticBackport0.listOfNonNull(withNull) }
    }

    @Test
    fun outlineMakesItsOneCall() {
        assertEquals("exam.txt", Outline.newFileSystemException("exam.txt").file)
        val info = EditorInfo()
        val types = arrayOf("image/png")
        Outline.setContentMimeTypes(info, types)
        // assertSame shows that the array is stored as given rather than copied.
        assertSame(types, info.contentMimeTypes)
    }
}
