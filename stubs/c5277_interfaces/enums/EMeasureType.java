// Host library stand-in.
package c5277_interfaces.enums;

public enum EMeasureType {
  CNTR_PORT;

  public int get_id() {
    return 1 + ordinal();
  }
}
