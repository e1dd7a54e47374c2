// Bus library stand-in: offset, length.
package ru.p5277.cip.bus5277;

public class BodySettingsRead extends BodyRaw {
  public BodySettingsRead(final int l_offset, final int l_length) {
    super(new byte[]{(byte)l_offset, (byte)l_length}, 0, 2);
  }
}
