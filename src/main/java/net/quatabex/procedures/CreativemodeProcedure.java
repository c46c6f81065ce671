/*
 * Its execute method takes no arguments and has an empty body.
 */
package net.quatabex.procedures;

public class CreativemodeProcedure {

	public static void execute() {
	}

}
