package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

/**
 * Shared screens and streams as static fields; init must run before any of them is used.
 */
public class AppState
{
  public static Display        display;
  public static EditorScreen   editorScreen   = null;
  public static WindowManager  desktop        = null;
  public static FileBrowser    fileBrowser    = null;
  public static RecordFileSystem systemLibrary = null;

  // Switch the display to the editor screen and drop the
  // desktop buffer.
  public static void showEditor()
  {
    display.setCurrent( editorScreen );
    if( desktop != null )
      desktop.desktopBuffer = null;
  }

  // Switch the display to the desktop, if there is one.
  public static void showDesktop()
  {
    if( desktop != null )
      display.setCurrent( desktop );
  }

  public static InputStream stdin;
  public static PrintStream stdout;
  public static PrintStream stderr;
  public static String lineSeparator = System.getProperty("line.separator");

  public static void init( Display display )
  {
    AppState.display = display;
    desktop = new WindowManager();
    editorScreen  = new EditorScreen();
    // Output and errors share the editor's output stream.
    stdout = editorScreen.outputStream;
    stderr = editorScreen.outputStream;
    stdin  = editorScreen.inputStream;
	try {
		// The separator is taken from what println actually writes, so it matches the streams' own
		// line ends rather than only the system property.
		ByteArrayOutputStream oneLineStream = new ByteArrayOutputStream();
		PrintStream onePrintStream = new PrintStream(oneLineStream);
		onePrintStream.println();
		onePrintStream.close();
		oneLineStream.close();
		lineSeparator = oneLineStream.toString();
	} catch (Exception ex) {
		// Safe to ignore it. It won't happen, and we will use the default newline
		// character sequence if it does.
	}
	try {
		systemLibrary = new RecordFileSystem("JSystem");
	} catch (Exception e) {
		// If we can't find the system library, that's not a fatal problem.
	}
  }

  public static void showAlert( String text )
  {
    // The alert is shown over the current screen, which returns when the alert ends; the caller
    // blocks for one second.
    display.setCurrent(new Alert("Alert", text,null,null), display.getCurrent());
    try {
      Thread.sleep( 1000 );
    } catch( Exception ex ) {
    }
  }
}
