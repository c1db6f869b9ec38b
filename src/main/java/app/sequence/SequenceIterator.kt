package app.sequence

// state: -2 before the first item, -1 when the next item must be computed, 0 when exhausted, 1 when current holds an item
class SequenceIterator<T : Any>(val source: GeneratedSequence<T>): Iterator<T> {
    var current: T? = null
    var state = -2

    fun computeNext() {
        val previous = current
        // The first call asks for initial() and later calls feed the previous item to
        // nextFunction; the !! holds because state -1 is only set after an item was returned.
        current = if (state == -2) source.initial() else source.nextFunction(previous!!)
        // A null result ends the sequence for good, since state 0 is never left.
        state = if (current == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = current as T
        // Resetting to -1 makes the following hasNext or next compute a fresh item instead of
        // returning this one again.
        state = -1
        return result
    }
}
