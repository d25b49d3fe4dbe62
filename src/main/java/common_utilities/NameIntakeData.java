/*
 * Plain pair with public, writable fields and no checks.
 */
package common_utilities;

/**
 * A department's display name and its intake.
 */
public class NameIntakeData {
	public String name, intake;

	public NameIntakeData(String name, String intake) {
		this.name = name;
		this.intake = intake;
	}
}
