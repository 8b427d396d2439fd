/*
 * Maps datatransport Priority values to integers and back: DEFAULT 0, VERY_LOW 1, HIGHEST 2. The
 * static block fills the HashMap first and then builds the SparseArray from its entries, so the
 * two tables are always exact inverses.
 */
package app.priority;

import android.util.SparseArray;


import java.util.HashMap;
import java.util.Iterator;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
	public static final SparseArray priorityByValue;
	public static final HashMap<Priority, Integer> valueByPriority;

	static {
		 SparseArray sSparseArray = new SparseArray();
		 priorityByValue = sSparseArray;

		valueByPriority = new HashMap<>();

		valueByPriority.put(Priority.DEFAULT, 0);

		valueByPriority.put(Priority.VERY_LOW, 1);

		valueByPriority.put(Priority.HIGHEST, 2);

		 Iterator iter = valueByPriority.keySet().iterator();
		
		while (iter.hasNext()) {
			 Priority entry = (Priority)iter.next();
			
			// SparseArray.append falls back to an ordinary insert when keys arrive out of order,
			// so HashMap's unspecified iteration order does no harm.
			priorityByValue.append((Integer)valueByPriority.get(entry), entry);
		}
	}

	/**
	 * Any int outside 0–2, such as 3, throws IllegalArgumentException instead of returning null.
	 */
	public static  Priority fromValue(int value) {
		 Priority priority = (Priority) (PriorityMapping.priorityByValue.get(value));
		if(priority == null) {

			throw new IllegalArgumentException("Unknown Priority for value " + value);
		}

		return priority;
	}

	/**
	 * Any Priority without a table entry, including null, ends in IllegalStateException.
	 */
	public static int toValue( Priority priority) {
		 Integer value = (PriorityMapping.valueByPriority.get(priority));
		if(value == null) {
			throw new IllegalStateException(
					"PriorityMapping is missing known Priority value " + priority);
		}

		return value;
	}
}
