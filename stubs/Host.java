// Host program stand-in: loads the driver on the module and runs each job once.
import c5277_configuration.*;
import c5277_interfaces.enums.*;
import java.util.HashMap;
import java.util.stream.IntStream;
import ru.p5277.cip.bus5277.enums.ECRName;
import root.x0001x0024_5277_solidrelayx8;

public class Host {
  public static void main(final String[] l_args) {
    x0001x0024_5277_solidrelayx8 driver = load(new SolidRelayX8Module(5, 3, 1), 5);
    print("version " + driver.version);
    read(driver);
    write(driver, "7", "6", "2");
    read(driver);
    for (int n : new int[]{1, 8}) {
      print("exec SWITCH " + n + ": " + driver.exec(ECommandType.SWITCH, n, new byte[0]));
    }
    poll(driver);
  }

  static x0001x0024_5277_solidrelayx8 load(final SolidRelayX8Module l_module, final int l_addr) {
    x0001x0024_5277_solidrelayx8 driver = new x0001x0024_5277_solidrelayx8((l_type, l_ex) -> print(l_type + ": " + l_ex), 0);
    driver.iface = l_module;
    driver.addr = l_addr;
    return driver;
  }

  static String read(final x0001x0024_5277_solidrelayx8 l_driver) {
    HashMap<Integer, ConfigurationRecord> records = new HashMap<>();
    return print("get_configuration " + l_driver.get_configuration(records, false) + " " + records.values().stream().map(ConfigurationRecord::get_value).toList());
  }

  static String write(final x0001x0024_5277_solidrelayx8 l_driver, final String l_addr, final String l_rcm, final String l_rsm) {
    HashMap<Integer, ConfigurationRecord> records = new HashMap<>();
    records.put(0, new TextfieldCR(0, ECRName.ADDRESS.toString(), l_addr, "\\d"));
    records.put(1, new ChoiceboxCR(1, "Relay control mode", l_rcm, null));
    records.put(2, new ChoiceboxCR(2, "Relay start mode", l_rsm, null));
    return print("set_configuration " + l_driver.set_configuration(records, false));
  }

  static String poll(final x0001x0024_5277_solidrelayx8 l_driver) {
    HashMap<Integer, Object> measures = new HashMap<>();
    return print("inquire " + l_driver.inquire(measures, new HashMap<>()) + " " + IntStream.rangeClosed(1, 8).mapToObj(n -> measures.get((n << 24) | EMeasureType.CNTR_PORT.get_id())).toList());
  }

  private static String print(final String l_line) {
    System.out.println(l_line);
    return l_line;
  }
}
