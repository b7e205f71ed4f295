/*
 * Maps Priority values to int codes and back through two static tables, filled once in the static
 * initializer. The HashMap is filled first and the SparseArray is built from its entries, so both
 * hold the same three pairs. fromValue throws IllegalArgumentException for an unmapped int, and
 * toValue throws IllegalStateException for a Priority with no code.
 */
package app.priority;

import app.text.StringFormatter;

import transport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        valueByPriority = new HashMap();
        priorityByValue = new SparseArray();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        for (Priority priority : valueByPriority.keySet()) {
            // HashMap iteration order is unspecified, but SparseArray.append still keeps keys
            // sorted by falling back to a normal insert when a key is smaller than the last one.
            priorityByValue.append(valueByPriority.get((Object)priority), priority);
        }
    }

    public static Priority fromValue(int value) {
        // For example, 2 returns HIGHEST, while 3 gets null from the SparseArray and throws.
        Priority priority = (Priority)((Object)priorityByValue.get(value));
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(StringFormatter.concat("Unknown Priority for value ", value));
    }

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get((Object)priority);
        if (value != null) {
            return value;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + ((Object)priority));
    }
}
