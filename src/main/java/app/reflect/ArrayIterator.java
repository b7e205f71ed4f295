/*
 * Iterates over an object array in index order without copying it, keeping the read position in
 * the public index field. Removal is rejected because the iteration is read-only.
 */
package app.reflect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public int index;
    public final Object[] array;

    public ArrayIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        try {
            Object[] values = this.array;
            int position = this.index++;
            return values[position];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            String message = e.getMessage();
            throw new NoSuchElementException(message);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
