package app.sequence

// A sequence of initial() then nextFunction of each item, ending at the first null
class GeneratedSequence<T : Any>(val initial: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    /**
     * Every call builds a new SequenceIterator over this sequence.
     */
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
