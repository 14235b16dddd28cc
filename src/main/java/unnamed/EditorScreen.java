/*
 * Connects a form to the interpreter's streams. The Enter command copies the field's text plus a
 * newline into the transcript and into a byte queue, and a read on inputStream waits on that
 * stream's monitor until the queue holds bytes. Every write to outputStream is appended to the
 * transcript. pending and pendingPos are shared between the thread that runs commandAction and the
 * thread reading input, and both sides lock inputStream.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * The console the program opens on: a transcript of everything printed to outputStream, and a
 * field whose text "Enter" hands to inputStream and reader, where the parser reads statements.
 */
public class EditorScreen extends Form implements CommandListener
{
  private StringItem transcript = new StringItem(null, "");
  private TextField inputField = new TextField(null, "", 1024, TextField.ANY);
  private Command enterCommand = new Command("Enter", Command.OK, 1);
  private Command desktopCommand = new Command("Desktop", Command.SCREEN, 2);

  /** Typed bytes not read yet; guarded by inputStream. */
  private byte[] pending = new byte[0];
  /**
   * Index of the next unread byte in pending; the queue is empty once it reaches pending.length.
   */
  private int pendingPos = 0;

  /**
   * Blocks until typed bytes are there and never reports the end of input. A block read returns
   * what is there, at least one byte, instead of waiting for the whole length.
   */
  public InputStream inputStream = new InputStream() {
    public int read() {
      byte[] b = new byte[1];
      read(b, 0, 1);
      // Masking gives 0 to 255, so this never returns -1.
      return b[0] & 0xff;
    }

    public synchronized int read(byte[] b, int off, int len) {
      if (len == 0)
        return 0;
      while (pendingPos >= pending.length) {
        try {
          // An interrupt is ignored, and the loop waits again until type queues bytes.
          wait();
        } catch (InterruptedException e) {
        }
      }
      int n = pending.length - pendingPos;
      if (n > len)
        n = len;
      System.arraycopy(pending, pendingPos, b, off, n);
      pendingPos += n;
      return n;
    }

    public synchronized int available() {
      return pending.length - pendingPos;
    }
  };

  /** Over inputStream, so it never reports the end of input either. */
  public Reader reader = new InputStreamReader(inputStream);

  /** Everything written here is appended to the transcript. */
  public PrintStream outputStream = new PrintStream(new OutputStream() {
    public void write(int b) {
      write(new byte[] {(byte)b}, 0, 1);
    }

    public void write(byte[] b, int off, int len) {
      appendText(new String(b, off, len));
    }
  });

  public EditorScreen()
  {
    super("");
    append(transcript);
    append(inputField);
    addCommand(enterCommand);
    addCommand(desktopCommand);
    setCommandListener(this);
  }

  private synchronized void appendText(String text)
  {
    transcript.setText(transcript.getText() + text);
  }

  /**
   * Queues the typed text and a newline for inputStream and wakes a waiting read.
   */
  private void type(String text)
  {
    byte[] typed = text.getBytes();
    synchronized (inputStream) {
      // The unread tail and the new bytes go into a fresh array starting at index 0: pending
      // "ab\n" at position 1 plus "c\n" becomes "b\nc\n" at position 0.
      byte[] rest = new byte[pending.length - pendingPos + typed.length];
      System.arraycopy(pending, pendingPos, rest, 0, pending.length - pendingPos);
      System.arraycopy(typed, 0, rest, pending.length - pendingPos, typed.length);
      pending = rest;
      pendingPos = 0;
      // Wakes every reader blocked in read, and each one checks the queue again.
      inputStream.notifyAll();
    }
  }

  public void commandAction(Command command, Displayable displayable)
  {
    if (command == enterCommand) {
      // The newline ends the line for the reader, and the same text is echoed to the transcript
      // before it is queued.
      String text = inputField.getString() + "\n";
      appendText(text);
      type(text);
      inputField.setString("");
    } else if (command == desktopCommand) {
      AppState.showDesktop();
    }
  }
}
