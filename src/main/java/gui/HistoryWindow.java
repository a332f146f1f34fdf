package gui;

import java.awt.BorderLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;

public class HistoryWindow extends JWindow implements ComponentListener {
    private static final long serialVersionUID = 1L;

    /**
     * Becomes false after the first successful insert and is never reset.
     */
    private boolean empty = true; // to keep track of conversions history and storage
    private JEditorPane historyTextArea; // conversions history stored as an HTML document
    private int targetWidth; // the width the history window animates toward
    private JButton closeButton; // close button to close the history window
    private Timer animationTimer; // timer to animate the opening and closing of the history window
    private UserInterface mainFrame; // the main user interface window

    /**
     * Constructor to initialize the HistoryWindow with the main frame.
     * @param mainFrame The main user interface window.
     */
    public HistoryWindow(UserInterface mainFrame) {
        this.mainFrame = mainFrame;
        setLayout(new BorderLayout());

        // Initialize historyTextArea with HTML content type
        historyTextArea = new JEditorPane();
        historyTextArea.setContentType("text/html");
        // addHistory finds this div by the id 'content'; renaming it would break the lookup.
        historyTextArea.setText("<html><body><div id='content'" 
        + "style='font-family: Arial; font-weight: 400;'></div></body></html>");
        historyTextArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(historyTextArea);
        add(scrollPane, BorderLayout.CENTER);

        // Close button to set visibility to false
        closeButton = new JButton("<");
        // Starts the shrink animation and then has the main frame update its history button.
        closeButton.addActionListener(e -> {
            setVisible(false);
            mainFrame.setHistoryButton();
        });
        add(closeButton, BorderLayout.NORTH);

        // Registering to listen to mainFrame's position and size changes
        mainFrame.addComponentListener(this);
    }

    
    /**
     * Method to display the added history text in the JEditorPane.
     * @param history The history entry to be added.
     */
    public void addHistory(String history) {
        HTMLDocument doc = (HTMLDocument) historyTextArea.getDocument();
    
        Element divContent = doc.getElement("content");
        try {
            // Inserted as HTML, so markup inside the entry is rendered rather than shown as text.
            doc.insertBeforeEnd(divContent, "<div>" + history + "</div>");
            if (empty) {
                empty = false;
            }
        } catch (BadLocationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    @Override
    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        // Docked at the main frame's right edge and 15% down from its top, e.g. y=100 with height
        // 400 gives 160.
        setLocation(mainFrame.getX() + mainFrame.getWidth(),
                (int) (mainFrame.getY() + mainFrame.getHeight() * 0.15));
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // Adjust the location and size of the HistoryWindow when mainFrame is resized.
        setLocation(mainFrame.getX() + mainFrame.getWidth(),
                (int) (mainFrame.getY() + mainFrame.getHeight() * 0.15));
        // Height is 70% of the frame, 400 giving 280; the current width is kept so a running
        // animation is not overridden.
        setSize(getWidth(), (int) (mainFrame.getHeight() * 0.7));
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    /**
     * Returns the historyTextArea JEditorPane.
     * @return The JEditorPane containing conversion history.
     */
    public JEditorPane getHistoryPane() {
        return historyTextArea;
    }

   
    /**
     * Returns whether the history is empty.
     * @return True if the history is empty, false otherwise.
     */
    public boolean isEmpty() {
        return empty;
    }

    @Override
   /**
     * Method in charge of handling the opening and closing animation window thread.
     * @param visible True to make the window visible, false to hide it.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            // Shown before growing; when hiding, the window stays visible until the width reaches
            // 0.
            super.setVisible(visible);
            targetWidth = 300; // Width when fully open
        } else {
            targetWidth = 0; // Animate closing to width 0
        }

        // Stops the previous animation so that two timers never fight over the width.
        if (animationTimer != null) {
            animationTimer.stop();
        }

        // The Swing timer runs its ticks on the event thread, as the window's other changes are.
        animationTimer = new Timer(10, e -> {
                int currentWidth = getWidth();
                // 20 pixels every 10 ms, so opening from 0 to 300 takes 15 ticks, about 150 ms.
                int delta = 20; // Adjust for smoother or faster animation

                if (currentWidth < targetWidth) {
                    setSize(Math.min(currentWidth + delta, targetWidth), getHeight());
                } else if (currentWidth > targetWidth) {
                    setSize(Math.max(currentWidth - delta, targetWidth), getHeight());
                } else {
                    // Animation complete
                    animationTimer.stop();
                    // Calls super because this.setVisible would start another animation.
                    HistoryWindow.super.setVisible(visible); // Ensure super visibility is set finally
                }
        });
        animationTimer.start();
    }
}
