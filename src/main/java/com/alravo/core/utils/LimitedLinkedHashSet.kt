/*
 * Keeps an insertion-ordered set capped by maxSize, evicting the oldest entries first; every
 * overridden mutator holds the instance lock.
 */
package com.alravo.core.utils

import java.util.LinkedHashSet

class LimitedLinkedHashSet<T>(private val maxSize: Int) : LinkedHashSet<T>() {

    @Synchronized
    override fun add(element: T): Boolean {
        // Eviction runs before insertion, so size never exceeds maxSize; with maxSize 2 holding a
        // and b, add(c) drops a.
        while (size >= maxSize) {
            val firstElement = iterator().next()
            remove(firstElement)
        }
        return super.add(element)
    }

    @Synchronized
    override fun addAll(elements: Collection<T>): Boolean {
        return elements.map { add(it) }.any { it }
    }

    @Synchronized
    override fun clear() {
        super.clear()
    }

    @Synchronized
    override fun remove(element: T): Boolean {
        val res = super.remove(element)
        while (size >= maxSize) {
            val firstElement = iterator().next()
            remove(firstElement)
        }
        return res
    }
}
