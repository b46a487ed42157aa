/*
 * Builds read-only lists; each entry point passes its element array to listOfNonNull, which checks
 * and copies every element.
 */
package kotlin

import java.util.ArrayList
import java.util.Collections
import java.util.Objects

object UByteExternalSyntheticBackport0 {
    @JvmStatic
    fun listOf(element: Any): List<Any> {
        return listOfNonNull(arrayOf(element))
    }

    // Copies the elements into an unmodifiable list, rejecting null elements.
    @JvmStatic
    fun listOfNonNull(elements: Array<Any>): List<Any> {
        val result = ArrayList<Any>(elements.size)
        for (e in elements) {
            // A null element, possible from Java callers, throws NullPointerException and no list
            // is returned.
            result.add(Objects.requireNonNull(e))
        }
        return Collections.unmodifiableList(result)
    }

    @JvmStatic
    fun listOfOne(element: Any): List<Any> {
        return listOfNonNull(arrayOf(element))
    }

    @JvmStatic
    fun listOfTwo(element: Any): List<Any> {
        return listOfNonNull(arrayOf(element))
    }
}
