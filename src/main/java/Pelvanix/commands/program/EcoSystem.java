/*
 * Holds an empty setupEco method; calling it does nothing.
 */
package Pelvanix.commands.program;

public class EcoSystem {
	public void setupEco() {
		
	}
}
