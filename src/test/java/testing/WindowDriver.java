package testing;

import gui.UserInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Drives a real calculator window through its own components, on the event thread.
 */
public class WindowDriver {
	public final UserInterface frame;

	public WindowDriver() {
		new File("preferences.properties").delete();
		new File("evvenix.properties").delete();
		frame = onEdt(() -> new UserInterface("resources/HTMLHELP/unitED_Logo.png", "default"));
	}

	public static <T> T onEdt(Callable<T> call) {
		FutureTask<T> task = new FutureTask<>(call);
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				task.run();
			} else {
				SwingUtilities.invokeAndWait(task);
			}
			return task.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Every component of that class in the container, in the order they were added. */
	public static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	public static AbstractButton button(Container container, String label) {
		return all(container, AbstractButton.class).stream().filter(b -> label.equals(b.getText()))
				.findFirst().orElseThrow(() -> new AssertionError("no button " + label));
	}

	/** Clicks the buttons or menu items with these labels in turn. */
	public void click(String... labels) {
		for (String label : labels) {
			onEdt(() -> {
				find(label).doClick();
				return null;
			});
		}
	}

	/** Clicks later, so that a modal dialog the click opens does not block the test. */
	public void clickLater(String label) {
		SwingUtilities.invokeLater(() -> find(label).doClick());
	}

	private AbstractButton find(String label) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			for (Component item : frame.getJMenuBar().getMenu(i).getMenuComponents()) {
				if (item instanceof JMenuItem && label.equals(((JMenuItem) item).getText())) {
					return (JMenuItem) item;
				}
			}
		}
		return button(frame, label);
	}

	@SuppressWarnings("unchecked")
	public JComboBox<String> combo(boolean editable) {
		return onEdt(() -> all(frame, JComboBox.class).stream().filter(c -> c.isEditable() == editable)
				.findFirst().get());
	}

	public void unit(String unit) {
		onEdt(() -> {
			combo(true).setSelectedItem(unit);
			return null;
		});
	}

	/** Picks the entry of the result dropdown that shows this unit. */
	public void resultUnit(String unitHtml) {
		onEdt(() -> {
			JComboBox<String> box = combo(false);
			for (int i = 0; i < box.getItemCount(); i++) {
				if (box.getItemAt(i).contains(">" + unitHtml + "</div>")) {
					box.setSelectedIndex(i);
				}
			}
			return null;
		});
	}

	public String expression() {
		return onEdt(() -> {
			JEditorPane pane = all(frame, JEditorPane.class).get(0);
			return pane.getDocument().getText(0, pane.getDocument().getLength()).replace("\u200b", "")
					.replaceAll("\\s+", " ").trim();
		});
	}

	public String operand() {
		return onEdt(() -> all(frame, JLabel.class).stream()
				.filter(l -> l.getHorizontalAlignment() == SwingConstants.RIGHT).findFirst().get().getText());
	}

	/** Presses a key through the window's own key bindings. */
	public void key(String keyStroke) {
		onEdt(() -> {
			JComponent keys = (JComponent) button(frame, "1").getParent();
			Object name = keys.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(keyStroke));
			keys.getActionMap().get(name).actionPerformed(new ActionEvent(keys, ActionEvent.ACTION_PERFORMED, null));
			return null;
		});
	}

	/** The first showing window of that class, waiting up to five seconds for it. */
	public static <T> T showing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			pause(100);
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Waits for the event thread and a short animation. */
	public static void pause(long millis) throws InterruptedException {
		Thread.sleep(millis);
		onEdt(() -> null);
	}

	public static void disposeAll() {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
			return null;
		});
	}
}
