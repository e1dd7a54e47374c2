/*
 * Checks x0001x0024_5277_solidrelayx8 against a SolidRelayX8Module at bus address 5 with settings
 * 3 and 1, through Host's load, read, write and poll helpers. JUnit 4 builds a new instance for
 * each test, so each test starts from this state.
 */
import static org.junit.Assert.assertEquals;

import c5277_interfaces.enums.*;
import org.junit.Test;
import root.x0001x0024_5277_solidrelayx8;

public class SolidRelayX8Test {
  private final SolidRelayX8Module module = new SolidRelayX8Module(5, 3, 1);
  private final x0001x0024_5277_solidrelayx8 driver = Host.load(module, 5);
  private final byte[] no_param = new byte[0];

  @Test
  public void configuration_is_read_and_written() {
    assertEquals("get_configuration OK [5, 3, 1]", Host.read(driver));
    assertEquals("set_configuration FAULT", Host.write(driver, "x", "6", "2"));
    assertEquals("set_configuration OK", Host.write(driver, "7", "6", "2"));
    assertEquals("get_configuration OK [7, 6, 2]", Host.read(driver));
  }

  @Test
  public void relays_are_switched_and_polled() {
    driver.exec(ECommandType.TURN_ON, 1, no_param);
    driver.exec(ECommandType.TURN_ON, 3, no_param);
    driver.exec(ECommandType.TURN_OFF, 3, no_param);
    driver.exec(ECommandType.SWITCH, 8, no_param);
    assertEquals(EProcResult.INVALID_DATA, driver.exec(ECommandType.TURN_ON, 0, no_param));
    assertEquals(EProcResult.INVALID_DATA, driver.exec(ECommandType.TURN_ON, 9, no_param));
    // Relay 1 sets bit 0, and relay 8, switched from off, sets bit 7, giving 0x81; relay 3 went on
    // and back off.
    assertEquals(0x81, module.relays);
    assertEquals("inquire OK [true, false, false, false, false, false, false, true]", Host.poll(driver));
  }

  @Test
  public void module_not_at_the_address_gives_timeout() {
    // The module stays at address 5, so it gives no answer, and each call is expected to report
    // TIMEOUT.
    driver.addr = 6;
    assertEquals("get_configuration TIMEOUT []", Host.read(driver));
    assertEquals("set_configuration TIMEOUT", Host.write(driver, "7", "6", "2"));
    assertEquals(EProcResult.TIMEOUT, driver.exec(ECommandType.TURN_ON, 1, no_param));
    assertEquals("TIMEOUT", Host.poll(driver).split(" ")[1]);
  }
}
