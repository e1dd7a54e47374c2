// Bus library stand-in: the driver base class.
package ru.p5277.cip.bus5277;

import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.*;
import c5277_interfaces.events.Event;
import java.nio.ByteBuffer;
import java.util.*;
import ru.p5277.cip.bus5277.enums.*;

public abstract class Bus5277DeviceInstance {
  private final LogHandler log;
  public String version;
  public Bus5277Interface iface;
  public int addr;

  public Bus5277DeviceInstance(final LogHandler l_log, final long l_time_delta, final int l_param) {
    log = l_log;
  }

  protected void log(final ELogType l_type, final Exception l_ex) {
    log.log(l_type, l_ex);
  }

  protected abstract void data_parser(long l_uptime, byte[] l_data, HashMap<Integer, Object> l_measures, boolean l_is_event);

  protected abstract EProcResult inquire_rs485(HashMap<Integer, Object> l_measures, HashMap<Integer, Event> l_events);

  private static EProcResult get_result(final Bus5277Packet l_resp) {
    return EResp.OK == l_resp.get_resp() ? EProcResult.OK : EResp.NO_ANSWER == l_resp.get_resp() ? EProcResult.TIMEOUT : EProcResult.INVALID_DATA;
  }

  protected EProcResult exec(final ECommandType l_command, final int l_channel_num, final byte[] l_param, final int l_channels, final ECommandType[] l_commands) {
    if (!Arrays.asList(l_commands).contains(l_command)) {
      return EProcResult.UNSUPPORTED;
    }
    if (1 > l_channel_num || l_channels < l_channel_num) {
      return EProcResult.INVALID_DATA;
    }
    byte[] body = ByteBuffer.allocate(2 + l_param.length).put((byte)l_command.ordinal()).put((byte)l_channel_num).put(l_param).array();
    return get_result((Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.COMMAND, addr, new BodyRaw(body, 0, body.length)), 4, 20, false));
  }

  public EProcResult inquire(final HashMap<Integer, Object> l_measures, final HashMap<Integer, Event> l_events) {
    EProcResult result = inquire_rs485(l_measures, l_events);
    if (EProcResult.UNSUPPORTED == result) {
      Bus5277Packet resp_b5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.INQUIRE, addr), 36, 20, false);
      result = get_result(resp_b5p);
      if (EProcResult.OK == result) {
        byte[] data = resp_b5p.get_body().get_data();
        data_parser(ByteBuffer.wrap(data).getInt() & 0xffffffffL, Arrays.copyOfRange(data, 4, data.length), l_measures, false);
      }
    }
    return result;
  }
}
