// Device stand-in: the 5277 bus with one solid relay x8 module on it.
import c5277_interfaces.enums.ECommandType;
import java.nio.ByteBuffer;
import java.util.Arrays;
import ru.p5277.cip.bus5277.*;
import ru.p5277.cip.bus5277.enums.EResp;

public class SolidRelayX8Module implements Bus5277Interface {
  private final long start = System.currentTimeMillis();
  int addr;
  final byte[] settings;
  int relays;

  public SolidRelayX8Module(final int l_addr, final int l_control_mode, final int l_start_mode) {
    addr = l_addr;
    settings = new byte[]{(byte)l_control_mode, (byte)l_start_mode};
  }

  public Object communicate(final Bus5277Packet l_packet, final int l_resp_size, final int l_timeout, final boolean l_flag) {
    if (addr != l_packet.get_addr()) {
      return new Bus5277Packet(EResp.NO_ANSWER, null);
    }
    byte[] data = l_packet.get_body().get_data();
    switch (l_packet.get_func()) {
      case INFO -> data = new byte[]{(byte)addr};
      case SETTINGS_READ -> data = Arrays.copyOfRange(settings, data[0], data[0] + data[1]);
      case SETTINGS_WRITE -> System.arraycopy(data, 1, settings, data[0], data.length - 1);
      case ADDR_SET -> addr = data[0] & 0xff;
      case COMMAND -> {
        int bit = 1 << (data[1] - 1);
        // SET_TIMER too: no clock is kept for the timer.
        switch (ECommandType.values()[data[0]]) {
          case TURN_OFF -> relays &= ~bit;
          case SWITCH -> relays ^= bit;
          default -> relays |= bit;
        }
      }
      default -> data = ByteBuffer.allocate(5).putInt((int)((System.currentTimeMillis() - start) / 1000)).put((byte)relays).array();
    }
    return new Bus5277Packet(EResp.OK, new BodyRaw(data, 0, data.length));
  }
}
