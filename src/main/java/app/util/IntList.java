/*
 * Growable array of primitive ints. add appends after ensureCapacity has made room, toArray copies
 * out exactly size elements, and clear only resets the count, so the backing array is reused.
 */
package app.util;

public final class IntList {

    public int[] data;
    public int size;

    public IntList(int capacity) {
        data = new int[capacity];
    }

    public final IntList add(int newElement) {
        ensureCapacity(size + 1);
        int[] current = this.data;
        if (current != null) {
            current[size] = newElement;
        }
        this.size++;
        return this;
    }

    public final void ensureCapacity(int minCapacity) {
        int[] current = this.data;
        int currentLength = 0;
        if (minCapacity <= (current != null ? current.length : 0)) {
            return;
        }
        if (current != null) {
            currentLength = current.length;
        }
        // grow to a multiple of 1.5 times the current length
        float base = currentLength == 0 ? 1 : currentLength;
        // Rounds the needed length up to a whole number of 1.5-times-base steps. A length of 4
        // needing 5 gives ceil(5/1.5/4) = 1 step, so 6; an empty array needing 1 uses base 1 and
        // gets 2.
        resize((int) (float) Math.ceil(base * 1.5f * (int) (float) Math.ceil(minCapacity / 1.5f / base)));
    }

    public final void resize(int newSize) {
        // Size shrinks first so the copy below never writes past the end of the new array.
        if (newSize < size) {
            size = newSize;
        }
        int[] resized = new int[newSize];
        int[] current = this.data;
        if (current != null) {
            System.arraycopy(current, 0, resized, 0, this.size);
        }
        this.data = resized;
    }

    public final int[] toArray() {
        int size = this.size;
        int[] result = new int[size];
        int[] current = this.data;
        if (current != null) {
            System.arraycopy(current, 0, result, 0, size);
        }
        return result;
    }

    public final void clear() {
        this.size = 0;
    }
}
