/*
 * Keeps departments in a TreeMap, so getMap iterates them sorted by display name and then by id;
 * the static helpers test for the '*' marker and strip it.
 */
package common_utilities;

import java.util.TreeMap;

/**
 * Collects a college's departments by name. A '*' in a department id marks the department, and
 * its name then carries the '*' too.
 */
public class DepartmentIntakeInfo {
	private final TreeMap<String, NameIntakeData> map = new TreeMap<String, NameIntakeData>();

	public static boolean containsStar(String text) {
		return text.indexOf('*') >= 0;
	}

	public static String removeStar(String text) {
		return text.replace("*", "");
	}

	/** Keyed by name, then id, so two shifts of one department stay apart. */
	public void insertData(String did, String dname, String intake) {
		String name = containsStar(did) ? dname + "*" : dname;
		// For example, id 50710* with name Chemical Engineering gives the key Chemical
		// Engineering*@50710*; a repeated key replaces the earlier entry.
		map.put(name + "@" + did, new NameIntakeData(name, intake));
	}

	public TreeMap<String, NameIntakeData> getMap() {
		return map;
	}
}
