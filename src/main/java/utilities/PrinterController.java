package utilities;

import gui.HistoryWindow;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class PrinterController implements Printable {

    // The text to be printed
    private JEditorPane historyText;


    // Constructor to initialize the text to be printed
    public PrinterController(JEditorPane historyText) {
        this.historyText = historyText;
    }

    // Override the print method from the Printable interface
    @Override
    public int print(Graphics g, PageFormat pf, int page) throws PrinterException {

        // If we have printed one page already, return that there are no more pages to print
        if (page > 0) {
            // Page indexes start at 0, so only one page is ever printed. Content taller than the
            // page is cut off.
            return NO_SUCH_PAGE;
        }

        // Cast the Graphics object to a Graphics2D object for advanced graphics operations
        Graphics2D g2d = (Graphics2D) g;

        // Translate the origin to the upper-left corner of the printable area of the page
        g2d.translate(pf.getImageableX(), pf.getImageableY());

        // Paint the text onto the page graphics
        historyText.paint(g2d);

        // Return success if the page has been printed
        return PAGE_EXISTS;
    }

    // Prints the history using Java's printing API
    public static void printHistory(HistoryWindow hist) {
        // Set the system look and feel if available
        try {
            // Look-and-feel failures are only logged, and the dialogs then use the current look
            // and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch(InstantiationException e) {
            e.printStackTrace();
        }
        catch(IllegalAccessException e) {
            e.printStackTrace();
        }
        catch(UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        // Print job initialization
        PrinterJob pj = PrinterJob.getPrinterJob();
        // If the page dialog is cancelled, the default page it was given comes back and is used.
        PageFormat pf = pj.pageDialog (pj.defaultPage());


        String historyText = "Your history data goes here";

        // hist must not be null, since it is used on both branches and afterwards.
        if (hist.isEmpty()) {
            // Create and set up the text pane
            JEditorPane defaultPane = new JEditorPane();

            defaultPane.setText(historyText);
            // A pane that was never laid out has zero size and paints nothing, so it needs an
            // explicit size before printing.
            defaultPane.setSize(300, 400); // Optional: adjust as needed

            // Set the document and page format
            pj.setPrintable(new PrinterController(defaultPane), pf);
        } else {
            pj.setPrintable(new PrinterController(hist.getHistoryPane()), pf);
        }


        if (pj.printDialog()) {
            // The window is shown while printing and then left as it was before, whether or not
            // print throws; a failure is also shown to the user.
            boolean shown = hist.isVisible();
            try {
                hist.setVisible(true);
                pj.print();
            } catch (PrinterException ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, ex.toString(),
                        Result.STRINGS.getString("PRINT"), JOptionPane.ERROR_MESSAGE);
            } finally {
                hist.setVisible(shown);
            }
        }
    }

}
