// Host library stand-in.
package c5277_interfaces.events;

public class Event {
}
