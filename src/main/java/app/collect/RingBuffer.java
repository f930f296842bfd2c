/*
 * Reads and removes the elements of a circular array; head is the slot of element 0, and wrapIndex
 * and incrementIndex both wrap at elements.length, so positions past the last slot continue at
 * slot 0.
 */
package app.collect;

import java.util.NoSuchElementException;

import app.text.Strings;

/**
 * A list kept in a circular array: element i sits at slot wrapIndex(head + i), so removing at
 * either end needs no shifting.
 */
public final class RingBuffer<E> extends RingBufferList<E> {
    public Object[] elements;
    public int head;
    public int size;

    /**
     * Takes the array as it is: the first size elements start at slot head and wrap past the end.
     */
    public RingBuffer(Object[] elements, int head, int size) {
        this.elements = elements;
        this.head = head;
        this.size = size;
    }

    /** Maps head + i, which is below twice the capacity, back into the array. */
    public int wrapIndex(int index) {
        // One subtraction is enough because head is below the capacity and index is below size;
        // with capacity 4 and head 3, element 1 is at 3 + 1 = 4, which wraps to slot 0.
        return index >= elements.length ? index - elements.length : index;
    }

    public int incrementIndex(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    @SuppressWarnings("unchecked")
    public E removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object element = elements[head];
        // Clearing the slot drops the buffer's reference to the removed element.
        elements[head] = null;
        head = incrementIndex(head);
        size--;
        return (E) element;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
        }
        return (E) elements[wrapIndex(head + index)];
    }
}
