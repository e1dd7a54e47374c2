// Host library stand-in.
package c5277_configuration;

public abstract class ConfigurationRecord {
  private final String value;

  protected ConfigurationRecord(final String l_value) {
    value = l_value;
  }

  public String get_value() {
    return value;
  }
}
