/*
 * Lets the user edit a text file in a TextBox and then save it or leave. init loads the file
 * through readFile and records the loaded text in savedText. Save writes the box contents on a new
 * thread and updates savedText only after close succeeds. Exit compares the box with savedText
 * and, on a difference, shows the shared confirmation alert. Both the box and the alert send their
 * commands to commandAction on this object.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 *  Displays text editor, to edit text files.
 */
public class TextEditorScreen extends DisplayHolder implements CommandListener {
  /** Text box where the text will be shown for editing. */
  private TextBox textBox = new TextBox("", "", 32000, TextField.ANY);
  /**
   * Both commands share type and priority, so commandAction tells them apart by object identity.
   */
  private Command saveCommand = new Command("Save", Command.OK, 1);
  private Command exitCommand = new Command("Exit", Command.OK, 1);
  /**
   * Reused confirmation alert for Exit; its OK and Cancel commands are added in the constructor.
   */
  private Alert alert = new Alert(" ", " ", null, null);
  private Command okCommand = new Command("OK", Command.OK, 1);
  private Command cancelCommand = new Command("Cancel", Command.OK, 1);
  /**
   * Text last loaded or saved; returnToPrevious sets it to null, and since equals(null) is false,
   * any box text then counts as changed.
   */
  private String savedText = null;
  private String filePath = null;


  public TextEditorScreen() {
    textBox.addCommand(saveCommand);
    textBox.addCommand(exitCommand);
    textBox.setCommandListener(this);

    alert.addCommand(okCommand);
    alert.addCommand(cancelCommand);
    alert.setCommandListener(this);

    extensions = new String[1];
    extensions[0] = "*";
  }

  public void init(Display display, Displayable displayable, String filePath) {
    super.init(display, displayable, filePath);

    this.filePath = filePath;
    String text = readFile(filePath);
    if (text != null) {
      // Set title to name of file
      textBox.setTitle(filePath.substring(filePath.lastIndexOf('/') + 1));
      textBox.setString(text);
      savedText = text;
      display.setCurrent(textBox);
    } else {
      // The two-argument setCurrent shows the alert and then moves to displayable.
      display.setCurrent( new Alert(
        "Alert", "Could not open file " + filePath, null, null), displayable);
      textBox.setString("");
      savedText = null;
    }
  }


  public void commandAction(Command command, Displayable displayable) {
    if (displayable == textBox) {
      if (command == saveCommand) {
        final String string = textBox.getString();
        // An empty box is never written; Save then does nothing.
        if (string.length() > 0) {
          new Thread(new Runnable() {
            // Bind variables for thread
            private final String text = string;
            private final TextEditorScreen editor = TextEditorScreen.this;

            public void run() {
              // Paths under "res/" are refused with an alert that returns to the box.
              if (getFilePath(editor).startsWith("res/")) {
                editor.display.setCurrent(new Alert("Alert", "Read-only file system.", null, null), getTextBox(editor));
              } else {
                FileOutputBuffer outBuf = null;
                try {
                  outBuf = new FileOutputBuffer(getFilePath(editor));
                  outBuf.write(text.getBytes());
                  outBuf.close();                
                  // Only a finished write counts as saved, so Exit still warns after a failure.
                  setSavedText(editor, text);
                } catch (Exception exc) {
                  try {
                    // Close errors are ignored so the alert shows the first exception.
                    if (outBuf != null) outBuf.close();
                  } catch (Exception e) {
                  }
                  editor.display.setCurrent(new Alert("Alert", exc.toString(), null, null), getTextBox(editor));                
                }
              }
            }
          }).start();
        }
      } else if (command == exitCommand) {
        // Check whether text should be saved
        if (!textBox.getString().equals(savedText)) {
          alert.setString("Text has been changed. Really exit?");
          display.setCurrent(alert);
        } else {
          returnToPrevious();
        }
      }
    } else if (displayable == alert) {
      if (command == okCommand) {
        returnToPrevious();
      } else if (command == cancelCommand) {
        display.setCurrent(textBox);
      }
    }
  }


  /**
   *  Exits the editor screen.
   */
  public void returnToPrevious() {
    // Goes back to the displayable given to init and clears the state so a later init starts
    // fresh.
    display.setCurrent(displayable);
    textBox.setString("");
    savedText = null;
  }


  /**
   *  Read bytes from a file and return them as a string.
   */
  public String readFile(String fname) {
    // A null byte array becomes an empty string, so this method does not return null.
    byte dataBytes[] = FileBrowser.readFile(fname);
    if (dataBytes != null) {
      return new String(dataBytes);
    } else {
      return "";
    }
  }


  /**
   * Static accessors let the anonymous save Runnable read and set this editor's fields;
   * setSavedText also returns the text it stores.
   */
  public static String getFilePath(TextEditorScreen editor) {
    return editor.filePath;
  }

  public static TextBox getTextBox(TextEditorScreen editor) {
    return editor.textBox;
  }

  public static String setSavedText(TextEditorScreen editor, String text) {
    return editor.savedText = text;
  }
}
