/*
 * Stand-in for the host program's event sink (the RuneLite client's hooks), which this repository
 * does not have: it prints each event posted to it on one line.
 */
package net.runelite.api.hooks;

public class Callbacks {
	public void post(Object event) {
		System.out.println("event " + event);
	}
}
