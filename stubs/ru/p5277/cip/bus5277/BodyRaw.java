// Bus library stand-in.
package ru.p5277.cip.bus5277;

import java.util.Arrays;

public class BodyRaw {
  private final byte[] data;
  private int pos;

  public BodyRaw(final byte[] l_data, final int l_offset, final int l_length) {
    data = Arrays.copyOfRange(l_data, l_offset, l_offset + l_length);
  }

  public int get_byte() {
    return data[pos++] & 0xff;
  }

  public byte[] get_data() {
    return data;
  }
}
