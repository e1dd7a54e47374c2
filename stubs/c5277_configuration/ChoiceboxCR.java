// Host library stand-in.
package c5277_configuration;

import java.util.HashMap;

public class ChoiceboxCR extends ConfigurationRecord {
  public ChoiceboxCR(final int l_id, final String l_name, final String l_value, final HashMap<Integer, String> l_items) {
    super(l_value);
  }
}
