// Host library stand-in.
package c5277_interfaces.enums;

public enum ELogType {
  ERR
}
