/*
 * Builds the start screen, a centered image above a short text line, with Go and Exit commands
 * that the form handles itself. Go switches the running MIDlet's display, reached through
 * VelviRen.instance, to a CalcClass screen, and Exit hands shutdown to VelviRen.quitApp.
 */
package velviren;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class MainMenu extends Form implements CommandListener {
  private Display display;
  private Displayable next;
  /**
   * Created once with the menu and reused on every Go.
   */
  private CalcClass calcclass = new CalcClass();
  private ImageItem imageItem1;

//Constructor
  public MainMenu() {
    super("");
    try {
      // If building fails, for example because the image resource cannot be read, the exception is
      // only printed and the form stays partly built.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

//Initializer
  private void jbInit() throws Exception {
    imageItem1 = new ImageItem( "", null, Item.LAYOUT_DEFAULT, "" );
    this.setTitle("www.vendor.example");
    imageItem1.setImage(Image.createImage("/velviren/netcfgb.png"));
    imageItem1.setLayout(Item.LAYOUT_CENTER);

    this.setCommandListener(this);
    this.addCommand(new Command("Go", Command.OK, 1));
    this.addCommand(new Command("Exit", Command.EXIT, 2));
    this.append( imageItem1 );
    this.append("Networking Excellence");
  }


  public void commandAction(Command command, Displayable displayable) {
   // Commands are told apart by type, not by object, so any OK-typed command opens the calculator
   // screen.
   if (command.getCommandType() == Command.OK) {
    Display.getDisplay(VelviRen.instance).setCurrent(calcclass);
   }else if (command.getCommandType() == Command.EXIT) {
     VelviRen.quitApp();
   }
 
  }
}
