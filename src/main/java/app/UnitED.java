/*
 * Reads optional "--logo" and "--color" arguments, then builds and shows the main window on the
 * Swing event thread, with main blocked until that finishes.
 */
package app;

import gui.UserInterface;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class UnitED implements Runnable {
   
    private String logoPath;
    private String colorScheme;

    public UnitED(String logoPath, String colorScheme) {
        this.logoPath = logoPath;
        this.colorScheme = colorScheme;
    }
    /*
     * Main method
     */
    public static void main(String[] args) throws InterruptedException, InvocationTargetException {
      String logoPath = "resources/HTMLHELP/unitED_Logo.png";
      String colorScheme = "default";
      // Each flag takes the next argument as its value, so a flag given last is ignored and a
      // repeated flag keeps its final value.
      for (int i = 0; i < args.length; i++) {
          if (args[i].equals("--logo") && i + 1 < args.length) {
              logoPath = args[i + 1];
          }
          if (args[i].equals("--color") && i + 1 < args.length) {
              colorScheme = args[i + 1];
          }
      }
      // invokeAndWait runs run() on the event thread, where the window is constructed.
      SwingUtilities.invokeAndWait(new UnitED(logoPath, colorScheme));
    }

    @Override
    public void run() {
        UserInterface window = new UserInterface(logoPath, colorScheme);
        window.setVisible(true);
    }
}
