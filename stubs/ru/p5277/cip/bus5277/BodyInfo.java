// Bus library stand-in.
package ru.p5277.cip.bus5277;

public class BodyInfo extends BodyRaw {
  public BodyInfo(final byte[] l_data, final int l_offset) {
    super(l_data, l_offset, 1);
  }

  public int get_bus_addr() {
    return get_byte();
  }
}
