/*
 * Subnet calculator form: on OK it parses a dotted IPv4 address and a prefix length, then shows
 * the mask, network, broadcast and usable host count. Any input error surfaces from number as an
 * IllegalArgumentException, whose message becomes an alert while the result is cleared. BACK
 * returns through the app's startApp.
 */
package velviren;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class CalcClass extends Form implements CommandListener {
  private TextField ipField = new TextField("IP address", "", 15, TextField.ANY);
  private TextField bitsField = new TextField("Mask bits", "", 2, TextField.NUMERIC);
  private StringItem result = new StringItem("", "");

//Constructor
  public CalcClass() {
    super("Subnet Calculator");
    this.append(ipField);
    this.append(bitsField);
    this.append(result);
    this.setCommandListener(this);
    this.addCommand(new Command("Calc", Command.OK, 1));
    this.addCommand(new Command("Back", Command.BACK, 2));
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command.getCommandType() == Command.OK) {
      try {
        result.setText(calc(ipField.getString(), bitsField.getString()));
      } catch (IllegalArgumentException e) {
        result.setText("");
        VelviRen.showAlert(e.getMessage(), this);
      }
    } else if (command.getCommandType() == Command.BACK) {
      VelviRen.instance.startApp();
    }
  }

  private static String calc(String ip, String bitsText) {
    int addr = 0;
    int start = 0;
    for (int i = 0; i < 4; i++) {
      // The first three octets end at the next dot and the last runs to the end of the string, so
      // "1.2.3" gives end -1 and an empty octet, and "1.2.3.4.5" fails on "4.5".
      int end = i < 3 ? ip.indexOf('.', start) : ip.length();
      addr = addr << 8 | number(end < 0 ? "" : ip.substring(start, end), 255, "Bad IP address");
      start = end + 1;
    }
    int bits = number(bitsText, 32, "Mask bits must be 0 to 32");
    // Java uses only five bits of a shift count, so -1 << 32 would stay -1, which is why 0 is
    // handled apart. For 26, -1 << 6 gives 255.255.255.192.
    int mask = bits == 0 ? 0 : -1 << (32 - bits);
    // The long shift keeps /0 at 4294967294 hosts, and /31 and /32 are clamped to 0.
    return "Mask: " + dotted(mask) + "\nNetwork: " + dotted(addr & mask) + "\nBroadcast: "
        + dotted(addr | ~mask) + "\nHosts: " + Math.max(0, (1L << (32 - bits)) - 2);
  }

  private static int number(String text, int max, String error) {
    try {
      int n = Integer.parseInt(text);
      if (n >= 0 && n <= max) {
        return n;
      }
    } catch (NumberFormatException e) {
    }
    throw new IllegalArgumentException(error);
  }

  private static String dotted(int a) {
    return (a >>> 24) + "." + (a >> 16 & 255) + "." + (a >> 8 & 255) + "." + (a & 255);
  }
}
