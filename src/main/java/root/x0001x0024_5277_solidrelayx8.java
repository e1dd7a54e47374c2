/*
 * Driver for an eight-relay bus device. It turns a one-byte state report into eight per-channel
 * boolean measures and passes relay commands to the base class with a channel count and the
 * allowed command types. It also reads and writes the device's bus address, relay control mode and
 * relay start mode as configuration records. Reading sends INFO and then SETTINGS_READ; writing
 * may send ADDR_SET first and then SETTINGS_WRITE to the address in effect afterwards.
 */
package root;

import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EMeasureType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;

import java.util.HashMap;

import ru.p5277.cip.bus5277.BodyInfo;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.BodySettingsRead;
import ru.p5277.cip.bus5277.BodySettingsWrite;
import ru.p5277.cip.bus5277.Bus5277DeviceInstance;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.ECRName;
import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class x0001x0024_5277_solidrelayx8 extends Bus5277DeviceInstance {

  /**
   * Labels for control mode ids 0 to 7, which read as bit combinations of manual (1), bus (2) and
   * trigger (4); for example id 5 is "Manual, trigger".
   */
  private HashMap<Integer, String> rcms = new HashMap<Integer, String>();
  /**
   * Labels for start mode ids 0 to 2; both maps become the choice lists of the configuration
   * records.
   */
  private HashMap<Integer, String> rsms = new HashMap<Integer, String>();

  public x0001x0024_5277_solidrelayx8(final LogHandler l_log, final long l_time_delta) {
    super(l_log, l_time_delta, 1);
    version = "0.1";
    
    rcms.put(0, "Full lock");
    rcms.put(1, "Manual");
    rcms.put(2, "Bus");
    rcms.put(3, "Manual, bus");
    rcms.put(4, "Trigger");
    rcms.put(5, "Manual, trigger");
    rcms.put(6, "Bus, trigger");
    rcms.put(7, "Manual, bus, trigger");
    rsms.put(0, "Off");
    rsms.put(1, "On");
    rsms.put(2, "Last state");
  }
  
  // One state bit per relay; the measure key carries the channel number in the high byte
  protected void data_parser(final long l_uptime, final byte[] l_data, final HashMap<Integer, Object> l_measures, final boolean l_is_event) {
    BodyRaw body = new BodyRaw(l_data, 0, l_data.length);
    // Bit n-1 of this byte is the state of channel n, so 0x05 gives true for channels 1 and 3 and
    // false for the other six.
    int relay_states = body.get_byte();
    // For channel 1 the key is 0x01000000 OR-ed with the CNTR_PORT id.
    l_measures.put((1<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 1));
    l_measures.put((2<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 2));
    l_measures.put((3<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 4));
    l_measures.put((4<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 8));
    l_measures.put((5<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 16));
    l_measures.put((6<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 32));
    l_measures.put((7<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 64));
    l_measures.put((8<<24) | EMeasureType.CNTR_PORT.get_id(), 0 != (relay_states & 128));
  }

  public EProcResult exec(final ECommandType l_command, final int l_channel_num, final byte[] l_param) {
    // Uses the same channel count of 8 as data_parser and allows only these four command types.
    return exec(l_command, l_channel_num, l_param, 8, new ECommandType[]{ECommandType.TURN_OFF, ECommandType.TURN_ON, ECommandType.SWITCH, ECommandType.SET_TIMER});
  }

  protected EProcResult inquire_rs485(final HashMap<Integer, Object> l_measures, final HashMap<Integer, Event> l_events) {
    // This device has no RS485 polling; its measures come only through data_parser.
    return EProcResult.UNSUPPORTED;
  }
  
  public EProcResult get_configuration(final HashMap<Integer, ConfigurationRecord> l_records, final boolean l_uid_addressing) {
    // The result stays INVALID_DATA when either reply is neither OK nor NO_ANSWER.
    EProcResult result = EProcResult.INVALID_DATA;
    try {
      Bus5277Packet resp_b5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.INFO, addr), 36, 20, false);
      if (EResp.OK == resp_b5p.get_resp()) {
        // The INFO reply supplies the bus address shown in record 0.
        BodyInfo bi = new BodyInfo(((BodyRaw)resp_b5p.get_body()).get_data(), 0);
        resp_b5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.SETTINGS_READ, addr, new BodySettingsRead(0,2)), 7, 20, false);
        if (EResp.OK == resp_b5p.get_resp()) {
          BodyRaw br = (BodyRaw)resp_b5p.get_body();
          // The control mode byte comes first and the start mode byte second. Each is masked to
          // its low three bits, so a stored 9 reads as 1.
          int rcm_id = br.get_byte() & 7;
          int rsm_id = br.get_byte() & 7;
          // Keys 0, 1 and 2 are the same indices that set_configuration reads back.
          l_records.put(0, new TextfieldCR(0, ECRName.ADDRESS.toString(), Integer.toString(bi.get_bus_addr()), "\\d"));
          l_records.put(1, new ChoiceboxCR(1, "Relay control mode", Integer.toString(rcm_id), rcms));
          l_records.put(2, new ChoiceboxCR(2, "Relay start mode", Integer.toString(rsm_id), rsms));
          result = EProcResult.OK;
        }
        else if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
          result = EProcResult.TIMEOUT;
        }
      }
      else if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
        result = EProcResult.TIMEOUT;
      }
    }
    catch (Exception ex) {
      // Any exception, such as a reply body that fails a cast, becomes FAULT.
      log(ELogType.ERR ,ex);
      result = EProcResult.FAULT;
    }
    return result;
  }

  public EProcResult set_configuration(final HashMap<Integer, ConfigurationRecord> l_records, final boolean l_uid_addressing) {
    EProcResult result = EProcResult.INVALID_DATA;
    try {
      // A missing record or a non-numeric value throws, and the catch below turns it into FAULT.
      int _addr = Integer.parseInt(l_records.get(0).get_value());
      if (_addr != this.addr) {
        result = EProcResult.INVALID_DATA;
        BodyRaw body = new BodyRaw(new byte[]{(byte)_addr}, 0, 1);
        // The address change goes to the old address and is sent only when the value differs.
        Bus5277Packet resp_b5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.ADDR_SET, addr, body), 4, 20, false);
        if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
          return EProcResult.TIMEOUT;
        }
        else if (EResp.OK != resp_b5p.get_resp()) {
          return result;
        }
        // The field is updated only after an OK reply, so the settings write below reaches the new
        // address. A failed change returns before any settings are written.
        this.addr = _addr;
      }
      int rcm_id = Integer.parseInt(l_records.get(1).get_value());
      int rsm_id = Integer.parseInt(l_records.get(2).get_value());
      // The two mode ids are written as single bytes in the same order get_configuration reads
      // them.
      Bus5277Packet resp_b5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.SETTINGS_WRITE, addr, new BodySettingsWrite(0, new byte[]{(byte)rcm_id, (byte)rsm_id})), 4, 20, false);
      if (EResp.OK == resp_b5p.get_resp()) {
        result = EProcResult.OK;
      }
      else if (EResp.NO_ANSWER == resp_b5p.get_resp()) {
        result = EProcResult.TIMEOUT;
      }
    }
    catch (Exception ex) {
      log(ELogType.ERR ,ex);
      result = EProcResult.FAULT;
    }
    return result;
  }
}
