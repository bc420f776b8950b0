/*
 * Boots the MIDlet once in a headless emulator and drives it with faked commands. The tests run in
 * name order because they share state: start captures the menu, b stores the calculator that c, d
 * and e reuse, and z exits last. Each step waits for the display's event thread before reading the
 * current screen.
 */
package velviren;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VelviRenTest {
  private static Displayable menu;
  private static CalcClass calc;

  @BeforeClass
  public static void start() throws Exception {
    org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "velviren.VelviRen"});
    menu = shown();
  }

  // The screen shown once the event thread has caught up.
  private static Displayable shown() throws Exception {
    // callSerially queues the countdown behind any pending UI events, so await returns only after
    // earlier screen changes have run.
    CountDownLatch done = new CountDownLatch(1);
    VelviRen.display.callSerially(done::countDown);
    done.await();
    return VelviRen.display.getCurrent();
  }

  private static Displayable give(Displayable screen, int type) throws Exception {
    ((CommandListener) screen).commandAction(new Command("", type, 1), screen);
    return shown();
  }

  /**
   * The fields are found by append order: address, bits, then result.
   */
  private static String calc(String ip, String bits) throws Exception {
    ((TextField) calc.get(0)).setString(ip);
    ((TextField) calc.get(1)).setString(bits);
    give(calc, Command.OK);
    return ((StringItem) calc.get(2)).getText();
  }

  @Test
  public void a_startShowsMainMenu() {
    assertTrue(menu instanceof MainMenu);
  }

  @Test
  public void b_goShowsOneCalculator() throws Exception {
    calc = (CalcClass) give(menu, Command.OK);
    // A second OK from the menu must return the same form rather than a new one.
    assertSame(calc, give(menu, Command.OK));
  }

  @Test
  public void c_calcShowsSubnet() throws Exception {
    assertEquals("Mask: 255.255.255.192\nNetwork: 192.168.1.64\nBroadcast: 192.168.1.127\nHosts: 62",
        calc("192.168.1.77", "26"));
    assertTrue(calc("10.1.2.3", "0").startsWith("Mask: 0.0.0.0"));
    assertTrue(calc("10.1.2.3", "32").endsWith("Broadcast: 10.1.2.3\nHosts: 0"));
  }

  @Test
  public void d_badInputAlerts() throws Exception {
    // Bad input clears the result and leaves an alert as the current screen.
    assertEquals("", calc("1.2.3", "24"));
    assertEquals("Bad IP address", ((Alert) shown()).getString());
    assertEquals("", calc("1.2.3.4", "33"));
    assertEquals("Mask bits must be 0 to 32", ((Alert) shown()).getString());
  }

  @Test
  public void e_backShowsMainMenu() throws Exception {
    assertSame(menu, give(calc, Command.BACK));
  }

  @Test
  public void z_exitEndsMidlet() {
    ((CommandListener) menu).commandAction(new Command("", Command.EXIT, 1), menu);
    assertNull(VelviRen.instance);
  }
}
