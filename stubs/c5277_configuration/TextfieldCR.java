// Host library stand-in.
package c5277_configuration;

public class TextfieldCR extends ConfigurationRecord {
  public TextfieldCR(final int l_id, final String l_name, final String l_value, final String l_regex) {
    super(l_value);
  }
}
