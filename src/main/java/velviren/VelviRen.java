/*
 * MIDlet entry point that stores itself and its Display in static fields so other screens can
 * reach them, then shows the main menu on each start. The static quitApp and showAlert helpers
 * rely on those fields, so they work only after the constructor has run.
 */
package velviren;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class VelviRen extends MIDlet
{
	
	public static VelviRen instance;
	public static Display display;
	private Displayable next;
	static String tstUpdt = "false";
	static String tstIP = null;
	static Alert alHelp;//help alert
	/**
	 * Field initializers run before the constructor body, so the menu is built while instance is
	 * still unset; it reads instance only later, when a command arrives.
	 */
	private MainMenu mainMenu = new MainMenu();//main menu
	
	public VelviRen()
	{
		instance = this;
		display = Display.getDisplay(this);
	}
	
	public void startApp()
	{
		display.setCurrent(mainMenu);//show main menu
	}
	
	public void pauseApp()
	{
	}
	
	public void destroyApp(boolean unconditional)
	{
	}
	
	public static void quitApp()
	{
		// shutdown the MIDlet and notify the application manager
		instance.destroyApp(true);
		instance.notifyDestroyed();
		// After this, any later use of instance, including a second quitApp call, meets null.
		instance = null;
	}
	public static void showAlert(Exception e)
	{
		showAlert(e.getMessage(),null);
	}
	public static void showAlert(String message, Displayable nextScreen)
	{
		Alert alert = new Alert("Error", message, null, AlertType.ERROR);
		// With a next screen, that screen replaces the alert when it is dismissed; without one,
		// the display returns to the screen shown before the alert.
		if (nextScreen == null)
			display.setCurrent(alert);
		else
			display.setCurrent(alert, nextScreen);
	}
	
	public Display getDisplay()
	{
		return display;
	}
	
}
