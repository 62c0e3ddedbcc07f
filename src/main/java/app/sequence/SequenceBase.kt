/*
 * Private open subclass of BuilderIterator over nullable values that adds no members.
 */
package app.sequence

private open class SequenceBase : BuilderIterator<Any?>()
