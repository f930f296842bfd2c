/*
 * Gives a ring-buffer-backed list its size and index removal by reading and changing the
 * RingBuffer fields head, size and elements directly. remove has three cases: the last element,
 * the first element through removeFirst, or a middle element. For a middle element it shifts
 * whichever side of the removed slot is shorter by one place, so fewer elements move.
 */
package app.collect;

import java.util.AbstractList;
import java.util.NoSuchElementException;

import app.corner.EdgeDrawer;
import app.text.Strings;

public abstract class RingBufferList<E> extends AbstractList<E> {

    @Override
    public final int size() {
        // Every subclass must be a RingBuffer, since this cast is applied to this.
        return ((RingBuffer) this).size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final E remove(int index) {
        RingBuffer ringBuffer = (RingBuffer) this;
        int size = ringBuffer.size;
        // Valid indices run from 0 to size minus 1, so any index on an empty list throws before
        // the buffer is touched.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size));
        }
        Object element;
        if (index == EdgeDrawer.lastIndex(ringBuffer)) {
            if (ringBuffer.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = ringBuffer.head;
            int lastInternalIndex = ringBuffer.wrapIndex(EdgeDrawer.lastIndex(ringBuffer) + head);
            Object[] elements = ringBuffer.elements;
            element = elements[lastInternalIndex];
            // Nulling the freed slot drops the buffer's reference to the removed element; head
            // stays the same because only the tail shrinks.
            elements[lastInternalIndex] = null;
            ringBuffer.size--;
        } else if (index == 0) {
            element = ringBuffer.removeFirst();
        } else {
            int internalIndex = ringBuffer.wrapIndex(ringBuffer.head + index);
            Object[] elements = ringBuffer.elements;
            element = elements[internalIndex];
            // With size 5, size >> 1 is 2, so middle index 1 shifts the front part, and indices 2
            // and 3 shift the back part.
            if (index < ringBuffer.size >> 1) {
                // Closer to the head: shift the front part one step back.
                int head = ringBuffer.head;
                if (internalIndex >= head) {
                    // The front run lies between head and the removed slot without wrapping, so
                    // one copy moves it up onto the removed element.
                    ArrayUtilsKt.copyArrayRange(elements, elements, head + 1, head, internalIndex);
                } else {
                    // In the wrapped case, the slots below the removed one move up, the last array
                    // slot is carried into slot 0, and then the run from head moves up.
                    ArrayUtilsKt.copyArrayRange(elements, elements, 1, 0, internalIndex);
                    Object[] wrapped = ringBuffer.elements;
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int head2 = ringBuffer.head;
                    ArrayUtilsKt.copyArrayRange(wrapped, wrapped, head2 + 1, head2, wrapped.length - 1);
                }
                Object[] elements2 = ringBuffer.elements;
                int head3 = ringBuffer.head;
                elements2[head3] = null;
                // After the shift the old head slot holds a duplicate, so it is cleared and head
                // advances one slot.
                ringBuffer.head = ringBuffer.incrementIndex(head3);
            } else {
                // Closer to the tail: shift the back part one step forward.
                int head = ringBuffer.head;
                int lastInternalIndex = ringBuffer.wrapIndex(EdgeDrawer.lastIndex(ringBuffer) + head);
                Object[] elements3 = ringBuffer.elements;
                // The back run lies after the removed slot without wrapping, so one copy pulls it
                // down by one.
                if (internalIndex <= lastInternalIndex) {
                    ArrayUtilsKt.copyArrayRange(
                        elements3, elements3, internalIndex, internalIndex + 1, lastInternalIndex + 1);
                } else {
                    ArrayUtilsKt.copyArrayRange(
                        elements3, elements3, internalIndex, internalIndex + 1, elements3.length);
                    Object[] elements4 = ringBuffer.elements;
                    elements4[elements4.length - 1] = elements4[0];
                    ArrayUtilsKt.copyArrayRange(elements4, elements4, 0, 1, lastInternalIndex + 1);
                }
                // After the shift the old last slot duplicates its neighbor and is cleared; head
                // does not change in this branch.
                ringBuffer.elements[lastInternalIndex] = null;
            }
            ringBuffer.size--;
        }
        return (E) element;
    }
}
